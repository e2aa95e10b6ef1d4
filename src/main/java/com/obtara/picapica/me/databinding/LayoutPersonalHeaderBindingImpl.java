/*
 * Concrete binding for layout_personal_header. It maps the inflated tree into the parent's fields
 * and keeps the root in a private field, because the parent declares no field for it. The
 * constructor walks the tree once, clears the root's marker tag, stores this binding on the root
 * and marks the state dirty. The layout has no variables or observed fields. As a result,
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange have nothing to
 * act on.
 */
package com.obtara.picapica.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

public class LayoutPersonalHeaderBindingImpl extends LayoutPersonalHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each of the 21 view ids to a bindings slot from 1 to 21, leaving slot 0 for the
        // root. That gives the 22 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header_bg, 1);
        sViewsWithIds.put(R.id.banner_header_bg, 2);
        sViewsWithIds.put(R.id.iv_default_bg, 3);
        sViewsWithIds.put(R.id.layout_album, 4);
        sViewsWithIds.put(R.id.rv_album, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_avatar_frame, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.tv_id, 9);
        sViewsWithIds.put(R.id.divider_address, 10);
        sViewsWithIds.put(R.id.tv_ip, 11);
        sViewsWithIds.put(R.id.divider_id, 12);
        sViewsWithIds.put(R.id.tv_address, 13);
        sViewsWithIds.put(R.id.tag_flow, 14);
        sViewsWithIds.put(R.id.tv_signature, 15);
        sViewsWithIds.put(R.id.layout_cp, 16);
        sViewsWithIds.put(R.id.layout_room_info, 17);
        sViewsWithIds.put(R.id.lottie_live, 18);
        sViewsWithIds.put(R.id.tv_room_name, 19);
        sViewsWithIds.put(R.id.tv_room_title, 20);
        sViewsWithIds.put(R.id.tv_go_room, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPersonalHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the whole tree once and returns the array of found views, indexed by
        // the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutPersonalHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, tvGoRoom
        // is the fifteenth argument but comes from slot 21, and layoutHeaderBg comes from slot 1.
        // The root in slot 0 is not passed here at all.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (com.obtara.base.widget.AvatarView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.obtara.picapica.me.view.CoupleLayout) bindings[16]
            , (com.obtara.picapica.me.view.InterceptTouchFrameLayout) bindings[1]
            , (com.obtara.widget.layout.RoundConstraintLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.obtara.widget.FlowLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.obtara.widget.layout.RoundTextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            );
        // The root has no id entry and no parent field, so it is only reachable here, through slot
        // 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping marker. setRootTag then attaches this binding to the root so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes this read see the value last written by invalidateAll or
            // executeBindings, which both write under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the call has no effect and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to expressions, so executing the bindings only resets the flag and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
