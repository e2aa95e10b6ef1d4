/*
 * Wires the experience layout's views into the abstract binding from an array of root views and
 * uses roots[0] as the binding root. The layout declares no variables, so the dirty flag only
 * marks the first bind, and executeBindings just clears it.
 */
package com.obtara.picapica.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;

public class ViewGiftBoxExperienceBindingImpl extends ViewGiftBoxExperienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RoundConstraintLayout, and these ids take slots 1 to 5, so
        // mapBindings is asked for six slots. The constructor passes them in the abstract
        // constructor's order (hint, levelIv, progress, progressContainer, showPrivilege), not in
        // slot order, which is why hint takes bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.level_iv, 1);
        sViewsWithIds.put(R.id.progress_container, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.show_privilege, 5);
    }
    // views
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout mboundView0;

    public ViewGiftBoxExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewGiftBoxExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obtara.base.widget.CommonButton) bindings[3]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[2]
            , (com.obtara.widget.layout.RoundTextView) bindings[5]
            );
        this.mboundView0 = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every root in the array, not only the first, so this binding can be found from any
        // of them.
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
        // Reports success for every id while storing nothing, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
