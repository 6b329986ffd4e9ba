/*
 * Gives typed access to the list and its pull-to-refresh container in the fragment_recommend
 * layout. Static factories either inflate that layout or bind a view already inflated from it.
 * Overloads lacking a component supply DataBindingUtil's default component and forward. The
 * remaining overloads pass R.layout.fragment_recommend to ViewDataBinding's bind or
 * inflateInternal and cast the binding they return.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendBinding extends ViewDataBinding {
  /**
   * Comes from the view with id rv; refreshLayout comes from srl, and the outer ConstraintLayout
   * is held by FragmentRecommendBindingImpl.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the two views as given; FragmentRecommendBindingImpl passes 0 as the local field count.
   */
  public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses R.layout.fragment_recommend for the lookup, so view should be that layout's root.
   */
  public static FragmentRecommendBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }

  @NonNull
  public static FragmentRecommendBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Mirrors LayoutInflater.inflate: root lends layout parameters, and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static FragmentRecommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRecommendBinding)inflateInternal(inflater, R.layout.fragment_recommend, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentRecommendBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRecommendBinding)inflateInternal(inflater, R.layout.fragment_recommend, null, false, component);
  }
}
