/*
 * Connects the bind-phone screen's views to a BindPhoneActivity.Click handler. The constructor
 * looks up the eight bound views, builds two OnClickListener objects numbered 1 and 2, and marks
 * everything dirty. On the first executeBindings, those listeners are handed to
 * ViewExtKt.onSingleClick for sendCode and binding. A later tap comes back into
 * _internalCallbackOnClick with its number, which reads the current mClick and calls getCode or
 * binding on it. mDirtyFlags is the shared state, and every method reads and writes it under the
 * instance lock.
 */
package com.obtara.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.BR;
import com.obtara.login.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.obtara.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Fixes slots 3 to 7 of the bindings array by view id. Slots 0 to 2 (the root, sendCode
        // and binding) have no entry here, and they are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bindPhoneTitle, 4);
        sViewsWithIds.put(R.id.phoneEt, 5);
        sViewsWithIds.put(R.id.codeLayout, 6);
        sViewsWithIds.put(R.id.codeEt, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7 used below. Giving
        // sViewsWithIds an index above 7 would need this number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed local fields, which is why onFieldChange has no cases. The
        // casts pick views by slot index, so this order must match sViewsWithIds, e.g. slot 2
        // becomes the LoadingButton and slot 1 the sendCode TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.obtara.login.widget.LoadingButton) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.obtara.login.widget.PhoneNumberEditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.obtara.widget.CustomTitleView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.binding.setTag(null);
        this.sendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtara.login.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtara.login.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x2, the only flag that makes executeBindings attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it, so a pending 0x1 from setClick is dropped;
                // the 0x2 pass does all the view setup on its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after each setClick or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is accepted; any other id returns false and leaves the binding untouched.
        // A value of any other type makes the cast throw ClassCastException.
        if (BR.click == variableId) {
            setClick((com.obtara.login.bind.BindPhoneActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.obtara.login.bind.BindPhoneActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises only 0x1, which executeBindings never tests, so a new handler does not rewire
            // the listeners. Example: flags are 0 after the first pass, setClick(c) makes them
            // 0x1, and the next pass sees 0x1 & 0x2 == 0 and touches no view. Taps still reach c,
            // because the callbacks read mClick when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step. A flag raised by another thread during the
            // rest of this method is therefore kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.login.bind.BindPhoneActivity.Click click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.binding, null, null, mCallback2);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.sendCode, null, null, mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and does nothing. A null mClick also makes the tap
        // a no-op, so taps before setClick are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.obtara.login.bind.BindPhoneActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.getCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.obtara.login.bind.BindPhoneActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.binding();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
