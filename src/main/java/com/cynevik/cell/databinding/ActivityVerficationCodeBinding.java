/*
 * Provides the binding type for activity_verfication_code. That layout has no id'd views, so the
 * class has no view fields and serves only to create or wrap the layout through the base class's
 * bind and inflateInternal. The variants without a component pass DataBindingUtil's default
 * component.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;

/**
 * Binding for activity_verfication_code, which has no id'd views.
 */
public abstract class ActivityVerficationCodeBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, because the layout has no views to hand over.
   */
  public ActivityVerficationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Wraps an existing root view of this layout.
   */
  public static ActivityVerficationCodeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerficationCodeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The base bind uses the layout id to pick the binding; the result is cast to this type.
    return (ActivityVerficationCodeBinding)bind(dataBindingComponent, view, R.layout.activity_verfication_code);
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static ActivityVerficationCodeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot chooses whether the new view is added to root or only takes root's layout params.
   */
  @NonNull
  public static ActivityVerficationCodeBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerficationCodeBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // The layout id passed here is always activity_verfication_code.
    return (ActivityVerficationCodeBinding)inflateInternal(inflater, R.layout.activity_verfication_code, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityVerficationCodeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    // Detached inflation: root is null and attachToRoot is false.
    return (ActivityVerficationCodeBinding)inflateInternal(inflater, R.layout.activity_verfication_code, null, false, dataBindingComponent);
  }
}
