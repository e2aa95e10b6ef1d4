/*
 * Abstract binding for an item_pay_way_list row, with three view fields and a bindable mModel
 * holding a RechargePayWayItemBean. setModel is left to the subclass so it can mark bindings dirty
 * and schedule an update. getModel simply returns whatever was last stored, which is null until a
 * model is set. The inflate and bind overloads resolve a default component and forward to
 * inflateInternal or bind with R.layout.item_pay_way_list.
 */
package com.obtara.picapica.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.pay.R;
import com.obtara.picapica.pay.bean.RechargePayWayItemBean;

public abstract class ItemPayWayListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout payWayItem;

  @NonNull
  public final AppCompatImageView payWayIv;

  @NonNull
  public final FrameLayout selectedBg;

  @Bindable
  protected RechargePayWayItemBean mModel;

  /**
   * The subclass supplies payWayItem from slot 0, payWayIv from slot 2 and selectedBg from slot 3
   * of its bindings array.
   */
  protected ItemPayWayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout payWayItem, AppCompatImageView payWayIv, FrameLayout selectedBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payWayItem = payWayItem;
    this.payWayIv = payWayIv;
    this.selectedBg = selectedBg;
  }

  /**
   * An implementation must store the value in mModel, because getModel and executeBindings both
   * read that field.
   */
  public abstract void setModel(@Nullable RechargePayWayItemBean model);

  @Nullable
  public RechargePayWayItemBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPayWayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPayWayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated row.
    return ViewDataBinding.<ItemPayWayListBinding>inflateInternal(inflater, R.layout.item_pay_way_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayWayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPayWayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row; a RecyclerView adapter typically attaches it.
    return ViewDataBinding.<ItemPayWayListBinding>inflateInternal(inflater, R.layout.item_pay_way_list, null, false, component);
  }

  @NonNull
  public static ItemPayWayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPayWayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building an ItemPayWayListBindingImpl for this layout once the
    // view's tag matches.
    return (ItemPayWayListBinding)bind(component, view, R.layout.item_pay_way_list);
  }
}
