/*
 * Exposes the two ImageViews of R.layout.layout_moment_edit_image, image and ivDelete, as final
 * fields set once when the binding is built. Inflate overloads create a fresh view tree, and bind
 * overloads attach to an existing one. All of them go through ViewDataBinding helpers with this
 * layout id, using DataBindingUtil's default component unless a deprecated overload receives one.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;

public abstract class LayoutMomentEditImageBinding extends ViewDataBinding {

  public final ImageView image;

  public final ImageView ivDelete;

  protected LayoutMomentEditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivDelete = ivDelete;
  }

  /**
   * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
   * parameters, as with LayoutInflater.
   */
  public static LayoutMomentEditImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMomentEditImageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutMomentEditImageBinding>inflateInternal(inflater, R.layout.layout_moment_edit_image, root, attachToRoot, component);
  }

  public static LayoutMomentEditImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMomentEditImageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutMomentEditImageBinding>inflateInternal(inflater, R.layout.layout_moment_edit_image, null, false, component);
  }

  public static LayoutMomentEditImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the base result to this type for a view inflated from layout_moment_edit_image.
   */
  @Deprecated
  public static LayoutMomentEditImageBinding bind(View view, Object component) {
    return (LayoutMomentEditImageBinding)bind(component, view, R.layout.layout_moment_edit_image);
  }
}
