/*
 * Wires the three seats of the broadcaster-zone layout. mapBindings fills a three-slot array from
 * the root views, and because no id table is given, each slot is found by its tag: slot 0 is the
 * host, slot 1 the left seat and slot 2 the right seat. The binding holds no variables, so its
 * rebind cycle only sets and clears a dirty-flag long.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutBroadcasterZoneBindingImpl extends LayoutBroadcasterZoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutBroadcasterZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private LayoutBroadcasterZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.obtara.picapica.chatroom.widget.BroadcasterView) bindings[0]
            , (com.obtara.picapica.chatroom.widget.BroadcasterView) bindings[1]
            , (com.obtara.picapica.chatroom.widget.BroadcasterView) bindings[2]
            );
        // Each seat's tag is cleared after mapping, so it no longer carries the lookup marker.
        this.micHost.setTag(null);
        this.micRowOneLeft.setTag(null);
        this.micRowOneRight.setTag(null);
        setRootTag(roots);
        // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
