/*
 * Builds the simple dialog binding. A static table gives four view ids slots 1 through 4, and the
 * public constructor has the library fill a five-slot array from the root view. The private
 * constructor casts those slots into the parent's fields. executeBindings sets no view values, so
 * the dirty flag, guarded by this object's lock, is the only state kept.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

public class DialogSimpleBindingImpl extends DialogSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root layout, so the ids here take slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout rootLayout;

    public DialogSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one root slot plus four id slots, so it must stay one above the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's order, for example cancel from slot 3 and title from slot
        // 1. A type mismatch in the layout throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.obtara.widget.XButton) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.obtara.base.widget.CommonButton) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view, where
        // the library can find it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first bind pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With only one flag bit, setting it to 1 marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Remains true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
