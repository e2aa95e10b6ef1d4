/*
 * Binds one moment row. setModel registers the MomentListItemResp as observed field 0, stores it
 * and sets bit 0x1, and onChangeModel sets the same bit when the model reports a whole-object
 * change. executeBindings then takes the flags under the lock and passes the model to
 * MomentItemView. The root FrameLayout and the MomentItemView are the row's only two views.
 */
package com.obtara.picapica.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.BR;
import com.obtara.picapica.moment.bean.MomentListItemResp;
import com.obtara.picapica.moment.view.MomentItemView;

/**
 * Hands the row's MomentListItemResp to its MomentItemView, again whenever the model reports a
 * change (a like flips it).
 */
public class ItemMomentBindingImpl extends ItemMomentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Dirty bits are 0x1 for model and 0x2 for all.
     */
    private long mDirtyFlags = -1L;
    public ItemMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the MomentItemView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the model, is watched for change notices.
        super(bindingComponent, root, 1
            , (MomentItemView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags now that mapBindings has found both views.
        this.momentItemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 test in executeBindings, so a full invalidate
                // sends the current model again.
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
        if (BR.model == variableId) {
            setModel((MomentListItemResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MomentListItemResp Model) {
        // Registering before storing moves the listener from the old model to the new one, so only
        // the current model's notices arrive.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MomentListItemResp) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MomentListItemResp Model, int fieldId) {
        // Only a whole-object notice (BR._all) schedules a rebind; a notice for any single
        // property returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock leaves a setModel made during this pass pending
            // for the next pass.
            mDirtyFlags = 0;
        }
        MomentListItemResp model = mModel;

        // Example: setModel gives 0x1 and invalidateAll gives 0x2; either passes the 0x3 mask, and
        // the model, null included, goes to the view as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.momentItemView.setModel(model);
        }
    }
}
