/*
 * Holds typed references to the activity_invite_code layout's id'd views and offers static methods
 * that bind an existing view tree or inflate a new one. Every path ends in a ViewDataBinding
 * helper given this layout's id, and the concrete subclass supplies the views in the order the
 * constructor declares them.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;
import com.jkb.vcedittext.VerificationCodeEditText;

/**
 * Binding for activity_invite_code, which has the invite code input with its hints and the
 * enter/skip buttons.
 */
public abstract class ActivityInviteCodeBinding extends ViewDataBinding {
  /**
   * Non-null views set once by the constructor, in the order ActivityInviteCodeBindingImpl passes
   * them.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * The field name follows the layout id am_et.
   */
  @NonNull
  public final VerificationCodeEditText amEt;

  @NonNull
  public final TextView tvInviteEnter;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stores the six views; the parameter order must match binding slots 1 to 6 in the subclass.
   */
  public ActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      TextView tvHint1,
      TextView tvHint2,
      VerificationCodeEditText amEt,
      TextView tvInviteEnter,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.amEt = amEt;
    this.tvInviteEnter = tvInviteEnter;
    this.tvSkip = tvSkip;
  }

  /**
   * Binds a view already inflated from activity_invite_code, using the default component.
   */
  public static ActivityInviteCodeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; the cast holds only for this layout's root.
   */
  @Deprecated
  public static ActivityInviteCodeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityInviteCodeBinding)bind(dataBindingComponent, view, R.layout.activity_invite_code);
  }

  /**
   * Inflates a new tree that is not attached to any parent.
   */
  @NonNull
  public static ActivityInviteCodeBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityInviteCodeBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteCodeBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    return (ActivityInviteCodeBinding)inflateInternal(inflater, R.layout.activity_invite_code, root, attachToRoot, dataBindingComponent);
  }

  /**
   * Inflates with no parent, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityInviteCodeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    return (ActivityInviteCodeBinding)inflateInternal(inflater, R.layout.activity_invite_code, null, false, dataBindingComponent);
  }
}
