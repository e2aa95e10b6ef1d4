/*
 * Maps the layout_cp tree into ten slots and keeps its LinearLayout root; the layout has no
 * variables or expressions. Every child view is found by id, so the id table alone decides each
 * view's slot. The constructor then reorders the views into the base class's parameter order. The
 * dirty flag cycle runs as in the bindings with a model, but executeBindings writes nothing.
 */
package com.obtara.picapica.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.BR;
import com.obtara.picapica.me.R;

public class LayoutCpBindingImpl extends LayoutCpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9, so mapBindings needs 10 slots including the root.
        sViewsWithIds.put(R.id.layout_cp, 1);
        sViewsWithIds.put(R.id.iv_cp_left, 2);
        sViewsWithIds.put(R.id.iv_cp_heart, 3);
        sViewsWithIds.put(R.id.iv_cp_right, 4);
        sViewsWithIds.put(R.id.tv_cp_title, 5);
        sViewsWithIds.put(R.id.tv_cp_intimacy, 6);
        sViewsWithIds.put(R.id.layout_cp_house, 7);
        sViewsWithIds.put(R.id.iv_cp_house, 8);
        sViewsWithIds.put(R.id.tv_cp_house_level, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutCpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters are alphabetical by field. For example, ivCpHeart (slot 3) comes
        // first and tvCpTitle (slot 5) last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since every child was mapped by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit 0x1. With no variables, there is no model bit to combine it
                // with.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, so hasPendingBindings turns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
