/*
 * Abstract binding for a row that shows a user's avatar, id and name, plus a remove button. It
 * exposes the four views and stores the bound SimpleUser in mModel. setModel is left to a
 * subclass, which also schedules the rebind. The static factories inflate or bind
 * R.layout.item_black_user, defaulting the component through DataBindingUtil.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.SimpleUser;
import com.obtara.picapica.me.R;
import com.obtara.widget.layout.RoundTextView;

public abstract class ItemBlackUserBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RoundTextView tvRemove;

    @Bindable
    protected SimpleUser mModel;

    protected ItemBlackUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar, TextView tvId, TextView tvName,
            RoundTextView tvRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
    }

    /**
     * Implementations store the model and schedule a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable SimpleUser model);

    @Nullable
    public SimpleUser getModel() {
        // Returns the last value passed to setModel, or null before any call.
        return mModel;
    }

    @NonNull
    public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // Every factory uses the same layout id, so each returns a binding over the same view
        // tree.
        return ViewDataBinding.<ItemBlackUserBinding>inflateInternal(inflater, R.layout.item_black_user, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBlackUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBlackUserBinding>inflateInternal(inflater, R.layout.item_black_user, null, false, component);
    }

    public static ItemBlackUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBlackUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result, which assumes the view was inflated from item_black_user.
        return (ItemBlackUserBinding) bind(component, view, R.layout.item_black_user);
    }
}
