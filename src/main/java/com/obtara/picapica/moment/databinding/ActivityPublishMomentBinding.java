/*
 * Typed access to the publish-moment screen's layout: a length-limited content editor, a back
 * image, a list, a title bar container and a publish button. The static inflate methods create the
 * view tree from R.layout.activity_publish_moment. bind attaches to a view tree that has already
 * been inflated. The overloads without a component argument take DataBindingUtil's default
 * component and forward to the deprecated overloads. Both routes go through ViewDataBinding, which
 * produces the concrete binding whose constructor fills these five fields.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.view.LimitEditText;
import com.obtara.widget.layout.RoundTextView;

public abstract class ActivityPublishMomentBinding extends ViewDataBinding {
  @NonNull
  public final LimitEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final RoundTextView tvPublish;

  /**
   * The views arrive already cast by the subclass, in the same order as the fields.
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected ActivityPublishMomentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LimitEditText etContent, ImageView ivBack, RecyclerView recyclerView,
      ConstraintLayout titleBar, RoundTextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the common case: the same inflation with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload of this class yields
    // activity_publish_moment. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityPublishMomentBinding>inflateInternal(inflater, R.layout.activity_publish_moment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached root view with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the caller must add binding.getRoot() to a container
    // or set it as content.
    return ViewDataBinding.<ActivityPublishMomentBinding>inflateInternal(inflater, R.layout.activity_publish_moment, null, false, component);
  }

  public static ActivityPublishMomentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses activity_publish_moment, so the passed view should be that layout's root for
    // the cast to succeed.
    return (ActivityPublishMomentBinding)bind(component, view, R.layout.activity_publish_moment);
  }
}
