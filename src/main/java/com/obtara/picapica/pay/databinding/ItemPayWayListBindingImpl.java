/*
 * Binds a RechargePayWayItemBean to a pay-way row. The logo goes to payWayIv through
 * ImageViewExtKt.image, and the selected flag shows or hides payWayButton. setModel stores the
 * model, sets dirty bit 1, notifies BR.model and requests a rebind; invalidateAll sets bit 2
 * instead. executeBindings takes and clears the flags under the lock, then updates both views when
 * either bit is set. setVariable accepts only BR.model.
 */
package com.obtara.picapica.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obtara.base.widget.CommonButton;
import com.obtara.common.glide.ImageViewExtKt;
import com.obtara.picapica.pay.BR;
import com.obtara.picapica.pay.R;
import com.obtara.picapica.pay.bean.RechargePayWayItemBean;

public class ItemPayWayListBindingImpl extends ItemPayWayListBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 2 are found through their binding tags; only selectedBg is found by id, and it
    // lands in slot 3.
    sViewsWithIds.put(R.id.selected_bg, 3);
  }

  @NonNull
  private final CommonButton payWayButton;

  private long mDirtyFlags = -1L;

  public ItemPayWayListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root row, the button, the image and the selected background.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPayWayListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (FrameLayout) bindings[3]
        );
    // The button has no field in the base class; it is kept here because executeBindings sets its
    // visibility.
    this.payWayButton = (CommonButton) bindings[1];
    this.payWayButton.setTag(null);
    this.payWayItem.setTag(null);
    this.payWayIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 means "rebind everything"; it falls inside the 0x3 mask that executeBindings
        // tests, together with the model bit 1.
        mDirtyFlags = 2L;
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
      // Any other variable id leaves the model untouched and returns false, telling the caller
      // that this binding has no such variable.
      if (BR.model == variableId) {
          setModel((RechargePayWayItemBean) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable RechargePayWayItemBean Model) {
    this.mModel = Model;
    synchronized(this) {
        // OR keeps a pending invalidateAll bit rather than overwriting it.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.model);
    // Only schedules executeBindings, so several setModel calls before the next pass produce a
    // single view update.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setModel call that races with this pass sets
        // a fresh bit, which triggers another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    RechargePayWayItemBean model = mModel;
    java.lang.String imageUrl = null;
    boolean selected = false;
    java.lang.String modelLogo = null;
    int selectedPayWayModelSelectedViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the logo null and selected false, so the button is hidden and
            // image receives a null URL.
            if (model != null) {
                modelLogo = model.getLogo();
                selected = model.getSelected();
            }
        if((dirtyFlags & 0x3L) != 0) {
            if(selected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        imageUrl = modelLogo;

        // For example, selected true gives View.VISIBLE, and false gives View.GONE, which removes
        // the button from the layout.
        selectedPayWayModelSelectedViewGONEViewVISIBLE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Both views are updated together whenever the model changed or a full rebind was requested.
    if ((dirtyFlags & 0x3L) != 0) {
        this.payWayButton.setVisibility(selectedPayWayModelSelectedViewGONEViewVISIBLE);
        ImageViewExtKt.image(this.payWayIv, imageUrl);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
