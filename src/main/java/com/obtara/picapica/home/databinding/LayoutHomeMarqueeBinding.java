/*
 * Binding for the layout_home_marquee layout that exposes seven views as final fields: two
 * ImageViews, two RoundConstraintLayouts, a Space, a TextView and a ConstraintLayout. The concrete
 * subclass locates the views and passes them to the constructor in field order. There is no model
 * field, so callers set content directly on these views. The static inflate methods inflate the
 * layout, and bind wraps a view already inflated from it; overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.obtara.picapica.home.R;
import com.obtara.widget.layout.RoundConstraintLayout;

public abstract class LayoutHomeMarqueeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatarLeft;
    @NonNull
    public final RoundConstraintLayout ivAvatarLeftContainer;
    @NonNull
    public final ImageView ivAvatarRight;
    @NonNull
    public final RoundConstraintLayout ivAvatarRightContainer;
    /**
     * The subclass fills this field from slot 0, the root view handed to mapBindings, so it is the
     * root of the layout.
     */
    @NonNull
    public final ConstraintLayout marqueeContainer;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvCpContent;

    /**
     * Arguments arrive in alphabetical field order; the two ImageViews share a type, as do the two
     * RoundConstraintLayouts, so swapping either pair would compile yet bind the wrong view.
     */
    protected LayoutHomeMarqueeBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ImageView ivAvatarLeft,
            final RoundConstraintLayout ivAvatarLeftContainer, final ImageView ivAvatarRight,
            final RoundConstraintLayout ivAvatarRightContainer,
            final ConstraintLayout marqueeContainer, final Space space,
            final TextView tvCpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarLeftContainer = ivAvatarLeftContainer;
        this.ivAvatarRight = ivAvatarRight;
        this.ivAvatarRightContainer = ivAvatarRightContainer;
        this.marqueeContainer = marqueeContainer;
        this.space = space;
        this.tvCpContent = tvCpContent;
    }

    @NonNull
    public static LayoutHomeMarqueeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated view to root, false only
        // uses root for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeMarqueeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<LayoutHomeMarqueeBinding>inflateInternal(inflater, R.layout.layout_home_marquee, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeMarqueeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeMarqueeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // With no parent and no attach, the view comes back detached for the caller to place.
        return ViewDataBinding.<LayoutHomeMarqueeBinding>inflateInternal(inflater, R.layout.layout_home_marquee, null, false, component);
    }

    public static LayoutHomeMarqueeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeMarqueeBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast assumes the view was inflated from layout_home_marquee.
        return (LayoutHomeMarqueeBinding)bind(component, view, R.layout.layout_home_marquee);
    }
}
