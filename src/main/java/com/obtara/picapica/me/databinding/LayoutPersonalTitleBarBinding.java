/*
 * Gives typed access to the views of layout_personal_title_bar. These are an AvatarView, two image
 * views, a text view and the ConstraintLayout at its root, exposed as rootView. A caller gets an
 * instance by inflating the layout through an inflate overload or by wrapping an inflated view
 * with bind. Both paths go through the data binding library, which creates the concrete subclass
 * and sets each final field once.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.AvatarView;
import com.obtara.picapica.me.R;

public abstract class LayoutPersonalTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only a subclass calls this, with views it has already looked up. rootView here is a field of
   * this binding, not the View passed as _root. _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected LayoutPersonalTitleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView ivAvatar, ImageView ivBack, ImageView ivRight,
      ConstraintLayout rootView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  /**
   * root provides layout params, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutPersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates layout_personal_title_bar and returns the binding made for the
   * result, passing component through.
   */
  @NonNull
  @Deprecated
  public static LayoutPersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalTitleBarBinding>inflateInternal(inflater, R.layout.layout_personal_title_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root unattached and without layout params from a
   * container.
   */
  @NonNull
  public static LayoutPersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalTitleBarBinding>inflateInternal(inflater, R.layout.layout_personal_title_bar, null, false, component);
  }

  /**
   * The view must come from layout_personal_title_bar, since the library selects the binding class
   * by that layout id.
   */
  public static LayoutPersonalTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersonalTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for this layout.
    return (LayoutPersonalTitleBarBinding)bind(component, view, R.layout.layout_personal_title_bar);
  }
}
