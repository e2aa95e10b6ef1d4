/*
 * Pushes a RoomRecommendBean into the RoomCardView that forms the root of the item_home_room
 * layout. setModel, called directly or through setVariable with BR.model, stores the model, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock, then calls RoomCardView.setModel when either bit is set.
 * Model changes and full refreshes therefore follow the same path.
 */
package com.obtara.picapica.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.BR;

public class ItemHomeRoomBindingImpl extends ItemHomeRoomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because only the root is located, matching the count of 1 given to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.obtara.picapica.home.view.RoomCardView mboundView0;

    public ItemHomeRoomBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomeRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.obtara.picapica.home.view.RoomCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2L, replacing the all-bits-set initial value once the constructor calls this, so
     * only the refresh bit is pending.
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
        // Other ids return false to report them unhandled; a non-null value of another type makes
        // the cast throw ClassCastException.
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
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners after mModel is already stored, so they read the new value,
        // and then queues the pass.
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
        // Copying and clearing the flags inside the lock means a setModel arriving during the view
        // update sets a fresh bit and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.picapica.home.bean.RoomRecommendBean model = mModel;
        // 0x3L covers both bits; for example construction sets 0x2 and a following setModel adds
        // 0x1, giving 0x3, so a single pass hands the model, possibly null, to the card once.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setModel(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
