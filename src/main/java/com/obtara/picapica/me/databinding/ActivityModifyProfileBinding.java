/*
 * Declares a typed holder for the views of activity_modify_profile: two EditTexts, a clear
 * ImageView, two ConstraintLayouts and four TextViews, each a final field set once by the
 * protected constructor. Factories inflate that layout or bind an already inflated root. The
 * overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding and cast the result to this type.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

/**
 * Holds the views of activity_modify_profile.
 */
public abstract class ActivityModifyProfileBinding extends ViewDataBinding {
    @NonNull
    public final EditText editSignature;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ConstraintLayout layoutModifyNickname;
    @NonNull
    public final ConstraintLayout layoutSignature;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvLimit;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters are in alphabetical field order; ActivityModifyProfileBindingImpl passes its
     * views in this exact order, with editSignature first and tvTitle last.
     */
    protected ActivityModifyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editSignature,
            EditText etNickname,
            ImageView ivClear,
            ConstraintLayout layoutModifyNickname,
            ConstraintLayout layoutSignature,
            TextView tvCancel,
            TextView tvLimit,
            TextView tvSave,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSignature = editSignature;
        this.etNickname = etNickname;
        this.ivClear = ivClear;
        this.layoutModifyNickname = layoutModifyNickname;
        this.layoutSignature = layoutSignature;
        this.tvCancel = tvCancel;
        this.tvLimit = tvLimit;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless it was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout params. The cast fails if the layout's binding is some other class.
        return (ActivityModifyProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the root without parent layout params until the caller adds it.
        return (ActivityModifyProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_modify_profile, null, false, component);
    }

    public static ActivityModifyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityModifyProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by R.layout.activity_modify_profile, so the view must be the root
        // of that layout.
        return (ActivityModifyProfileBinding)bind(component, view, R.layout.activity_modify_profile);
    }
}
