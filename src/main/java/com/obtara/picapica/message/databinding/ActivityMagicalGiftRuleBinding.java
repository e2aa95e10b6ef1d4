/*
 * Declares the two located views and the click handler of the magical gift rule layout, and offers
 * static ways to inflate or attach a binding for it. The inflate overloads without a component
 * fall through to DataBindingUtil's default component. Every path names
 * R.layout.activity_magical_gift_rule, so that layout and this class must stay in step. A concrete
 * subclass supplies setClick.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;
import com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity;

public abstract class ActivityMagicalGiftRuleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivGiftTitle;

  @Bindable
  protected MagicGiftRuleActivity.Click mClick;

  protected ActivityMagicalGiftRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivGiftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivGiftTitle = ivGiftTitle;
  }

  /**
   * The subclass stores the handler and marks it dirty before requesting a rebind.
   */
  public abstract void setClick(@Nullable MagicGiftRuleActivity.Click click);

  @Nullable
  public MagicGiftRuleActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMagicalGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicalGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMagicalGiftRuleBinding>inflateInternal(inflater, R.layout.activity_magical_gift_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMagicalGiftRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMagicalGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ActivityMagicalGiftRuleBinding>inflateInternal(inflater, R.layout.activity_magical_gift_rule, null, false, component);
  }

  public static ActivityMagicalGiftRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMagicalGiftRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_magical_gift_rule layout for the
    // cast to this type to hold.
    return (ActivityMagicalGiftRuleBinding)bind(component, view, R.layout.activity_magical_gift_rule);
  }
}
