/*
 * Abstract binding for the fragment_recharge layout that holds eleven view references. They cover
 * a title, a StateLayout, a recycler list, a pay-way section with its own RecyclerView, and a
 * recharge area with a button, a loading view and a procotol text. A subclass passes all of them
 * through the constructor in a fixed order that must line up with its bindings array. The inflate
 * and bind overloads resolve a default component and forward to inflateInternal or bind with
 * R.layout.fragment_recharge, so callers get an instance of the concrete subclass.
 */
package com.obtara.picapica.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.obtara.base.widget.CommonLoadingView;
import com.obtara.picapica.pay.R;

public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout payWayContainer;

  @NonNull
  public final RecyclerView payWayRecyclerVeiw;

  @NonNull
  public final AppCompatTextView payWayTv;

  @NonNull
  public final AppCompatTextView procotol;

  @NonNull
  public final AppCompatTextView rechargeBtn;

  @NonNull
  public final ConstraintLayout rechargeLayout;

  @NonNull
  public final CommonLoadingView rechargeLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView rentTv;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow field order, not the order of views in the layout: for example,
   * payWayContainer comes first although the subclass takes it from slot 5.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout payWayContainer, RecyclerView payWayRecyclerVeiw, AppCompatTextView payWayTv,
      AppCompatTextView procotol, AppCompatTextView rechargeBtn,
      ConstraintLayout rechargeLayout, CommonLoadingView rechargeLoading,
      RecyclerView recyclerView, AppCompatTextView rentTv, StateLayout stateLayout,
      AppCompatTextView title) {
    // _localFieldCount is the number of observable fields this binding watches, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.payWayContainer = payWayContainer;
    this.payWayRecyclerVeiw = payWayRecyclerVeiw;
    this.payWayTv = payWayTv;
    this.procotol = procotol;
    this.rechargeBtn = rechargeBtn;
    this.rechargeLayout = rechargeLayout;
    this.rechargeLoading = rechargeLoading;
    this.recyclerView = recyclerView;
    this.rentTv = rentTv;
    this.stateLayout = stateLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, also becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so the deprecated overload below can inflate without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy, so the caller must add
    // binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated; its root must still carry the
    // "layout/fragment_recharge_0" tag, or the mapper throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a FragmentRechargeBindingImpl for
    // R.layout.fragment_recharge.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}
