/*
 * Binds a layout made of a root scroll view wrapping a linear layout that includes two child
 * layouts, a header and a wallet section. It maps the inflated tree into seven slots, hands the
 * typed views to the base class, and forwards invalidation, lifecycle and pending-binding checks
 * to the two included bindings. mDirtyFlags is shared state guarded by synchronized(this): bits
 * 0x1 and 0x2 mark a changed included binding and 0x4 marks a full invalidation. executeBindings
 * has no expressions of its own; it clears the flags and runs the included bindings.
 */
package com.obtara.picapica.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obtara.picapica.me.BR;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root scroll view, 1 the content layout, 2 and 3 the included
        // layouts placed inside slot 1, and 4 to 6 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_me_header", "layout_wallet_level"},
                new int[]{2, 3},
                new int[]{com.obtara.picapica.me.R.layout.layout_me_header, com.obtara.picapica.me.R.layout.layout_wallet_level});

        // Views that have ids but no bindings are found by id and stored at the listed slot; for
        // example, the banner lands in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_cp, 4);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.banner, 5);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.menu_item_layout, 6);
    }

    @NonNull
    private final android.widget.ScrollView mScrollRoot;

    @NonNull
    private final android.widget.LinearLayout mContentLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 is the count of observed local fields, ids 0 and 1, which onFieldChange uses for
        // the header and wallet bindings.
        super(bindingComponent, root, 2
                , (com.youth.banner.Banner) views[5]
                , (com.obtara.picapica.me.view.CoupleLayout) views[4]
                , (com.obtara.picapica.me.databinding.LayoutMeHeaderBinding) views[2]
                , (com.obtara.picapica.me.databinding.LayoutWalletLevelBinding) views[3]
                , (com.obtara.widget.layout.RoundLinearLayout) views[6]
        );
        // Links each included binding to this one, so their rebind requests and pending state go
        // through this parent.
        setContainedBinding(this.layoutHeaderRoot);
        setContainedBinding(this.layoutWalletLevelRoot);
        this.mScrollRoot = (android.widget.ScrollView) views[0];
        // Clears the tag that was used to locate the view during mapping; the view is now held in
        // a field.
        this.mScrollRoot.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) views[1];
        this.mContentLayout.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that view
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops the narrower 0x1 and 0x2 bits because
            // everything will be rebound anyway.
            mDirtyFlags = 0x4L;
        }
        // Cascades to the included bindings so they also rebind fully before requestRebind
        // schedules the pass.
        layoutHeaderRoot.invalidateAll();
        layoutWalletLevelRoot.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either included binding has any.
        if (layoutHeaderRoot.hasPendingBindings()) {
            return true;
        }
        if (layoutWalletLevelRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding holds no variables; any id is ignored and the call reports true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHeaderRoot.setLifecycleOwner(lifecycleOwner);
        layoutWalletLevelRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the header and 1 is the wallet; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutHeaderRoot((com.obtara.picapica.me.databinding.LayoutMeHeaderBinding) object, fieldId);
            case 1:
                return onChangeLayoutWalletLevelRoot((com.obtara.picapica.me.databinding.LayoutWalletLevelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutHeaderRoot(LayoutMeHeaderBinding LayoutHeaderRoot, int fieldId) {
        // Only a whole-object change (BR._all) marks this dirty; a specific property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutWalletLevelRoot(LayoutWalletLevelBinding LayoutWalletLevelRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child bindings run, so a change that arrives during
            // them sets bits again and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs an included binding's pending work synchronously inside this
        // pass.
        executeBindingsOn(layoutHeaderRoot);
        executeBindingsOn(layoutWalletLevelRoot);
    }
}
