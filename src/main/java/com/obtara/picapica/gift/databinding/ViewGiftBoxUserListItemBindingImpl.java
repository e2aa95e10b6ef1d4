/*
 * Binds one GiftBoxUserBean to a user row of five mapped views. The avatar URL is loaded into the
 * avatar, the description text goes to two text views, and three booleans control visibility.
 * setModel and invalidateAll record bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings then takes and clears the bits and writes the views. Bit 0x1 marks a
 * model change and bit 0x2 a full invalidate. Both lead to the same single update block, because
 * no view work depends on 0x2 alone.
 */
package com.obtara.picapica.gift.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.BR;

public class ViewGiftBoxUserListItemBindingImpl extends ViewGiftBoxUserListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewGiftBoxUserListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots: slot 0 is the item container, 1 the bg button, 2 the
        // avatar, 3 descDefault and 4 descSelected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewGiftBoxUserListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.obtara.base.widget.CommonButton) bindings[1]
                , (com.obtara.widget.layout.RoundTextView) bindings[3]
                , (com.obtara.base.widget.CommonButton) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.avatar.setTag(null);
        this.bg.setTag(null);
        this.descDefault.setTag(null);
        this.descSelected.setTag(null);
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Leaves a full bind pending, so the row is written once even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.model returns false. A value that is not a GiftBoxUserBean throws
        // ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.gift.model.GiftBoxUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.picapica.gift.model.GiftBoxUserBean Model) {
        // The field is written before raising 0x1 so that the rebind sees this model. OR keeps any
        // pending 0x2.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The copy and clear happen together under the lock. Changes that arrive during this pass
        // set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDesc = null;
        int modelSelectedViewVisibleViewInvisible = 0;
        boolean modelSelected = false;
        boolean modelShowSelected = false;
        boolean modelShowDesc = false;
        int modelShowSelectedViewVisibleViewGone = 0;
        java.lang.String modelAvatarUrl = null;
        com.obtara.picapica.gift.model.GiftBoxUserBean model = mModel;
        int modelShowDescViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves desc and avatarUrl null and all three booleans false. The
                // row then shows bg INVISIBLE and both description views GONE.
                if (model != null) {
                    // read model.desc
                    modelDesc = model.getDesc();
                    // read model.selected
                    modelSelected = model.isSelected();
                    // read model.showSelected
                    modelShowSelected = model.showSelected();
                    // read model.showDesc
                    modelShowDesc = model.showDesc();
                    // read model.avatarUrl
                    modelAvatarUrl = model.getAvatarUrl();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelShowDesc ? 0x8L : 0x4L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelShowSelected ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelSelected ? 0x80L : 0x40L;
                }
                // read model.showSelected ? View.VISIBLE : View.GONE
                modelShowSelectedViewVisibleViewGone = ((modelShowSelected) ? (View.VISIBLE) : (View.GONE));
                // read model.showDesc ? View.VISIBLE : View.GONE
                modelShowDescViewVisibleViewGone = ((modelShowDesc) ? (View.VISIBLE) : (View.GONE));
                // read model.selected ? View.VISIBLE : View.INVISIBLE
                modelSelectedViewVisibleViewInvisible = ((modelSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: a new model with selected true, showDesc true and showSelected false sets 0x1,
        // so this block runs. The result is bg VISIBLE, descDefault VISIBLE with the desc text,
        // and descSelected GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL is passed with a null third argument and the number 30. With no model
            // the URL is null.
            com.obtara.base.utils.GlideDataBindingComponent.loadImageWithHolder(this.avatar, modelAvatarUrl, null, 30);
            // bg uses INVISIBLE rather than GONE when the user is not selected, so it keeps its
            // layout space as selection toggles.
            this.bg.setVisibility(modelSelectedViewVisibleViewInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descDefault, modelDesc);
            this.descDefault.setVisibility(modelShowDescViewVisibleViewGone);
            // Both description views get the same desc text. Which one shows is decided separately
            // by showDesc() and showSelected(), so both, one or neither may be visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descSelected, modelDesc);
            this.descSelected.setVisibility(modelShowSelectedViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
