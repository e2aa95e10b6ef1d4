/*
 * Wires the phone login screen's five tappable views to a LoginByPhoneActivity.Click handler. The
 * constructor resolves twelve bound views, clears the tags of six of them, creates five
 * OnClickListener objects numbered 1 to 5 and schedules a rebind. The first executeBindings hands
 * each listener to ViewExtKt.onSingleClick for its view. Later taps come back into
 * _internalCallbackOnClick, which looks up mClick at that moment and calls the matching method.
 * mDirtyFlags is the only shared mutable state, and each method touches it under the instance
 * lock.
 */
package com.obtara.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.BR;
import com.obtara.login.R;

public class ActivityLoginByPhoneBindingImpl extends ActivityLoginByPhoneBinding implements com.obtara.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fixes slots 6 to 11 by view id. Slots 0 to 5 (root, sendCode, login, wechatLogin,
        // qqLogin, privacyCheck) have no entry here, and those are exactly the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.phoneEt, 7);
        sViewsWithIds.put(R.id.codeLayout, 8);
        sViewsWithIds.put(R.id.codeEt, 9);
        sViewsWithIds.put(R.id.protocolLayout, 10);
        sViewsWithIds.put(R.id.protocolLink, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLoginByPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, one slot for each index 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot number in the order of the superclass parameters, e.g. slot 2
        // becomes login and slot 5 becomes privacyCheck. Moving a view to another slot means
        // changing both this list and sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.obtara.login.widget.LoadingButton) bindings[2]
            , (com.obtara.login.widget.PhoneNumberEditText) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.obtara.widget.CustomTitleView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.login.setTag(null);
        this.privacyCheck.setTag(null);
        this.qqLogin.setTag(null);
        this.sendCode.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtara.login.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtara.login.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obtara.login.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.obtara.login.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.obtara.login.generated.callback.OnClickListener(this, 5);
        // Runs after the initializer has set mDirtyFlags to all ones, and narrows it to 0x2, the
        // only bit that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, which discards a pending 0x1; the 0x2 pass
                // needs nothing from it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a 0x1 from setClick, even though executeBindings does
            // no work for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is stored; other ids return false. A value of the wrong type makes the
        // cast throw ClassCastException.
        if (BR.click == variableId) {
            setClick((com.obtara.login.phone.LoginByPhoneActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.obtara.login.phone.LoginByPhoneActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Raises 0x1 only, so the next pass leaves the listeners as they are. Example: after
            // the first pass the flags are 0, setClick(c) makes them 0x1, and 0x1 & 0x2 is 0. The
            // new handler still takes effect, because each callback reads mClick at tap time.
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
            // Reads and clears the flags in one locked block, so a flag raised after it waits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.login.phone.LoginByPhoneActivity.Click click = mClick;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.login, null, null, mCallback2);
            // Each view gets the listener whose number matches a case in _internalCallbackOnClick.
            // For example, privacyCheck gets mCallback5 and so ends in checkProtocol.
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.privacyCheck, null, null, mCallback5);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.qqLogin, null, null, mCallback4);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.sendCode, null, null, mCallback1);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.wechatLogin, null, null, mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler or an id outside 1 to 5 makes the tap do nothing. Taps before setClick
        // are therefore dropped, not queued.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.obtara.login.phone.LoginByPhoneActivity.Click click = mClick;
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
                com.obtara.login.phone.LoginByPhoneActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.obtara.login.phone.LoginByPhoneActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.loginByWechat();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.obtara.login.phone.LoginByPhoneActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.loginByQQ();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.obtara.login.phone.LoginByPhoneActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.checkProtocol();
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
