/*
 * Concrete binding for view_send_gift. Its merge root has no single view of its own, so the
 * binding is built from an array of views. The first of those views serves as the binding's root,
 * and the five views with ids are found through sViewsWithIds and passed to the base class. No
 * data is bound, so a rebind only clears the dirty flags that invalidateAll raised.
 */
package com.obtara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

public class ViewSendGiftBindingImpl extends ViewSendGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root: the first view of the <merge>, tagged layout/view_send_gift_0. The
        // views with ids follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.prefix_send, 2);
        sViewsWithIds.put(R.id.name_to, 3);
        sViewsWithIds.put(R.id.gift_desc, 4);
        sViewsWithIds.put(R.id.gift_icon, 5);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewSendGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Six slots: the first merged view at 0 and the five ids at 1 to 5, searched for across
        // every view in root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSendGiftBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root must hold at least one view, since root[0] stands for the whole layout. The slots
        // go in as 1, 4, 5, 3, 2 (avatar, gift_desc, gift_icon, name_to, prefix_send) to match the
        // base class's parameter order.
        super(bindingComponent, root[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on every view in root, so any of them leads back to it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
