/*
 * Locates the views of layout_home_marquee and hands them to the base class, with the root
 * ConstraintLayout in slot 0 serving as marqueeContainer. A static table gives six view ids the
 * slots 1 to 6, mapBindings fills a seven-entry array, and the constructor casts each slot into
 * its field. One dirty bit is set by invalidateAll and cleared by executeBindings, and it is all
 * that hasPendingBindings reads; no variable is stored.
 */
package com.obtara.picapica.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.R;

public class LayoutHomeMarqueeBindingImpl extends LayoutHomeMarqueeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots must stay in step with the casts below and the count of 7 given to mapBindings; for
     * example R.id.iv_avatar_left maps to 2, which the constructor casts to ImageView for
     * ivAvatarLeft.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar_left_container, 1);
        sViewsWithIds.put(R.id.iv_avatar_left, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.iv_avatar_right_container, 4);
        sViewsWithIds.put(R.id.iv_avatar_right, 5);
        sViewsWithIds.put(R.id.tv_cp_content, 6);
    }

    public LayoutHomeMarqueeBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutHomeMarqueeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.legacy.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root is reached through the base field, since no separate root field is kept.
        this.marqueeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag starts with all bits set; the constructor's call here replaces that with 0x1L and
     * queues a pass.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // No id is compared, so true comes back for any variableId and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock, after which hasPendingBindings returns false; no view
     * is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
