/*
 * Finds the layout's views once, hands them to the abstract binding and keeps the root for itself.
 * The constructor maps the tree into a 26-slot array, passes slots 1 to 25 to the superclass and
 * keeps slot 0; invalidateAll and executeBindings only set and clear a flag, so a rebind changes
 * no view.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cynevik.cell.R;
import com.google.android.material.appbar.AppBarLayout;
import com.telroro.library.vote.VoteView;
import com.youth.banner.Banner;

/**
 * Static layout with 25 id'd views and no variables; only the dirty flag is tracked.
 */
public class ActivityImageDetailBindingImpl extends ActivityImageDetailBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the bindings array; the slot numbers must match the casts
    // in the private constructor, for example R.id.banner at 9 is read back as (Banner)
    // bindings[9].
    sViewsWithIds.put(R.id.clTitle, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvTime, 5);
    sViewsWithIds.put(R.id.tvStatus, 6);
    sViewsWithIds.put(R.id.ivMore, 7);
    sViewsWithIds.put(R.id.appBarLayout, 8);
    sViewsWithIds.put(R.id.banner, 9);
    sViewsWithIds.put(R.id.voteView, 10);
    sViewsWithIds.put(R.id.tvContent, 11);
    sViewsWithIds.put(R.id.tvTopic, 12);
    sViewsWithIds.put(R.id.rv, 13);
    sViewsWithIds.put(R.id.clComment, 14);
    sViewsWithIds.put(R.id.tvHint, 15);
    sViewsWithIds.put(R.id.ll, 16);
    sViewsWithIds.put(R.id.lavLike, 17);
    sViewsWithIds.put(R.id.tvLike, 18);
    sViewsWithIds.put(R.id.tvComment, 19);
    sViewsWithIds.put(R.id.tvShare, 20);
    sViewsWithIds.put(R.id.clLike, 21);
    sViewsWithIds.put(R.id.rlShare, 22);
    sViewsWithIds.put(R.id.tvCommentNum, 23);
    sViewsWithIds.put(R.id.ivAuth, 24);
    sViewsWithIds.put(R.id.rvGoods, 25);
  }
  /**
   * The root view, taken from slot 0.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityImageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree from root and fills 26 slots: slot 0 for the root plus one slot
    // for each id in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityImageDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable fields are watched; the casts follow slots 1 to
    // 25 in the superclass constructor's order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        , (AppBarLayout) bindings[8]
        , (Banner) bindings[9]
        , (VoteView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (RecyclerView) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[16]
        , (LottieAnimationView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (ConstraintLayout) bindings[21]
        , (RelativeLayout) bindings[22]
        , (TextView) bindings[23]
        , (ImageView) bindings[24]
        , (RecyclerView) bindings[25]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the inflated layout put on the root, then setRootTag records this binding on
    // the root so later lookups find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so the first pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the only bit ever set; requestRebind then schedules a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use to write
    // them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variable as set but stores nothing, as the layout declares none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so a field change never calls for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1 before any pass
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
