/*
 * Exposes the send gift dialog's nine views as final fields: title, two avatars each with a border
 * view, the gift's icon and name, a description and a send button. It also provides static inflate
 * and bind calls for R.layout.dialog_send_gift. The short overloads pass DataBindingUtil's default
 * component to the deprecated ones, which forward to ViewDataBinding.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;
import com.obtara.base.widget.CommonButton;

/**
 * Holds the views of dialog_send_gift.
 */
public abstract class DialogSendGiftBinding extends ViewDataBinding {
    /**
     * Each avatar has a matching border field. The subclass fills left from slots 2 and 3 and
     * right from slots 4 and 5.
     */
    @NonNull
    public final ImageView avatarLeft;
    @NonNull
    public final ImageView avatarRight;
    @NonNull
    public final ImageView borderLeft;
    @NonNull
    public final ImageView borderRight;
    @NonNull
    public final TextView desc;
    /**
     * Filled from slot 6, with the gift's name from slot 7 just after it in the layout.
     */
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView giftName;
    /**
     * A CommonButton, unlike the plain TextView and ImageView fields.
     */
    @NonNull
    public final CommonButton send;
    @NonNull
    public final TextView title;

    /**
     * Takes the views ready-made from the subclass, in field order, and only stores them.
     */
    protected DialogSendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarLeft,
            ImageView avatarRight,
            ImageView borderLeft,
            ImageView borderRight,
            TextView desc,
            ImageView giftIcon,
            TextView giftName,
            CommonButton send,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLeft = avatarLeft;
        this.avatarRight = avatarRight;
        this.borderLeft = borderLeft;
        this.borderRight = borderRight;
        this.desc = desc;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.send = send;
        this.title = title;
    }

    @NonNull
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false a non-null parent only lends layout params; with true the root
        // is also attached to it.
        return (DialogSendGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_send_gift, root, attachToRoot, component);
    }

    @NonNull
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the XML root's layout_ attributes wait until the view is placed in a
        // container.
        return (DialogSendGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_send_gift, null, false, component);
    }

    public static DialogSendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a dialog_send_gift inflation and casts the shared result to this
        // type.
        return (DialogSendGiftBinding)bind(component, view, R.layout.dialog_send_gift);
    }
}
