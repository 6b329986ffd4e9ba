/*
 * Exposes fourteen typed views of the phone-binding layout: a title bar, an image, a phone row and
 * a code row with their edit texts, clear icons and line text views, a get-code text, an enter
 * text, a checkbox and a protocol text. Static methods either inflate R.layout.activity_bind_phone
 * or wrap a view already inflated from it. Each path goes through ViewDataBinding's bind or
 * inflateInternal and casts the result to this type. The short forms pass DataBindingUtil's
 * default component to the deprecated forms that take a component.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ImageView clearCodeImageView;

  @NonNull
  public final ImageView clearPhoneImageView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeLineTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView enterTextView;

  @NonNull
  public final TextView getCodeTextView;

  @NonNull
  public final TextView phoneLineTextView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView protocolTextView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters are positional and named generically. editText becomes phoneEditText, editText2
   * codeEditText, imageView2 clearCodeImageView, imageView3 clearPhoneImageView, linearLayout
   * phoneLayout and linearLayout2 codeLayout. textView through textView5 become enterTextView,
   * getCodeTextView, codeLineTextView, phoneLineTextView and protocolTextView. Two EditTexts,
   * three ImageViews and five TextViews share types, so a caller that passes them in another order
   * compiles fine but stores views in the wrong fields.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText editText, EditText editText2, ImageView imageView,
      ImageView imageView2, ImageView imageView3, LinearLayout linearLayout,
      LinearLayout linearLayout2, TitleBar titleBar, TextView textView, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5) {
    // _localFieldCount is handed to the base class unchanged, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.phoneEditText = editText;
    this.codeEditText = editText2;
    this.imageView = imageView;
    this.clearCodeImageView = imageView2;
    this.clearPhoneImageView = imageView3;
    this.phoneLayout = linearLayout;
    this.codeLayout = linearLayout2;
    this.titleBar = titleBar;
    this.enterTextView = textView;
    this.getCodeTextView = textView2;
    this.codeLineTextView = textView3;
    this.phoneLineTextView = textView4;
    this.protocolTextView = textView5;
  }

  public static ActivityBindPhoneBinding bindView(@NonNull View view) {
    // Uses the default component, which may be null, and defers to bindViewWithComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view must come from activity_bind_phone, because the base class resolves the binding for
    // that layout id before this cast.
    return (ActivityBindPhoneBinding)bind(dataBindingComponent, view, R.layout.activity_bind_phone);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to inflateViewWithRootAndComponent, with the default component filled in.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // root supplies layout parameters. It also becomes the parent only when attachToRoot is true.
    return (ActivityBindPhoneBinding)inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    // With no root and attachToRoot false, the view returns detached and without parent-derived
    // layout parameters.
    return (ActivityBindPhoneBinding)inflateInternal(inflater, R.layout.activity_bind_phone, null, false, dataBindingComponent);
  }
}
