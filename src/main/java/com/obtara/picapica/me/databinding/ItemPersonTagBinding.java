/*
 * Typed holder for item_person_tag, whose single exposed view is a RoundTextView. Instances come
 * from the inflate overloads or from bind on an existing view, always keyed by
 * R.layout.item_person_tag. The component falls back to DataBindingUtil's default. The constructor
 * only stores the view that the concrete subclass located.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.widget.layout.RoundTextView;

/**
 * Holds the views of item_person_tag.
 */
public abstract class ItemPersonTagBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView tv;

    protected ItemPersonTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundTextView tv) {
        // The view is assigned once after the superclass is set up and never changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }

    @NonNull
    public static ItemPersonTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_person_tag under root, attaching it only if asked. The cast holds because
        // of the layout id.
        return (ItemPersonTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_person_tag, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersonTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation: no parent, so no parent LayoutParams.
        return (ItemPersonTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_person_tag, null, false, component);
    }

    public static ItemPersonTagBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPersonTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding class is created for the view.
        return (ItemPersonTagBinding)bind(component, view, R.layout.item_person_tag);
    }
}
