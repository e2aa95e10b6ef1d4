/*
 * Fills the binding's view fields from the inflated hierarchy, then keeps a dirty-flag word that
 * setClick raises and executeBindings clears. A rebind is requested on every change.
 * executeBindings then takes and resets the flags under the lock and, when the click bit is set,
 * installs or clears the click listener on addBtn.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public class ActivityAddCommonMessageBindingImpl extends ActivityAddCommonMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id gets its own slot in the bindings array; slot 0 is the root, hence the size of
    // 4 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addBtn, 1);
    sViewsWithIds.put(R.id.messageEt, 2);
    sViewsWithIds.put(R.id.titleBar, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAddCommonMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityAddCommonMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (com.obtara.widget.CustomTitleView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared once it has been matched, and setRootTag then stores this
    // binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks the click variable, and 0x2 is the bit set by invalidateAll.
        mDirtyFlags = 0x2L;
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
    // Unknown variable ids return false and leave the binding unchanged.
    if (com.tencent.qcloud.tuikit.tuichat.BR.click == variableId) {
      setClick((com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity.Click) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity.Click click) {
    this.mClick = click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.tencent.qcloud.tuikit.tuichat.BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no field change ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared before the binding runs, so a change made while it runs marks a
      // fresh pass.
      mDirtyFlags = 0;
    }
    com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity.Click click = mClick;
    if ((dirtyFlags & 0x1L) != 0) {
      // click.onFinish() on addBtn
      this.addBtn.setOnClickListener(click == null ? null : v -> click.onFinish());
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
