/*
 * Binds a CommentReplyModel to a reply row the same way as the local reply binding, plus an expand
 * strip. Besides the avatar, nickname, date, reply arrow and parent nickname, it drives a "more"
 * text, a progress bar and a close text from the model's expand and loading state. Setters and
 * observable change callbacks set bits in mDirtyFlags (0x1 model, 0x2 model.parent, 0x4 click
 * handler, 0x8 full refresh) and request a rebind. executeBindings takes a snapshot of those bits,
 * clears them, and updates only the views tied to them. Taps on the avatar, nickname and parent
 * nickname pass through _internalCallbackOnClick, which forwards a user id to the current handler.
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

public class ItemCommentRemoteReplyBindingImpl extends ItemCommentRemoteReplyBinding implements OnClickListener.Listener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// tv_comment and tv_reply are located by id and land at slots 10 and 11 of the bindings
		// array. executeBindings never writes to either of them.
		sViewsWithIds.put(R.id.tv_comment, 10);
		sViewsWithIds.put(R.id.tv_reply, 11);
	}

	// views
	@NonNull
	private final android.widget.TextView mboundView7;
	/**
	 * These two views are kept privately because the base class has no public field for them.
	 * mboundView7 shows expandDesc, and the progress bar mboundView8 follows the loading flag.
	 */
	@NonNull
	private final android.widget.ProgressBar mboundView8;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback8;
	@Nullable
	private final android.view.View.OnClickListener mCallback6;
	@Nullable
	private final android.view.View.OnClickListener mCallback7;

	public ItemCommentRemoteReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 12 covers slots 0 to 11: slots 0 to 9 for the views bound below plus the two
		// id-only views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
	}

	private ItemCommentRemoteReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The mapping is positional: index 6 is llExpandComment, 9 is tvClose, 5 is tvDate, 4 is
		// the parent nickname and 2 is the nickname. The 2 declares the observable slots for the
		// model and model.parent.
		super(bindingComponent, root, 2,
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3],
				(android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
				(android.widget.TextView) bindings[5], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[2]);
		this.clComment.setTag(null);
		this.ivAvatar.setTag(null);
		this.ivReplyTo.setTag(null);
		this.llExpandComment.setTag(null);
		this.mboundView7 = (android.widget.TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (android.widget.ProgressBar) bindings[8];
		this.mboundView8.setTag(null);
		this.tvClose.setTag(null);
		this.tvDate.setTag(null);
		this.tvReplyParentUsername.setTag(null);
		this.tvUsername.setTag(null);
		setRootTag(root);
		// listeners
		mCallback8 = new OnClickListener(this, 3);
		mCallback6 = new OnClickListener(this, 1);
		mCallback7 = new OnClickListener(this, 2);
		// The listeners exist before this call, so the first pass, which sees 0x8, can pass them
		// to onSingleClick and bind every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This overwrites rather than ORs. Since 0x8 lies in both 0xb and 0x9, every block
			// runs, so any dropped pending bit has no effect.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit counts, including 0x4 from setClick alone, even though that bit drives
			// no view update.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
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
		// Slot 0 now observes the new model, so its whole-object notifications reach
		// onChangeModel.
		updateRegistration(0, Model);
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	public void setClick(@Nullable com.obtara.picapica.moment.activity.MomentDetailActivity.OnClick Click) {
		this.mClick = Click;
		synchronized (this) {
			// No mask in executeBindings includes 0x4. A new handler changes nothing on screen and
			// takes effect at the next tap.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.click);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the model and slot 1 its parent, as registered in executeBindings. The method
		// returns true to request a rebind and false for an unknown slot.
		switch (localFieldId) {
			case 0:
				return onChangeModel((com.obtara.picapica.moment.bean.CommentReplyModel) object, fieldId);
			case 1:
				return onChangeModelParent((com.obtara.picapica.moment.bean.CommentReplyModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(com.obtara.picapica.moment.bean.CommentReplyModel Model, int fieldId) {
		// A notification for a single named property returns false. For example, a change to
		// loading reaches the screen only through a whole-object notification or setModel.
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
				// Parent changes set 0x2: 0x2 & 0xb is nonzero but 0x2 & 0x9 is 0, so only the
				// parent nickname text is refreshed.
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
			// The flags are read and cleared under the lock, so bits set while this pass runs
			// start the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.obtara.picapica.moment.bean.CommentReplyModel Model = mModel;
		com.obtara.base.bean.User modelOwner = null;
		boolean modelShowExpand = false;
		boolean modelHasParent = false;
		java.lang.String modelExpandDesc = null;
		boolean modelLoading = false;
		com.obtara.base.bean.Avatar modelOwnerAvatar = null;
		java.lang.String modelPostAt = null;
		java.lang.String modelOwnerNickname = null;
		boolean modelIsHasMore = false;
		com.obtara.picapica.moment.activity.MomentDetailActivity.OnClick click = mClick;
		com.obtara.base.bean.User modelParentOwner = null;
		com.obtara.picapica.moment.bean.CommentReplyModel modelParentOwnerNullableModelParent = null;
		java.lang.String modelParentOwnerNickname = null;
		java.lang.String modelOwnerAvatarSmall = null;

		if ((dirtyFlags & 0xbL) != 0) {


			// read model.parent
			modelParentOwnerNullableModelParent = Model != null ? Model.getParent() : null;

			// Slot 1 is re-pointed each time this block runs, so it tracks whichever parent the
			// model holds at that moment.
			updateRegistration(1, modelParentOwnerNullableModelParent);


			// read model.parent.owner
			modelParentOwner = modelParentOwnerNullableModelParent != null ? modelParentOwnerNullableModelParent.getOwner() : null;

			if (modelParentOwner != null) {
				// read model.parent.owner.nickname
				modelParentOwnerNickname = modelParentOwner.getNickname();
			}
			// Model fields are read only under 0x9. On a parent-only pass they stay at their
			// defaults, and the view block with the same mask is skipped, so those defaults are
			// never written.
			if ((dirtyFlags & 0x9L) != 0) {


				// With a null model every flag stays false and every string null, so each
				// visibility call receives false and each text call receives null.
				if (Model != null) {
					// read model.owner
					modelOwner = Model.getOwner();
					// read model.hasParent
					modelHasParent = Model.hasParent();
					// read model.expandDesc
					modelExpandDesc = Model.getExpandDesc();
					// read model.loading
					modelLoading = Model.getLoading();
					// read model.isHasMore()
					modelIsHasMore = Model.isHasMore();
					// read model.postAt
					modelPostAt = Model.getPostAt();
					// read model.showExpand
					modelShowExpand = Model.showExpand();
				}


				if (modelOwner != null) {
					// read model.owner.nickname
					modelOwnerNickname = modelOwner.getNickname();
					// read model.owner.avatar
					modelOwnerAvatar = modelOwner.getAvatar();
				}


				if (modelOwnerAvatar != null) {
					// read model.owner.avatar.small
					modelOwnerAvatarSmall = modelOwnerAvatar.getSmall();
				}
			}
		}
		// onSingleClick is called only on a full refresh. The callbacks read mModel and mClick
		// when tapped, so later setter calls need no new listeners.
		if ((dirtyFlags & 0x8L) != 0) {

			ViewExtKt.onSingleClick(this.ivAvatar, null, null, mCallback6);
			ViewExtKt.onSingleClick(this.tvReplyParentUsername, null, null, mCallback8);
			ViewExtKt.onSingleClick(this.tvUsername, null, null, mCallback7);
		}
		if ((dirtyFlags & 0x9L) != 0) {

			GlideDataBindingComponent.loadImageCircle(this.ivAvatar, modelOwnerAvatarSmall, null);
			ViewExtKt.setVisibleOrGone(this.ivReplyTo, modelHasParent);
			// llExpandComment and tvClose share showExpand. mboundView7 follows isHasMore and
			// shows expandDesc, and mboundView8 follows loading.
			ViewExtKt.setVisibleOrGone(this.llExpandComment, modelShowExpand);
			ViewExtKt.setVisibleOrGone(this.mboundView7, modelIsHasMore);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelExpandDesc);
			ViewExtKt.setVisibleOrGone(this.mboundView8, modelLoading);
			ViewExtKt.setVisibleOrGone(this.tvClose, modelShowExpand);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelPostAt);
			ViewExtKt.setVisibleOrGone(this.tvReplyParentUsername, modelHasParent);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, modelOwnerNickname);
		}
		if ((dirtyFlags & 0xbL) != 0) {

			// This runs under 0xb, so a parent-only notification still updates the replied-to
			// name.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyParentUsername, modelParentOwnerNickname);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	// source 1: avatar, 2: username, 3: parent username
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// Each case copies mModel and mClick first and does nothing if either is null or the
		// needed owner is missing.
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
						// Sources 1 and 2 both report the reply author's id.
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
							// Source 3 reports the parent author's id, which requires both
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
