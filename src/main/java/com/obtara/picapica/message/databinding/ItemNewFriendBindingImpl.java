/*
 * Maps nine views for the new-friend row and, on each bind pass, copies the model's user into the
 * avatar, gender label and name text. setModel sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the mask under the instance lock, then runs one set of
 * updates for either bit. A missing model or user still updates the views, with a null user, an
 * age and gender of 0 and a null nickname.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.R;

public class ItemNewFriendBindingImpl extends ItemNewFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id. Each value is the slot the view fills
        // in the bindings array, after the tagged slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_icon, 4);
        sViewsWithIds.put(R.id.tags_flow, 5);
        sViewsWithIds.put(R.id.actionLayout, 6);
        sViewsWithIds.put(R.id.invite_btn, 7);
        sViewsWithIds.put(R.id.greet_btn, 8);
    }

    public ItemNewFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: four tagged views (root, avatar, name and gender label) and five found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNewFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.obtara.base.widget.AvatarView) bindings[1]
            , (com.obtara.widget.XButton) bindings[8]
            , (com.obtara.base.widget.CommonButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obtara.widget.GenderLabelView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.obtara.widget.FlowLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four tagged views carry mapping tags to clear; the views located by id are left
        // alone.
        this.avatarView.setTag(null);
        this.itemView.setTag(null);
        this.labelGender.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1 bit. This is harmless since both bits lead to
                // the same updates.
                mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.message.bean.RecommendUserItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obtara.picapica.message.bean.RecommendUserItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps an earlier invalidate bit, so the queued pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask while locked lets a setModel during this pass set a new bit and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.picapica.message.bean.RecommendUserItem model = mModel;
        // These defaults are what the views receive when the model or its user is null.
        int modelUserAge = 0;
        int modelUserGender = 0;
        java.lang.String modelUserNickname = null;
        com.obtara.base.bean.User modelUser = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.user
                    modelUser = model.getUser();
                }


                // Example: a model whose getUser returns null skips this block, so setProfile gets
                // null, age and gender stay 0 and the nickname is null.
                if (modelUser != null) {
                    // read model.user.age
                    modelUserAge = modelUser.getAge();
                    // read model.user.gender
                    modelUserGender = modelUser.getGender();
                    // read model.user.nickname
                    modelUserNickname = modelUser.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four updates run together whenever any bit in 0x3 is set. There is no per-field
            // change tracking, because onFieldChange observes nothing.
            this.avatarView.setProfile(modelUser);
            this.labelGender.setAge(modelUserAge);
            this.labelGender.setGender(modelUserGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelUserNickname);
        }
    }

    // dirty flag
    private  long mDirtyFlags  = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
