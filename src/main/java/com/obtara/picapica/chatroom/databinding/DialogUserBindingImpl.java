/*
 * Builds the user dialog binding from an inflated root view. A static table gives thirty view ids
 * slots 1 to 30, and the public constructor has the library fill a 31-slot array from the root.
 * The private constructor casts each slot to its view type and passes them in the parent's
 * alphabetical order. Unlike the three dialog bindings, the root here is a plain ConstraintLayout.
 * executeBindings writes no view values, so a synchronized dirty flag is the only state.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

public class DialogUserBindingImpl extends DialogUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the layout's order of views, starting at 1 with user_id and ending at 30 with
     * avatar_decor; slot 0 is kept for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_id, 1);
        sViewsWithIds.put(R.id.more, 2);
        sViewsWithIds.put(R.id.ll_info, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.gender_age_label, 5);
        sViewsWithIds.put(R.id.user_tag, 6);
        sViewsWithIds.put(R.id.level, 7);
        sViewsWithIds.put(R.id.iv_level, 8);
        sViewsWithIds.put(R.id.tv_level, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.couple, 11);
        sViewsWithIds.put(R.id.container_couple, 12);
        sViewsWithIds.put(R.id.view_couple, 13);
        sViewsWithIds.put(R.id.iv_cp_house, 14);
        sViewsWithIds.put(R.id.cp_name, 15);
        sViewsWithIds.put(R.id.cp_level, 16);
        sViewsWithIds.put(R.id.container_no_couple, 17);
        sViewsWithIds.put(R.id.iv_no_couple, 18);
        sViewsWithIds.put(R.id.add_on, 19);
        sViewsWithIds.put(R.id.iv_add_on, 20);
        sViewsWithIds.put(R.id.tv_add_on, 21);
        sViewsWithIds.put(R.id.prof, 22);
        sViewsWithIds.put(R.id.divider_0, 23);
        sViewsWithIds.put(R.id.at, 24);
        sViewsWithIds.put(R.id.divider_1, 25);
        sViewsWithIds.put(R.id.message, 26);
        sViewsWithIds.put(R.id.divider_2, 27);
        sViewsWithIds.put(R.id.pick_broadcaster, 28);
        sViewsWithIds.put(R.id.avatar, 29);
        sViewsWithIds.put(R.id.avatar_decor, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one root slot plus thirty id slots. Adding a view means adding a slot here and
        // raising this count, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private DialogUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot for the parent parameter in the same position; for example,
        // the third argument, avatar, is slot 29, and genderAgeLabel is slot 5. Swapping two casts
        // of the same type, such as two TextViews, compiles but stores the wrong view in each
        // field.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[24]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
                , (com.airbnb.lottie.LottieAnimationView) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[27]
                , (com.obtara.widget.GenderLabelView) bindings[5]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (com.obtara.widget.layout.RoundConstraintLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (com.obtara.picapica.chatroom.widget.UserTagFlowView) bindings[6]
                , (com.obtara.picapica.chatroom.widget.CoupleView) bindings[13]
        );
        // The root is read as androidx ConstraintLayout, so a different root type in dialog_user
        // would throw ClassCastException here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then store this binding on the root view
        // for later lookup from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first bind pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because a rebind does the same thing whatever changed, so
            // assigning 1 marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
