/*
 * Connects the user-select layout to a UserSelectActivity.Click handler. The constructor maps
 * eight slots, passes the named views up, builds two click listeners with source ids 2 and 1, and
 * schedules a first pass. executeBindings attaches them to the action button and the back image.
 * _internalCallbackOnClick routes id 2 to onActionClick and id 1 to onBack. mDirtyFlags, guarded
 * by synchronizing on this, is shared by setClick, invalidateAll and executeBindings.
 */
package com.obtara.picapica.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.generated.callback.OnClickListener;

public class ActivityUserSelectBindingImpl extends ActivityUserSelectBinding implements com.obtara.picapica.message.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 3 to 7. Slots 0 to 2, which are the root, the back image and
        // the action button, come from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.selectNum, 4);
        sViewsWithIds.put(R.id.searchEt, 5);
        sViewsWithIds.put(R.id.page, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityUserSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 8 lets the constructor read up to index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obtara.base.widget.CommonButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.drake.brv.PageRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Both clickable views and the root have their binding tags cleared once they have been
        // located.
        this.actionBtn.setTag(null);
        this.backIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Comes after both listeners are built, since the pass it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, leaving only 0x2, the bit that installs
                // the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x1 from setClick that executeBindings
            // ignores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click is recognised. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.obtara.picapica.message.user.select.UserSelectActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.obtara.picapica.message.user.select.UserSelectActivity.Click Click) {
        // Sets 0x1 only. No view changes on rebind, but the next tap reads the new mClick.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock so a concurrent setter's bit is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.picapica.message.user.select.UserSelectActivity.Click click = mClick;
        // Only invalidateAll's 0x2 installs the two listeners through ViewExtKt.onSingleClick. For
        // example, flags of 0x2 after construction attach both, and a later 0x1 pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obtara.common.ext.ViewExtKt.onSingleClick(this.actionBtn, null, null, mCallback10);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.backIv, null, null, mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mClick on its own. An id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean jClickJavaLangObjectNull = false;
                // click
                com.obtara.picapica.message.user.select.UserSelectActivity.Click click = mClick;



                // With no handler, a tap on the action button is dropped. The local copy keeps the
                // check and the call consistent.
                jClickJavaLangObjectNull = (click) != (null);
                if (jClickJavaLangObjectNull) {



                    click.onActionClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean jClickJavaLangObjectNull = false;
                // click
                com.obtara.picapica.message.user.select.UserSelectActivity.Click click = mClick;



                // The same null guard applies to the back image: no handler means the tap is
                // ignored.
                jClickJavaLangObjectNull = (click) != (null);
                if (jClickJavaLangObjectNull) {




                    click.onBack();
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
}
