/*
 * Concrete binding for dialog_common_tips that locates its views in one pass and tracks a pending
 * rebind. The public constructor has mapBindings fill a five-slot array from the root using
 * sViewsWithIds. The private constructor hands those slots to DialogCommonTipsBinding in that
 * class's parameter order. The layout has no variables or observed fields, so a rebind only resets
 * mDirtyFlags, and every read and write of that flag word happens while synchronized on this.
 */
package com.obtara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

public class DialogCommonTipsBindingImpl extends DialogCommonTipsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.leftBtn, 3);
        // Slot 0 is the root, followed by title 1, content 2, leftBtn 3 and rightBtn 4, which is
        // why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.rightBtn, 4);
    }

    public DialogCommonTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are mapped by type into the superclass order: 2 to content, 3 to leftBtn, 4 to
        // rightBtn, 0 to root and 1 to title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.obtara.widget.XButton) bindings[3]
            , (com.obtara.base.widget.CommonButton) bindings[4]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The superclass root field already holds bindings[0], so its tag is cleared there before
        // setRootTag attaches this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones starting value and stays nonzero until executeBindings
                // clears it.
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
            // Nothing is bound, so executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
