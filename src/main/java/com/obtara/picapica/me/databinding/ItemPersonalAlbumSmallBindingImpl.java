/*
 * Pushes a UserPicture into the small album item. setModel stores the model, sets dirty bit 0x1
 * and asks for a rebind; executeBindings later reads the thumb and the selected flag. The thumb
 * goes to ivAlbum through GlideDataBindingComponent.loadImageWithHolder, and the flag switches
 * ivAlbumSelected between VISIBLE and GONE. The setters and the binding pass share mDirtyFlags
 * under the object's lock.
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

public class ItemPersonalAlbumSmallBindingImpl extends ItemPersonalAlbumSmallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone. All three slots come from views that carry binding
        // expressions, so mapBindings gets no id table.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemPersonalAlbumSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout root, 1 is ivAlbum and 2 is ivAlbumSelected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPersonalAlbumSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAlbum.setTag(null);
        this.ivAlbumSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Even before any model is set, the next pass still
                // runs and binds the null case.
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
        // Only BR.model is taken, and the cast throws ClassCastException for a value that is not a
        // UserPicture. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.obtara.base.bean.UserPicture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.base.bean.UserPicture model) {
        this.mModel = model;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both reasons survive until the
            // next pass.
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
        // The bits are copied and zeroed under the lock. A setModel that arrives during this pass
        // therefore sets a fresh bit and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.base.bean.UserPicture model = mModel;
        // 0x3 covers both the model bit and the full-refresh bit. For example, after setModel
        // alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String modelThumb = null;
            boolean modelIsSelected = false;
            // A null model leaves the thumb null and the flag false, so the loader receives null
            // and the selection view is set to GONE.
            if (model != null) {
                modelThumb = model.getThumb();
                modelIsSelected = model.isSelected();
            }
            com.obtara.base.utils.GlideDataBindingComponent.loadImageWithHolder(this.ivAlbum, modelThumb, null, 8);
            this.ivAlbumSelected.setVisibility(modelIsSelected ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
