/*
 * Binds a User to a group-member row. setModel records the user and raises a dirty bit, and the
 * runtime later calls executeBindings. That pass reads the avatar's medium image and the nickname
 * and hands them to the image helper and the nickname text. Pending work lives in mDirtyFlags,
 * always touched under synchronized(this), so a setter on one thread and the bind pass on another
 * agree on what is still pending. Construction maps the inflated views, then invalidates
 * everything so the first pass runs even without a model.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.User;
import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.R;

public class ItemGroupMemberBindingImpl extends ItemGroupMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by resource id instead of by tag: ivSelect
        // goes to slot 3 and genderLabel to slot 4 of the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelect, 3);
        sViewsWithIds.put(R.id.genderLabel, 4);
    }

    public ItemGroupMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-slot array: slot 0 is the root, slots 1 and 2
        // are the tagged avatar and nickname views, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGroupMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.obtara.widget.FlowLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags only on views that carry expressions; ivSelect and genderLabel
        // were matched by id, so they have no such tag.
        this.itemView.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvNickname.setTag(null);
        // Stores this binding on the root view so a later bind(root) finds this same instance.
        setRootTag(root);
        // Sets the 0x2 bit so the first pass binds the views with empty values even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending model bit is overwritten; 0x2 alone still
            // passes the 0x3 mask, so the model is re-read anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after every
            // setModel until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.model so generic callers can tell the variable is
        // not used by this layout; a value that is not a User fails the cast.
        if (BR.model == variableId) {
            setModel((com.obtara.base.bean.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable User Model) {
        this.mModel = Model;
        synchronized (this) {
            // Flag 0 is raised before scheduling so the coming pass sees the model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setModel arriving mid-pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAvatarMedium = null;
        java.lang.String modelNickname = null;
        com.obtara.base.bean.User model = mModel;
        com.obtara.base.bean.Avatar modelAvatar = null;

        // Mask 0x3 covers the model bit and the full-invalidate bit; right after construction only
        // 0x2 is set, 0x2 & 0x3 = 2, so the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model or a null avatar leaves the strings null, and the views are still bound
            // with those nulls rather than skipped.
            if (model != null) {
                // read model.avatar
                modelAvatar = model.getAvatar();
                // read model.nickname
                modelNickname = model.getNickname();
            }


            if (modelAvatar != null) {
                // read model.avatar.medium
                modelAvatarMedium = modelAvatar.getMedium();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The medium avatar value may be null here; it is passed as is, with null for the
            // third argument.
            com.obtara.base.utils.GlideDataBindingComponent.loadImageCircle(this.ivAvatar, modelAvatarMedium, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, modelNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
