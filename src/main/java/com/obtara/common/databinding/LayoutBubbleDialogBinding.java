/*
 * Declares the typed view handles and static factories for the layout_bubble_dialog layout.
 * Callers get an instance through inflate or bind, which pass the layout id to ViewDataBinding so
 * that the concrete subclass is built. They then read the close icon, loading row, loading icon
 * and title views from the final fields. A bindable String belongs to the layout; the subclass's
 * setData decides how it is stored, and getData reads the stored field back.
 */
package com.obtara.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.common.R;

public abstract class LayoutBubbleDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned only through the subclass's setData, so getData returns null until that has been
   * called.
   */
  @Bindable
  protected String mData;

  protected LayoutBubbleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivLoading, LinearLayout loading, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.loading = loading;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  /**
   * Applies the default DataBindingComponent; with attachToRoot false the parent only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static LayoutBubbleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleDialogBinding>inflateInternal(inflater, R.layout.layout_bubble_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LayoutBubbleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBubbleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBubbleDialogBinding>inflateInternal(inflater, R.layout.layout_bubble_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id lets the data binding mapper
   * check the view's tag and create the subclass.
   */
  public static LayoutBubbleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBubbleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBubbleDialogBinding)bind(component, view, R.layout.layout_bubble_dialog);
  }
}
