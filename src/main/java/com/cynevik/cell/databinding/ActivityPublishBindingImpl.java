/*
 * Creates the publish binding from a slot array of 11 views. Slot 0 is the root ConstraintLayout
 * and slots 1 to 10 become the parent's fields. Because there are no variables, binding work
 * reduces to setting and clearing mDirtyFlags under the instance lock. invalidateAll sets the flag
 * and schedules a pass, and executeBindings clears it.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;

/**
 * Static layout with 10 id'd views and no variables; only the dirty flag is tracked.
 */
public class ActivityPublishBindingImpl extends ActivityPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must stay in step with the bindings[] indexes in the private constructor.
    // For example, R.id.rvImage goes to slot 5, which is cast to RecyclerView.
    sViewsWithIds.put(R.id.etContent, 1);
    sViewsWithIds.put(R.id.tvTopic, 2);
    sViewsWithIds.put(R.id.tvLocation, 3);
    sViewsWithIds.put(R.id.etVote, 4);
    sViewsWithIds.put(R.id.rvImage, 5);
    sViewsWithIds.put(R.id.rvGoods, 6);
    sViewsWithIds.put(R.id.rvVote, 7);
    sViewsWithIds.put(R.id.tvGoods, 8);
    sViewsWithIds.put(R.id.tvAddVote, 9);
    sViewsWithIds.put(R.id.tvPublish, 10);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPublishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is one root slot plus ten id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityPublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields: no observable object is registered, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (EditText) bindings[4]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag links this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set here, because there is a single pending state.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A non-zero flag means a pass is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // With no declared variables, the value is discarded and true is returned for any id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is no expression to evaluate; the pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, so hasPendingBindings is true until the first executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
