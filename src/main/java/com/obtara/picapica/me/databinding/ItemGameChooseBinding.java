/*
 * Typed holder for item_game_choose, exposing an icon ImageView, the root ConstraintLayout and a
 * name TextView, plus one bound model of type GamePreset. Instances come from the inflate
 * overloads or from bind on an existing view, always keyed by R.layout.item_game_choose. Callers
 * supply the model through setModel, which the concrete subclass implements to store it and
 * schedule a rebind. getModel returns whatever was last stored.
 */
package com.obtara.picapica.me.databinding;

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

import com.obtara.base.bean.GamePreset;
import com.obtara.picapica.me.R;

/**
 * Holds the views of item_game_choose, bound to its model (GamePreset).
 */
public abstract class ItemGameChooseBinding extends ViewDataBinding {
    /**
     * Filled from the model's icon value when bindings run.
     */
    @NonNull
    public final ImageView ivIcon;
    /**
     * The layout's root view, exposed as a field of its own.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvName;

    @Bindable
    protected GamePreset mModel;

    protected ItemGameChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon,
            ConstraintLayout rootView,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rootView = rootView;
        this.tvName = tvName;
    }

    /**
     * Implementations must store the model in mModel and request a rebind. A null model is
     * allowed.
     */
    public abstract void setModel(@Nullable GamePreset model);

    @Nullable
    public GamePreset getModel() {
        // Returns the stored model directly, or null if none was set.
        return mModel;
    }

    @NonNull
    public static ItemGameChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component before delegating to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_game_choose, attaching it to root when asked. The layout id makes the cast
        // hold.
        return (ItemGameChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_choose, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGameChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGameChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation with no parent LayoutParams, as is typical for list item views.
        return (ItemGameChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_game_choose, null, false, component);
    }

    public static ItemGameChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGameChooseBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds this binding for a view already inflated from item_game_choose.
        return (ItemGameChooseBinding)bind(component, view, R.layout.item_game_choose);
    }
}
