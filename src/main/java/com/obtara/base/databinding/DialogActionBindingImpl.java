/*
 * Concrete binding for dialog_action that finds its views once and tracks whether a rebind is
 * pending. The public constructor calls mapBindings over the root, which puts the root in slot 0
 * and each view listed in sViewsWithIds in its own slot. The private constructor passes those
 * slots on to DialogActionBinding. The layout has no variables or observed fields, so a rebind
 * only resets mDirtyFlags, which is read and written under a lock on this.
 */
package com.obtara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

public class DialogActionBindingImpl extends DialogActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionRv, 1);
        // mapBindings is sized 3: slot 0 for the root LinearLayout, 1 for actionRv and 2 for
        // cancelAction.
        sViewsWithIds.put(R.id.cancelAction, 2);
    }

    public DialogActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.obtara.widget.layout.RoundTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // No separate root field is kept here, because the superclass field root already refers to
        // bindings[0]. Its tag is cleared before setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Turns the all-ones start value into 0x1; any nonzero value makes
                // hasPendingBindings report true.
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
            // With nothing to bind, a rebind just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
