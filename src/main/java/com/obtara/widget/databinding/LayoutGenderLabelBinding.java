/*
 * Gives typed access to the views of layout_gender_label: the three public fields hold the rounded
 * root, the gender icon and the age text, and a subclass fills them through the protected
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and bind casts what ViewDataBinding.bind returns for a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.obtara.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.widget.R;
import com.obtara.widget.layout.RoundLinearLayout;

/**
 * View holder for layout_gender_label. The layout declares no variables; the root itself is the
 * container.
 */
public abstract class LayoutGenderLabelBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAge;

  /**
   * _localFieldCount is the number of observed fields the binding tracks. The views come in
   * already found, so the three fields are set once here and never change.
   */
  protected LayoutGenderLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout container, ImageView ivGender, TextView tvAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
  }

  @NonNull
  public static LayoutGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGenderLabelBinding>inflateInternal(inflater, R.layout.layout_gender_label, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGenderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGenderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<LayoutGenderLabelBinding>inflateInternal(inflater, R.layout.layout_gender_label, null, false, component);
  }

  public static LayoutGenderLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGenderLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGenderLabelBinding)bind(component, view, R.layout.layout_gender_label);
  }
}
