package com.cynevik.cell.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.components.ImmersionFragment;

import com.orhanobut.logger.Logger;
import app.annotation.PageTrack;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment version of the MVVM base. The view is built in onCreateView, but initView waits for the
 * lazy-load callback onLazyAfterView().
 */
public abstract class BaseMvvmFragment<VM extends ViewModel, VDB extends ViewDataBinding> extends ImmersionFragment {


    public VDB binding;
    public VM viewModel;
    public FragmentActivity activity;

    public abstract int getLayoutId();

    public abstract void initView();

    // 视图懒加载完成后初始化
    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        Logger.e("BaseMvvmFragment onLazyAfterView");
        initView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e("BaseMvvmFragment onCreateView");
        // requireActivity throws if the fragment is not attached.
        activity = requireActivity();

        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);

        // Same reflection rule as the activity: the concrete fragment must directly extend this
        // class with concrete type arguments.
        Class modelClass = (Class<VM>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewModel = (VM) ViewModelProviders.of(this).get(modelClass);

        if (getClass().isAnnotationPresent(PageTrack.class)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(PageTrack.class)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
