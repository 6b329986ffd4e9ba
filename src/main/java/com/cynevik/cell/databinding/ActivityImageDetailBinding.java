/*
 * Gives typed access to the views of the activity_image_detail layout, together with the static
 * methods that create this binding. Each public field holds one view and is set once by the
 * constructor. The bind and inflate methods either attach to an existing view tree or inflate a
 * new one, and every path ends in the ViewDataBinding bind or inflateInternal helper with this
 * layout's id. The concrete subclass supplies the views in the order the constructor declares
 * them.
 */
package com.cynevik.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.R;
import com.google.android.material.appbar.AppBarLayout;
import com.telroro.library.vote.VoteView;
import com.youth.banner.Banner;

/**
 * Binding for activity_image_detail, which has the post detail page.
 */
public abstract class ActivityImageDetailBinding extends ViewDataBinding {
  /**
   * Every view field is non-null, final and filled once by the constructor; the field names follow
   * the layout's view ids.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final VoteView voteView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final RecyclerView rvGoods;

  /**
   * Stores the 25 views handed over by the subclass; the parameter order is the contract with
   * ActivityImageDetailBindingImpl, whose binding slots 1 to 25 map onto it in turn, and
   * _localFieldCount is the number of observable fields the binding watches.
   */
  public ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle,
      ImageView ivBack,
      ImageView iv,
      TextView tvName,
      TextView tvTime,
      TextView tvStatus,
      ImageView ivMore,
      AppBarLayout appBarLayout,
      Banner banner,
      VoteView voteView,
      TextView tvContent,
      TextView tvTopic,
      RecyclerView rv,
      ConstraintLayout clComment,
      TextView tvHint,
      LinearLayout ll,
      LottieAnimationView lavLike,
      TextView tvLike,
      TextView tvComment,
      TextView tvShare,
      ConstraintLayout clLike,
      RelativeLayout rlShare,
      TextView tvCommentNum,
      ImageView ivAuth,
      RecyclerView rvGoods) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.iv = iv;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.ivMore = ivMore;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.voteView = voteView;
    this.tvContent = tvContent;
    this.tvTopic = tvTopic;
    this.rv = rv;
    this.clComment = clComment;
    this.tvHint = tvHint;
    this.ll = ll;
    this.lavLike = lavLike;
    this.tvLike = tvLike;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.clLike = clLike;
    this.rlShare = rlShare;
    this.tvCommentNum = tvCommentNum;
    this.ivAuth = ivAuth;
    this.rvGoods = rvGoods;
  }

  /**
   * Binds a view already inflated from activity_image_detail, using the default binding component.
   */
  public static ActivityImageDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; the cast holds only when the view is the root of this
   * layout.
   */
  @Deprecated
  public static ActivityImageDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityImageDetailBinding)bind(dataBindingComponent, view, R.layout.activity_image_detail);
  }

  /**
   * Inflates a new tree that is not attached to any parent; its top view is reached through
   * getRoot.
   */
  @NonNull
  public static ActivityImageDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityImageDetailBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant of inflateViewWithRoot that takes an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityImageDetailBinding inflateViewWithRootAndComponent(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable Object dataBindingComponent) {
    return (ActivityImageDetailBinding)inflateInternal(inflater, R.layout.activity_image_detail, root, attachToRoot, dataBindingComponent);
  }

  /**
   * Inflates with no parent and no attaching, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityImageDetailBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
          @Nullable Object dataBindingComponent) {
    return (ActivityImageDetailBinding)inflateInternal(inflater, R.layout.activity_image_detail, null, false, dataBindingComponent);
  }
}
