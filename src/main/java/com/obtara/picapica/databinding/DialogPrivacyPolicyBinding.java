/*
 * Gives typed access to the views of dialog_privacy_policy. These are an XButton, a CommonButton,
 * a RoundConstraintLayout, a ScrollView and three TextViews, each held in a final field. A
 * subclass's constructor supplies the views in the order of the protected constructor's
 * parameters, and that constructor stores each one once. Callers reach an instance through the
 * static inflate and bind methods. The overloads without a component fill in DataBindingUtil's
 * default and forward to the deprecated ones, which inflate or bind by the layout id.
 */
package com.obtara.picapica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtara.base.widget.CommonButton;
import com.obtara.widget.XButton;
import com.obtara.widget.layout.RoundConstraintLayout;

import com.obtara.picapica.R;

public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final XButton cancel;

  @NonNull
  public final RoundConstraintLayout itemMain;

  @NonNull
  public final CommonButton ok;

  @NonNull
  public final TextView privacyPolicyContent;

  @NonNull
  public final ScrollView privacyPolicyLayout;

  @NonNull
  public final TextView protocolLink;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the views in this parameter order. Three parameters are TextViews, so swapping
   * two of them still compiles but puts each field on the wrong view.
   */
  protected DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XButton cancel,
      RoundConstraintLayout itemMain,
      CommonButton ok,
      TextView privacyPolicyContent,
      ScrollView privacyPolicyLayout,
      TextView protocolLink,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.itemMain = itemMain;
    this.ok = ok;
    this.privacyPolicyContent = privacyPolicyContent;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.protocolLink = protocolLink;
    this.title = title;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; otherwise the parent
    // only supplies its layout params.
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets no layout params from one and is never attached, so the
    // caller must add it to a window or view.
    return ViewDataBinding.<DialogPrivacyPolicyBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, null, false, component);
  }

  public static DialogPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for this view, so the view must have been
    // inflated from dialog_privacy_policy.
    return (DialogPrivacyPolicyBinding)bind(component, view, R.layout.dialog_privacy_policy);
  }
}
