/*
 * Holds direct references to the views of a dialog layout and has no data to bind into them. Its
 * static table maps six view ids to fixed slots of the array that mapBindings fills. The private
 * constructor hands each slot to the superclass and then marks the binding dirty. One dirty bit is
 * shared under a lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.obtara.picapica.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.R;
import com.obtara.widget.XButton;
import com.obtara.widget.layout.RoundConstraintLayout;

public class DialogPrivacyPolicyBindingImpl extends DialogPrivacyPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first bind;
     * only bit 0x1 is ever set again.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 1 to 6 are listed here; slot 0 is left for the root view, which is why mapBindings
        // is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.privacyPolicyLayout, 2);
        sViewsWithIds.put(R.id.privacyPolicyContent, 3);
        sViewsWithIds.put(R.id.protocolLink, 4);
        sViewsWithIds.put(R.id.ok, 5);
        sViewsWithIds.put(R.id.cancel, 6);
    }

    public DialogPrivacyPolicyBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyPolicyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sViewsWithIds, so bindings[0] is the root and
        // bindings[6] is the view with id cancel.
        super(component, root, 0
            , (XButton) bindings[6]
            , (RoundConstraintLayout) bindings[0]
            , (CommonButton) bindings[5]
            , (TextView) bindings[3]
            , (ScrollView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // The tag on itemMain is cleared only after mapBindings has read the layout tags.
        this.itemMain.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings and hasPendingBindings also touch.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
