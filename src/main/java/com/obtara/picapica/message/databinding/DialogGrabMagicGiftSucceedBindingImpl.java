/*
 * Concrete binding for the gift-success dialog, with one variable, data. The dirty flags use two
 * bits: 0x1 marks data as changed and 0x2 marks a full invalidation. A setVariable call with
 * BR.data and a direct setData call both end on the same path: store the value, notify, then
 * rebind. executeBindings takes the flags and clears the pending state, and hasPendingBindings
 * stays true until then.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;

public class DialogGrabMagicGiftSucceedBindingImpl extends DialogGrabMagicGiftSucceedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.giftCoin, 2);
    sViewsWithIds.put(R.id.giftIcon, 3);
    sViewsWithIds.put(R.id.giftName, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.viewRecordLayout, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogGrabMagicGiftSucceedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root slot plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogGrabMagicGiftSucceedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor order (close, giftCoin, giftIcon, giftName, title,
    // viewRecordLayout), which here equals slot order 1 to 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for everything and differs from the 0x1 used by setData, so both can be
        // pending at once, for example 0x3 after invalidateAll followed by setData.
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
    // BR.data is 2; any other id goes to the else branch and returns false without changing state.
    if (com.obtara.picapica.message.BR.data == variableId) {
      // The cast throws ClassCastException if a non-String is passed under the data id, while null
      // is accepted.
      setData((java.lang.String) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable java.lang.String data) {
    this.mData = data;
    synchronized(this) {
      // The OR keeps any 0x2 already pending, so setData after invalidateAll leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners on this binding that data changed, and does so before the rebind is
    // requested.
    notifyPropertyChanged(com.obtara.picapica.message.BR.data);
    // Calls the base version directly, since this class does not override requestRebind.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen under one lock, so a setData that lands after this point sets
      // its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String data = mData;
  }

  /**
   * Starts all ones, and the constructor's invalidateAll narrows it to 0x2 before any rebind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
