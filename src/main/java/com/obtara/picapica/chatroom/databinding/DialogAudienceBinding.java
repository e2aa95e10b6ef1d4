/*
 * Gives typed access to the audience dialog's title, close button, paging container and list, and
 * creates the binding by inflating the layout or by binding a view. Every path ends in
 * ViewDataBinding calls with R.layout.dialog_audience; the short overloads supply
 * DataBindingUtil's default component.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.dialog_audience: the audience count, a close button and the paged list.
 */
public abstract class DialogAudienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  /**
   * page and recyclerView are separate fields, each bound to its own view id.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Stores the four views in the fields of the same names; the fields never change afterwards.
   */
  protected DialogAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, PageRefreshLayout page, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.page = page;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static DialogAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_audience, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only provides layout params.
    return ViewDataBinding.<DialogAudienceBinding>inflateInternal(inflater, R.layout.dialog_audience, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_audience, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<DialogAudienceBinding>inflateInternal(inflater, R.layout.dialog_audience, null, false, component);
  }

  public static DialogAudienceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogAudienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class returns for this layout id.
    return (DialogAudienceBinding)bind(component, view, R.layout.dialog_audience);
  }
}
