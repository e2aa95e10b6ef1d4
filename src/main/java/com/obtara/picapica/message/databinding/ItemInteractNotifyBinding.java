/*
 * Holds typed references to the views of one interaction-notification row (root layout, avatar
 * view, user name, content type, content and date texts) along with the InteractNotifyItem shown
 * in it. Every static inflate and bind path resolves to the item_interact_notify layout. Each
 * returns the concrete subclass, whose setModel schedules the item's fields to be copied into
 * these views.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.AvatarView;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.bean.InteractNotifyItem;

public abstract class ItemInteractNotifyBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, assigned once from the mapped view array, so the
     * binding and its inflated row stay paired.
     */
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView contentTypeTv;
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final TextView tvUserName;
    /**
     * The item last passed to setModel, null until one is set; getModel hands back this same
     * reference.
     */
    @Bindable
    protected InteractNotifyItem mModel;

    /**
     * The view arguments arrive in a fixed order that the subclass fills from its bindings array;
     * changing this signature means changing that mapping too.
     */
    protected ItemInteractNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AvatarView avatarView, TextView contentTv, TextView contentTypeTv, TextView dateTv,
            ConstraintLayout itemView, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.contentTv = contentTv;
        this.contentTypeTv = contentTypeTv;
        this.dateTv = dateTv;
        this.itemView = itemView;
        this.tvUserName = tvUserName;
    }

    /**
     * The implementation stores the item, marks it dirty and schedules a rebind; null is accepted
     * and leaves every bound text null.
     */
    public abstract void setModel(@Nullable InteractNotifyItem model);

    @Nullable
    public InteractNotifyItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemInteractNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default component from
        // DataBindingUtil.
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
    public static ItemInteractNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root provides the layout params; with attachToRoot true the new row is also added to
        // root.
        return ViewDataBinding.<ItemInteractNotifyBinding>inflateInternal(inflater, R.layout.item_interact_notify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInteractNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view itself.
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
    public static ItemInteractNotifyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        // Passing a null root means no parent layout params are applied at inflation time.
        return ViewDataBinding.<ItemInteractNotifyBinding>inflateInternal(inflater, R.layout.item_interact_notify, null, false, bindingComponent);
    }

    public static ItemInteractNotifyBinding bind(@NonNull View view) {
        // For a view already inflated from item_interact_notify; looks up its binding using the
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
    public static ItemInteractNotifyBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {
        // The lookup is keyed by the item_interact_notify layout id; the cast depends on the view
        // coming from that layout.
        return (ItemInteractNotifyBinding) bind(bindingComponent, view, R.layout.item_interact_notify);
    }
}
