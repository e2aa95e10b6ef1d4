/*
 * Concrete send-to binding, built from an array of root views with three mapped views. There are
 * no variables and no observed fields, so mDirtyFlags only records that an initial pass is still
 * due. executeBindings clears that flag without writing to any view, and from then on
 * hasPendingBindings reports false until the next invalidateAll.
 */
package com.obtara.picapica.gift.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewGiftBoxSendToBindingImpl extends ViewGiftBoxSendToBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewGiftBoxSendToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches every root in the array and returns three slots for the tagged
        // views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    private ViewGiftBoxSendToBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots map by fixed index: slot 2 is the select-all text, slot 0 the count text and
        // slot 1 the RecyclerView. roots[0] becomes the binding's root.
        super(bindingComponent, roots[0], 0
                , (com.obtara.widget.layout.RoundTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.selectAll.setTag(null);
        this.selectCount.setTag(null);
        this.users.setTag(null);
        // Ties this binding to each view in roots rather than to the first one alone.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view value depends on it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
