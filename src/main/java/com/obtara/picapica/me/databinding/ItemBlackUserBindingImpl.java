/*
 * Fills a user row from a SimpleUser. setModel stores the model, sets bit 0x1 and asks for a
 * rebind; executeBindings later reads the nickname, the small avatar and the id and pushes them
 * into the views. Bit 0x2 stands for a full invalidation, and either bit refreshes all three bound
 * views. mDirtyFlags is guarded by synchronized(this), so a setter on another thread and the
 * binding pass do not lose bits.
 */
package com.obtara.picapica.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obtara.picapica.me.BR;

public class ItemBlackUserBindingImpl extends ItemBlackUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Only the remove button is found by id; the avatar, name and id views have bindings and
        // are found by their binding tags, which the constructor then clears.
        sViewsWithIds.put(com.obtara.picapica.me.R.id.tv_remove, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * All bits are set initially, so the first pass refreshes every bound view even before
     * setModel is called.
     */
    private long mDirtyFlags = -1L;

    public ItemBlackUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, avatar at 1, name at 2, id text at 3 and the remove button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBlackUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) views[1]
                , (android.widget.TextView) views[3]
                , (android.widget.TextView) views[2]
                , (com.obtara.widget.layout.RoundTextView) views[4]
        );
        this.ivAvatar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        this.mRootLayout.setTag(null);
        this.tvId.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so the caller knows the variable
        // was not handled.
        if (BR.model == variableId) {
            setModel((com.obtara.base.bean.SimpleUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.base.bean.SimpleUser Model) {
        this.mModel = Model;
        // ORing keeps a pending 0x2 from invalidateAll intact.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers first, then schedules the view update.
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
        synchronized (this) {
            // Takes a snapshot and clears the flags under one lock, so a setModel that arrives
            // mid-pass sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.base.bean.SimpleUser model = mModel;
        java.lang.String modelNicknameContent = null;
        java.lang.String modelAvatarSmall = null;
        java.lang.String stringValueOfModelIdString = null;
        long modelId = 0;
        com.obtara.base.bean.Avatar modelAvatar = null;

        // The 0x3 mask matches either a model change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model or a null avatar, the name and avatar URL stay null and the id
                // stays 0.
                if (model != null) {
                    modelNicknameContent = model.getNickname();
                    modelAvatar = model.getAvatar();
                    modelId = model.getId();
                }

                if (modelAvatar != null) {
                    modelAvatarSmall = modelAvatar.getSmall();
                }

                // The id text is the fixed label prefix followed by the id; for example, id 1024
                // gives the prefix then "1024", and a null model shows 0.
                stringValueOfModelIdString = ("用户ID: ") + (java.lang.String.valueOf(modelId));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the small avatar URL, which may be null, to the circular image loader with a
            // null third argument.
            com.obtara.base.utils.GlideDataBindingComponent.loadImageCircle(this.ivAvatar, modelAvatarSmall, null);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, stringValueOfModelIdString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNicknameContent);
        }
    }
}
