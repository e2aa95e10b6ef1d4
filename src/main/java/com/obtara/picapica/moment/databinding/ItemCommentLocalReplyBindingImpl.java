/*
 * Binds a CommentReplyModel and a MomentDetailActivity.OnClick to a reply row showing the avatar,
 * nickname, date, a reply arrow and the replied-to user's nickname. Setters and observable change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them, and refreshes only the views whose inputs changed. The bits are 0x1
 * for the model, 0x2 for model.parent, 0x4 for the click handler and 0x8 for a full invalidation.
 * Taps on the avatar, nickname and parent nickname come back through _internalCallbackOnClick,
 * which reads the current model and handler at tap time and forwards a user id.
 */
package com.obtara.picapica.moment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obtara.base.bean.User;
import com.obtara.base.utils.GlideDataBindingComponent;
import com.obtara.common.ext.ViewExtKt;
import com.obtara.picapica.moment.BR;
import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.activity.MomentDetailActivity;
import com.obtara.picapica.moment.bean.CommentReplyModel;
import com.obtara.picapica.moment.generated.callback.OnClickListener;

public class ItemCommentLocalReplyBindingImpl extends ItemCommentLocalReplyBinding implements OnClickListener.Listener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// tv_comment and tv_reply_reply are located by id and land at slots 6 and 7 of the
		// bindings array. executeBindings never writes to either of them.
		sViewsWithIds.put(R.id.tv_comment, 6);
		sViewsWithIds.put(R.id.tv_reply_reply, 7);
	}

	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback2;
	@Nullable
	private final android.view.View.OnClickListener mCallback3;
	@Nullable
	private final android.view.View.OnClickListener mCallback1;

	public ItemCommentLocalReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 8 must cover every slot index the private constructor reads (0 to 7), because
		// mapBindings fills exactly that many entries.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ItemCommentLocalReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of observable slots: slot 0 watches the model and slot 1 watches
		// model.parent, matching the ids in updateRegistration and onFieldChange. Array entries
		// map to views by position, for example index 1 is the avatar, 2 the nickname and 4 the
		// parent nickname.
		super(bindingComponent, root, 2,
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3],
				(android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2]);
		// The tags on the bound views are cleared here, and setRootTag then links the root view to
		// this binding.
		this.clComment.setTag(null);
		this.ivAvatar.setTag(null);
		this.ivReplyTo.setTag(null);
		this.tvDate.setTag(null);
		this.tvReplyParentUsername.setTag(null);
		this.tvUsername.setTag(null);
		setRootTag(root);
		// listeners
		mCallback2 = new OnClickListener(this, 2);
		mCallback3 = new OnClickListener(this, 3);
		mCallback1 = new OnClickListener(this, 1);
		// invalidateAll replaces the all-ones initial field value with exactly 0x8. Because 0x8 is
		// in both masks, 0xb and 0x9, the first pass reads every model path and binds every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// This is an assignment rather than an OR, so pending 0x1, 0x2 or 0x4 bits are dropped.
		// Nothing is lost, because 0x8 alone triggers every block in executeBindings.
		synchronized (this) {
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This returns true whenever any bit is set, including 0x4 from setClick alone, even
			// though that bit drives no view update.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Returns false for any variable id other than model and click, telling the caller the
		// value was not taken.
		if (BR.model == variableId) {
			setModel((com.obtara.picapica.moment.bean.CommentReplyModel) variable);
		} else if (BR.click == variableId) {
			setClick((com.obtara.picapica.moment.activity.MomentDetailActivity.OnClick) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable com.obtara.picapica.moment.bean.CommentReplyModel Model) {
		// Slot 0 is re-pointed to the new model, so that model's whole-object change notifications
		// reach onChangeModel.
		updateRegistration(0, Model);
		this.mModel = Model;
		synchronized (this) {
			// 0x1 makes executeBindings reread every model field, both in the 0x9 block and in the
			// 0xb parent block.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	public void setClick(@Nullable com.obtara.picapica.moment.activity.MomentDetailActivity.OnClick Click) {
		this.mClick = Click;
		synchronized (this) {
			// No mask in executeBindings contains 0x4, so a new handler redraws nothing. The
			// handler is read only when a tap arrives.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.click);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration: 0 is the model and 1 is
		// model.parent. Any other slot is ignored, and returning true asks for a rebind.
		switch (localFieldId) {
			case 0:
				return onChangeModel((com.obtara.picapica.moment.bean.CommentReplyModel) object, fieldId);
			case 1:
				return onChangeModelParent((com.obtara.picapica.moment.bean.CommentReplyModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(com.obtara.picapica.moment.bean.CommentReplyModel Model, int fieldId) {
		// Only the whole-object id counts here. A notification for one named property returns
		// false and leaves the views as they are.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelParent(com.obtara.picapica.moment.bean.CommentReplyModel ModelParent, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				// A parent change sets 0x2, which lies inside 0xb but not 0x9 (0x2 & 0x9 is 0). As
				// a result, only the parent nickname is rebound.
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and zeroed under the lock, so a bit set by another thread after
			// this point waits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.obtara.picapica.moment.bean.CommentReplyModel Model = mModel;
		com.obtara.base.bean.User modelOwner = null;
		boolean modelHasParent = false;
		com.obtara.base.bean.Avatar modelOwnerAvatar = null;
		java.lang.String modelOwnerNickname = null;
		com.obtara.picapica.moment.activity.MomentDetailActivity.OnClick click = mClick;
		com.obtara.base.bean.User modelParentOwner = null;
		com.obtara.picapica.moment.bean.CommentReplyModel modelParentOwnerNullableModelParent = null;
		java.lang.String postAt = null;
		java.lang.String modelParentOwnerNickname = null;
		java.lang.String modelOwnerAvatarSmall = null;

		// 0xb is model (0x1) | parent (0x2) | full (0x8). The parent is reread on any of these so
		// that its registration stays current.
		if ((dirtyFlags & 0xbL) != 0) {


			// read model.parent
			modelParentOwnerNullableModelParent = Model != null ? Model.getParent() : null;

			// Slot 1 is re-pointed on every pass, so it follows the parent object when the model
			// changes its parent or is replaced.
			updateRegistration(1, modelParentOwnerNullableModelParent);


			if (modelParentOwnerNullableModelParent != null) {
				// read model.parent.owner
				modelParentOwner = modelParentOwnerNullableModelParent.getOwner();
			}


			if (modelParentOwner != null) {
				// read model.parent.owner.nickname
				modelParentOwnerNickname = modelParentOwner.getNickname();
			}
			// 0x9 leaves out the parent bit. On a parent-only pass the model's own fields keep
			// their defaults, but they are never written, because the matching view block uses the
			// same mask.
			if ((dirtyFlags & 0x9L) != 0) {


				if (Model != null) {
					// read model.hasParent
					modelHasParent = Model.hasParent();
					// read model.postAt
					postAt = Model.getPostAt();
					// read model.owner
					modelOwner = Model.getOwner();
				}


				if (modelOwner != null) {
					// read model.owner.avatar
					modelOwnerAvatar = modelOwner.getAvatar();
					// read model.owner.nickname
					modelOwnerNickname = modelOwner.getNickname();
				}


				if (modelOwnerAvatar != null) {
					// read model.owner.avatar.small
					modelOwnerAvatarSmall = modelOwnerAvatar.getSmall();
				}
			}
		}
		// Click listeners are passed to onSingleClick only on a full invalidation (0x8). The
		// callbacks read mModel and mClick at tap time, so later setter calls need no new
		// listeners.
		if ((dirtyFlags & 0x8L) != 0) {

			ViewExtKt.onSingleClick(this.ivAvatar, null, null, mCallback1);
			ViewExtKt.onSingleClick(this.tvReplyParentUsername, null, null, mCallback3);
			ViewExtKt.onSingleClick(this.tvUsername, null, null, mCallback2);
		}
		// A null anywhere along the model, owner or avatar path leaves the matching value null or
		// false. The views then receive a null URL or text and false visibility flags.
		if ((dirtyFlags & 0x9L) != 0) {

			GlideDataBindingComponent.loadImageCircle(this.ivAvatar, modelOwnerAvatarSmall, null);
			ViewExtKt.setVisibleOrGone(this.ivReplyTo, modelHasParent);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, postAt);
			ViewExtKt.setVisibleOrGone(this.tvReplyParentUsername, modelHasParent);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, modelOwnerNickname);
		}
		if ((dirtyFlags & 0xbL) != 0) {

			// This runs under 0xb, so a parent-only change (0x2) still updates this text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyParentUsername, modelParentOwnerNickname);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	// source 1: avatar, 2: username, 3: parent username
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// Each case takes fresh copies of mModel and mClick and does nothing when either is null
		// or the needed owner is missing.
		switch (sourceId) {
			case 1: {
				// model
				CommentReplyModel model = mModel;
				// click
				MomentDetailActivity.OnClick click = mClick;
				if (click != null && model != null) {
					// model.owner
					User modelOwner = model.getOwner();
					if (modelOwner != null) {
						// Avatar taps and nickname taps both report the reply owner's id.
						click.onUserClick(modelOwner.getId());
					}
				}
				break;
			}
			case 2: {
				// model
				CommentReplyModel model = mModel;
				// click
				MomentDetailActivity.OnClick click = mClick;
				if (click != null && model != null) {
					// model.owner
					User modelOwner = model.getOwner();
					if (modelOwner != null) {
						click.onUserClick(modelOwner.getId());
					}
				}
				break;
			}
			case 3: {
				// model
				CommentReplyModel model = mModel;
				// click
				MomentDetailActivity.OnClick click = mClick;
				if (click != null && model != null) {
					// model.getParent()
					CommentReplyModel modelParent = model.getParent();
					if (modelParent != null) {
						// model.getParent().getOwner()
						User modelParentOwner = modelParent.getOwner();
						if (modelParentOwner != null) {
							// This tap reports the parent owner's id instead, which requires both
							// model.parent and its owner to be non-null.
							click.onUserClick(modelParentOwner.getId());
						}
					}
				}
				break;
			}
		}
	}
}
