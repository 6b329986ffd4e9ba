/*
 * Keeps typed references to the views of the fragment1 layout and offers static ways to reach
 * them, either by inflating that layout or by binding a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to the overload that
 * takes one. That overload passes R.layout.fragment1 to ViewDataBinding's bind or inflateInternal
 * and casts the result. Fragment1BindingImpl supplies the views to the constructor, and this class
 * only stores them.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynevik.cell.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class Fragment1Binding extends ViewDataBinding {
  /**
   * Filled from the view with id cl rather than from the layout's outermost view, which
   * Fragment1BindingImpl keeps in a field of its own.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout dailyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SlidingTabLayout slidingTabs;

  @NonNull
  public final TextView readText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; Fragment1BindingImpl
   * passes 0.
   */
  public Fragment1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout dailyLayout, ImageView icon,
      ImageView activityIcon, ImageView searchIcon, SlidingTabLayout slidingTabs,
      TextView readText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dailyLayout = dailyLayout;
    this.icon = icon;
    this.activityIcon = activityIcon;
    this.searchIcon = searchIcon;
    this.slidingTabs = slidingTabs;
    this.readText = readText;
    this.viewPager = viewPager;
  }

  /**
   * The view should come from fragment1, because bind is always handed R.layout.fragment1 whatever
   * view is passed.
   */
  public static Fragment1Binding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment1Binding bindView(@NonNull View view, @Nullable Object component) {
    return (Fragment1Binding)bind(component, view, R.layout.fragment1);
  }

  @NonNull
  public static Fragment1Binding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout parameters and, when attachToRoot is
   * true, also receives the inflated view.
   */
  @NonNull
  public static Fragment1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (Fragment1Binding)inflateInternal(inflater, R.layout.fragment1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  @Deprecated
  public static Fragment1Binding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (Fragment1Binding)inflateInternal(inflater, R.layout.fragment1, null, false, component);
  }
}
