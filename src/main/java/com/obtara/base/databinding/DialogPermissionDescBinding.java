/*
 * Exposes the permission description dialog's views as final fields: header image, title, content
 * text, two buttons and the rounded root. It also offers static inflate and bind entry points for
 * R.layout.dialog_permission_desc. The short overloads supply DataBindingUtil's default component,
 * while the deprecated ones pass the caller's component straight to ViewDataBinding.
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
import com.obtara.base.widget.CommonButton;
import com.obtara.widget.XButton;
import com.obtara.widget.layout.RoundConstraintLayout;

/**
 * Holds the views of dialog_permission_desc.
 */
public abstract class DialogPermissionDescBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    /**
     * Filled from slot 1 by the subclass, the first view with an id in the layout.
     */
    @NonNull
    public final ImageView headerBg;
    /**
     * The two buttons are of different classes, XButton and CommonButton, and are typed that way
     * here.
     */
    @NonNull
    public final XButton leftBtn;
    @NonNull
    public final CommonButton rightBtn;
    /**
     * DialogPermissionDescBindingImpl fills this from slot 0, so it and getRoot() return the same
     * view, here typed as RoundConstraintLayout.
     */
    @NonNull
    public final RoundConstraintLayout root;
    @NonNull
    public final TextView title;

    protected DialogPermissionDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView content,
            ImageView headerBg,
            XButton leftBtn,
            CommonButton rightBtn,
            RoundConstraintLayout root,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.headerBg = headerBg;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        // The parameter root shadows the field. Without the this. prefix the parameter would be
        // assigned to itself and the final field would stay unset, which does not compile.
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Here root is the parent ViewGroup, not the field. With attachToRoot false it only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPermissionDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_desc, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the XML root's layout_ attributes stay unresolved until the view is added
        // somewhere.
        return (DialogPermissionDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_desc, null, false, component);
    }

    public static DialogPermissionDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionDescBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a dialog_permission_desc inflation and casts the shared result.
        return (DialogPermissionDescBinding)bind(component, view, R.layout.dialog_permission_desc);
    }
}
