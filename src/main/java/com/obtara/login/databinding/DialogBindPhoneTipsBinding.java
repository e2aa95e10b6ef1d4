/*
 * Holds typed references to six views of the dialog_bind_phone_tips layout and declares no binding
 * variables. The inflate overloads inflate that layout, and bind attaches a binding to a view
 * already inflated from it. The non-deprecated overloads supply DataBindingUtil's default
 * component to the deprecated ones, which do the actual inflate or lookup by layout id.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.login.R;
import com.obtara.widget.layout.RoundConstraintLayout;

public abstract class DialogBindPhoneTipsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView changeBind;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final CommonButton relateBtn;

    /**
     * Filled from slot 0, which is the layout root, and exposed with its RoundConstraintLayout
     * type. getRoot returns the same view typed as a plain View.
     */
    @NonNull
    public final RoundConstraintLayout root;

    @NonNull
    public final TextView title;

    /**
     * Stores the views the subclass resolved, in the order of the parameter list. _localFieldCount
     * is the number of observable fields the base class should track.
     */
    protected DialogBindPhoneTipsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView avatar, TextView changeBind, TextView nickname,
        CommonButton relateBtn, RoundConstraintLayout root, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.changeBind = changeBind;
        this.nickname = nickname;
        this.relateBtn = relateBtn;
        this.root = root;
        this.title = title;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the caller must add
     * the returned view itself.
     */
    @NonNull
    public static DialogBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBindPhoneTipsBinding>inflateInternal(inflater, R.layout.dialog_bind_phone_tips, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false.
     */
    @NonNull
    public static DialogBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogBindPhoneTipsBinding>inflateInternal(inflater, R.layout.dialog_bind_phone_tips, null, false, component);
    }

    /**
     * Looks the binding up by the dialog_bind_phone_tips layout id, so the view passed in should
     * come from that layout.
     */
    @NonNull
    public static DialogBindPhoneTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBindPhoneTipsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogBindPhoneTipsBinding)bind(component, view, R.layout.dialog_bind_phone_tips);
    }
}
