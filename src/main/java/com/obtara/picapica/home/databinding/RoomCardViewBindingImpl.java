/*
 * Copies fields of a RoomRecommendBean into the room card views. setModel and invalidateAll set
 * bits in mDirtyFlags under the object's lock and request a rebind; executeBindings later takes
 * and clears those bits, walks the model's room, major user and owner with null checks, and writes
 * texts, visibility, gender, age and the avatar. The public constructor gathers the views into an
 * array with mapBindings, and the private constructor distributes its slots into the base class
 * fields.
 */
package com.obtara.picapica.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.BR;
import com.obtara.picapica.home.R;

public class RoomCardViewBindingImpl extends RoomCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with IDs take slots 9 to 14; slots 0 to 8 hold the CardView root and the eight
        // views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_root, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.iv_user_live_bg, 12);
        sViewsWithIds.put(R.id.layout_user_info, 13);
        sViewsWithIds.put(R.id.layout_bottom, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RoomCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 15 covers slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RoomCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers here must agree with the mapping above and with the layout; a wrong
        // slot would hand a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.obtara.widget.PathCropImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.obtara.widget.PathCropImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obtara.widget.GenderLabelView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.obtara.widget.layout.RoundTextView) bindings[2]
            );
        // The tags on the bound views and on the root are cleared once mapping has located those
        // views.
        this.ivAvatarBottom.setTag(null);
        this.ivLive.setTag(null);
        this.layoutGender.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomName.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvType.setTag(null);
        // Records this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Queues the first pass; with no model yet it shows empty texts and hides the live
        // animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 0x2 alone passes the 0x3 test in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the first pass the field still holds all ones from its initializer, so this
            // reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; any other id returns false so the caller
        // can tell it was not applied.
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.home.bean.RoomRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obtara.picapica.home.bean.RoomRecommendBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing bit 0x1 keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // requestRebind defers executeBindings, so several setModel calls before the pass produce
        // a single update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; a setModel arriving during the pass
        // sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelRoomMajorUserLivePlace = null;
        int modelRoomMajorUserAge = 0;
        java.lang.String modelRoomTitle = null;
        com.obtara.picapica.home.bean.RoomRecommendBean model = mModel;
        int modelRoomMajorUserGender = 0;
        java.lang.String modelRoomOwnerAvatarSmall = null;
        java.lang.String modelRoomOwnerNickname = null;
        com.obtara.base.bean.RoomBean modelRoom = null;
        com.obtara.base.bean.User modelRoomMajorUser = null;
        java.util.List<java.lang.String> modelRoomTags = null;
        int modelRoomMajorUserV2FlagVisibility = 0;
        java.lang.String modelRoomTagsGetter = null;
        com.obtara.base.bean.Avatar modelRoomOwnerAvatar = null;
        java.lang.String modelRoomMajorUserNickname = null;
        int modelRoomStatus = 0;
        com.obtara.base.bean.User modelRoomOwner = null;

        // Mask 0x3 covers the model bit and the full-invalidate bit, so either one recomputes
        // everything.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when its parent is non-null; anything missing leaves
                // null text and 0 for numbers.
                if (model != null) {
                    // read model.room
                    modelRoom = model.getRoom();
                }


                if (modelRoom != null) {
                    // read model.room.majorUser
                    modelRoomMajorUser = modelRoom.getMajorUser();
                    // read model.room.title
                    modelRoomTitle = modelRoom.getTitle();
                    // read model.room.tags
                    modelRoomTags = modelRoom.getTags();
                    // read model.room.status
                    modelRoomStatus = modelRoom.getStatus();
                    // read model.room.owner
                    modelRoomOwner = modelRoom.getOwner();
                }


                if (modelRoomMajorUser != null) {
                    // read model.room.majorUser.age
                    modelRoomMajorUserAge = modelRoomMajorUser.getAge();
                    // read model.room.majorUser.livePlace
                    modelRoomMajorUserLivePlace = modelRoomMajorUser.getLivePlace();
                    // read model.room.majorUser.nickname
                    modelRoomMajorUserNickname = modelRoomMajorUser.getNickname();
                    // read model.room.majorUser.gender
                    modelRoomMajorUserGender = modelRoomMajorUser.getGender();
                }


                // read model.room.tags[0]
                modelRoomTagsGetter = (modelRoomTags) != null ? getFromList(modelRoomTags, 0) : null;


                // read model.room.status == 1
                boolean modelRoomStatusEq1 = (modelRoomStatus) == (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelRoomStatusEq1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // The owner is a separate user from the major user, so the bottom row and the main
                // row can show different people.
                if (modelRoomOwner != null) {
                    // read model.room.owner.avatar
                    modelRoomOwnerAvatar = modelRoomOwner.getAvatar();
                    // read model.room.owner.nickname
                    modelRoomOwnerNickname = modelRoomOwner.getNickname();
                }
            // read (model.room.status == 1) ? View.VISIBLE : View.GONE
            modelRoomMajorUserV2FlagVisibility = ((modelRoomStatusEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The small avatar URL stays null unless both owner and avatar exist.
                if (modelRoomOwnerAvatar != null) {
                    // read model.room.owner.avatar.small
                    modelRoomOwnerAvatarSmall = modelRoomOwnerAvatar.getSmall();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL goes to the circular image loader and may be null when the owner or avatar
            // is missing.
            com.obtara.base.utils.GlideDataBindingComponent.loadImageCircle(this.ivAvatarBottom, modelRoomOwnerAvatarSmall, null);
            // Example: room status 1 shows the live animation; any other status, including 0 from
            // a missing room, uses GONE, so the view takes no space.
            this.ivLive.setVisibility(modelRoomMajorUserV2FlagVisibility);
            // Age and gender come from the major user and are 0 when there is no major user.
            this.layoutGender.setAge(modelRoomMajorUserAge);
            this.layoutGender.setGender(modelRoomMajorUserGender);
            // The bottom name shows the owner's nickname, while tvName further down shows the
            // major user's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomName, modelRoomOwnerNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelRoomMajorUserLivePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelRoomMajorUserNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelRoomTitle);
            // Only the first tag is shown; getFromList yields null for a null or empty list,
            // leaving the label without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, modelRoomTagsGetter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
