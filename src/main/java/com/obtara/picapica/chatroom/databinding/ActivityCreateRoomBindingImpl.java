/*
 * Builds the create-room binding by mapping the layout into a 13-slot array and passing each slot
 * to the abstract constructor, then tracks a single dirty flag and schedules one binding pass.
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
public class ActivityCreateRoomBindingImpl extends ActivityCreateRoomBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by every instance and filled once in the static block.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 12 follow the put order here; slot 0 stays for the root.
        sViewsWithIds.put(R.id.bg_blur, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_room_name, 3);
        sViewsWithIds.put(R.id.ll_room_type, 4);
        sViewsWithIds.put(R.id.type_person_3, 5);
        sViewsWithIds.put(R.id.type_person_5, 6);
        sViewsWithIds.put(R.id.cl_topic, 7);
        sViewsWithIds.put(R.id.topic_gang_up, 8);
        sViewsWithIds.put(R.id.topic_couple, 9);
        sViewsWithIds.put(R.id.rl_background, 10);
        sViewsWithIds.put(R.id.name_background, 11);
        sViewsWithIds.put(R.id.btn_create, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the 12 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by name, not order: btnCreate is the second parameter but reads
        // bindings[12], the slot of R.id.btn_create; changing an index gives a ClassCastException
        // or the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.obtara.picapica.chatroom.widget.RoundCornerGradientButton) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.obtara.picapica.chatroom.widget.ClearableEditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.obtara.widget.CustomTitleView) bindings[2]
                , (com.obtara.picapica.chatroom.widget.FlowTopicView) bindings[9]
                , (com.obtara.picapica.chatroom.widget.FlowTopicView) bindings[8]
                , (com.obtara.picapica.chatroom.widget.RoundCornerGradientButton) bindings[5]
                , (com.obtara.picapica.chatroom.widget.RoundCornerGradientButton) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is the whole flag set for this layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no views are written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
