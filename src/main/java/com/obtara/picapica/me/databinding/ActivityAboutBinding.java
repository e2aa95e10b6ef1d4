/*
 * Holds typed references to the views of the activity_about layout and provides static ways to get
 * them. The layout can be inflated fresh, with or without a parent, or an already-inflated view
 * tree can be wrapped. Every path ends in a ViewDataBinding helper given R.layout.activity_about.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * matching component overload. A subclass hands the found views to the protected constructor,
 * which stores each one once in a final field.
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

public abstract class ActivityAboutBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final SettingsItemLayout privacyPolicy;

  public final CustomTitleView titleBar;

  public final TextView tvAppName;

  public final TextView tvVersion;

  public final SettingsItemLayout userProtocol;

  public final SettingsItemLayout userSpecification;

  /**
   * Views arrive in alphabetical field order, not layout order, so the caller must put each view
   * in its matching slot; a swapped pair of same-typed views would compile but point the fields at
   * the wrong views.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, SettingsItemLayout privacyPolicy, CustomTitleView titleBar,
      TextView tvAppName, TextView tvVersion, SettingsItemLayout userProtocol,
      SettingsItemLayout userSpecification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.privacyPolicy = privacyPolicy;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
    this.userProtocol = userProtocol;
    this.userSpecification = userSpecification;
  }

  public static ActivityAboutBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // The default component is whatever was set globally on DataBindingUtil, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // tree is also added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent and false mean the returned root has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(final View view, @Nullable final Object component) {
    // This two-argument bind is the inherited protected ViewDataBinding method, not a recursive
    // call; the cast relies on the layout id resolving to this binding type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
