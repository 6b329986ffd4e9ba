/*
 * Binds fragment3 by having mapBindings collect four id-tagged views plus the root into a
 * five-slot array, then passing them to Fragment3Binding. A single dirty flag forms the whole
 * binding state. The constructor marks it through invalidateAll, the next executeBindings clears
 * it, and hasPendingBindings reads it under the same lock.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;

public class Fragment3BindingImpl extends Fragment3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slot numbers start at 1 because slot 0 holds the root; four entries plus the root make the 5
   * passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray viewsIdMap = new SparseIntArray();
  static {
    viewsIdMap.put(R.id.title, 1);
    viewsIdMap.put(R.id.tvSearch, 2);
    viewsIdMap.put(R.id.stl, 3);
    viewsIdMap.put(R.id.vp, 4);
  }

  /**
   * -1 sets every bit until invalidateAll replaces it with 0x1 during construction.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public Fragment3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsIdMap));
  }
  /**
   * slidingTabs comes first in the parent's parameter list but reads slot 3 (stl); titleLayout
   * reads slot 1 (title).
   */
  private Fragment3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag comes before setRootTag, which stores this binding on root for later
    // lookup from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
    // construction.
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
