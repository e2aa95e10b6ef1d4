/*
 * Typed holder for fragment_me, exposing a Banner, a CoupleLayout, a RoundLinearLayout menu
 * container and two nested bindings for the header and wallet-level layouts. Instances come from
 * inflate, which builds the view tree from R.layout.fragment_me, or from bind on a view already
 * inflated from that layout. The overloads without a component use DataBindingUtil's default. The
 * protected constructor only stores what the concrete subclass found, so each field is set once
 * and never reassigned.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.CoupleLayout;
import com.obtara.widget.layout.RoundLinearLayout;
import com.youth.banner.Banner;

/**
 * Holds the views of fragment_me.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final CoupleLayout layoutCp;
    /**
     * The header is exposed as its own binding object, so its views are reached through this field
     * rather than as fields of this class.
     */
    @NonNull
    public final LayoutMeHeaderBinding layoutHeaderRoot;
    /**
     * The wallet-level part is exposed the same way, as a separate binding object.
     */
    @NonNull
    public final LayoutWalletLevelBinding layoutWalletLevelRoot;
    @NonNull
    public final RoundLinearLayout menuItemLayout;

    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner,
            CoupleLayout layoutCp,
            LayoutMeHeaderBinding layoutHeaderRoot,
            LayoutWalletLevelBinding layoutWalletLevelRoot,
            RoundLinearLayout menuItemLayout) {
        // The views are assigned after super returns, so they are in place before any caller
        // receives the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.layoutCp = layoutCp;
        this.layoutHeaderRoot = layoutHeaderRoot;
        this.layoutWalletLevelRoot = layoutWalletLevelRoot;
        this.menuItemLayout = menuItemLayout;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, keeping callers off the deprecated overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on R.layout.fragment_me mapping to this binding type. attachToRoot
        // decides whether root receives the new view.
        return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attach false returns an unattached view that has no parent-derived
        // LayoutParams.
        return (FragmentMeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_me, null, false, component);
    }

    public static FragmentMeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_me, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for the given view.
        return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
    }
}
