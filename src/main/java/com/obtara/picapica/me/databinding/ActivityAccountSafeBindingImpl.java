/*
 * Concrete binding for activity_account_safe that only resolves view references. The public
 * constructor has mapBindings fill nine slots from the root: slot 0 is the LinearLayout root and
 * slots 1 to 8 come from sViewsWithIds. The private constructor casts these slots into the
 * parent's alphabetically ordered fields. Pending work is tracked in the single long mDirtyFlags
 * under the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings tests
 * it, and executeBindings resets it.
 */
package com.obtara.picapica.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.bind_phone, 2);
    sViewsWithIds.put(R.id.bind_qq, 3);
    sViewsWithIds.put(R.id.bind_wechat, 4);
    sViewsWithIds.put(R.id.account_cancel, 5);
    sViewsWithIds.put(R.id.tv_account_cancel_title, 6);
    sViewsWithIds.put(R.id.tv_account_cancel_subtitle, 7);
    sViewsWithIds.put(R.id.iv_right_arrow, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: one for the root plus eight mapped ids; the count must exceed the highest index,
    // 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are listed in the parent's argument order, so the indices run 5, 2, 3, 4, 8, 1, 7, 6;
    // each must match the id-to-slot mapping above.
    super(bindingComponent, root, 0
        , (com.obtara.widget.layout.RoundConstraintLayout) bindings[5]
        , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[2]
        , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[3]
        , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (com.obtara.widget.CustomTitleView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set, and only by this method.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flags is the whole bind pass; no view property is written.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
