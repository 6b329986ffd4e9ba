/*
 * Gives typed access to the ten id'd views of the publish layout: text inputs, three RecyclerViews
 * and the action TextViews. The static factories either wrap an existing view or inflate
 * R.layout.activity_publish, and each one funnels into the base class's bind or inflateInternal.
 * The variants without a component use DataBindingUtil's default component. The fields are final
 * and are filled once, from the constructor arguments.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;

/**
 * Binding for activity_publish, which has the post text, topic, location and vote inputs, the
 * picture, goods and vote lists, and the goods, add-vote and publish buttons.
 */
public abstract class ActivityPublishBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EditText etVote;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvAddVote;

  @NonNull
  public final TextView tvPublish;

  /**
   * Arguments follow the field order. A subclass passes the views already cast from its slot
   * array.
   */
  public ActivityPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      TextView tvTopic,
      TextView tvLocation,
      EditText etVote,
      RecyclerView rvImage,
      RecyclerView rvGoods,
      RecyclerView rvVote,
      TextView tvGoods,
      TextView tvAddVote,
      TextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvTopic = tvTopic;
    this.tvLocation = tvLocation;
    this.etVote = etVote;
    this.rvImage = rvImage;
    this.rvGoods = rvGoods;
    this.rvVote = rvVote;
    this.tvGoods = tvGoods;
    this.tvAddVote = tvAddVote;
    this.tvPublish = tvPublish;
  }

  /**
   * The view has to be the root of an activity_publish layout, because the base bind result is
   * cast to this type.
   */
  public static ActivityPublishBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Deprecated like the other overloads that take a component; it does the actual lookup by
    // layout id.
    return (ActivityPublishBinding)bind(dataBindingComponent, view, R.layout.activity_publish);
  }

  /**
   * Produces a view with no parent. Its root layout params are applied only once a caller adds it
   * to a container.
   */
  @NonNull
  public static ActivityPublishBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only provides
   * layout params.
   */
  @NonNull
  public static ActivityPublishBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    // The single inflate path that uses a caller's parent; the layout id is always
    // activity_publish.
    return (ActivityPublishBinding)inflateInternal(inflater, R.layout.activity_publish, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    // Inflates detached: root is null and attachToRoot is false.
    return (ActivityPublishBinding)inflateInternal(inflater, R.layout.activity_publish, null, false, dataBindingComponent);
  }
}
