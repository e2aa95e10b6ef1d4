/*
 * Declares the moment card's twelve views and its model variable, and leaves setModel to the
 * subclass that writes the model into the views. inflate creates item_moment_view, under a parent
 * or alone, and bind wraps a view already inflated from it. Overloads without a component use the
 * default one. The views reach the fields only through the constructor, so the parameter order
 * must match the order in which the subclass passes its slots.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.base.widget.AvatarView;
import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.bean.MomentListItemResp;
import com.obtara.widget.GenderLabelView;

/**
 * Base binding for the card of one moment (MomentItemView's layout): its views and the
 * MomentListItemResp model variable.
 */
public abstract class ItemMomentViewBinding extends ViewDataBinding {
	@NonNull
	public final AvatarView avatarView;
	@NonNull
	public final GenderLabelView genderLabelView;
	@NonNull
	public final LottieAnimationView ivLikeLottie;
	@NonNull
	public final ImageView ivMore;
	@NonNull
	public final RecyclerView layoutImage;
	/**
	 * The card's root view, which the subclass takes from slot 0.
	 */
	@NonNull
	public final ConstraintLayout layoutRoot;
	@NonNull
	public final TextView tvComment;
	@NonNull
	public final TextView tvContent;
	@NonNull
	public final TextView tvGreet;
	@NonNull
	public final TextView tvLike;
	@NonNull
	public final TextView tvName;
	@NonNull
	public final TextView tvTime;
	// variables
	@Bindable
	protected MomentListItemResp mModel;

	/**
	 * _localFieldCount tells ViewDataBinding how many observables the subclass may register; the
	 * views follow in alphabetical field order.
	 */
	protected ItemMomentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
			, AvatarView avatarView
			, GenderLabelView genderLabelView
			, LottieAnimationView ivLikeLottie
			, ImageView ivMore
			, RecyclerView layoutImage
			, ConstraintLayout layoutRoot
			, TextView tvComment
			, TextView tvContent
			, TextView tvGreet
			, TextView tvLike
			, TextView tvName
			, TextView tvTime
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarView = avatarView;
		this.genderLabelView = genderLabelView;
		this.ivLikeLottie = ivLikeLottie;
		this.ivMore = ivMore;
		this.layoutImage = layoutImage;
		this.layoutRoot = layoutRoot;
		this.tvComment = tvComment;
		this.tvContent = tvContent;
		this.tvGreet = tvGreet;
		this.tvLike = tvLike;
		this.tvName = tvName;
		this.tvTime = tvTime;
	}

	/**
	 * Implementations store the model in mModel so that getModel returns it, and they schedule the
	 * rebind that shows it.
	 */
	public abstract void setModel(@Nullable MomentListItemResp Model);

	@Nullable
	public MomentListItemResp getModel() {
		return mModel;
	}

	@NonNull
	public static ItemMomentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component; with attachToRoot true, the root is added to root right
		// away.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemMomentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Every inflate overload ends here with this layout id.
		return ViewDataBinding.<ItemMomentViewBinding>inflateInternal(inflater, R.layout.item_moment_view, root, attachToRoot, component);
	}

	@NonNull
	public static ItemMomentViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemMomentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Without a parent, layout params in the root's layout are not applied until the root is
		// attached.
		return ViewDataBinding.<ItemMomentViewBinding>inflateInternal(inflater, R.layout.item_moment_view, null, false, component);
	}

	@NonNull
	public static ItemMomentViewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemMomentViewBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only for a root inflated from item_moment_view.
		return (ItemMomentViewBinding) bind(component, view, R.layout.item_moment_view);
	}
}
