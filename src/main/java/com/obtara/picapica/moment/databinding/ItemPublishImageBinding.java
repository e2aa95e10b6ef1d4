/*
 * Turns an inflated picked-picture cell into a typed object with two view fields, image and
 * ivDelete. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_publish_image. Both bind overloads pass that id to the inherited bind. The layout
 * id alone ties a view tree to this type. ItemPublishImageBindingImpl is the subclass shown here
 * that supplies both fields from the mapped views.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;

/**
 * Typed holder for item_publish_image: one picked picture and its delete mark.
 */
public abstract class ItemPublishImageBinding extends ViewDataBinding {

  /**
   * In ItemPublishImageBindingImpl this is slot 1, found through R.id.image.
   */
  public final ImageView image;

  /**
   * In ItemPublishImageBindingImpl this is slot 2, found through R.id.iv_delete. It is set once
   * and never reassigned, like image.
   */
  public final ImageView ivDelete;

  /**
   * The two views arrive in the order image, then ivDelete. A subclass must pass them in that
   * order, since both are ImageView and a swap would still compile.
   */
  protected ItemPublishImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivDelete = ivDelete;
  }

  /**
   * Uses the default component. With attachToRoot true, the returned root is already a child of
   * root.
   */
  public static ItemPublishImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPublishImageBinding>inflateInternal(inflater, R.layout.item_publish_image, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout params are not applied until it is attached.
   */
  public static ItemPublishImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent given, attachToRoot is forced to false, so the caller decides where the root
    // goes.
    return ViewDataBinding.<ItemPublishImageBinding>inflateInternal(inflater, R.layout.item_publish_image, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_publish_image, since the result is cast to
   * this type.
   */
  public static ItemPublishImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageBinding bind(View view, Object component) {
    // The inherited bind receives the component first and the view second, the reverse of this
    // method's parameters.
    return (ItemPublishImageBinding)bind(component, view, R.layout.item_publish_image);
  }
}
