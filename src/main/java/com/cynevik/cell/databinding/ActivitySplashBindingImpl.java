/*
 * Creates the splash binding from two slots, the root ConstraintLayout in slot 0 and ivSplashFirst
 * in slot 1. There are no variables, so a rebind only sets and clears mDirtyFlags under the
 * instance lock. The constructor ends by marking the binding dirty so that one pass runs.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;

/**
 * Static layout with 1 id'd views and no variables; only the dirty flag is tracked.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 matches the bindings[1] cast in the private constructor.
    sViewsWithIds.put(R.id.ivSplashFirst, 1);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root and the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so no observable data is tracked.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only bit used to mean that a pass is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit of mDirtyFlags is set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every variable id is answered with true; the value is not stored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the flag without binding anything, because the layout has no expressions.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, marking the binding pending from the moment it is created.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
