/*
 * Exposes the fragment_follow layout's expandable section, list, pull-to-refresh container,
 * StatusLayout and count text as typed fields. Static factories reach these fields either by
 * inflating fragment_follow or by binding a view that was already inflated from it. Calls without
 * a component fill in DataBindingUtil's default component. The deprecated forms hand
 * R.layout.fragment_follow to ViewDataBinding's bind or inflateInternal and cast the result to
 * this type.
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
import com.cynevik.cell.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentFollowBinding extends ViewDataBinding {
  /**
   * Taken from the view with id el; the other fields come from rv, srl, statusLayout and tvNum.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView numText;

  /**
   * _localFieldCount is 0 when FragmentFollowBindingImpl constructs this, since no observable
   * field is tracked.
   */
  public FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableLayout expandableLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      StatusLayout statusLayout, TextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableLayout = expandableLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.numText = numText;
  }

  /**
   * bind always receives R.layout.fragment_follow, so view should be that layout's root.
   */
  public static FragmentFollowBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }

  @NonNull
  public static FragmentFollowBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentFollowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFollowBinding)inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view gets no container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFollowBinding)inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }
}
