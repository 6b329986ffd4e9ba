/*
 * Finds the six id'd views once, hands them to the abstract binding and keeps the root for itself.
 * The constructor maps the tree into a 7-slot array; with no variables, invalidateAll and
 * executeBindings only set and clear a flag.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;
import com.jkb.vcedittext.VerificationCodeEditText;

/**
 * Static layout with 6 id'd views and no variables; only the dirty flag is tracked.
 */
public class ActivityInviteCodeBindingImpl extends ActivityInviteCodeBinding {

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
    // Slot numbers must match the casts in the private constructor, for example am_et at 4 is read
    // back as (VerificationCodeEditText) bindings[4].
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.tvHint1, 2);
    sViewsWithIds.put(R.id.tvHint2, 3);
    sViewsWithIds.put(R.id.am_et, 4);
    sViewsWithIds.put(R.id.tvInviteEnter, 5);
    sViewsWithIds.put(R.id.tvSkip, 6);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable fields are watched; the casts follow slots 1 to 6 in the superclass
    // constructor's order.
    super(bindingComponent, root, 0
        , (TitleBar) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (VerificationCodeEditText) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout's tag on the root before setRootTag records this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses; requestRebind schedules a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing, as the layout declares none.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes the pass, as there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
