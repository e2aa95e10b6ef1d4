/*
 * Declares the binding type for one user row in the gift box user list. It has five final view
 * fields, a bindable GiftBoxUserBean model, and static inflate and bind factories keyed to
 * R.layout.view_gift_box_user_list_item. setModel is abstract, so storing the model and scheduling
 * view updates fall to the concrete binding, while getModel returns the stored field. The
 * factories that take a component are deprecated; the others pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;

public abstract class ViewGiftBoxUserListItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @NonNull
    public final com.obtara.base.widget.CommonButton bg;
    @NonNull
    public final com.obtara.widget.layout.RoundTextView descDefault;
    @NonNull
    public final com.obtara.base.widget.CommonButton descSelected;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

    @Bindable
    protected com.obtara.picapica.gift.model.GiftBoxUserBean mModel;

    /**
     * The subclass supplies the five views already mapped from the layout. Each is stored once in
     * a final field.
     */
    protected ViewGiftBoxUserListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatar
        , com.obtara.base.widget.CommonButton bg
        , com.obtara.widget.layout.RoundTextView descDefault
        , com.obtara.base.widget.CommonButton descSelected
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bg = bg;
        this.descDefault = descDefault;
        this.descSelected = descSelected;
        this.itemContainer = itemContainer;
    }

    /**
     * The implementation in this document stores the model, marks it dirty and requests a rebind.
     * null is accepted and binds empty values.
     */
    public abstract void setModel(@Nullable com.obtara.picapica.gift.model.GiftBoxUserBean Model);

    @Nullable
    public com.obtara.picapica.gift.model.GiftBoxUserBean getModel() {
        // Returns null until setModel has been called.
        return mModel;
    }

    @NonNull
    public static ViewGiftBoxUserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxUserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root right away; otherwise root only
        // serves as the intended parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_gift_box_user_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewGiftBoxUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxUserListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to place the row.
        return ViewDataBinding.<ViewGiftBoxUserListItemBinding>inflateInternal(inflater, R.layout.view_gift_box_user_list_item, null, false, component);
    }

    @NonNull
    public static ViewGiftBoxUserListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewGiftBoxUserListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing row view of this layout and casts the generic bind result to this
        // type.
        return (ViewGiftBoxUserListItemBinding)bind(component, view, R.layout.view_gift_box_user_list_item);
    }
}
