/*
 * Holds nine views of layout_cp and has no model variable: four ImageViews, three TextViews, an
 * inner ConstraintLayout and a LinearLayout. Instances come from the inflate overloads, which
 * inflate R.layout.layout_cp through ViewDataBinding.inflateInternal, or from bind on a view that
 * is already inflated. The overloads without a component use DataBindingUtil's default component.
 * Callers set the view contents through the public final fields, because no binding pass writes
 * them.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

/**
 * Holds the views of layout_cp.
 */
public abstract class LayoutCpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCpHeart;
    @NonNull
    public final ImageView ivCpHouse;
    @NonNull
    public final ImageView ivCpLeft;
    @NonNull
    public final ImageView ivCpRight;
    /**
     * Receives slot 1, an inner ConstraintLayout. The tree's root is a LinearLayout that the
     * subclass keeps privately.
     */
    @NonNull
    public final ConstraintLayout layoutCp;
    @NonNull
    public final LinearLayout layoutCpHouse;
    @NonNull
    public final TextView tvCpHouseLevel;
    @NonNull
    public final TextView tvCpIntimacy;
    @NonNull
    public final TextView tvCpTitle;

    /**
     * The fields are assigned once here and never change, so each one always refers to the view in
     * the tree this binding was made for.
     */
    protected LayoutCpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCpHeart,
            ImageView ivCpHouse,
            ImageView ivCpLeft,
            ImageView ivCpRight,
            ConstraintLayout layoutCp,
            LinearLayout layoutCpHouse,
            TextView tvCpHouseLevel,
            TextView tvCpIntimacy,
            TextView tvCpTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCpHeart = ivCpHeart;
        this.ivCpHouse = ivCpHouse;
        this.ivCpLeft = ivCpLeft;
        this.ivCpRight = ivCpRight;
        this.layoutCp = layoutCp;
        this.layoutCpHouse = layoutCpHouse;
        this.tvCpHouseLevel = tvCpHouseLevel;
        this.tvCpIntimacy = tvCpIntimacy;
        this.tvCpTitle = tvCpTitle;
    }

    @NonNull
    public static LayoutCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_cp against root and returns the binding cast to
        // LayoutCpBinding.
        return (LayoutCpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_cp, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and false are passed, so the tree comes back unattached.
        return (LayoutCpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_cp, null, false, component);
    }

    public static LayoutCpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must be the root of a layout_cp tree for the cast to hold.
        return (LayoutCpBinding)bind(component, view, R.layout.layout_cp);
    }
}
