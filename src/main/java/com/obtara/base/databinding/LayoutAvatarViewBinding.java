/*
 * Exposes five views of layout_avatar_view: three ImageViews (ivAvatar, ivLive and ivUserLiveBg),
 * the ConstraintLayout rlAvatar and the TextView tvStatus. Static factories inflate this layout,
 * optionally into a parent, or wrap an existing tree of it. ViewDataBinding picks the concrete
 * class for R.layout.layout_avatar_view, and the result is cast to this type.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;

/**
 * Holds the views of layout_avatar_view.
 */
public abstract class LayoutAvatarViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivLive;
    @NonNull
    public final ImageView ivUserLiveBg;
    @NonNull
    public final ConstraintLayout rlAvatar;
    @NonNull
    public final TextView tvStatus;

    /**
     * Parameters follow field order, not the slot order used when the tree is mapped, so each
     * caller must line them up by name.
     */
    protected LayoutAvatarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar,
            ImageView ivLive,
            ImageView ivUserLiveBg,
            ConstraintLayout rlAvatar,
            TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivLive = ivLive;
        this.ivUserLiveBg = ivUserLiveBg;
        this.rlAvatar = rlAvatar;
        this.tvStatus = tvStatus;
    }

    /**
     * Passing a parent lets the avatar's layout params resolve against it. With attachToRoot true,
     * the view is also added to it at once.
     */
    @NonNull
    public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutAvatarViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_avatar_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutAvatarViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_avatar_view, null, false, component);
    }

    /**
     * Wraps a view that already shows this layout; rlAvatar will be that view's root in the
     * concrete binding.
     */
    public static LayoutAvatarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAvatarViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutAvatarViewBinding)bind(component, view, R.layout.layout_avatar_view);
    }
}
