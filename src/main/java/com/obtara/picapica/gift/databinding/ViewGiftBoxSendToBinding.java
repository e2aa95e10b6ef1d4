/*
 * Declares the binding type for the gift box send-to layout. It exposes a select-all text, the
 * selection count text and the users RecyclerView as final fields. Its static inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_gift_box_send_to. With no bindable variable, callers use it only to reach these
 * views and must fill them from their own code.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;

public abstract class ViewGiftBoxSendToBinding extends ViewDataBinding {
    @NonNull
    public final com.obtara.widget.layout.RoundTextView selectAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectCount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView users;


    /**
     * The concrete binding passes in views it has already mapped. The fields are final, so they
     * are fixed for the binding's lifetime.
     */
    protected ViewGiftBoxSendToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obtara.widget.layout.RoundTextView selectAll
        , androidx.appcompat.widget.AppCompatTextView selectCount
        , androidx.recyclerview.widget.RecyclerView users
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAll = selectAll;
        this.selectCount = selectCount;
        this.users = users;
    }

    @NonNull
    public static ViewGiftBoxSendToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component, which stays null unless a
        // default has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxSendToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_gift_box_send_to, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGiftBoxSendToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxSendToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and the view is not attached, so the caller decides where the
        // returned root is added.
        return ViewDataBinding.<ViewGiftBoxSendToBinding>inflateInternal(inflater, R.layout.view_gift_box_send_to, null, false, component);
    }

    @NonNull
    public static ViewGiftBoxSendToBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxSendToBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout and casts the generic result to the send-to
        // binding type.
        return (ViewGiftBoxSendToBinding)bind(component, view, R.layout.view_gift_box_send_to);
    }
}
