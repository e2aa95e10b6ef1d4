/*
 * Exposes the views of the gift box experience layout as typed final fields and offers static
 * entry points that either inflate that layout or attach to a view that is already inflated. The
 * three-argument and one-argument inflate methods fill in the default binding component and
 * forward to the deprecated overloads, which pass the layout resource to inflateInternal. bind
 * forwards the same way and casts the result to this type.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.gift.R;
import com.obtara.widget.layout.RoundConstraintLayout;
import com.obtara.widget.layout.RoundTextView;

public abstract class ViewGiftBoxExperienceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hint;

  @NonNull
  public final AppCompatImageView levelIv;

  @NonNull
  public final CommonButton progress;

  @NonNull
  public final RoundConstraintLayout progressContainer;

  @NonNull
  public final RoundTextView showPrivilege;

  /**
   * Every view reference is final and non-null, so a subclass must resolve all five views before
   * calling this constructor; _localFieldCount is passed to the base class unchanged.
   */
  protected ViewGiftBoxExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView hint, AppCompatImageView levelIv,
      CommonButton progress, RoundConstraintLayout progressContainer, RoundTextView showPrivilege) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.levelIv = levelIv;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.showPrivilege = showPrivilege;
  }

  @NonNull
  public static ViewGiftBoxExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed on DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxExperienceBinding>inflateInternal(inflater, R.layout.view_gift_box_experience, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftBoxExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxExperienceBinding>inflateInternal(inflater, R.layout.view_gift_box_experience, null, false, component);
  }

  public static ViewGiftBoxExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static ViewGiftBoxExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the binding found for the view is of this type, which means the
    // view came from view_gift_box_experience.
    return (ViewGiftBoxExperienceBinding)bind(component, view, R.layout.view_gift_box_experience);
  }
}
