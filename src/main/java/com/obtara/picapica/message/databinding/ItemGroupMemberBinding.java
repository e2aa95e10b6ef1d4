/*
 * Holds typed references to the views of one group-member row (root layout, avatar, selection
 * image, gender label, nickname text) together with the User the row shows. Callers get an
 * instance only through the static inflate or bind methods, and every one of them resolves to the
 * item_group_member layout. The data binding runtime returns the concrete subclass for that
 * layout. The subclass implements setModel and pushes the User's fields into the views.
 */
package com.obtara.picapica.message.databinding;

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

import com.obtara.base.bean.User;
import com.obtara.picapica.message.R;
import com.obtara.widget.FlowLayout;

public abstract class ItemGroupMemberBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, filled once from the mapped view array, so a binding
     * instance stays tied to one inflated row for its whole life.
     */
    @NonNull
    public final FlowLayout genderLabel;
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvNickname;
    /**
     * The last User handed to setModel, or null until one is set; getModel returns this same
     * reference.
     */
    @Bindable
    protected User mModel;

    /**
     * _localFieldCount goes straight to the superclass for observable-field tracking; the concrete
     * row passes 0 because it watches no observable fields.
     */
    protected ItemGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout genderLabel,
            ConstraintLayout itemView, ImageView ivAvatar, ImageView ivSelect, TextView tvNickname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderLabel = genderLabel;
        this.itemView = itemView;
        this.ivAvatar = ivAvatar;
        this.ivSelect = ivSelect;
        this.tvNickname = tvNickname;
    }

    /**
     * The implementation stores the user, marks it dirty and schedules a rebind, so the views
     * change on the next binding pass rather than during this call; null is accepted.
     */
    public abstract void setModel(@Nullable User model);

    @Nullable
    public User getModel() {
        return mModel;
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying the process-wide default component
        // from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies the layout params; when attachToRoot is true the inflated row is also
        // added to root.
        return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // returned root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemGroupMemberBinding>inflateInternal(inflater, R.layout.item_group_member, null, false, bindingComponent);
    }

    public static ItemGroupMemberBinding bind(@NonNull View view) {
        // For a view already inflated from item_group_member; returns its binding using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #bind(View)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @Deprecated
    public static ItemGroupMemberBinding bind(@NonNull View view,
                                              @Nullable Object bindingComponent) {
        // The superclass lookup is keyed by the item_group_member layout id, and the cast relies
        // on the view really coming from that layout.
        return (ItemGroupMemberBinding) bind(bindingComponent, view, R.layout.item_group_member);
    }
}
