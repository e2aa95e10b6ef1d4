/*
 * Binding for the item_home_room_skeleton layout that exposes nine of its views as final fields
 * and holds a bindable RoomRecommendBean model. The concrete subclass locates the views, passes
 * them to the constructor in field order and implements setModel; getModel returns the last stored
 * model or null. The static inflate methods inflate the layout, and bind wraps a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default one before
 * reaching ViewDataBinding with the layout id.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.R;
import com.obtara.picapica.home.bean.RoomRecommendBean;
import com.obtara.widget.layout.RoundFrameLayout;

public abstract class ItemHomeRoomSkeletonBinding extends ViewDataBinding {
    /**
     * Typed only as View, like hostName, name, title and title2, so a caller needing a narrower
     * class must cast.
     */
    @NonNull
    public final View address;
    @NonNull
    public final RoundFrameLayout avatar;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final RoundFrameLayout hostAvatar;
    @NonNull
    public final View hostName;
    @NonNull
    public final ConstraintLayout layoutHomeRoot;
    @NonNull
    public final View name;
    @NonNull
    public final View title;
    @NonNull
    public final View title2;
    @Bindable
    protected RoomRecommendBean mModel;

    /**
     * Arguments come in alphabetical field order, not layout order, and are stored unchanged;
     * avatar and hostAvatar are both RoundFrameLayout, so swapping them would compile yet bind the
     * wrong views.
     */
    protected ItemHomeRoomSkeletonBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final View address, final RoundFrameLayout avatar,
            final Guideline guideline, final RoundFrameLayout hostAvatar, final View hostName,
            final ConstraintLayout layoutHomeRoot, final View name, final View title,
            final View title2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.avatar = avatar;
        this.guideline = guideline;
        this.hostAvatar = hostAvatar;
        this.hostName = hostName;
        this.layoutHomeRoot = layoutHomeRoot;
        this.name = name;
        this.title = title;
        this.title2 = title2;
    }

    /**
     * Whether storing a model also triggers a view update is left to the subclass; null is
     * accepted.
     */
    public abstract void setModel(@Nullable RoomRecommendBean model);

    @Nullable
    public RoomRecommendBean getModel() {
        return mModel;
    }

    @NonNull
    public static ItemHomeRoomSkeletonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Supplies the default component; attachToRoot true adds the new view to root, false only
        // borrows root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeRoomSkeletonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<ItemHomeRoomSkeletonBinding>inflateInternal(inflater, R.layout.item_home_room_skeleton, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeRoomSkeletonBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeRoomSkeletonBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // A null parent and no attach return the view detached, with no container layout params.
        return ViewDataBinding.<ItemHomeRoomSkeletonBinding>inflateInternal(inflater, R.layout.item_home_room_skeleton, null, false, component);
    }

    public static ItemHomeRoomSkeletonBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeRoomSkeletonBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast assumes the view came from item_home_room_skeleton.
        return (ItemHomeRoomSkeletonBinding)bind(component, view, R.layout.item_home_room_skeleton);
    }
}
