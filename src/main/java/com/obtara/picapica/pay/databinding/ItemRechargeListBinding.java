/*
 * Declares the binding base for the recharge list item layout. It keeps references to five named
 * child views and to the bound RechargeListItemBean. Static factories either inflate
 * item_recharge_list or attach to a view that is already inflated. Each factory passes the
 * item_recharge_list layout id to ViewDataBinding's inflateInternal or bind, and the data-binding
 * mapper then picks the concrete subclass that fills the fields and implements setModel. Callers
 * get an instance here, then call setModel to push a bean into the views.
 */
package com.obtara.picapica.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.pay.R;
import com.obtara.picapica.pay.bean.RechargeListItemBean;

public abstract class ItemRechargeListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView coinUnit;

  @NonNull
  public final AppCompatTextView coinValue;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ConstraintLayout rechargeItem;

  @NonNull
  public final FrameLayout selectedBg;

  /**
   * Holds the last bean given to setModel; getModel returns it and the subclass reads it when
   * rebinding, and it is null until a model is set.
   */
  @Bindable
  protected RechargeListItemBean mModel;

  /**
   * Receives view references the subclass has already looked up; _localFieldCount is handed to the
   * superclass unchanged.
   */
  protected ItemRechargeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView coinUnit, AppCompatTextView coinValue, AppCompatTextView desc,
      ConstraintLayout rechargeItem, FrameLayout selectedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinUnit = coinUnit;
    this.coinValue = coinValue;
    this.desc = desc;
    this.rechargeItem = rechargeItem;
    this.selectedBg = selectedBg;
  }

  /**
   * Left to the subclass, which stores the bean in mModel, marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setModel(@Nullable RechargeListItemBean model);

  @Nullable
  public RechargeListItemBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the view gets root's layout
    // params but is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeListBinding>inflateInternal(inflater, R.layout.item_recharge_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout params.
    return ViewDataBinding.<ItemRechargeListBinding>inflateInternal(inflater, R.layout.item_recharge_list, null, false, component);
  }

  public static ItemRechargeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_recharge_list; the cast relies on the mapper
    // returning this layout's binding for that id.
    return (ItemRechargeListBinding)bind(component, view, R.layout.item_recharge_list);
  }
}
