/*
 * Gives typed access to the views of layout_me_header. These are a gender label, two image views,
 * a Lottie animation view, two text views and the ConstraintLayout at its root. A caller gets an
 * instance in one of two ways: an inflate overload creates the layout, or bind wraps a view that
 * is already inflated. Both routes end in the data binding library. The library builds the
 * concrete subclass, which fills each final view field once in the constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.picapica.me.R;
import com.obtara.widget.GenderLabelView;

public abstract class LayoutMeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final GenderLabelView genderView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LottieAnimationView ivAvatarFrame;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Only a subclass calls this, passing views it has already looked up. Because every field is
   * final, the set of views cannot change for the life of the binding. _localFieldCount tells the
   * base class how many observable fields the binding watches.
   */
  protected LayoutMeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GenderLabelView genderView, ImageView ivArrow, ImageView ivAvatar,
      LottieAnimationView ivAvatarFrame, ConstraintLayout layoutHeader, TextView tvId,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderView = genderView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.layoutHeader = layoutHeader;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  /**
   * root supplies the layout params for the inflated view. The view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id to inflateInternal, which inflates it and returns the binding for the
   * resulting view. component is handed on to that binding.
   */
  @NonNull
  @Deprecated
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMeHeaderBinding>inflateInternal(inflater, R.layout.layout_me_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMeHeaderBinding>inflateInternal(inflater, R.layout.layout_me_header, null, false, component);
  }

  /**
   * The view must come from layout_me_header, because the library chooses the binding class by the
   * layout id.
   */
  public static LayoutMeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the library returns the binding registered for this layout id.
    return (LayoutMeHeaderBinding)bind(component, view, R.layout.layout_me_header);
  }
}
