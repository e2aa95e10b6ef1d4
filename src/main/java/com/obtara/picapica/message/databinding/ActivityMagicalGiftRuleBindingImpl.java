/*
 * Connects the magical gift rule layout to a MagicGiftRuleActivity.Click handler. One image view
 * gets a click listener with source id 1, and a tap there calls onBack on whatever handler is
 * current. The constructor maps four slots, passes the container and title image to the base
 * class, keeps the root and the clickable image privately, and schedules a first pass.
 * mDirtyFlags, guarded by synchronizing on this, carries pending work between setClick,
 * invalidateAll and executeBindings.
 */
package com.obtara.picapica.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.generated.callback.OnClickListener;

public class ActivityMagicalGiftRuleBindingImpl extends ActivityMagicalGiftRuleBinding implements com.obtara.picapica.message.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivGiftTitle and container take slots 2 and 3 of the array. Slots 0 and 1, the root and
        // the clickable image, are located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGiftTitle, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMagicalGiftRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must exceed 3, the highest slot index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMagicalGiftRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the only bit executeBindings acts on.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.click returns false and leaves the handler unchanged.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity.Click Click) {
        // The 0x1 bit set here is ignored by executeBindings. Because the listener reads mClick at
        // tap time, a new handler works without a rebind.
        this.mClick = Click;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock so a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity.Click click = mClick;
        // Flags are 0x2 after construction, so the first pass attaches the listener to
        // mboundView1. A pass caused only by setClick sees 0x1 and leaves the view alone.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obtara.common.ext.ViewExtKt.onSingleClick(this.mboundView1, null, null, mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity.Click click = mClick;
        // click != null
        boolean jClickJavaLangObjectNull = false;



        // With no handler set, the tap is dropped. The local copy keeps the check and the call on
        // the same handler.
        jClickJavaLangObjectNull = (click) != (null);
        if (jClickJavaLangObjectNull) {




            // click.onBack()
            click.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
