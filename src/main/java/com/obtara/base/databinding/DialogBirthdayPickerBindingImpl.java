/*
 * Concrete binding for dialog_birthday_picker that resolves its views in one pass and keeps a
 * pending-rebind flag. The public constructor runs mapBindings over the root, which fills a
 * five-slot array using sViewsWithIds. The private constructor reorders those slots into the
 * superclass's parameter list and keeps the root as mboundView0. The layout binds no variables or
 * observables, so each rebind only clears mDirtyFlags, and every access to that flag is guarded by
 * a lock on this.
 */
package com.obtara.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

public class DialogBirthdayPickerBindingImpl extends DialogBirthdayPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_complete, 3);
        // The slots run 1 tv_cancel, 2 tv_title, 3 tv_complete and 4 birthday_picker, with 0 for
        // the root, so the array passed to mapBindings holds 5.
        sViewsWithIds.put(R.id.birthday_picker, 4);
    }
    // views
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout mboundView0;

    public DialogBirthdayPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBirthdayPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This order follows the superclass parameters, not the slot numbers: slot 4 goes first as
        // birthdayPicker, then slot 1 as tvCancel, slot 3 as tvComplete and slot 2 as tvTitle.
        super(bindingComponent, root, 0
            , (com.obtara.widget.picker.date.DatePickerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        // The root tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones initial value, so a rebind stays pending until
                // executeBindings sets the flags back to 0.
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
        // The superclass was given zero local fields, so no observed field can trigger a rebind.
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
