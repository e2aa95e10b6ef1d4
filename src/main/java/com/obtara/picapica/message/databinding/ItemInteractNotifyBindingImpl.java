/*
 * Binds an InteractNotifyItem to a notification row. setModel stores the item and raises a dirty
 * bit, and the runtime's later executeBindings reads content, post time, content type and owner.
 * It then pushes them to the five content views: the owner to the avatar view, and the owner's
 * nickname to the user name. All pending state is the single mDirtyFlags word, read and written
 * under synchronized(this). Construction maps the six views and invalidates, so the row is bound
 * once even before any item arrives.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.bean.InteractNotifyItem;

public class ItemInteractNotifyBindingImpl extends ItemInteractNotifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id lookup is needed: all six views carry binding tags.
        sViewsWithIds = null;
    }

    public ItemInteractNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots by tag: 0 root, 1 avatar, 2 user name, 3 content type, 4
        // content, 5 date, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemInteractNotifyBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.obtara.base.widget.AvatarView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags left on each mapped view once the array is built.
        this.avatarView.setTag(null);
        this.contentTv.setTag(null);
        this.contentTypeTv.setTag(null);
        this.dateTv.setTag(null);
        this.itemView.setTag(null);
        this.tvUserName.setTag(null);
        // Records this binding on the root so bind(root) later returns this instance.
        setRootTag(root);
        // Raises 0x2 so the first pass runs with a null item and sets every text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; 0x2 alone passes the 0x3 mask, so a pending model bit is
            // not needed for the re-read.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the word, for example right after
            // construction or after setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false; a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.message.bean.InteractNotifyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable InteractNotifyItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // Raising flag 0 before requesting the rebind ensures the scheduled pass sees the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under one lock, so an item set during the pass raises a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        java.lang.String modelOwnerNickname = null;
        java.lang.String modelContentType = null;
        java.lang.String modelContentTypeJavaLangStringContent = null;
        java.lang.String modelPostAt = null;
        com.obtara.base.bean.User modelOwner = null;
        com.obtara.picapica.message.bean.InteractNotifyItem model = mModel;

        // 0x3 accepts either the model bit or the full-invalidate bit; with only 0x1 set, 0x1 &
        // 0x3 = 1 and the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item every field stays null, and the owner nickname also stays null
            // because modelOwner is null.
            if (model != null) {
                // read model.content
                modelContent = model.getContent();
                // read model.postAt
                modelPostAt = model.getPostAt();
                // read model.contentType
                modelContentType = model.getContentType();
                // read model.owner
                modelOwner = model.getOwner();
            }


            // read (model.contentType) + ("\uff1a")
            modelContentTypeJavaLangStringContent = (modelContentType) + ("\uff1a");


            if (modelOwner != null) {
                // read model.owner.nickname
                modelOwnerNickname = modelOwner.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The owner object itself goes to the avatar view, even when it is null.
            this.avatarView.setProfile(modelOwner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTypeTv, modelContentTypeJavaLangStringContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTv, modelPostAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelOwnerNickname);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
