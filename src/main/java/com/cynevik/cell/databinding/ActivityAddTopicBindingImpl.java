/*
 * Concrete binding for the add-topic layout. The constructor walks the inflated tree once with
 * mapBindings, takes the root ConstraintLayout and the three views with ids out of the resulting
 * array, and hands those three to the base constructor. It then marks everything dirty. This
 * binding keeps no variables or observed fields, so a rebind only sets and clears one dirty bit.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAddTopicBindingImpl extends ActivityAddTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the ids
    // take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.srl, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityAddTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 4 covers root slot 0 plus the three id slots, and it must grow with every entry
    // added to sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityAddTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 0 tells the base class there are no observed local fields, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (TitleBar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag stores this binding on the root view, so
    // later lookups from that view find this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used. requestRebind schedules executeBindings, which clears it.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view property here depends on data, so running the bindings only resets the flags,
      // after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding reads as pending even before the constructor body
   * narrows it to bit 0 through invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
