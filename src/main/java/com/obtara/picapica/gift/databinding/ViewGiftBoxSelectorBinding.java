/*
 * Declares the binding type for the gift box selector layout. It holds the select-count text, the
 * select-from-other-page button and the users RecyclerView as final fields, and it offers static
 * inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_gift_box_selector. The type declares no bindable
 * variable, so callers use it only to reach these three views.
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

public abstract class ViewGiftBoxSelectorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView selectCount;
    @NonNull
    public final com.obtara.base.widget.CommonButton selectFromOtherPage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView users;


    /**
     * A subclass calls this with views it has already mapped. Each field is set once here and
     * never reassigned.
     */
    protected ViewGiftBoxSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView selectCount
        , com.obtara.base.widget.CommonButton selectFromOtherPage
        , androidx.recyclerview.widget.RecyclerView users
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCount = selectCount;
        this.selectFromOtherPage = selectFromOtherPage;
        this.users = users;
    }

    @NonNull
    public static ViewGiftBoxSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is
        // null when no default component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_gift_box_selector, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGiftBoxSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned without being
        // added to any parent.
        return ViewDataBinding.<ViewGiftBoxSelectorBinding>inflateInternal(inflater, R.layout.view_gift_box_selector, null, false, component);
    }

    @NonNull
    public static ViewGiftBoxSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout, casting the result of the generic bind
        // to this type.
        return (ViewGiftBoxSelectorBinding)bind(component, view, R.layout.view_gift_box_selector);
    }
}
