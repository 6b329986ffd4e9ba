/*
 * Builds the phone login binding. It gathers the layout's views into a slot array, hands slots 1
 * to 13 to the parent's fields and keeps slot 0 as the root. The layout has no variables or
 * expressions, so the rebind cycle only changes mDirtyFlags: the constructor marks it dirty and
 * requests a rebind, and executeBindings later resets it to zero. Every read and write of
 * mDirtyFlags happens under the instance lock.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;

/**
 * Static layout with 13 id'd views and no variables; only the dirty flag is tracked.
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    // Each put maps a view id to its slot in the bindings array. The numbers must match the
    // indexes cast in the private constructor, or a view lands in the wrong field or the cast
    // throws.
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.phoneEdit, 2);
    sViewsWithIds.put(R.id.clearPhoneIcon, 3);
    sViewsWithIds.put(R.id.phoneLineText, 4);
    sViewsWithIds.put(R.id.codeEdit, 5);
    sViewsWithIds.put(R.id.clearCodeIcon, 6);
    sViewsWithIds.put(R.id.getCodeText, 7);
    sViewsWithIds.put(R.id.codeLineText, 8);
    sViewsWithIds.put(R.id.enterText, 9);
    sViewsWithIds.put(R.id.checkBox, 10);
    sViewsWithIds.put(R.id.protocolText, 11);
    sViewsWithIds.put(R.id.wechatIcon, 12);
    sViewsWithIds.put(R.id.qqIcon, 13);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds 14 slots: the root in slot 0 plus the 13 id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passing 0 local fields means nothing observable is watched, so onFieldChange never starts a
    // rebind.
    super(bindingComponent, root, 0
        , (TitleBar) bindings[1]
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (EditText) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (CheckBox) bindings[10]
        , (TextView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag left on the root by the layout. setRootTag then records this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means a rebind is pending; this class only ever sets bit 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Holding the lock here keeps the check consistent with invalidateAll and executeBindings
      // running on other threads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The layout declares no variables, so the value is ignored, yet every id is reported as
      // set.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, so the binding already counts as pending before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
