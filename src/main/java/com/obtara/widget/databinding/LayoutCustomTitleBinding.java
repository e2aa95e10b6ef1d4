/*
 * Holds the title bar's views and its two variables, model and click, for layout_custom_title. The
 * static inflate and bind methods build or attach a binding through ViewDataBinding, and the
 * concrete subclass fills the final fields in its constructor. The getters only read the fields.
 * Setting goes through the abstract setters, which the subclass implements so that a change is
 * noticed and the views are refreshed on the next binding pass.
 */
package com.obtara.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.widget.CustomTitleView;
import com.obtara.widget.R;

/**
 * View holder for layout_custom_title. The final fields are the views that have ids; mModel backs
 * the model variable and mClick the click variable.
 */
public abstract class LayoutCustomTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textRight;

  /**
   * Written only by setModel, which also starts listening to the model so that the model's own
   * changes refresh the views.
   */
  @Bindable
  protected CustomTitleView.TitleModel mModel;

  /**
   * Read when a view is tapped, not when bound, so a replacement takes effect on the next tap.
   */
  @Bindable
  protected CustomTitleView.OnClick mClick;

  /**
   * _localFieldCount is the number of observable fields the binding may listen to; the title's
   * concrete class passes 1, for the model.
   */
  protected LayoutCustomTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView ivMore, View line, TextView textCenter, TextView textRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivMore = ivMore;
    this.line = line;
    this.textCenter = textCenter;
    this.textRight = textRight;
  }

  /**
   * A null model puts every view back to its default value on the next pass.
   */
  public abstract void setModel(@Nullable CustomTitleView.TitleModel model);

  @Nullable
  public CustomTitleView.TitleModel getModel() {
    return mModel;
  }

  /**
   * Changing the handler marks click as dirty but rewrites no view.
   */
  public abstract void setClick(@Nullable CustomTitleView.OnClick click);

  @Nullable
  public CustomTitleView.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static LayoutCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class through the mapper; with attachToRoot true the new
    // root is added to root.
    return ViewDataBinding.<LayoutCustomTitleBinding>inflateInternal(inflater, R.layout.layout_custom_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params on the layout's root are dropped until the caller adds
    // the view somewhere.
    return ViewDataBinding.<LayoutCustomTitleBinding>inflateInternal(inflater, R.layout.layout_custom_title, null, false, component);
  }

  public static LayoutCustomTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the tagged root of layout_custom_title; otherwise this module's mapper
    // throws.
    return (LayoutCustomTitleBinding)bind(component, view, R.layout.layout_custom_title);
  }
}
