/*
 * Binds the main screen's layout to its views once, with no variables and no observed fields. The
 * static id table gives each view found by id a slot in the array that mapBindings fills from the
 * inflated tree. The public constructor hands that array to the private one, which casts each slot
 * into the superclass's fields, tags the root with this binding and queues one bind pass. The
 * dirty flag is read and written only under the object's lock and records whether that pass is
 * still due.
 */
package com.obtara.picapica.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obtara.picapica.chatroom.widget.RoomMinimizationView;

import com.obtara.picapica.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are the views found by id and slot 0 is the root, so mapBindings is asked
        // for 12 entries. Each number here must match the index that the private constructor casts
        // for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDynamic, 1);
        sViewsWithIds.put(R.id.ivMain, 2);
        sViewsWithIds.put(R.id.ivMe, 3);
        sViewsWithIds.put(R.id.ivMessage, 4);
        sViewsWithIds.put(R.id.mainTabLayout, 5);
        sViewsWithIds.put(R.id.mainViewPager, 6);
        sViewsWithIds.put(R.id.room_minimization, 7);
        sViewsWithIds.put(R.id.tvDynamic, 8);
        sViewsWithIds.put(R.id.tvMain, 9);
        sViewsWithIds.put(R.id.tvMe, 10);
        sViewsWithIds.put(R.id.tvMessage, 11);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange never has to trigger a rebind. Each
        // cast throws ClassCastException if the view at that id in the layout has another type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (ViewPager2) bindings[6]
            , (RoomMinimizationView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mainContainer.setTag(null);
        setRootTag(root);
        // This sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings has run once and cleared it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
