/*
 * Locates the CardView root and nine views of the item_home_room_skeleton layout and hands them to
 * the base class. A static table assigns each view id a slot, mapBindings fills a ten-entry array,
 * and the constructor casts the slots into the base fields. The model is only stored: setModel
 * sets no dirty bit, and executeBindings just clears the flags, so nothing from the model reaches
 * a view.
 */
package com.obtara.picapica.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.BR;
import com.obtara.picapica.home.R;

public class ItemHomeRoomSkeletonBindingImpl extends ItemHomeRoomSkeletonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 hold the views with ids and slot 0 the root, hence the count of 10 passed
        // to mapBindings; a new id needs the next free slot, a larger count and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_root, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.address, 7);
        sViewsWithIds.put(R.id.host_avatar, 8);
        sViewsWithIds.put(R.id.host_name, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHomeRoomSkeletonBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHomeRoomSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's field order, not slot order; for example address
        // comes first but reads bindings[7], the slot R.id.address was given above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.obtara.widget.layout.RoundFrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.obtara.widget.layout.RoundFrameLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, then invalidateAll queues a first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2L in place of the initial all-bits value; no bit is ever tested, since
     * executeBindings only clears.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false so the caller knows nothing was set.
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.home.bean.RoomRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.picapica.home.bean.RoomRecommendBean Model) {
        // Stores the model without touching the flags or requesting a rebind, so
        // hasPendingBindings is unaffected by this call.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing to 0 under the lock is the whole pass, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
