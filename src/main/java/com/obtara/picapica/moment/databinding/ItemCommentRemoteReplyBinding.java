/*
 * Abstract binding for the remote reply row layout. It holds the typed views that a subclass
 * resolves from the inflated layout, plus two bindable variables: a CommentReplyModel and a
 * MomentDetailActivity.OnClick. Callers get an instance through the static inflate and bind
 * methods, each of which ends in ViewDataBinding.inflateInternal or bind with the
 * item_comment_remote_reply layout. Variables must be set through the abstract setters so the
 * subclass can flag the change, while the getters only return the stored fields.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.activity.MomentDetailActivity;
import com.obtara.picapica.moment.bean.CommentReplyModel;

public abstract class ItemCommentRemoteReplyBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout clComment;
	@NonNull
	public final ImageView ivAvatar;
	@NonNull
	public final ImageView ivReplyTo;
	@NonNull
	public final LinearLayout llExpandComment;
	@NonNull
	public final TextView tvClose;
	@NonNull
	public final TextView tvComment;
	@NonNull
	public final TextView tvDate;
	@NonNull
	public final TextView tvReply;
	@NonNull
	public final TextView tvReplyParentUsername;
	@NonNull
	public final TextView tvUsername;
	// variables
	@Bindable
	protected MomentDetailActivity.OnClick mClick;

	/**
	 * _localFieldCount is the number of observed objects the subclass registers. The view
	 * arguments are stored as they come in the public final fields.
	 */
	protected ItemCommentRemoteReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ConstraintLayout clComment, ImageView ivAvatar, ImageView ivReplyTo
			, LinearLayout llExpandComment, TextView tvClose, TextView tvComment
			, TextView tvDate, TextView tvReply, TextView tvReplyParentUsername
			, TextView tvUsername
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clComment = clComment;
		this.ivAvatar = ivAvatar;
		this.ivReplyTo = ivReplyTo;
		this.llExpandComment = llExpandComment;
		this.tvClose = tvClose;
		this.tvComment = tvComment;
		this.tvDate = tvDate;
		this.tvReply = tvReply;
		this.tvReplyParentUsername = tvReplyParentUsername;
		this.tvUsername = tvUsername;
	}

	/**
	 * Implementations update mModel and mark it dirty. Assigning mModel directly would skip both
	 * the registration and the rebind.
	 */
	public abstract void setModel(@Nullable CommentReplyModel Model);

	@Nullable
	public CommentReplyModel getModel() {
		return mModel;
	}

	/**
	 * Protected so the subclass setter can assign it. Reading it through getModel triggers no
	 * binding work.
	 */
	@Bindable
	@Nullable
	protected CommentReplyModel mModel;

	public abstract void setClick(@Nullable MomentDetailActivity.OnClick Click);

	@Nullable
	public MomentDetailActivity.OnClick getClick() {
		return mClick;
	}

	@NonNull
	public static ItemCommentRemoteReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in DataBindingUtil's default component. When attachToRoot is true, the inflated
		// row is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCommentRemoteReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The overloads that take a component are deprecated. The non-deprecated ones route here
		// with the default component.
		return ViewDataBinding.<ItemCommentRemoteReplyBinding>inflateInternal(inflater, R.layout.item_comment_remote_reply, root, attachToRoot, component);
	}

	@NonNull
	public static ItemCommentRemoteReplyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCommentRemoteReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent, so the row is not attached and gets no layout params from a
		// container.
		return ViewDataBinding.<ItemCommentRemoteReplyBinding>inflateInternal(inflater, R.layout.item_comment_remote_reply, null, false, component);
	}

	@NonNull
	public static ItemCommentRemoteReplyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemCommentRemoteReplyBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds a view that is already inflated. The cast relies on the layout id mapping to this
		// binding type.
		return (ItemCommentRemoteReplyBinding) bind(component, view, R.layout.item_comment_remote_reply);
	}
}
