/*
 * Wraps the choose-interest layout by holding typed references to its title bar, finish text,
 * pull-to-refresh container and list. Static methods either inflate
 * R.layout.activity_choose_interest or attach to a view already inflated from it. Every path
 * reaches ViewDataBinding's bind or inflateInternal and casts the result to this type, so a
 * subclass supplies the four views. Methods without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated variants.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChooseInterestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView finishTextView;

  /**
   * The four views are assigned by position: list, refresh layout, title bar, then finish text. A
   * subclass must keep that order.
   */
  public ActivityChooseInterestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      TitleBar titleBar, TextView finishTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.finishTextView = finishTextView;
  }

  public static ActivityChooseInterestBinding bindView(@NonNull View view) {
    // The default component may be null and is passed along untouched.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseInterestBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Expects a view from activity_choose_interest, since the binding is resolved for that layout
    // id before the cast.
    return (ActivityChooseInterestBinding)bind(dataBindingComponent, view, R.layout.activity_choose_interest);
  }

  @NonNull
  public static ActivityChooseInterestBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseInterestBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that callers need not supply one.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseInterestBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // When attachToRoot is false, root only contributes layout parameters. When it is true, the
    // inflated view is also added to root.
    return (ActivityChooseInterestBinding)inflateInternal(inflater, R.layout.activity_choose_interest, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityChooseInterestBinding inflateViewWithComponent(
          @NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
    // Inflates with no parent and no attachment, so the caller must insert the view into a
    // hierarchy.
    return (ActivityChooseInterestBinding)inflateInternal(inflater, R.layout.activity_choose_interest, null, false, dataBindingComponent);
  }
}
