/*
 * Concrete binding for the completion-info layout. One mapBindings pass collects the root and
 * fifteen views with ids into a 16-slot array, and the constructor casts slots 1 to 15 into the
 * base fields and keeps slot 0 as the root ConstraintLayout. It then tags the root with this
 * binding and marks itself dirty. With no variables or observed fields, rebinding only clears that
 * dirty bit.
 */
package com.cynevik.cell.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityCompletionInfoBindingImpl extends ActivityCompletionInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, and ids take slots 1 to 15. Note that R.id.rbMale and R.id.rbFemale are
    // bound as TextViews by the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.tvNextStep, 2);
    sViewsWithIds.put(R.id.clHead, 3);
    sViewsWithIds.put(R.id.iv, 4);
    sViewsWithIds.put(R.id.vBg, 5);
    sViewsWithIds.put(R.id.tvUpload, 6);
    sViewsWithIds.put(R.id.et, 7);
    sViewsWithIds.put(R.id.tvLine, 8);
    sViewsWithIds.put(R.id.ivClear, 9);
    sViewsWithIds.put(R.id.clMale, 10);
    sViewsWithIds.put(R.id.ivMale, 11);
    sViewsWithIds.put(R.id.rbMale, 12);
    sViewsWithIds.put(R.id.clFemale, 13);
    sViewsWithIds.put(R.id.ivFemale, 14);
    sViewsWithIds.put(R.id.rbFemale, 15);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityCompletionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 = root slot 0 plus fifteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityCompletionInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base parameter order, not slot order. For example, femaleLayout is slot
    // 13 (R.id.clFemale), maleTextView is slot 12 (R.id.rbMale), and the final argument,
    // backgroundView, is slot 5 (R.id.vBg), cast only to View.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[10]
        , (EditText) bindings[7]
        , (ImageView) bindings[4]
        , (ImageView) bindings[9]
        , (ImageView) bindings[14]
        , (ImageView) bindings[11]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        , (TitleBar) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (View) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding there, so lookups from the root
    // find this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. requestRebind schedules executeBindings to clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending until executeBindings resets the flags. The lock pairs this read with the writes
      // in invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Holds no variables and reports every id as set.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on data, so executing only zeroes the flags.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set. The constructor's invalidateAll then replaces them with bit 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
