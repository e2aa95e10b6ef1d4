/*
 * Gives typed access to the views of layout_personal_bottom. These are a text view, two image
 * views, a ConstraintLayout and the LinearLayout at its root. A caller obtains an instance by
 * inflating the layout through an inflate overload, or by wrapping an already inflated view with
 * bind. Either way the data binding library creates the concrete subclass, which sets each final
 * field once.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.R;

public abstract class LayoutPersonalBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomBtn;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChatBtn;

  /**
   * Only a subclass calls this, with views it has already found in the tree. _localFieldCount is
   * the number of observable fields the base class should track for this binding.
   */
  protected LayoutPersonalBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bottomBtn, LinearLayout bottomBtnLayout, ConstraintLayout buttonLayout,
      ImageView ivChat, ImageView ivChatBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.bottomBtnLayout = bottomBtnLayout;
    this.buttonLayout = buttonLayout;
    this.ivChat = ivChat;
    this.ivChatBtn = ivChatBtn;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutPersonalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates layout_personal_bottom and returns the binding created for the
   * result. component is passed through to that binding.
   */
  @NonNull
  @Deprecated
  public static LayoutPersonalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalBottomBinding>inflateInternal(inflater, R.layout.layout_personal_bottom, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view is left unattached and gets no layout params from a container.
   */
  @NonNull
  public static LayoutPersonalBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPersonalBottomBinding>inflateInternal(inflater, R.layout.layout_personal_bottom, null, false, component);
  }

  /**
   * The view must have been inflated from layout_personal_bottom, since the binding class is
   * looked up by that layout id.
   */
  public static LayoutPersonalBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersonalBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the library returns the binding class registered for this
    // layout.
    return (LayoutPersonalBottomBinding)bind(component, view, R.layout.layout_personal_bottom);
  }
}
