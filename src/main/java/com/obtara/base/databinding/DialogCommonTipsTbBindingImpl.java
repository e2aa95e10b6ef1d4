/*
 * Concrete binding for dialog_common_tips_tb that looks up its views once and keeps a
 * pending-rebind flag. The public constructor has mapBindings walk the root and fill five slots
 * according to sViewsWithIds. The private constructor forwards those slots to
 * DialogCommonTipsTbBinding in its alphabetical parameter order. The layout has no variables or
 * observables, so a rebind only clears mDirtyFlags, which is guarded by synchronizing on this.
 */
package com.obtara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

public class DialogCommonTipsTbBindingImpl extends DialogCommonTipsTbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.topBtn, 3);
        // The root takes slot 0, then title 1, content 2, topBtn 3 and bottomBtn 4, hence the 5
        // slots below.
        sViewsWithIds.put(R.id.bottomBtn, 4);
    }

    public DialogCommonTipsTbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCommonTipsTbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 feeds bottomBtn first, then 2 goes to content, 0 to root, 1 to title and 3 to
        // topBtn, matching the superclass parameter list.
        super(bindingComponent, root, 0
            , (com.obtara.widget.XButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.obtara.base.widget.CommonButton) bindings[3]
            );
        // Clears the tag on the root held by the superclass field before setRootTag attaches this
        // binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones start value becomes 0x1, which keeps hasPendingBindings true until
                // executeBindings resets it to 0.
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
        // No local fields were registered with the superclass, so there is nothing to observe.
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
