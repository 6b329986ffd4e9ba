package com.cynevik.cell.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.umeng.analytics.MobclickAgent;

import app.annotation.PageTrack;
import app.network.api.ApiClient;
import app.common.util.AppInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment: it inflates the layout, runs initData from the fragment's onLazyAfterView callback and tracks
 * page time.
 */
public abstract class BaseFragment extends ImmersionFragment {

  public FragmentActivity activity;
  public View rootView;
  public ApiClient helper;

  public BaseFragment() {
    this.helper = new ApiClient();
  }

  /**
   * initData runs after the super call in onLazyAfterView, not in onCreateView, so subclasses should set up
   * views there.
   */
  @Override public void onLazyAfterView() {
    super.onLazyAfterView();
    initData();
  }

  /**
   * 布局ID
   */
  public abstract int getLayoutId();

  /**
   * 初始化
   */
  public abstract void initData();

  @Override public void initImmersionBar() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // requireActivity throws if the fragment is not attached.
    activity = requireActivity();
    this.rootView = inflater.inflate(getLayoutId(), container, false);
    // Registration here is matched by the unregistration in onDestroyView under the same
    // annotation check.
    if (getClass().isAnnotationPresent(PageTrack.class))
      EventBus.getDefault().register(this);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (getClass().isAnnotationPresent(PageTrack.class))
      EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The key matches onResume, class name plus "_" plus channel, so start and end pair up.
    MobclickAgent.onPageEnd(getClass().getName() + "_" + AppInfo.getChannel());
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(getClass().getName() + "_" + AppInfo.getChannel());
  }

}
