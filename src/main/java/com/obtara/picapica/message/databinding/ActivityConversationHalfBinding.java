/*
 * Gives typed access to the two views of the activity_conversation_half layout, a frame container
 * and a title text view, and supplies static factories that inflate the layout or attach to an
 * existing view. Each non-deprecated factory fetches DataBindingUtil's default component and
 * forwards to its deprecated twin, which passes the layout id to inflateInternal or to
 * ViewDataBinding.bind. Subclasses hand in the views already resolved, so the fields are set once
 * in the constructor and stay fixed.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;

public abstract class ActivityConversationHalfBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Called by a subclass after it has located the views; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields it watches.
   */
  protected ActivityConversationHalfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityConversationHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot true the new
    // views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityConversationHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationHalfBinding>inflateInternal(inflater, R.layout.activity_conversation_half, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConversationHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityConversationHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means no parent layout params are applied to the layout's root.
    return ViewDataBinding.<ActivityConversationHalfBinding>inflateInternal(inflater, R.layout.activity_conversation_half, null, false, component);
  }

  public static ActivityConversationHalfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityConversationHalfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the cast
    // relies on that id belonging to this class.
    return (ActivityConversationHalfBinding)bind(component, view, R.layout.activity_conversation_half);
  }
}
