/*
 * Concrete binding for activity_env_setting. The constructor maps the inflated tree into a
 * ten-slot array, passes the views to the base class in its parameter order, creates one click
 * callback and schedules a first rebind. executeBindings installs that callback on openLink only
 * when flag 0x2 is pending, which follows invalidateAll. Each click then reaches the current Click
 * handler through _internalCallbackOnClick. Flags are read and written under the binding's own
 * lock.
 */
package com.obtara.config.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.common.ext.ViewExtKt;
import com.obtara.config.BR;
import com.obtara.config.R;
import com.obtara.config.env.EnvSettingActivity;
import com.obtara.config.generated.callback.OnClickListener;
import com.obtara.widget.CustomTitleView;
import com.obtara.widget.XButton;

public class ActivityEnvSettingBindingImpl extends ActivityEnvSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root and slot 1 holds openLink, neither of which is listed here; the
        // remaining id'd views fill slots 2 to 9, giving the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.envGroup, 3);
        sViewsWithIds.put(R.id.onlineRb, 4);
        sViewsWithIds.put(R.id.testRb, 5);
        sViewsWithIds.put(R.id.customRb, 6);
        sViewsWithIds.put(R.id.hostEt, 7);
        sViewsWithIds.put(R.id.routeTv, 8);
        sViewsWithIds.put(R.id.linkEt, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;

    public ActivityEnvSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEnvSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[3]
            , (EditText) bindings[7]
            , (EditText) bindings[9]
            , (RadioButton) bindings[4]
            , (XButton) bindings[1]
            , (TextView) bindings[8]
            , (RadioButton) bindings[5]
            , (CustomTitleView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once mapped, the root and openLink have their tags cleared.
        this.openLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((EnvSettingActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable EnvSettingActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets flag 0x1, but executeBindings acts only on 0x2, so a new handler does not
            // reinstall the listener; the listener reads mClick at click time, so the change still
            // takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setClick that arrives during this
        // pass sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnvSettingActivity.Click click = mClick;

        // Example: after construction the flags are 0x2, so the callback is installed; a later
        // setClick leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtKt.onSingleClick(this.openLink, null, null, mCallback1);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback; with no Click set, a click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        EnvSettingActivity.Click click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Using the local copy means a setClick(null) between this check and the call cannot cause
        // a NullPointerException.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.openLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
