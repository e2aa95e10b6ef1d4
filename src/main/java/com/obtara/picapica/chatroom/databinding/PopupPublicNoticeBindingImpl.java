/*
 * Builds the notice popup binding from a single root view. mapBindings walks it into an eight-slot
 * array, taking slots 1 to 7 from the id table and putting the root at slot 0, and the private
 * constructor casts each slot to the type the superclass expects. The root, an IndicatorLayout, is
 * kept privately as mboundView0. No variables or observed fields exist, so rebinding only toggles
 * a dirty-flag long.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

public class PopupPublicNoticeBindingImpl extends PopupPublicNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot table: for example, btn_cancel maps to 5, so bindings[5] becomes btnCancel,
        // while slot 0 is left for the root.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_edit, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.hint_empty_notice, 6);
        sViewsWithIds.put(R.id.edit_text, 7);
    }
    @NonNull
    private final com.obtara.picapica.chatroom.widget.IndicatorLayout mboundView0;

    public PopupPublicNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one more than the largest slot in the table, which is 7 for edit_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupPublicNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order rather than slot order, for example
        // bindings[5] first for btnCancel.
        super(bindingComponent, root, 0
            , (com.obtara.widget.XButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.obtara.base.widget.CommonButton) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 holds the root, and this cast requires the layout root to be an IndicatorLayout.
        this.mboundView0 = (com.obtara.picapica.chatroom.widget.IndicatorLayout) bindings[0];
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
