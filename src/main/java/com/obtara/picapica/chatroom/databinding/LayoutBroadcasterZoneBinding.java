/*
 * Declares typed handles to the three BroadcasterView seats of the broadcaster-zone layout (the
 * host seat and the left and right seats of the first row), plus static factories. Each inflate
 * overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). The component-taking overloads pass
 * R.layout.layout_broadcaster_zone to ViewDataBinding.inflateInternal, and bind works the same way
 * on a view that is already inflated. The fields are final and set once in the constructor, which
 * a concrete subclass calls after locating the views.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;
import com.obtara.picapica.chatroom.widget.BroadcasterView;

public abstract class LayoutBroadcasterZoneBinding extends ViewDataBinding {
  /**
   * mic-host
   * 房主
   */
  @NonNull
  public final BroadcasterView micHost;

  /**
   * mic-row-one-left
   * 麦位-行一左
   */
  @NonNull
  public final BroadcasterView micRowOneLeft;

  /**
   * mic-row-one-right
   * 麦位-行一右
   */
  @NonNull
  public final BroadcasterView micRowOneRight;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields it
   * tracks, and the subclass here passes 0.
   */
  protected LayoutBroadcasterZoneBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull BroadcasterView micHost, @NonNull BroadcasterView micRowOneLeft,
      @NonNull BroadcasterView micRowOneRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micHost = micHost;
    this.micRowOneLeft = micRowOneLeft;
    this.micRowOneRight = micRowOneRight;
  }

  @NonNull
  public static LayoutBroadcasterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBroadcasterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // params, and the returned binding's root is not yet in root.
    return ViewDataBinding.<LayoutBroadcasterZoneBinding>inflateInternal(inflater, R.layout.layout_broadcaster_zone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBroadcasterZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBroadcasterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new root view gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<LayoutBroadcasterZoneBinding>inflateInternal(inflater, R.layout.layout_broadcaster_zone, null, false, component);
  }

  @NonNull
  public static LayoutBroadcasterZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutBroadcasterZoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the lookup builds for the view, and the result is cast
    // to this type.
    return (LayoutBroadcasterZoneBinding)bind(component, view, R.layout.layout_broadcaster_zone);
  }
}
