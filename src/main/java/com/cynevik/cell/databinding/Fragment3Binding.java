/*
 * Holds typed references to the tab strip, title bar, search text and pager of the fragment3
 * layout, with static factories that inflate fragment3 or bind an existing view to it. Each
 * factory without a component argument forwards with DataBindingUtil's default component. The
 * component-taking overloads pass R.layout.fragment3 to ViewDataBinding's bind or inflateInternal
 * and cast the returned binding.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class Fragment3Binding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingTabs;

  /**
   * Taken from the view with id title; the layout's outermost view is a separate LinearLayout kept
   * by Fragment3BindingImpl.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fragment3BindingImpl calls this with a local field count of 0, since it observes no fields.
   */
  public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slidingTabs, ConstraintLayout titleLayout, TextView searchText,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabs = slidingTabs;
    this.titleLayout = titleLayout;
    this.searchText = searchText;
    this.viewPager = viewPager;
  }

  /**
   * Binds against R.layout.fragment3, so view should be the root of that layout.
   */
  public static Fragment3Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment3Binding bindView(@NonNull View view, @Nullable Object component) {
    return (Fragment3Binding)bind(component, view, R.layout.fragment3);
  }

  @NonNull
  public static Fragment3Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root provides layout parameters, and when attachToRoot is true the inflated view is also added
   * to it.
   */
  @NonNull
  public static Fragment3Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment3Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Fragment3Binding)inflateInternal(inflater, R.layout.fragment3, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static Fragment3Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Fragment3Binding)inflateInternal(inflater, R.layout.fragment3, null, false, component);
  }
}
