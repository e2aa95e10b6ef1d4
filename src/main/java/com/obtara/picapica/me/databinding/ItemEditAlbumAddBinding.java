/*
 * Abstract binding for a layout with one exposed image view, ivAdd. Its static inflate and bind
 * factories all target R.layout.item_edit_album_add, and the non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemEditAlbumAddBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdd;

    /**
     * Stores the view as given; the subclass decides which mapped slot it comes from.
     */
    protected ItemEditAlbumAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
    }

    @NonNull
    public static ItemEditAlbumAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEditAlbumAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEditAlbumAddBinding>inflateInternal(inflater, R.layout.item_edit_album_add, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEditAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEditAlbumAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEditAlbumAddBinding>inflateInternal(inflater, R.layout.item_edit_album_add, null, false, component);
    }

    public static ItemEditAlbumAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEditAlbumAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the view was inflated from this layout.
        return (ItemEditAlbumAddBinding) bind(component, view, R.layout.item_edit_album_add);
    }
}
