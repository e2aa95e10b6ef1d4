/*
 * Turns an inflated add-picture cell into a typed object with a single view field, ivAddPic. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_publish_image_add.
 * Both bind overloads pass that same id to the inherited bind. That layout id is the only link
 * between a view tree and this type. ItemPublishImageAddBindingImpl is the subclass in this
 * package that fills the field from the mapped views.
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
 * Typed holder for item_publish_image_add: the cell that opens the album.
 */
public abstract class ItemPublishImageAddBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never reassigned. In ItemPublishImageAddBindingImpl it is the
   * view that sViewsWithIds maps to slot 1 through R.id.iv_add_pic.
   */
  public final ImageView ivAddPic;

  /**
   * _localFieldCount is passed up unchanged. ItemPublishImageAddBindingImpl passes 0 because this
   * layout observes no fields.
   */
  protected ItemPublishImageAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddPic = ivAddPic;
  }

  /**
   * Uses the default component. With attachToRoot true, the returned root is already a child of
   * root.
   */
  public static ItemPublishImageAddBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageAddBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The component argument is handed through as given, so the short overload above differs only
    // in supplying the default one.
    return ViewDataBinding.<ItemPublishImageAddBinding>inflateInternal(inflater, R.layout.item_publish_image_add, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout params are not applied until it is attached.
   */
  public static ItemPublishImageAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageAddBinding inflate(LayoutInflater inflater, Object component) {
    // Root is null and attachToRoot is false, so the returned root has no parent until a caller
    // adds it.
    return ViewDataBinding.<ItemPublishImageAddBinding>inflateInternal(inflater, R.layout.item_publish_image_add, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_publish_image_add, since the result is cast to
   * this type.
   */
  public static ItemPublishImageAddBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishImageAddBinding bind(View view, Object component) {
    return (ItemPublishImageAddBinding)bind(component, view, R.layout.item_publish_image_add);
  }
}
