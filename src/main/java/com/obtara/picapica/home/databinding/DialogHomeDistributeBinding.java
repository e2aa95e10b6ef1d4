/*
 * Declares the typed view handles for the dialog_home_distribute layout and the factory methods
 * that create them. Each inflate overload ends in inflateInternal with that layout id, and bind
 * goes through ViewDataBinding.bind. Both paths reach the mapper, which builds a
 * DialogHomeDistributeBindingImpl from the tagged root view. The public view fields are final and
 * set once by the constructor.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.obtara.picapica.home.R;
import com.obtara.widget.GenderLabelView;
import com.obtara.widget.layout.RoundTextView;

public abstract class DialogHomeDistributeBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView button;

  @NonNull
  public final GenderLabelView genderLabel;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Takes views already found in the inflated tree; the subclass passes them in from its bindings
   * array and passes 0 for _localFieldCount.
   */
  protected DialogHomeDistributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView button, GenderLabelView genderLabel, ImageView ivAvatar, ImageView ivClose,
      LinearLayout llName, Space space, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.genderLabel = genderLabel;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llName = llName;
    this.space = space;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogHomeDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeDistributeBinding>inflateInternal(inflater, R.layout.dialog_home_distribute, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogHomeDistributeBinding>inflateInternal(inflater, R.layout.dialog_home_distribute, null, false, component);
  }

  @NonNull
  public static DialogHomeDistributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeDistributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns a DialogHomeDistributeBindingImpl for
    // this layout id; a view whose tag does not match makes the mapper throw.
    return (DialogHomeDistributeBinding)bind(component, view, R.layout.dialog_home_distribute);
  }
}
