/*
 * Gives typed access to the text field and limit label of R.layout.layout_limit_edit, which are
 * kept as final fields set once at construction. Each inflate and bind overload resolves to a
 * ViewDataBinding helper for that layout id. Overloads that lack a component argument supply
 * DataBindingUtil's default one, while the deprecated variants let the caller pass its own.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;

public abstract class LayoutLimitEditBinding extends ViewDataBinding {

  public final EditText edit;

  public final TextView tvLimit;

  /**
   * Receives the views that the concrete subclass found by id; the subclass passes a local field
   * count of 0, so no observables are watched.
   */
  protected LayoutLimitEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.tvLimit = tvLimit;
  }

  public static LayoutLimitEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLimitEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutLimitEditBinding>inflateInternal(inflater, R.layout.layout_limit_edit, root, attachToRoot, component);
  }

  public static LayoutLimitEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLimitEditBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutLimitEditBinding>inflateInternal(inflater, R.layout.layout_limit_edit, null, false, component);
  }

  public static LayoutLimitEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view already inflated from layout_limit_edit, then
   * narrows the result to this type.
   */
  @Deprecated
  public static LayoutLimitEditBinding bind(View view, Object component) {
    return (LayoutLimitEditBinding)bind(component, view, R.layout.layout_limit_edit);
  }
}
