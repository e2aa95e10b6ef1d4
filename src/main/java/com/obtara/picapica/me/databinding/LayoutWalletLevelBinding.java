/*
 * Gives typed access to the seven views of layout_wallet_level that have ids, and to the ways of
 * getting an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_wallet_level, and every bind overload ends in the base bind. The concrete
 * subclass is therefore chosen by that layout id, not built here. Overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

/**
 * Holds the views of layout_wallet_level.
 */
public abstract class LayoutWalletLevelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout levelLayout;
    @NonNull
    public final TextView tvMoneyUnit;
    @NonNull
    public final TextView tvMoneyValue;
    @NonNull
    public final TextView tvMyLevelNum;
    @NonNull
    public final TextView tvMyLevelTitle;
    @NonNull
    public final TextView tvMyWallet;
    @NonNull
    public final LinearLayout walletLayout;

    /**
     * The view fields are final and assigned only here, so a subclass must pass every view in
     * exactly this parameter order. _localFieldCount is the number of observable fields the
     * subclass watches.
     */
    protected LayoutWalletLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout levelLayout,
            TextView tvMoneyUnit,
            TextView tvMoneyValue,
            TextView tvMyLevelNum,
            TextView tvMyLevelTitle,
            TextView tvMyWallet,
            LinearLayout walletLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelLayout = levelLayout;
        this.tvMoneyUnit = tvMoneyUnit;
        this.tvMoneyValue = tvMoneyValue;
        this.tvMyLevelNum = tvMyLevelNum;
        this.tvMyLevelTitle = tvMyLevelTitle;
        this.tvMyWallet = tvMyWallet;
        this.walletLayout = walletLayout;
    }

    @NonNull
    public static LayoutWalletLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWalletLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because R.layout.layout_wallet_level is bound by a subclass of this
        // type, such as LayoutWalletLevelBindingImpl.
        return (LayoutWalletLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_wallet_level, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutWalletLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutWalletLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root's layout params are not
        // resolved against any container.
        return (LayoutWalletLevelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_wallet_level, null, false, component);
    }

    /**
     * The view must be the root of an inflated layout_wallet_level, because bind is checked
     * against that layout id.
     */
    public static LayoutWalletLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutWalletLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, hence the cast to this class.
        return (LayoutWalletLevelBinding)bind(component, view, R.layout.layout_wallet_level);
    }
}
