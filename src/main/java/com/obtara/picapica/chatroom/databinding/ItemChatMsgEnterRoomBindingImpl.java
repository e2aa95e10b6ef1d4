/*
 * Concrete binding for the room-entry message row: three ids map to slots 1 to 3 of a four-entry
 * array, and the root RoundConstraintLayout, found by its tag, fills slot 0. With no variables,
 * binding only manages one dirty bit: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears it without changing any view.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtara.picapica.chatroom.R;

public class ItemChatMsgEnterRoomBindingImpl extends ItemChatMsgEnterRoomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.sender, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    // views
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout mboundView0;

    public ItemChatMsgEnterRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatMsgEnterRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: avatar is slot 1, message slot 3 and sender
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.obtara.picapica.chatroom.widget.GroupMsgSenderView) bindings[2]
            );
        this.mboundView0 = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping, then setRootTag makes bind on this root
        // return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            // Clearing the bit completes the only work, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
