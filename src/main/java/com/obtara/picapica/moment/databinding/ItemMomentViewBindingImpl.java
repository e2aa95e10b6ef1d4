/*
 * Writes a MomentListItemResp onto the moment card. setModel swaps the observed model and sets bit
 * 0x1, onChangeModel sets that bit again on a whole-object notice, and invalidateAll sets 0x2.
 * executeBindings takes the bits under the lock and, if either bit is set, reads the moment, its
 * owner and the like state with a null check at each level. It then writes all six bound
 * properties in one pass. Views without an expression are only found through the slot table and
 * are never written.
 */
package com.obtara.picapica.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.base.bean.User;
import com.obtara.base.widget.AvatarView;
import com.obtara.picapica.moment.BR;
import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.bean.MomentBean;
import com.obtara.picapica.moment.bean.MomentListItemResp;
import com.obtara.widget.GenderLabelView;

/**
 * Binds a MomentListItemResp to the card: the owner's name, gender and age, the time, and the
 * like count and state, which follow the model's change notices (a like flips them).
 */
public class ItemMomentViewBindingImpl extends ItemMomentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression; slots 1 to 4 are tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 5);
        sViewsWithIds.put(R.id.tv_greet, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.layout_image, 9);
        sViewsWithIds.put(R.id.tv_comment, 10);
        sViewsWithIds.put(R.id.iv_like_lottie, 11);
    }

    /**
     * Dirty bits are 0x1 for model and 0x2 for all.
     */
    private long mDirtyFlags = -1L;
    public ItemMomentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root card at 0, the four tagged views at 1 to 4 and the seven ids at 5
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMomentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is layoutRoot, 1 tvName, 2 genderLabelView, 3 tvTime and 4 tvLike, which are the
        // views executeBindings writes; the one local field is the model.
        super(bindingComponent, root, 1
            , (AvatarView) bindings[5]
            , (GenderLabelView) bindings[2]
            , (LottieAnimationView) bindings[11]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the binding tags on the root and the four bound views once mapBindings has found
        // them.
        this.genderLabelView.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 tests in executeBindings, so a full invalidate rewrites
                // every bound view from the current model.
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
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.model == variableId) {
            setModel((MomentListItemResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MomentListItemResp Model) {
        // Registers the model as local field 0 so that its change notices reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so the next pass still sees both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MomentListItemResp) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MomentListItemResp Model, int fieldId) {
        // Only a whole-object notice (BR._all) marks the model dirty; notices for a single
        // property return false, so the card is not rewritten for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step leaves a setModel made during this
            // pass pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentListItemResp model = mModel;
        // These defaults stay when a level is missing: with a null model the card shows a like
        // count of "0", is not selected, has no name or time, and has age 0 and gender 0.
        MomentBean modelMoment = null;
        boolean modelIsLiked = false;
        User modelMomentOwner = null;
        String modelMomentPostAt = null;
        int modelMomentLikeCount = 0;
        String modelMomentLikeCountString = null;
        String modelMomentOwnerNickname = null;
        int modelMomentOwnerGender = 0;
        int modelMomentOwnerAge = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the model is null, nothing below it is read, so modelMoment stays null and
                // the later checks are skipped too.
                if (model != null) {
                    // read model.moment
                    modelMoment = model.getMoment();
                    // read model.isLiked
                    modelIsLiked = model.isLiked();
                }

                if (modelMoment != null) {
                    // read model.moment.owner
                    modelMomentOwner = modelMoment.getOwner();
                    // read model.moment.postAt
                    modelMomentPostAt = modelMoment.getPostAt();
                    // read model.moment.likeCount
                    modelMomentLikeCount = modelMoment.getLikeCount();
                }

                // read String.valueOf(model.moment.likeCount)
                modelMomentLikeCountString = String.valueOf(modelMomentLikeCount);

                // A moment without an owner leaves the name null and gender and age at 0, while
                // its time and like count still show.
                if (modelMomentOwner != null) {
                    // read model.moment.owner.nickname
                    modelMomentOwnerNickname = modelMomentOwner.getNickname();
                    // read model.moment.owner.gender
                    modelMomentOwnerGender = modelMomentOwner.getGender();
                    // read model.moment.owner.age
                    modelMomentOwnerAge = modelMomentOwner.getAge();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.genderLabelView.setAge(modelMomentOwnerAge);
            this.genderLabelView.setGender(modelMomentOwnerGender);
            // Example: likeCount 12 and isLiked true put "12" in tvLike and mark it selected.
            TextViewBindingAdapter.setText(this.tvLike, modelMomentLikeCountString);
            // The selected state comes from the item's isLiked, not from the moment.
            this.tvLike.setSelected(modelIsLiked);
            TextViewBindingAdapter.setText(this.tvName, modelMomentOwnerNickname);
            TextViewBindingAdapter.setText(this.tvTime, modelMomentPostAt);
        }
    }
}
