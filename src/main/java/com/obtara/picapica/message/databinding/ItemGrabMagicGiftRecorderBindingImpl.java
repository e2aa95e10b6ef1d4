/*
 * Fills the gift recorder row from a GrabUserRecord. setModel stores the record, sets dirty bit
 * 0x1 and asks for a rebind. Later, executeBindings takes and clears the flags under the lock and
 * writes the nickname, gift name, date and two images. The constructor finds the views through the
 * id-to-slot table, clears the root's tag and marks the binding pending. Nothing inside the record
 * is observed, so changes made to it show only after setModel is called again.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;

public class ItemGrabMagicGiftRecorderBindingImpl extends ItemGrabMagicGiftRecorderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the five ids
    // fill slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dateTv, 1);
    sViewsWithIds.put(R.id.ivAvatar, 2);
    sViewsWithIds.put(R.id.ivGiftIcon, 3);
    sViewsWithIds.put(R.id.tvGiftName, 4);
    sViewsWithIds.put(R.id.tvNickname, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemGrabMagicGiftRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots in all: the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemGrabMagicGiftRecorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing inside the model is registered for change notices.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.model is accepted; any other id returns false and leaves the binding unchanged.
    if (com.obtara.picapica.message.BR.model == variableId) {
      setModel((com.obtara.picapica.message.bean.GrabUserRecord) variable);
    }
    else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.obtara.picapica.message.bean.GrabUserRecord model) {
    this.mModel = model;
    synchronized(this) {
      // OR-ing keeps bits already pending, such as 0x2 from invalidateAll, until the next
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.obtara.picapica.message.BR.model);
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
      // Reading and zeroing under one lock means a setModel that races with this pass stays
      // pending for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obtara.picapica.message.bean.GrabUserRecord model = mModel;
    // A null model, or flags without bit 0x1, leave all five views as they were.
    if ((dirtyFlags & 0x1L) != 0 && model != null) {
      // read model.user.nickname, model.gift.name, model.createdAt
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, model.getUser().getNickname());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, model.getGift().getName());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, model.getCreatedAt());
      // The avatar uses the small image of the user's avatar; the null third argument is passed
      // straight to the load extension.
      com.obtara.common.glide.ImageViewExtKt.load(this.ivAvatar, model.getUser().getAvatar().getSmall(), null);
      com.obtara.common.glide.ImageViewExtKt.load(this.ivGiftIcon, model.getGift().getImage(), null);
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
