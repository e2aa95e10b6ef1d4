/*
 * Typed holder for item_edit_album, exposing two ImageViews: one for the picture and one for the
 * delete control. Callers inflate the layout through one of the inflate overloads or wrap an
 * existing view with bind. Every path names R.layout.item_edit_album and falls back to
 * DataBindingUtil's default component. The constructor only stores the views that the concrete
 * subclass located, in the order ivDelete, then ivPic.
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
 * Holds the views of item_edit_album.
 */
public abstract class ItemEditAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivPic;

    /**
     * The parameter order here, delete before picture, is the order the concrete subclass must
     * follow when passing its mapped views.
     */
    protected ItemEditAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivDelete,
            ImageView ivPic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDelete = ivDelete;
        this.ivPic = ivPic;
    }

    @NonNull
    public static ItemEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Short form that fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_edit_album, optionally attaching it to root. The cast is valid because the
        // layout id picks this binding type.
        return (ItemEditAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_album, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEditAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEditAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: there is no parent, so no parent LayoutParams are applied.
        return (ItemEditAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_album, null, false, component);
    }

    public static ItemEditAlbumBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEditAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // Turns a view already inflated from item_edit_album into this binding, keyed by the
        // layout id.
        return (ItemEditAlbumBinding)bind(component, view, R.layout.item_edit_album);
    }
}
