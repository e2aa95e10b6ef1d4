/*
 * Exposes the two views of item_personal_album_small, an ImageView and a plain View, plus the
 * UserPicture model they show. Every static inflate and bind method resolves to
 * R.layout.item_personal_album_small. The overloads without a component pass DataBindingUtil's
 * default component. Subclasses supply setModel, which stores into mModel and schedules a rebind,
 * because getModel only returns that field.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.UserPicture;
import com.obtara.picapica.me.R;

/**
 * Holds the views of item_personal_album_small, bound to its model (UserPicture).
 */
public abstract class ItemPersonalAlbumSmallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAlbum;
    @NonNull
    public final View ivAlbumSelected;

    /**
     * Written only by the subclass's setModel. Null is allowed and makes getModel return null.
     */
    @Bindable
    protected UserPicture mModel;

    protected ItemPersonalAlbumSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAlbum,
            View ivAlbumSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.ivAlbumSelected = ivAlbumSelected;
    }

    public abstract void setModel(@Nullable UserPicture model);

    @Nullable
    public UserPicture getModel() {
        return mModel;
    }

    @NonNull
    public static ItemPersonalAlbumSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so both forms share one
        // inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalAlbumSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
        // true, and returns the binding for the new tree cast to this type.
        return (ItemPersonalAlbumSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_personal_album_small, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalAlbumSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalAlbumSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the tree comes back unattached and without layout params
        // from a parent.
        return (ItemPersonalAlbumSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_personal_album_small, null, false, component);
    }

    public static ItemPersonalAlbumSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalAlbumSmallBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast holds only if the view is the root of an
        // item_personal_album_small tree.
        return (ItemPersonalAlbumSmallBinding)bind(component, view, R.layout.item_personal_album_small);
    }
}
