/*
 * Binds the game-edit layout: mapBindings fills an 8-slot array from the inflated tree, and the
 * constructor passes each slot to the fields of ActivityGameEditBinding, tags the root and calls
 * invalidateAll. With no variables or observed fields, executeBindings only clears mDirtyFlags,
 * which every method touches under the instance lock.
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

public class ActivityGameEditBindingImpl extends ActivityGameEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.layout_game_nickname, 4);
        sViewsWithIds.put(R.id.layout_platform, 5);
        sViewsWithIds.put(R.id.layout_area, 6);
        sViewsWithIds.put(R.id.layout_division, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGameEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids mapped to 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityGameEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: ivBack takes bindings[1] from R.id.iv_back,
        // then layoutArea takes bindings[6] and layoutDivision takes bindings[7]. The four rows
        // must inflate as SettingsItemLayout or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[6]
            , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[7]
            , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[4]
            , (com.obtara.picapica.me.view.SettingsItemLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, since a count of 0 was passed to super, so there is
        // never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
