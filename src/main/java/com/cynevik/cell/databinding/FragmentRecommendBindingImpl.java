/*
 * Binds fragment_recommend by mapping the root and two id-tagged views into a three-slot array and
 * passing the two inner views to FragmentRecommendBinding. One dirty flag tracks whether a rebind
 * is owed. The constructor sets that flag through invalidateAll, executeBindings clears it, and
 * hasPendingBindings reads it under the instance lock.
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

public class FragmentRecommendBindingImpl extends FragmentRecommendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * srl and rv take slots 1 and 2 because slot 0 is the root, which makes 3 slots for mapBindings.
   */
  @Nullable
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  static {
    viewsIdMap.put(R.id.srl, 1);
    viewsIdMap.put(R.id.rv, 2);
  }

  /**
   * Every bit is set until the constructor's invalidateAll writes 0x1.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIdMap));
  }
  /**
   * Parent parameter order puts recyclerView (slot 2, rv) before refreshLayout (slot 1, srl).
   */
  private FragmentRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared before setRootTag attaches this binding to root for lookup from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
