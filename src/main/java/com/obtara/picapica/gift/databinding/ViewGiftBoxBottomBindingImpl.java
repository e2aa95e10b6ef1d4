/*
 * Concrete binding for the bottom layout, built from an array of root views. With no id table,
 * mapBindings places eight views by their binding tags: rentTv 0, coinIv 1, recharge 2,
 * rechargeArrow 3, firstRechargeGift 4, comboCount 5, an unnamed image view 6 and send 7. The
 * private constructor passes roots[0] as the base root, clears each view's tag, attaches this
 * binding to every root and requests a first rebind. With no variables, executeBindings only
 * clears the dirty flag.
 */
package com.obtara.picapica.gift.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewGiftBoxBottomBindingImpl extends ViewGiftBoxBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    public ViewGiftBoxBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 8 covers slots 0 to 7, including slot 6, which has no public field.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private ViewGiftBoxBottomBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obtara.widget.layout.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (com.obtara.base.widget.CommonButton) bindings[7]
            );
        this.coinIv.setTag(null);
        this.comboCount.setTag(null);
        this.firstRechargeGift.setTag(null);
        // Slot 6 is kept only in this private field, so it is cast and its tag cleared here rather
        // than through a base-class field.
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.recharge.setTag(null);
        this.rechargeArrow.setTag(null);
        this.rentTv.setTag(null);
        this.send.setTag(null);
        setRootTag(roots);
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
        // No observed field exists, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
