/*
 * Turns a CommentModel into text, an avatar image and view visibility on one comment row. setModel
 * and setClick store their value, set a dirty bit and request a rebind. executeBindings later
 * takes the bits under the lock, reads the model once and updates the views in a single pass. The
 * model is also watched as observable field 0, so a whole-object change notification marks it
 * dirty again. Taps on the avatar and the username pass through two numbered callbacks to the
 * OnClick handler.
 */
package com.obtara.picapica.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.base.bean.Avatar;
import com.obtara.base.bean.User;
import com.obtara.base.utils.GlideDataBindingComponent;
import com.obtara.common.ext.ViewExtKt;
import com.obtara.picapica.moment.BR;
import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.activity.MomentDetailActivity;
import com.obtara.picapica.moment.bean.CommentModel;
import com.obtara.picapica.moment.generated.callback.OnClickListener;

public class ItemCommentBindingImpl extends ItemCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no expressions, so mapBindings finds them by id and stores
        // them in slots 8 to 10. Slots 0 to 7 hold the views that have bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.tv_reply, 9);
        sViewsWithIds.put(R.id.rv_reply, 10);
    }
    /**
     * Views 5 and 6 are shown only while the model is not loading, and progress bar 7 is shown
     * only while it is loading.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ProgressBar mboundView7;
    /**
     * Ids 1 and 2 let _internalCallbackOnClick tell an avatar tap from a username tap.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    /**
     * The flags are 0x1 for the model, 0x2 for the click handler and 0x4 for a full rebind.
     * executeBindings also sets 0x8 or 0x10 on its local copy to record a zero or non-zero reply
     * count. The starting value -1 has every bit set.
     */
    private long mDirtyFlags = -1L;
    public ItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.clComment.setTag(null);
        this.ivAvatar.setTag(null);
        this.llExpandComment.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDate.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Both listeners are created once per binding and reused. They are attached only when bit
        // 0x4 is set, that is on the first bind or after invalidateAll.
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces a full refresh, because executeBindings tests mask 0x5 for
                // views that depend on the model and bit 0x4 for the listeners.
                mDirtyFlags = 0x4L;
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
        // Returns false for an unknown id, so a caller that sets variables generically can tell
        // the value was not applied.
        if (BR.model == variableId) {
            setModel((CommentModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((MomentDetailActivity.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CommentModel Model) {
        // Registering first moves the change listener from the old model to the new one; a null
        // model only removes it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable MomentDetailActivity.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CommentModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CommentModel Model, int fieldId) {
        // Only BR._all marks the model dirty. A notification for a single property returns false
        // and causes no rebind.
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next rebind and no update is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentModel model = mModel;
        MomentDetailActivity.OnClick click = mClick;
        String modelExpandDesc = null;
        String postAt = null;
        boolean modelLoading = false;
        boolean modelLoadingInvert = false;
        int modelReplyCount = 0;
        boolean modelReplyCountNotZero = false;
        User owner = null;
        Avatar ownerAvatar = null;
        String nickname = null;
        String ownerAvatarSmall = null;
        boolean modelItemExpand = false;
        boolean modelItemExpandInvert = false;
        boolean expandCommentVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.expandDesc
                    modelExpandDesc = model.getExpandDesc();
                    // read model.postAt
                    postAt = model.getPostAt();
                    // read model.loading
                    modelLoading = model.getLoading();
                    // read model.replyCount
                    modelReplyCount = model.getReplyCount();
                    // read model.owner
                    owner = model.getOwner();
                }

                // read !model.loading
                modelLoadingInvert = !modelLoading;
                // read model.replyCount != 0
                modelReplyCountNotZero = modelReplyCount != 0;
            // Chooses 0x10 when the comment has replies, so itemExpand is read only in that case.
            // For example, replyCount 3 with itemExpand false gives 0x10 and the expand link is
            // shown; replyCount 0 gives 0x8 and the link stays hidden.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelReplyCountNotZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (owner != null) {
                    // read model.owner.avatar
                    ownerAvatar = owner.getAvatar();
                    // read model.owner.nickname
                    nickname = owner.getNickname();
                }

                // read model.owner.avatar.small
                ownerAvatarSmall = ownerAvatar != null ? ownerAvatar.getSmall() : null;
        }

        // Reached only after the branch above has set 0x10. Otherwise modelItemExpandInvert stays
        // false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (model != null) {
                    // read model.itemExpand
                    modelItemExpand = model.getItemExpand();
                }

                // read !model.itemExpand
                modelItemExpandInvert = !modelItemExpand;
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // shown only for comments with replies that are not expanded yet
                expandCommentVisible = modelReplyCountNotZero ? modelItemExpandInvert : false;
        }

        // Listeners are attached only on a full rebind; a model change alone leaves them
        // unchanged.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtKt.onSingleClick(this.ivAvatar, null, null, mCallback4);
            ViewExtKt.onSingleClick(this.tvUsername, null, null, mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // If the owner or the avatar is null, loadImageCircle receives a null URL.
            GlideDataBindingComponent.loadImageCircle(this.ivAvatar, ownerAvatarSmall, null);
            ViewExtKt.setVisibleOrGone(this.llExpandComment, expandCommentVisible);
            // A null model counts as not loading, so text 5 and image 6 are shown and progress bar
            // 7 is hidden.
            ViewExtKt.setVisibleOrGone(this.mboundView5, modelLoadingInvert);
            TextViewBindingAdapter.setText(this.mboundView5, modelExpandDesc);
            ViewExtKt.setVisibleOrGone(this.mboundView6, modelLoadingInvert);
            ViewExtKt.setVisibleOrGone(this.mboundView7, modelLoading);
            TextViewBindingAdapter.setText(this.tvDate, postAt);
            TextViewBindingAdapter.setText(this.tvUsername, nickname);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MomentDetailActivity.OnClick click = mClick;
        CommentModel model = mModel;

        // Source 1 is the avatar and source 2 is the username, and both report the owner's id
        // through onUserClick. Nothing happens if the handler, the model or the owner is null, or
        // if the id is any other number.
        if (!(sourceId == 1)) {
            if(sourceId == 2) {
                if (click != null && model != null) {
                    User owner = model.getOwner();
                    if (owner != null) {
                        click.onUserClick(owner.getId());
                    }
                }
            }
        }
        else {
            if (click != null && model != null) {
                User owner = model.getOwner();
                if (owner != null) {
                    click.onUserClick(owner.getId());
                }
            }
        }
    }
}
