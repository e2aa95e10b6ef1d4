/*
 * Gives typed access to the eight views of the activity_account_safe layout: three
 * SettingsItemLayout rows, a RoundConstraintLayout, an ImageView, two TextViews and a
 * CustomTitleView. The static inflate overloads build the tree from
 * R.layout.activity_account_safe, optionally under a parent. The bind overloads wrap a tree that
 * already exists. Each shorter overload forwards the default component to its longer sibling. A
 * subclass finds the views and passes them to the protected constructor, where every field is
 * fixed for the life of the binding.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;
import com.obtara.picapica.me.view.SettingsItemLayout;
import com.obtara.widget.CustomTitleView;
import com.obtara.widget.layout.RoundConstraintLayout;

public abstract class ActivityAccountSafeBinding extends ViewDataBinding {

  /**
   * Filled from slot 5, the slot the account_cancel id maps to.
   */
  public final RoundConstraintLayout accountCancel;

  public final SettingsItemLayout bindPhone;

  public final SettingsItemLayout bindQq;

  public final SettingsItemLayout bindWechat;

  public final ImageView ivRightArrow;

  public final CustomTitleView titleBar;

  public final TextView tvAccountCancelSubtitle;

  public final TextView tvAccountCancelTitle;

  /**
   * Argument order is alphabetical by field name. Swapping the two TextView arguments would still
   * compile but leave tvAccountCancelTitle and tvAccountCancelSubtitle holding each other's views.
   */
  protected ActivityAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout accountCancel, SettingsItemLayout bindPhone,
      SettingsItemLayout bindQq, SettingsItemLayout bindWechat, ImageView ivRightArrow,
      CustomTitleView titleBar, TextView tvAccountCancelSubtitle,
      TextView tvAccountCancelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancel = accountCancel;
    this.bindPhone = bindPhone;
    this.bindQq = bindQq;
    this.bindWechat = bindWechat;
    this.ivRightArrow = ivRightArrow;
    this.titleBar = titleBar;
    this.tvAccountCancelSubtitle = tvAccountCancelSubtitle;
    this.tvAccountCancelTitle = tvAccountCancelTitle;
  }

  public static ActivityAccountSafeBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // The default component may be null when none has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the new tree is added under root; with false root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, root, attachToRoot, component);
  }

  public static ActivityAccountSafeBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding inflate(final LayoutInflater inflater,
      @Nullable final Object component) {
    // The parent is null and attachment false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityAccountSafeBinding>inflateInternal(inflater, R.layout.activity_account_safe, null, false, component);
  }

  public static ActivityAccountSafeBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafeBinding bind(final View view,
      @Nullable final Object component) {
    // Delegates to the protected ViewDataBinding.bind with this layout id; the cast assumes that
    // id resolves to this binding type.
    return (ActivityAccountSafeBinding)bind(component, view, R.layout.activity_account_safe);
  }
}
