/*
 * Holds typed references to the title bar, pull-to-refresh container and list of the add-topic
 * layout. Its static entry points either inflate R.layout.activity_add_topic or attach to a view
 * already inflated from it. Every path ends in ViewDataBinding's bind or inflateInternal, and the
 * result is cast to this type, so the object returned is a subclass that fills the three fields.
 * The short forms supply DataBindingUtil's default component and forward to the deprecated forms
 * that take a component.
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
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddTopicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Fields are assigned by position, so a subclass must pass the list, the refresh layout and the
   * title bar in exactly this order. _localFieldCount goes straight to the base class.
   */
  public ActivityAddTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  public static ActivityAddTopicBinding bindView(@NonNull View view) {
    // The default component may be null; it is only handed on to bindViewWithComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTopicBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Expects a view inflated from activity_add_topic, since the base class looks the binding up
    // for that layout id before the cast.
    return (ActivityAddTopicBinding)bind(dataBindingComponent, view, R.layout.activity_add_topic);
  }

  @NonNull
  public static ActivityAddTopicBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTopicBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateViewWithRootAndComponent, with the default component filled in.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTopicBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and the caller attaches the view.
    return (ActivityAddTopicBinding)inflateInternal(inflater, R.layout.activity_add_topic, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTopicBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    // A null root with attachToRoot false leaves the inflated view without parent or
    // parent-derived layout parameters, so the caller must place it in a hierarchy.
    return (ActivityAddTopicBinding)inflateInternal(inflater, R.layout.activity_add_topic, null, false, dataBindingComponent);
  }
}
