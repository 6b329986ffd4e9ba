/*
 * Carries no view fields, since none of the layout's views has an id, and adds only the static
 * methods that bind or inflate activity_login through the ViewDataBinding helpers.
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
 * Binding for activity_login, which has an empty page behind the one-key login page.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Passes everything through to ViewDataBinding; no views are stored.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Binds a view already inflated from activity_login, using the default component.
   */
  public static ActivityLoginBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityLoginBinding)bind(dataBindingComponent, view, R.layout.activity_login);
  }

  /**
   * Inflates a new tree that is not attached to any parent.
   */
  @NonNull
  public static ActivityLoginBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, dataBindingComponent);
  }

  /**
   * Inflates with no parent, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, dataBindingComponent);
  }
}
