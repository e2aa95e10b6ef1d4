/*
 * Declares the view handles and factory methods for the activity_env_setting screen. inflate and
 * bind pass the layout id to ViewDataBinding, which creates the concrete subclass. Callers then
 * read the radio buttons, host and link fields, route text, open-link button and title bar from
 * final fields. The EnvSettingActivity.Click handler is stored through the abstract setClick and
 * read back with getClick; ActivityEnvSettingBindingImpl calls it when openLink is clicked.
 */
package com.obtara.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.config.R;
import com.obtara.config.env.EnvSettingActivity;
import com.obtara.widget.CustomTitleView;
import com.obtara.widget.XButton;

public abstract class ActivityEnvSettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, in the order the subclass passes them.
   */
  @NonNull
  public final RadioButton customRb;

  @NonNull
  public final RadioGroup envGroup;

  @NonNull
  public final EditText hostEt;

  @NonNull
  public final EditText linkEt;

  @NonNull
  public final RadioButton onlineRb;

  @NonNull
  public final XButton openLink;

  @NonNull
  public final TextView routeTv;

  @NonNull
  public final RadioButton testRb;

  @NonNull
  public final CustomTitleView titleBar;

  /**
   * Null until setClick runs, and again whenever null is passed to it; getClick returns whatever
   * was last stored.
   */
  @Bindable
  protected EnvSettingActivity.Click mClick;

  protected ActivityEnvSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton customRb, RadioGroup envGroup, EditText hostEt, EditText linkEt,
      RadioButton onlineRb, XButton openLink, TextView routeTv, RadioButton testRb,
      CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customRb = customRb;
    this.envGroup = envGroup;
    this.hostEt = hostEt;
    this.linkEt = linkEt;
    this.onlineRb = onlineRb;
    this.openLink = openLink;
    this.routeTv = routeTv;
    this.testRb = testRb;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable EnvSettingActivity.Click click);

  @Nullable
  public EnvSettingActivity.Click getClick() {
    return mClick;
  }

  /**
   * Applies the default DataBindingComponent; with attachToRoot true the inflated root is added to
   * the given parent.
   */
  @NonNull
  public static ActivityEnvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnvSettingBinding>inflateInternal(inflater, R.layout.activity_env_setting, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the XML root's layout parameters are not applied and the caller must
   * add the view itself.
   */
  @NonNull
  public static ActivityEnvSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnvSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnvSettingBinding>inflateInternal(inflater, R.layout.activity_env_setting, null, false, component);
  }

  /**
   * The view must be the root of this layout; the mapper throws on a missing or different tag, so
   * a view from another layout cannot be bound here.
   */
  public static ActivityEnvSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnvSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEnvSettingBinding)bind(component, view, R.layout.activity_env_setting);
  }
}
