package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.gift.R;
import com.obtara.widget.layout.RoundConstraintLayout;

/**
 * Binding for view_gift_box_combo_popwindow. It has no variables and only holds references to
 * popContainer and recyclerView.
 */
public abstract class ViewGiftBoxComboPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout popContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected ViewGiftBoxComboPopwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundConstraintLayout popContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popContainer = popContainer;
    this.recyclerView = recyclerView;
  }

  /**
   * When root is not null, it supplies layout params for the inflated root. The root is added to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static ViewGiftBoxComboPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxComboPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxComboPopwindowBinding>inflateInternal(inflater, R.layout.view_gift_box_combo_popwindow, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static ViewGiftBoxComboPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxComboPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewGiftBoxComboPopwindowBinding>inflateInternal(inflater, R.layout.view_gift_box_combo_popwindow, null, false, component);
  }

  /**
   * Expects view to be the root of view_gift_box_combo_popwindow. The four-argument inflate covers
   * the case where no view exists yet.
   */
  public static ViewGiftBoxComboPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static ViewGiftBoxComboPopwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewGiftBoxComboPopwindowBinding)bind(component, view, R.layout.view_gift_box_combo_popwindow);
  }
}
