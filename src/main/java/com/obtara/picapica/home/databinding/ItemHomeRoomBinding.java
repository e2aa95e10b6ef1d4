/*
 * Binding for the item_home_room layout that carries one bindable RoomRecommendBean model.
 * Subclasses implement setModel, storing the model and deciding how it reaches the views, and
 * getModel returns whatever was last stored, null before any call. Instances come from the static
 * inflate methods, which inflate the layout, or from bind, which wraps an already inflated view.
 * Overloads without a component pass DataBindingUtil's default one, and all of them funnel into
 * ViewDataBinding with the layout id.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.R;
import com.obtara.picapica.home.bean.RoomRecommendBean;

public abstract class ItemHomeRoomBinding extends ViewDataBinding {
    @Bindable
    protected RoomRecommendBean mModel;

    protected ItemHomeRoomBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted; whether the call also schedules a view update is left to the
     * implementation.
     */
    public abstract void setModel(@Nullable RoomRecommendBean model);

    @Nullable
    public RoomRecommendBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // Passes item_home_room to ViewDataBinding.inflateInternal, which returns the binding
        // subclass for that layout.
        return ViewDataBinding.<ItemHomeRoomBinding>inflateInternal(inflater, R.layout.item_home_room, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeRoomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // No parent and no attach, so the returned root is detached.
        return ViewDataBinding.<ItemHomeRoomBinding>inflateInternal(inflater, R.layout.item_home_room, null, false, component);
    }

    public static ItemHomeRoomBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeRoomBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast assumes the view was inflated from item_home_room.
        return (ItemHomeRoomBinding)bind(component, view, R.layout.item_home_room);
    }
}
