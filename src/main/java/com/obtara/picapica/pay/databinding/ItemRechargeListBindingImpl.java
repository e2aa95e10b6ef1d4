/*
 * Fills the recharge list item's views from a RechargeListItemBean, tracking pending work in the
 * mDirtyFlags bitmask. The constructor maps the six views from the inflated layout, clears their
 * tags and calls invalidateAll, so the first executeBindings pass does a full bind. setModel and
 * setVariable set a dirty bit and request a rebind. executeBindings later takes and clears the
 * mask under the lock, reads the bean once, and writes the texts and the button's visibility; the
 * root's sizing is applied only on a full bind.
 */
package com.obtara.picapica.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.pay.BR;
import com.obtara.picapica.pay.R;

public class ItemRechargeListBindingImpl extends ItemRechargeListBinding {

  /**
   * No included layouts, so mapBindings resolves only views declared in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // selected_bg has an id but no binding expression, so it is found by id and placed in slot 5
    // of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selected_bg, 5);
  }

  /**
   * Button taken from bindings slot 1 and kept here because the base class has no field for it;
   * its visibility follows the model's selected flag.
   */
  @NonNull
  private final com.obtara.base.widget.CommonButton mboundView1;

  // bit 0x1: model changed, bit 0x2: initial binding
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the view tree into 6 slots: 0 root, 1 button, 2 coinValue, 3 coinUnit, 4
   * desc, 5 selectedBg.
   */
  public ItemRechargeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemRechargeListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[5]
        );
    // Tags used during lookup are cleared from the bound views; setRootTag then links the root
    // view to this binding.
    this.coinUnit.setTag(null);
    this.coinValue.setTag(null);
    this.desc.setTag(null);
    this.mboundView1 = (com.obtara.base.widget.CommonButton) bindings[1];
    this.mboundView1.setTag(null);
    this.rechargeItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-bind bit 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the initial 0x2, means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable id is accepted; any other id returns false to tell the caller it was
    // not handled here.
    if (BR.model == variableId) {
      setModel((com.obtara.picapica.pay.bean.RechargeListItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.obtara.picapica.pay.bean.RechargeListItemBean Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers that model changed, then schedules executeBindings.
    notifyPropertyChanged(BR.model);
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
      // Copies and resets the flags in one locked step, so a setModel arriving during the rebind
      // sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelUnit = null;
    java.lang.String modelDesc = null;
    java.lang.String modelValueStr = null;
    boolean modelSelected = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelSelected = false;
    com.obtara.picapica.pay.bean.RechargeListItemBean model = mModel;

    // 0x3 covers both a model change and a full bind; with a null model all four values stay null
    // or false, so the texts are cleared and the button is hidden.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
      // read model.unit
      modelUnit = model.getUnit();
      // read model.desc
      modelDesc = model.getDesc();
      // read model.valueStr
      modelValueStr = model.getValueStr();
      // read model.selected
      modelSelected = model.getSelected();
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(modelSelected) {
                dirtyFlags |= 0x8L;
      }
      else {
                dirtyFlags |= 0x4L;
      }
    }
    // read androidx.databinding.ViewDataBinding.safeUnbox(model.selected)
    androidxDatabindingViewDataBindingSafeUnboxModelSelected = androidx.databinding.ViewDataBinding.safeUnbox(modelSelected);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinUnit, modelUnit);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinValue, modelValueStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, modelDesc);
      // Example: selected true gives VISIBLE; selected false or a null model gives GONE.
      this.mboundView1.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxModelSelected) ? android.view.View.VISIBLE : android.view.View.GONE));
    }
    // Runs only while 0x2 is set, that is after construction or invalidateAll, so a plain setModel
    // never resizes the item.
    if ((dirtyFlags & 0x2L) != 0) {
      com.obtara.common.ext.ViewBindingUtilKt.giftBoxGridItemWidthAndHeightDynamicSet(this.rechargeItem, 3, 1.8166667F, 48);
    }
  }
}
