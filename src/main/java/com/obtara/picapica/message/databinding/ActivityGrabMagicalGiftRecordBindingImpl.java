/*
 * Builds the gift-record binding: the static table maps nine view ids to slots 2 to 10,
 * mapBindings fills an eleven-slot array with the root in slot 0 and the coin-total text in slot
 * 1, and the private constructor casts each slot into the parent's fields. The one expression in
 * the layout, the coin-total text, is written in executeBindings whenever dirty bit 0x1 is set.
 * invalidateAll sets that bit, so the first pass after construction fills the text.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.message.R;
import com.obtara.widget.CustomTitleView;

public class ActivityGrabMagicalGiftRecordBindingImpl extends ActivityGrabMagicalGiftRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 is absent from this table because the coin-total view is located by mapBindings
    // through its binding tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.avatarIcon, 4);
    sViewsWithIds.put(R.id.layout, 5);
    sViewsWithIds.put(R.id.tvNickname, 6);
    sViewsWithIds.put(R.id.ivMagicGiftType, 7);
    sViewsWithIds.put(R.id.tvMagicGiftType, 8);
    sViewsWithIds.put(R.id.giftRv, 9);
    sViewsWithIds.put(R.id.grabRecordRv, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityGrabMagicalGiftRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: the root, the tagged coin-total view and the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityGrabMagicalGiftRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are listed in the parent constructor's parameter order, so for example slot 4 (avatar)
    // comes before slot 1 (coin total).
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[10]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[5]
        , (CustomTitleView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        );
    // Clears the binding tag mapBindings used to find this view once it has been resolved.
    this.giftCoinTotal.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so the coin-total text is written on the first pending
    // pass.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so an invalidateAll arriving mid-update sets
    // the bit again and causes a further pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String giftCoinTotalAndroidStringPrice_total0 = null;

    if ((dirtyFlags & 0x1L) != 0) {
        // With bit 0x1 set, price_total is formatted with the Integer 0 as its single argument, so
        // this path always shows a zero total.
        giftCoinTotalAndroidStringPrice_total0 = giftCoinTotal.getResources().getString(R.string.price_total, java.lang.Integer.valueOf(0));
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // The same bit guards the write, so the text is set only on passes where the string was
        // computed.
        TextViewBindingAdapter.setText(this.giftCoinTotal, giftCoinTotalAndroidStringPrice_total0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
