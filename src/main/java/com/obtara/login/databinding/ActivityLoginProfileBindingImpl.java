/*
 * Connects the activity_login_profile views to a LoginProfileActivity.Click handler. The
 * constructor resolves 23 view slots, creates five click listeners numbered 1 to 5, and marks the
 * binding dirty. On the first executeBindings, the five listeners are attached through
 * ViewExtKt.onSingleClick. Each click then comes back to _internalCallbackOnClick, which reads the
 * current handler and calls the matching method. mDirtyFlags is the state that decides what work a
 * binding pass redoes, and it is read and reset only under the instance lock.
 */
package com.obtara.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.BR;
import com.obtara.login.R;

public class ActivityLoginProfileBindingImpl extends ActivityLoginProfileBinding implements com.obtara.login.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indices in the bindings array. Slots 6 to 22 hold views found only
        // by id. Slots 1 to 5 belong to the views that carry binding expressions, and slot 0
        // belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.layout_avatar, 7);
        sViewsWithIds.put(R.id.layout_default_avatar, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.bg, 10);
        sViewsWithIds.put(R.id.avatar_view_pager, 11);
        sViewsWithIds.put(R.id.cl_nickname, 12);
        sViewsWithIds.put(R.id.tv_nickname_title, 13);
        sViewsWithIds.put(R.id.view_nickname_line, 14);
        sViewsWithIds.put(R.id.edit_nickname, 15);
        sViewsWithIds.put(R.id.tv_sex_title_1, 16);
        sViewsWithIds.put(R.id.tv_sex_title_2, 17);
        sViewsWithIds.put(R.id.sex_tabLayout, 18);
        sViewsWithIds.put(R.id.tv_birthday_title, 19);
        sViewsWithIds.put(R.id.view_birthday_line, 20);
        sViewsWithIds.put(R.id.tv_birthday, 21);
        sViewsWithIds.put(R.id.iv_birthday_arrow, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityLoginProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots: 1 root, plus 5 tagged views, plus the 17 id-only views at indices 6
        // through 22. mapBindings fills these slots by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoginProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable field count because nothing in the layout is observed. Each
        // cast must match the actual view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.obtara.login.widget.avater.DefaultAvatarViewPager) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[4]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.obtara.widget.tablayout.XTabLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            );
        // Clears the layout tags by which mapBindings located the tagged views and the root.
        this.btnAvatar.setTag(null);
        this.clBirthday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeAvatar.setTag(null);
        this.tvComplete.setTag(null);
        this.tvRandomNickname.setTag(null);
        // Tags the root with this binding, so that a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.obtara.login.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.obtara.login.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obtara.login.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.obtara.login.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obtara.login.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners are assigned, because the first executeBindings attaches them
        // and would otherwise pass null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is the bit executeBindings checks before attaching
                // listeners. This replaces the initial all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including bit 0x1, which only setClick
        // raises.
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
        // Only the click variable is recognised. Any other id returns false, so the caller learns
        // the value was not taken.
        if (BR.click == variableId) {
            setClick((com.obtara.login.profile.LoginProfileActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.obtara.login.profile.LoginProfileActivity.Click Click) {
        // The listeners read mClick at the moment of each click, so the new handler takes effect
        // on the next click even before a rebind runs.
        this.mClick = Click;
        synchronized(this) {
            // Raises bit 0x1 only. executeBindings does no work for that bit, so changing the
            // handler never reattaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count passed was 0), so no field change can mark
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Any bit raised while the pass is running
        // is therefore kept for the next pass rather than wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.login.profile.LoginProfileActivity.Click click = mClick;
        // Example: after the constructor the flags are 0x2, so all five listeners are attached.
        // After a later setClick alone the flags are 0x1, so this block is skipped.
        if (
            ((dirtyFlags & 0x2L) != 0)) {

            // Views map to callback ids as follows: tvChangeAvatar is 1, btnAvatar is 2,
            // tvRandomNickname is 3, clBirthday is 4, and tvComplete is 5. The two null arguments
            // are handed to onSingleClick as they are.
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.btnAvatar, null, null, mCallback2);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.clBirthday, null, null, mCallback4);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.tvChangeAvatar, null, null, mCallback1);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.tvComplete, null, null, mCallback5);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.tvRandomNickname, null, null, mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener id. Each case copies mClick into a local before the null
        // check, so the handler that is tested is the one invoked. A null handler, or an id
        // outside 1 to 5, makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.obtara.login.profile.LoginProfileActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from tvChangeAvatar, id 1.
                    click.changeAvatar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.obtara.login.profile.LoginProfileActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from btnAvatar, id 2.
                    click.selectAvatar();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.obtara.login.profile.LoginProfileActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from tvRandomNickname, id 3.
                    click.randomNickname();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.obtara.login.profile.LoginProfileActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from clBirthday, id 4.
                    click.openBirthdayDialog();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.obtara.login.profile.LoginProfileActivity.Click click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Reached from tvComplete, id 5.
                    click.updateInfo();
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
