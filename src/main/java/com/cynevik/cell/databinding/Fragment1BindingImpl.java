/*
 * Binds fragment1 by locating its views once through an id-to-slot table and handing them to
 * Fragment1Binding in constructor order. No variable or expression is bound, so the only state is
 * a dirty-flag word. invalidateAll sets that word and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether a rebind is still owed.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;

public class Fragment1BindingImpl extends Fragment1Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to indexes in the array that mapBindings fills; index 0 is the root, so eight
   * ids plus the root give the 9 slots requested below.
   */
  @Nullable
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  static {
    viewsIdMap.put(R.id.cl, 1);
    viewsIdMap.put(R.id.stl, 2);
    viewsIdMap.put(R.id.clDaily, 3);
    viewsIdMap.put(R.id.iv, 4);
    viewsIdMap.put(R.id.tvRead, 5);
    viewsIdMap.put(R.id.ivSearch, 6);
    viewsIdMap.put(R.id.ivActivity, 7);
    viewsIdMap.put(R.id.vp, 8);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout2;

  public Fragment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsIdMap));
  }
  /**
   * Arguments follow Fragment1Binding's parameter order, not slot order: activityIcon takes slot 7
   * (ivActivity) and searchIcon takes slot 6 (ivSearch).
   */
  private Fragment1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it, so the binding can be
    // found again from the view.
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the lock, but requestRebind runs after the lock is released.
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
}
