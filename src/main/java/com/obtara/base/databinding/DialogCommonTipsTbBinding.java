/*
 * Gives typed access to the views of the dialog_common_tips_tb layout: title and content
 * TextViews, a CommonButton named topBtn, an XButton named bottomBtn and the RoundConstraintLayout
 * root, each in a final field set once by the constructor. It has the same field types as
 * DialogCommonTipsBinding but names the two buttons top and bottom instead of left and right.
 * Instances come from the static inflate overloads or from bind on an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component to those that take one,
 * which cast the result to this type.
 */
package com.obtara.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.R;
import com.obtara.base.widget.CommonButton;
import com.obtara.widget.XButton;
import com.obtara.widget.layout.RoundConstraintLayout;

public abstract class DialogCommonTipsTbBinding extends ViewDataBinding {
    @NonNull
    public final XButton bottomBtn;
    @NonNull
    public final TextView content;
    /**
     * Holds the layout's top-level view, identical to the binding root. It is not the ViewGroup
     * parameter of the same name in inflate.
     */
    @NonNull
    public final RoundConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final CommonButton topBtn;

    /**
     * Parameter order is alphabetical by field name (bottomBtn, content, root, title, topBtn),
     * which differs from the slot numbering used to find the views.
     */
    protected DialogCommonTipsTbBinding(Object _bindingComponent, View _root, int _localFieldCount,
            XButton bottomBtn, TextView content, RoundConstraintLayout root, TextView title,
            CommonButton topBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.content = content;
        this.root = root;
        this.title = title;
        this.topBtn = topBtn;
    }

    @NonNull
    public static DialogCommonTipsTbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonTipsTbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to the given parent.
        return (DialogCommonTipsTbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_tips_tb, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommonTipsTbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonTipsTbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the tree is returned detached.
        return (DialogCommonTipsTbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_tips_tb, null, false, component);
    }

    public static DialogCommonTipsTbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonTipsTbBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against R.layout.dialog_common_tips_tb and casts it.
        return (DialogCommonTipsTbBinding)bind(component, view, R.layout.dialog_common_tips_tb);
    }
}
