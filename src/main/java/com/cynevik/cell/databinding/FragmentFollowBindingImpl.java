/*
 * Binds fragment_follow by walking the root once with mapBindings to fill six slots, one for the
 * root and one for each of five id-tagged views. It passes those views to FragmentFollowBinding in
 * that constructor's order. No variables or expressions exist, so state is just mDirtyFlags, set
 * by invalidateAll and cleared by executeBindings. hasPendingBindings reports that flag under the
 * instance lock.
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

public class FragmentFollowBindingImpl extends FragmentFollowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Index 0 of the mapped array is the root, so ids run from 1; five ids plus the root give the 6
   * passed below.
   */
  @Nullable
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  static {
    viewsIdMap.put(R.id.srl, 1);
    viewsIdMap.put(R.id.rv, 2);
    viewsIdMap.put(R.id.el, 3);
    viewsIdMap.put(R.id.tvNum, 4);
    viewsIdMap.put(R.id.statusLayout, 5);
  }

  /**
   * All bits set until the constructor's invalidateAll writes 0x1; executeBindings writes 0.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsIdMap));
  }
  /**
   * expandableLayout reads slot 3 (el), recyclerView slot 2 (rv), refreshLayout slot 1 (srl),
   * statusLayout slot 5 and numText slot 4 (tvNum).
   */
  private FragmentFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (net.cachapa.expandablelayout.ExpandableLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (com.cynevik.cell.StatusLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared first; setRootTag then records this binding on root so it can be
    // retrieved from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writing the flag under the lock keeps hasPendingBindings and executeBindings consistent
    // across threads; the rebind request happens outside it.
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
