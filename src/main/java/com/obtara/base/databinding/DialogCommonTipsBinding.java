/*
 * Gives typed access to the views of the dialog_common_tips layout: title and content TextViews,
 * an XButton, a CommonButton and the RoundConstraintLayout root, each in a final field assigned by
 * the constructor. Callers build an instance by inflating the layout through one of the static
 * inflate overloads, or wrap a view that already holds this layout with bind. The overloads
 * without a component argument use DataBindingUtil's default component and forward to the ones
 * that take it, where the ViewDataBinding result is cast to this type.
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

public abstract class DialogCommonTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final XButton leftBtn;
    @NonNull
    public final CommonButton rightBtn;
    /**
     * Refers to the layout's top-level view, the same view the binding uses as its root. It
     * differs from the ViewGroup parameter named root in the inflate overloads.
     */
    @NonNull
    public final RoundConstraintLayout root;
    @NonNull
    public final TextView title;

    /**
     * Arguments come in alphabetical field order: content, leftBtn, rightBtn, root, title. content
     * and title are both TextViews, so a swapped argument would still compile.
     */
    protected DialogCommonTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView content, XButton leftBtn, CommonButton rightBtn,
            RoundConstraintLayout root, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.root = root;
        this.title = title;
    }

    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to the given parent.
        return (DialogCommonTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_tips, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned tree detached.
        return (DialogCommonTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_tips, null, false, component);
    }

    public static DialogCommonTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCommonTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against R.layout.dialog_common_tips and casts it.
        return (DialogCommonTipsBinding)bind(component, view, R.layout.dialog_common_tips);
    }
}
