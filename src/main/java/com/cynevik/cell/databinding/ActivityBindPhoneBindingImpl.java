/*
 * Concrete binding for the phone-binding layout. One mapBindings pass fills a 15-slot array from
 * the view tree, and the constructor casts fourteen slots into the base fields and keeps slot 0 as
 * the root ConstraintLayout. It then registers itself on the root and marks itself dirty. The
 * dirty-bit cycle of invalidateAll, requestRebind and executeBindings has nothing to apply,
 * because no variables or observed fields exist here.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.R;
import com.hjq.bar.TitleBar;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, and ids take slots 1 to 14. A new id needs a new slot number and a
    // larger array size in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.iv, 2);
    sViewsWithIds.put(R.id.ll, 3);
    sViewsWithIds.put(R.id.et, 4);
    sViewsWithIds.put(R.id.ivClearPhone, 5);
    sViewsWithIds.put(R.id.tvLinePhone, 6);
    sViewsWithIds.put(R.id.ll1, 7);
    sViewsWithIds.put(R.id.etCode1, 8);
    sViewsWithIds.put(R.id.ivClearCode, 9);
    sViewsWithIds.put(R.id.tvGetCode, 10);
    sViewsWithIds.put(R.id.tvLineCode, 11);
    sViewsWithIds.put(R.id.tvEnter, 12);
    sViewsWithIds.put(R.id.cb, 13);
    sViewsWithIds.put(R.id.tvProtocol, 14);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is root slot 0 plus the fourteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. For example, the
    // first EditText is slot 4 (R.id.et, stored as phoneEditText) and the second is slot 8
    // (R.id.etCode1, stored as codeEditText). Likewise, the ImageViews come from slots 2, 9 and 5,
    // and the TextViews from slots 12, 10, 11, 6 and 14.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[13]
        , (EditText) bindings[4]
        , (EditText) bindings[8]
        , (ImageView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (TitleBar) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[14]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its tag is cleared, so later lookups from the
    // root return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set. The lock keeps this write from interleaving with the reads in
        // hasPendingBindings and the reset in executeBindings.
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
    // Stores nothing and reports every variable id as set.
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
      // Nothing depends on data, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with bit 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
