/*
 * Builds the invite dialog binding from an inflated root view. A static table gives each view id a
 * slot number, and the public constructor has the library fill a six-slot array from the root. The
 * private constructor then casts those slots into the parent's fields. executeBindings writes
 * nothing to the views, so the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

public class DialogJoinMicByInviteBindingImpl extends DialogJoinMicByInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 holds the root layout, so the highest slot here is 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.ok, 5);
    }
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout rootLayout;

    public DialogJoinMicByInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is one root slot plus five id slots; a new id mapped to slot 6 would
        // also need this size raised to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogJoinMicByInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the parent's parameter order, for example slot 1 (avatar) first and
        // slot 4 (cancel) second. A view of another type in the layout fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.obtara.widget.XButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.obtara.base.widget.CommonButton) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, which lets
        // the library find the binding from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because bit 1 is the only flag and it already means
            // "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings runs, since only that method
            // resets the flag to 0.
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
