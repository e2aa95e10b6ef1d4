package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;

/**
 * Binding for the view_gift_box_combo_item layout. It exposes the combo text view and holds one
 * String variable, model.
 */
public abstract class ViewGiftBoxComboItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView comboTv;

  /**
   * Read through getModel and written by the subclass setter. It stays null until a model is set.
   */
  @Bindable
  protected String mModel;

  protected ViewGiftBoxComboItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView comboTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboTv = comboTv;
  }

  /**
   * Null is accepted.
   */
  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  /**
   * Uses the default component, so binding adapters registered for the whole app apply.
   */
  @NonNull
  public static ViewGiftBoxComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxComboItemBinding>inflateInternal(inflater, R.layout.view_gift_box_combo_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ViewGiftBoxComboItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxComboItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxComboItemBinding>inflateInternal(inflater, R.layout.view_gift_box_combo_item, null, false, component);
  }

  /**
   * Expects view to be the root of view_gift_box_combo_item.
   */
  public static ViewGiftBoxComboItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static ViewGiftBoxComboItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGiftBoxComboItemBinding)bind(component, view, R.layout.view_gift_box_combo_item);
  }
}
