/*
 * Declares a typed holder for the views of activity_edit_profile: six ImageViews, five
 * ConstraintLayouts, a RecyclerView, a CustomTitleView and seven TextViews. Each is a final field
 * that a subclass sets once through the protected constructor. Static factories either inflate the
 * layout or bind an already inflated root. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type.
 */
package com.obtara.picapica.me.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.me.R;
import com.obtara.widget.CustomTitleView;

/**
 * Holds the views of activity_edit_profile.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrowAvatar;
    @NonNull
    public final ImageView ivArrowBirth;
    @NonNull
    public final ImageView ivArrowLive;
    @NonNull
    public final ImageView ivArrowNickname;
    @NonNull
    public final ImageView ivArrowSignature;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ConstraintLayout layoutAvatar;
    @NonNull
    public final ConstraintLayout layoutBirthday;
    @NonNull
    public final ConstraintLayout layoutLive;
    @NonNull
    public final ConstraintLayout layoutNickname;
    @NonNull
    public final ConstraintLayout layoutSignature;
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final CustomTitleView titleBar;
    @NonNull
    public final TextView tvAlbumTitle;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvBirthdayTitle;
    @NonNull
    public final TextView tvLive;
    @NonNull
    public final TextView tvLiveTitle;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvSignatureTitle;

    /**
     * Parameters are in alphabetical field order, and a subclass must pass its views in exactly
     * this order; ActivityEditProfileBindingImpl passes 0 for _localFieldCount, so no observed
     * fields are tracked.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivArrowAvatar,
            ImageView ivArrowBirth,
            ImageView ivArrowLive,
            ImageView ivArrowNickname,
            ImageView ivArrowSignature,
            ImageView ivAvatar,
            ConstraintLayout layoutAvatar,
            ConstraintLayout layoutBirthday,
            ConstraintLayout layoutLive,
            ConstraintLayout layoutNickname,
            ConstraintLayout layoutSignature,
            RecyclerView rvAlbum,
            CustomTitleView titleBar,
            TextView tvAlbumTitle,
            TextView tvBirthday,
            TextView tvBirthdayTitle,
            TextView tvLive,
            TextView tvLiveTitle,
            TextView tvNickname,
            TextView tvSignature,
            TextView tvSignatureTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowAvatar = ivArrowAvatar;
        this.ivArrowBirth = ivArrowBirth;
        this.ivArrowLive = ivArrowLive;
        this.ivArrowNickname = ivArrowNickname;
        this.ivArrowSignature = ivArrowSignature;
        this.ivAvatar = ivAvatar;
        this.layoutAvatar = layoutAvatar;
        this.layoutBirthday = layoutBirthday;
        this.layoutLive = layoutLive;
        this.layoutNickname = layoutNickname;
        this.layoutSignature = layoutSignature;
        this.rvAlbum = rvAlbum;
        this.titleBar = titleBar;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTitle = tvBirthdayTitle;
        this.tvLive = tvLive;
        this.tvLiveTitle = tvLiveTitle;
        this.tvNickname = tvNickname;
        this.tvSignature = tvSignature;
        this.tvSignatureTitle = tvSignatureTitle;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent has been called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_edit_profile into root and returns the
        // binding made for that layout; with attachToRoot false, root only supplies layout params
        // and the caller adds the view. The cast fails if the layout is bound to some other class.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent at all, so the caller must attach the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, LayoutInflater drops the root element's layout_ parameters, so the
        // root carries no parent layout params until it is added somewhere.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_edit_profile, since the lookup goes by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by R.layout.activity_edit_profile and narrows it to this type; the
        // component is passed on untyped as Object.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
