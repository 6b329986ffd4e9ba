/*
 * Gives typed access to the thirteen id'd views of the phone login layout and creates the binding
 * either over a view that already exists or by inflating the layout. Every factory ends in a
 * base-class call, bind or inflateInternal, with R.layout.activity_phone_login and casts the
 * result to this type. The factories without a component argument pass DataBindingUtil's default
 * component. A subclass hands the views to the constructor, so each field is set once and then
 * stays fixed.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_phone_login, which has the title bar, phone and code inputs with their
 * clear buttons and underlines, the code and enter buttons, the agreement checkbox and text, and
 * the WeChat/QQ login icons.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final TextView phoneLineText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView clearCodeIcon;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView codeLineText;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ImageView qqIcon;

  /**
   * Views arrive in the same order as the fields. _localFieldCount tells the base class how many
   * observable objects the binding watches; the shown subclass passes 0.
   */
  public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      EditText phoneEdit,
      ImageView clearPhoneIcon,
      TextView phoneLineText,
      EditText codeEdit,
      ImageView clearCodeIcon,
      TextView getCodeText,
      TextView codeLineText,
      TextView enterText,
      CheckBox checkBox,
      TextView protocolText,
      ImageView wechatIcon,
      ImageView qqIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.phoneEdit = phoneEdit;
    this.clearPhoneIcon = clearPhoneIcon;
    this.phoneLineText = phoneLineText;
    this.codeEdit = codeEdit;
    this.clearCodeIcon = clearCodeIcon;
    this.getCodeText = getCodeText;
    this.codeLineText = codeLineText;
    this.enterText = enterText;
    this.checkBox = checkBox;
    this.protocolText = protocolText;
    this.wechatIcon = wechatIcon;
    this.qqIcon = qqIcon;
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of an activity_phone_login
   * layout for the cast to this type to hold.
   */
  public static ActivityPhoneLoginBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The base bind looks up the binding for this layout id. The cast relies on that id matching
    // this class.
    return (ActivityPhoneLoginBinding)bind(dataBindingComponent, view, R.layout.activity_phone_login);
  }

  /**
   * Inflates with no parent. Layout params declared on the root tag are therefore not resolved
   * until a caller adds the view to a parent.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the new view; when attachToRoot is true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // Every inflate path ends here, with the layout id fixed to activity_phone_login.
    return (ActivityPhoneLoginBinding)inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    // A null root with attachToRoot false gives a detached view, the same result that inflateView
    // gives.
    return (ActivityPhoneLoginBinding)inflateInternal(inflater, R.layout.activity_phone_login, null, false, dataBindingComponent);
  }
}
