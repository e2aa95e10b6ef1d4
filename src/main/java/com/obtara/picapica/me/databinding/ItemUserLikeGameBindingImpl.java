/*
 * Fills the item views from a UserGame. The game image goes to ivGameIcon through
 * GlideDataBindingComponent.loadImageWithHolder, and five strings go to their TextViews through
 * TextViewBindingAdapter.setText. setModel and invalidateAll only mark dirty bits and request a
 * rebind. executeBindings later snapshots the bits and writes all six bound views at once, because
 * they share the one model bit. The delete ImageView and three TextViews are found by id and never
 * written here.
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

public class ItemUserLikeGameBindingImpl extends ItemUserLikeGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slots 1 to 6 the views with expressions; the views found by id follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // Views with expressions occupy slots 1 to 6, so these four id-only views take 7 to 10 and
        // mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.iv_game_delete, 7);
        sViewsWithIds.put(R.id.tv_platform_title, 8);
        sViewsWithIds.put(R.id.tv_area_title, 9);
        sViewsWithIds.put(R.id.tv_division_title, 10);
    }


    public ItemUserLikeGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * No root field is kept here: slot 0 is cast to ConstraintLayout and stored by the base class
     * as userLikeGameItem.
     */
    private ItemUserLikeGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared on the root and on the six views with expressions. The views found by
        // id are left as they are.
        this.userLikeGameItem.setTag(null);
        this.ivGameIcon.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameNickname.setTag(null);
        this.tvPlatform.setTag(null);
        this.tvArea.setTag(null);
        this.tvDivision.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass rewrite all six bound views.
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
        if (BR.model == variableId) {
            // The value is cast to UserGame; any other type raises ClassCastException.
            setModel((com.obtara.base.bean.UserGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.base.bean.UserGame model) {
        this.mModel = model;
        synchronized(this) {
            // OR-ing keeps any pending full refresh.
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
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setModel that runs during the pass sets a new
        // bit instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.base.bean.UserGame model = mModel;
        // Every expression reads the same model, so one test against 0x3 gates all six writes. For
        // example, setModel(null) sets 0x1, and the pass then writes null into each bound view.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String modelGameImage = null;
            java.lang.String modelGameName = null;
            java.lang.String modelUserNick = null;
            java.lang.String modelPlatform = null;
            java.lang.String modelArea = null;
            java.lang.String modelDivision = null;
            // The getters run only on a non-null model; otherwise all six values stay null.
            if (model != null) {
                modelGameImage = model.getGameImage();
                modelGameName = model.getGameName();
                modelUserNick = model.getUserNick();
                modelPlatform = model.getPlatform();
                modelArea = model.getArea();
                modelDivision = model.getDivision();
            }
            com.obtara.base.utils.GlideDataBindingComponent.loadImageWithHolder(this.ivGameIcon, modelGameImage, null, 8);
            // The five text writes follow the image load in the same pass. None depends on
            // another, so their order does not matter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, modelGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameNickname, modelUserNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlatform, modelPlatform);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, modelArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDivision, modelDivision);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
