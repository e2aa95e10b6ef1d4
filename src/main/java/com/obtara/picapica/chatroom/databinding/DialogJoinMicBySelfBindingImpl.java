/*
 * Builds the self-join dialog binding. Static initialisation maps six view ids to slots 1 through
 * 6, the public constructor has the library fill a seven-slot array from the root view, and the
 * private constructor casts those slots into the parent's fields in its parameter order. Since
 * executeBindings sets no view values, the synchronized dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

public class DialogJoinMicBySelfBindingImpl extends DialogJoinMicBySelfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * do_not_notify (slot 3) and its checkbox (slot 4) get separate slots, so both are looked up
     * directly rather than one being found through the other.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.do_not_notify, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout rootLayout;

    public DialogJoinMicBySelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 counts slot 0 for the root plus six id slots; it has to stay one above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogJoinMicBySelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots in the parent's alphabetical order: 5 cancel, 4 checkbox, 2 desc, 3
        // doNotNotify, 6 ok, 1 title. A view whose type doesn't match throws ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (com.obtara.widget.XButton) bindings[5]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.obtara.base.widget.CommonButton) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root view, where
        // the library can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first, empty bind pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is used, so plain assignment to 1 already means "everything is dirty".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-ones value, counts as pending until
            // executeBindings resets it.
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
