/*
 * Binds a GamePreset to a list item: its icon goes into ivIcon through an image-loading adapter
 * and its name into tvName. setModel stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then rewrites both views if either bit is set. The views have no ids, so mapBindings locates all
 * three from their binding tags, and the root ConstraintLayout doubles as the rootView field.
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

public class ItemGameChooseBindingImpl extends ItemGameChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the three slots come from binding tags alone.
        sViewsWithIds = null;
    }


    public ItemGameChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root ConstraintLayout, slot 1 the icon and slot 2 the name, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGameChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to locate the views during mapBindings, so all three are cleared
        // here.
        this.rootView.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything. It is separate from 0x1, which setModel sets, and
                // executeBindings treats either bit as a reason to refresh the views.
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
        // BR.model is the only id accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows nothing was stored.
        if (BR.model == variableId) {
            setModel((com.obtara.base.bean.GamePreset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.base.bean.GamePreset model) {
        // The model is stored before its flag is set, so the rebind requested below reads the new
        // value.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules executeBindings instead of
        // updating the views immediately.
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
            // The flags are copied and zeroed under the lock. A setModel that arrives mid-bind
            // therefore sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.base.bean.GamePreset model = mModel;
        // Mask 0x3 covers both bits. Right after construction only 0x2 is set, and 2 & 3 = 2, so
        // the views are filled even while the model is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String modelIcon = null;
            java.lang.String modelName = null;
            // A null model leaves both strings null, so tvName gets null text and the image loader
            // gets a null source.
            if (model != null) {
                modelIcon = model.getIcon();
                modelName = model.getName();
            }
            com.obtara.base.utils.GlideDataBindingComponent.loadImageWithHolder(this.ivIcon, modelIcon, null, 8);
            // Goes through the TextViewBindingAdapter rather than calling setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
