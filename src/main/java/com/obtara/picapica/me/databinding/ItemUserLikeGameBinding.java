/*
 * Exposes the views of item_user_like_game, together with the UserGame model: two ImageViews,
 * eight TextViews and the ConstraintLayout that holds them. Every static inflate and bind method
 * resolves to R.layout.item_user_like_game, and the overloads without a component use
 * DataBindingUtil's default. The abstract setModel lets a subclass store the model and schedule
 * the binding pass, while getModel reads the stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.UserGame;
import com.obtara.picapica.me.R;

/**
 * Holds the views of item_user_like_game, bound to its model (UserGame).
 */
public abstract class ItemUserLikeGameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGameDelete;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvAreaTitle;
    @NonNull
    public final TextView tvDivision;
    @NonNull
    public final TextView tvDivisionTitle;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameNickname;
    @NonNull
    public final TextView tvPlatform;
    @NonNull
    public final TextView tvPlatformTitle;
    /**
     * Receives slot 0 from the subclass constructor, the root of the inflated tree, so no separate
     * root field is needed.
     */
    @NonNull
    public final ConstraintLayout userLikeGameItem;

    /**
     * Set only through the subclass's setModel. It may be null.
     */
    @Bindable
    protected UserGame mModel;

    /**
     * The subclass passes the views in this parameter order, which is alphabetical by field and
     * unrelated to their slot numbers.
     */
    protected ItemUserLikeGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGameDelete,
            ImageView ivGameIcon,
            TextView tvArea,
            TextView tvAreaTitle,
            TextView tvDivision,
            TextView tvDivisionTitle,
            TextView tvGameName,
            TextView tvGameNickname,
            TextView tvPlatform,
            TextView tvPlatformTitle,
            ConstraintLayout userLikeGameItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameDelete = ivGameDelete;
        this.ivGameIcon = ivGameIcon;
        this.tvArea = tvArea;
        this.tvAreaTitle = tvAreaTitle;
        this.tvDivision = tvDivision;
        this.tvDivisionTitle = tvDivisionTitle;
        this.tvGameName = tvGameName;
        this.tvGameNickname = tvGameNickname;
        this.tvPlatform = tvPlatform;
        this.tvPlatformTitle = tvPlatformTitle;
        this.userLikeGameItem = userLikeGameItem;
    }

    public abstract void setModel(@Nullable UserGame model);

    @Nullable
    public UserGame getModel() {
        return mModel;
    }

    @NonNull
    public static ItemUserLikeGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so every inflate with a parent goes through one
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserLikeGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root and returns its binding, cast to this
        // type.
        return (ItemUserLikeGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_like_game, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserLikeGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUserLikeGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree is returned detached.
        return (ItemUserLikeGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_like_game, null, false, component);
    }

    public static ItemUserLikeGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserLikeGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an item_user_like_game tree for the cast to succeed.
        return (ItemUserLikeGameBinding)bind(component, view, R.layout.item_user_like_game);
    }
}
