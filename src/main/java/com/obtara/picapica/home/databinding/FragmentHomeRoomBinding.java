/*
 * Gives code typed access to two views of the fragment_home_room layout, a PageRefreshLayout and a
 * RecyclerView, held as final fields. Callers get an instance from one of the static inflate
 * methods, which inflate that layout, or from bind, which wraps a view already inflated from it.
 * Every path ends in ViewDataBinding's shared inflateInternal or bind with the layout id, and a
 * concrete subclass locates the views and fills the fields.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.obtara.picapica.home.R;

public abstract class FragmentHomeRoomBinding extends ViewDataBinding {
    @NonNull
    public final PageRefreshLayout page;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only subclasses call this, handing over views they have already located; _localFieldCount
     * goes straight to the ViewDataBinding constructor.
     */
    protected FragmentHomeRoomBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final PageRefreshLayout page,
            final RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.page = page;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentHomeRoomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one; attachToRoot
        // true adds the new view to root, false only takes layout params from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeRoomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<FragmentHomeRoomBinding>inflateInternal(inflater, R.layout.fragment_home_room, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeRoomBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same default component as the three-argument overload, but with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeRoomBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // A null parent with attach false returns the root detached and without layout params from
        // a container, so the caller must add it to a parent.
        return ViewDataBinding.<FragmentHomeRoomBinding>inflateInternal(inflater, R.layout.fragment_home_room, null, false, component);
    }

    public static FragmentHomeRoomBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeRoomBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast assumes the view was inflated from fragment_home_room, since that layout id is
        // what the lookup is made with.
        return (FragmentHomeRoomBinding)bind(component, view, R.layout.fragment_home_room);
    }
}
