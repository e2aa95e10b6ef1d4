/*
 * Binds a MagicGiftCondition to a condition row: setModel records it and raises a dirty bit, and
 * executeBindings copies only the label into the type text. Pending work is the mDirtyFlags word,
 * guarded by synchronized(this), so a setter on one thread and the bind pass agree. Construction
 * maps three views and invalidates, so the text is bound once even before a condition arrives.
 */
package com.obtara.picapica.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.bean.MagicGiftCondition;

public class ItemMagicGitConditionBindingImpl extends ItemMagicGitConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id into slot 2.
        sViewsWithIds.put(R.id.conditionContentRv, 2);
    }

    public ItemMagicGitConditionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root, 1 is the tagged type text, 2 is the
        // id-matched RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMagicGitConditionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears binding tags only on the tagged views; the RecyclerView was matched by id.
        this.itemView.setTag(null);
        this.tvConditionType.setTag(null);
        // Stores the binding on the root so bind(root) returns this same instance.
        setRootTag(root);
        // Raises 0x2 so the first pass sets the type text even with no condition.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; 0x2 alone passes the 0x3 mask, so the label is still
            // re-read.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the word, and again after each setModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value that is not a MagicGiftCondition fails the cast.
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.message.bean.MagicGiftCondition) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MagicGiftCondition Model) {
        this.mModel = Model;
        synchronized (this) {
            // Flag 0 is set before the rebind request so the scheduled pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; a setModel during the pass raises a new bit and
            // causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        com.obtara.picapica.message.bean.MagicGiftCondition model = mModel;

        // Either bit passes 0x3; with only 0x1 set, 0x1 & 0x3 = 1 and the label is re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null condition leaves the label null; the text is then set to null rather than
            // skipped.
            if (model != null) {
                // read model.label
                modelLabel = model.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the type text is bound; the RecyclerView's contents are never set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConditionType, modelLabel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
