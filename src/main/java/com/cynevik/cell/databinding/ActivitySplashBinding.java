/*
 * Gives typed access to the splash layout's single id'd view, the image ivSplashFirst. It creates
 * the binding by wrapping an existing view or by inflating R.layout.activity_splash, always
 * through the base class's bind or inflateInternal with the default component unless one is given.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;

/**
 * Binding for activity_splash, which has the splash image.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplashFirst;

  /**
   * _localFieldCount passes straight to the base class; the shown subclass uses 0.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplashFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplashFirst = ivSplashFirst;
  }

  /**
   * Wraps an already inflated activity_splash root view.
   */
  public static ActivitySplashBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The layout id selects which binding the base lookup builds; the cast assumes it is this
    // type.
    return (ActivitySplashBinding)bind(dataBindingComponent, view, R.layout.activity_splash);
  }

  /**
   * Detached inflation with no parent.
   */
  @NonNull
  public static ActivitySplashBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout params, and attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static ActivitySplashBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // Both deprecated inflate variants reach the base inflateInternal with the splash layout id.
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    // A null root with attachToRoot false leaves the view detached.
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null, false, dataBindingComponent);
  }
}
