/*
 * Maps the audience dialog's four named views and its rounded root into five slots and passes
 * them, by name, to the abstract constructor; binding then only clears one dirty flag.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * This layout has no variables or expressions, so a binding pass only clears the dirty flag.
 */
public class DialogAudienceBindingImpl extends DialogAudienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots follow the put order: title 1, close 2, page 3, recycler_view 4.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.page, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    /**
     * The root, kept in slot 0; it has no public field.
     */
    @NonNull
    private final com.obtara.widget.layout.RoundConstraintLayout mboundView0;

    public DialogAudienceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogAudienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are in field order, so close comes first though it sits in slot 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.drake.brv.PageRefreshLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (com.obtara.widget.layout.RoundConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is only touched under this lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Takes no variable, yet reports each as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so no field change asks for a rebind.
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
