/*
 * Builds the seat binding. mapBindings fills a nine-slot array from the root views, taking slots 5
 * to 8 from the id table and slots 0 to 4 from view tags, and the private constructor casts them
 * into the superclass's parameter order. Slot 4, a ConstraintLayout, has no public field and is
 * held privately as mboundView4. No variables are bound, so rebinding only sets and clears a
 * dirty-flag long.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

public class ViewBroadcasterBindingImpl extends ViewBroadcasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: empty_hint maps to 5, so bindings[5] becomes emptyHint, and add_on at 8
        // becomes addOn.
        sViewsWithIds.put(R.id.empty_hint, 5);
        sViewsWithIds.put(R.id.gender, 6);
        sViewsWithIds.put(R.id.role, 7);
        sViewsWithIds.put(R.id.add_on, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public ViewBroadcasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots cover indexes 0 to 8, the largest being add_on.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewBroadcasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (com.obtara.base.widget.CommonButton) bindings[8]
            , (android.widget.ImageView) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        // Only the tag-located views, slots 0 to 4, have their tags cleared; the views located by
        // id are left as they are.
        this.avatar.setTag(null);
        this.avatarDecor.setTag(null);
        this.lottieSpeak.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.sendGift.setTag(null);
        setRootTag(roots);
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

    /**
     * There is nothing to push to the views, so clearing the flag simply ends the pending state.
     */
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
