/*
 * Gives typed access to the reply button and comment field of R.layout.layout_bottom_input, which
 * are held as final fields set once at construction. Every inflate and bind overload ends in a
 * ViewDataBinding helper that either builds the view tree for this layout or reads an existing
 * one, and then returns the binding. Overloads without a component parameter pass
 * DataBindingUtil's default component.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;
import com.obtara.widget.layout.RoundTextView;

public abstract class LayoutBottomInputBinding extends ViewDataBinding {

  public final RoundTextView btnReply;

  public final EditText etComment;

  /**
   * Stores the views that the concrete subclass found in the tree; _localFieldCount tells the base
   * class how many observable fields it should track.
   */
  protected LayoutBottomInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView btnReply, EditText etComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReply = btnReply;
    this.etComment = etComment;
  }

  public static LayoutBottomInputBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomInputBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutBottomInputBinding>inflateInternal(inflater, R.layout.layout_bottom_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static LayoutBottomInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomInputBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutBottomInputBinding>inflateInternal(inflater, R.layout.layout_bottom_input, null, false, component);
  }

  public static LayoutBottomInputBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomInputBinding bind(View view, Object component) {
    return (LayoutBottomInputBinding)bind(component, view, R.layout.layout_bottom_input);
  }
}
