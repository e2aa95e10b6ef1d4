/*
 * Gives typed access to the views of the fragment_gift_box_dialog layout through the AndroidX data
 * binding library. Every inflate overload ends in ViewDataBinding.inflateInternal with that one
 * layout id. The overloads without a component argument first fill in
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that is already
 * inflated. The abstract class only holds the view field, which a concrete subclass supplies
 * through the protected constructor.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obtara.picapica.gift.R;

public abstract class FragmentGiftBoxDialogBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from whatever the subclass passes. It is marked nullable, so check
   * it before use.
   */
  @Nullable
  public final FragmentContainerView container;

  protected FragmentGiftBoxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentGiftBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftBoxDialogBinding>inflateInternal(inflater, R.layout.fragment_gift_box_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that gets no layout params
    // from any parent.
    return ViewDataBinding.<FragmentGiftBoxDialogBinding>inflateInternal(inflater, R.layout.fragment_gift_box_dialog, null, false, component);
  }

  public static FragmentGiftBoxDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftBoxDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type the library builds, and the result is then cast to this
    // class.
    return (FragmentGiftBoxDialogBinding)bind(component, view, R.layout.fragment_gift_box_dialog);
  }
}
