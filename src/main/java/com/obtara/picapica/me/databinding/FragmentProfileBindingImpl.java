/*
 * Concrete binding for the profile layout. It maps the inflated tree into 25 slots by id, passes
 * 24 of them to the base constructor and keeps the root scroll view itself. It declares no
 * variables and observes no fields, so the dirty flags only record that a first or full rebind is
 * pending. invalidateAll sets the single bit and schedules a pass, and executeBindings just clears
 * it, because no view values are computed here.
 */
package com.obtara.picapica.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapping needs only the id table.
        sIncludes = null;

        // Each id maps to a fixed slot, and the constructor reads those same slots. For example,
        // layout_other_empty_game goes to slot 7, and slot 7 is passed as the second view
        // argument, matching layoutOtherEmptyGame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_like_game, 1);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_like_game_title, 2);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_create_card, 3);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_self_empty_game, 4);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_empty_game, 5);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_create_game, 6);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_other_empty_game, 7);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.rv_like_game, 8);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_tag, 9);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_habit_title, 10);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_edit_tag, 11);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tagLayout, 12);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_self_empty_tag, 13);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_empty_tag, 14);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_create_tag, 15);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_other_empty_tag, 16);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_profile_title, 17);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.layout_profile, 18);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_constellation_title, 19);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_constellation, 20);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_birthday_title, 21);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_birthday, 22);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_city_title, 23);
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_city, 24);
    }

    @NonNull
    private final androidx.core.widget.NestedScrollView mScrollRoot;

    /**
     * All bits are set at construction, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root at slot 0 plus the 24 id-mapped views at slots 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero observed local fields, so no field of this binding is registered for observation.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) views[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[16]
                , (com.obtara.widget.layout.RoundConstraintLayout) views[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[9]
                , (androidx.recyclerview.widget.RecyclerView) views[8]
                , (com.obtara.widget.FlowLayout) views[12]
                , (android.widget.TextView) views[22]
                , (android.widget.TextView) views[21]
                , (android.widget.TextView) views[24]
                , (android.widget.TextView) views[23]
                , (android.widget.TextView) views[20]
                , (android.widget.TextView) views[19]
                , (android.widget.TextView) views[3]
                , (com.obtara.widget.layout.RoundTextView) views[6]
                , (com.obtara.widget.layout.RoundTextView) views[15]
                , (android.widget.TextView) views[11]
                , (android.widget.TextView) views[5]
                , (android.widget.TextView) views[14]
                , (android.widget.TextView) views[10]
                , (android.widget.TextView) views[2]
                , (android.widget.TextView) views[17]
        );
        this.mScrollRoot = (androidx.core.widget.NestedScrollView) views[0];
        // Clears the root's mapping tag once the root is held in a field.
        this.mScrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
