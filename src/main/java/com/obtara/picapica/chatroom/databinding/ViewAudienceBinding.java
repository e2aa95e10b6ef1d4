/*
 * Holds typed references to an audience entry's avatar image and name text, and provides static
 * factories for R.layout.view_audience. The inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking overloads. Those call
 * ViewDataBinding.inflateInternal or bind and cast the result. The fields are final and set once
 * by the protected constructor from views found by a subclass.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obtara.picapica.chatroom.R;

public abstract class ViewAudienceBinding extends ViewDataBinding {
  /**
   * avatar
   * 头像
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * Parameters follow the field order, avatar then name, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ViewAudienceBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ShapeableImageView avatar, @NonNull TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
  }

  @NonNull
  public static ViewAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // params.
    return ViewDataBinding.<ViewAudienceBinding>inflateInternal(inflater, R.layout.view_audience, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the resulting view is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ViewAudienceBinding>inflateInternal(inflater, R.layout.view_audience, null, false, component);
  }

  @NonNull
  public static ViewAudienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewAudienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the lookup returns for view_audience to this type, so the view must
    // come from that layout.
    return (ViewAudienceBinding)bind(component, view, R.layout.view_audience);
  }
}
