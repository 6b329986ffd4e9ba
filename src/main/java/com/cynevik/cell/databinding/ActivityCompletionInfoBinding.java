/*
 * Gives typed access to fifteen views of the completion-info layout: a title bar, a next-step
 * text, a head area with an image, a plain background view and an upload text, an edit text with a
 * line text and a clear icon, and male and female rows. Each row has a container, an icon and a
 * text. Static methods either inflate R.layout.activity_completion_info or wrap a view already
 * inflated from it, always through ViewDataBinding's bind or inflateInternal with a cast to this
 * type. The short forms supply DataBindingUtil's default component and call the deprecated
 * variants.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;

public abstract class ActivityCompletionInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout femaleLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ConstraintLayout maleLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final ImageView femaleImageView;

  @NonNull
  public final ImageView maleImageView;

  @NonNull
  public final TextView femaleTextView;

  @NonNull
  public final TextView maleTextView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView lineTextView;

  @NonNull
  public final TextView nextStepTextView;

  @NonNull
  public final TextView uploadTextView;

  /**
   * Parameters are positional and differ from the field order. backgroundView comes last even
   * though its field is declared before titleBar, and the three ConstraintLayouts, four ImageViews
   * and five TextViews share types. A subclass that swaps two arguments of the same type still
   * compiles but fills the wrong fields.
   */
  public ActivityCompletionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout femaleLayout, ConstraintLayout headLayout,
      ConstraintLayout maleLayout, EditText editText, ImageView imageView, ImageView clearImageView,
      ImageView femaleImageView, ImageView maleImageView, TextView femaleTextView,
      TextView maleTextView, TitleBar titleBar, TextView lineTextView, TextView nextStepTextView,
      TextView uploadTextView, View backgroundView) {
    // _localFieldCount goes to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleLayout = femaleLayout;
    this.headLayout = headLayout;
    this.maleLayout = maleLayout;
    this.editText = editText;
    this.imageView = imageView;
    this.clearImageView = clearImageView;
    this.femaleImageView = femaleImageView;
    this.maleImageView = maleImageView;
    this.femaleTextView = femaleTextView;
    this.maleTextView = maleTextView;
    this.backgroundView = backgroundView;
    this.titleBar = titleBar;
    this.lineTextView = lineTextView;
    this.nextStepTextView = nextStepTextView;
    this.uploadTextView = uploadTextView;
  }

  public static ActivityCompletionInfoBinding bindView(@NonNull View view) {
    // Uses the default component, possibly null, and hands off to bindViewWithComponent.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompletionInfoBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The view has to be inflated from activity_completion_info, because the binding is resolved
    // for that layout id before this cast.
    return (ActivityCompletionInfoBinding)bind(dataBindingComponent, view, R.layout.activity_completion_info);
  }

  @NonNull
  public static ActivityCompletionInfoBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompletionInfoBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to inflateViewWithRootAndComponent.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompletionInfoBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // root always supplies layout parameters if it is non-null, and becomes the parent only when
    // attachToRoot is true.
    return (ActivityCompletionInfoBinding)inflateInternal(inflater, R.layout.activity_completion_info, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCompletionInfoBinding inflateViewWithComponent(
          @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // A null root and no attachment return a detached view whose placement is left to the caller.
    return (ActivityCompletionInfoBinding)inflateInternal(inflater, R.layout.activity_completion_info, null, false, dataBindingComponent);
  }
}
