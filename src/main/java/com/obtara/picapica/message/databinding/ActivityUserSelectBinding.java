/*
 * Holds the user-select layout's located views, among them a button, a list inside a
 * PageRefreshLayout, a search field and a title bar, together with a UserSelectActivity.Click
 * handler. Static inflate and bind overloads all resolve to R.layout.activity_user_select, and
 * those without a component use DataBindingUtil's default one. A concrete subclass implements
 * setClick and attaches the click listeners.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.user.select.UserSelectActivity;

public abstract class ActivityUserSelectBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton actionBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final ConstraintLayout titleBar;

  @Bindable
  protected UserSelectActivity.Click mClick;

  protected ActivityUserSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton actionBtn, ImageView backIv, PageRefreshLayout page, RecyclerView recyclerView,
      EditText searchEt, TextView selectNum, ConstraintLayout titleBar) {
    // The subclass passes views it has already located, in the order of these parameters. Storing
    // them in final fields fixes them for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.backIv = backIv;
    this.page = page;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.selectNum = selectNum;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the handler and flags it for rebinding.
   */
  public abstract void setClick(@Nullable UserSelectActivity.Click click);

  @Nullable
  public UserSelectActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSelectBinding>inflateInternal(inflater, R.layout.activity_user_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityUserSelectBinding>inflateInternal(inflater, R.layout.activity_user_select, null, false, component);
  }

  public static ActivityUserSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_select layout for the cast to hold.
    return (ActivityUserSelectBinding)bind(component, view, R.layout.activity_user_select);
  }
}
