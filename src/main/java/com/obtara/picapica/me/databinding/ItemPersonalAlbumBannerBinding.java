/*
 * Typed holder for item_personal_album_banner, exposing one ImageView, ivHeaderBg. Instances come
 * from the inflate overloads, which build the view tree from R.layout.item_personal_album_banner,
 * or from bind on a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default. The constructor only stores the view that the concrete subclass
 * found, so the field is fixed for the binding's lifetime.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

/**
 * Holds the views of item_personal_album_banner.
 */
public abstract class ItemPersonalAlbumBannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeaderBg;

    protected ItemPersonalAlbumBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHeaderBg) {
        // Superclass setup comes first, then the single view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeaderBg = ivHeaderBg;
    }

    @NonNull
    public static ItemPersonalAlbumBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalAlbumBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_personal_album_banner and attaches it to root only when attachToRoot is
        // true. The layout id makes the cast hold.
        return (ItemPersonalAlbumBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_personal_album_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalAlbumBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonalAlbumBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root the view is returned detached and gets no parent LayoutParams.
        return (ItemPersonalAlbumBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_personal_album_banner, null, false, component);
    }

    public static ItemPersonalAlbumBannerBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonalAlbumBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id determines which binding class is created for the given view.
        return (ItemPersonalAlbumBannerBinding)bind(component, view, R.layout.item_personal_album_banner);
    }
}
