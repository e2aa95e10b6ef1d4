/*
 * Gives typed handles to the five views of view_send_gift (avatar, giftDesc, giftIcon, nameTo,
 * prefixSend), plus the static entry points that inflate or bind that layout. Each entry point
 * passes the layout id to ViewDataBinding and casts what comes back to this type. The concrete
 * binding behind the returned reference fills the five fields in its constructor, and they stay
 * fixed afterwards.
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

/**
 * Holds the views of view_send_gift. Its root is a <merge>: the views are added straight to the parent given to inflate.
 */
public abstract class ViewSendGiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView giftDesc;
    @NonNull
    public final ImageView giftIcon;
    @NonNull
    public final TextView nameTo;
    @NonNull
    public final TextView prefixSend;

    /**
     * The five views arrive in field-name order, not layout order, and the subclass maps its slots
     * to match.
     */
    protected ViewSendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatar,
            TextView giftDesc,
            ImageView giftIcon,
            TextView nameTo,
            TextView prefixSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.giftDesc = giftDesc;
        this.giftIcon = giftIcon;
        this.nameTo = nameTo;
        this.prefixSend = prefixSend;
    }

    /**
     * Because the layout is a merge, root must be a non-null parent and attachToRoot must be true:
     * LayoutInflater adds the merged views straight into root and will not inflate a merge without
     * both.
     */
    @NonNull
    public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewSendGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_send_gift, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSendGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ViewSendGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_send_gift, null, false, component);
    }

    public static ViewSendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is typed Object here and is passed on as given; bind(view) supplies
     * DataBindingUtil.getDefaultComponent() instead.
     */
    @Deprecated
    public static ViewSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewSendGiftBinding)bind(component, view, R.layout.view_send_gift);
    }
}
