/*
 * Holds the main screen's views: four ImageViews and four TextViews named in pairs, a tab
 * LinearLayout, a ViewPager2, the room minimisation view and the ConstraintLayout container. Every
 * inflate overload ends in inflateInternal with R.layout.activity_main, and bind wraps a view
 * already inflated from that layout. The shorter overloads only add DataBindingUtil's default
 * component.
 */
package com.obtara.picapica.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obtara.picapica.chatroom.widget.RoomMinimizationView;

import com.obtara.picapica.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final LinearLayout mainTabLayout;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RoomMinimizationView roomMinimization;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMessage;

  /**
   * Views are passed in alphabetical order of field name. A subclass must hand them over in
   * exactly this order, since several share a type and a swap would still compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDynamic,
      ImageView ivMain,
      ImageView ivMe,
      ImageView ivMessage,
      ConstraintLayout mainContainer,
      LinearLayout mainTabLayout,
      ViewPager2 mainViewPager,
      RoomMinimizationView roomMinimization,
      TextView tvDynamic,
      TextView tvMain,
      TextView tvMe,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDynamic = ivDynamic;
    this.ivMain = ivMain;
    this.ivMe = ivMe;
    this.ivMessage = ivMessage;
    this.mainContainer = mainContainer;
    this.mainTabLayout = mainTabLayout;
    this.mainViewPager = mainViewPager;
    this.roomMinimization = roomMinimization;
    this.tvDynamic = tvDynamic;
    this.tvMain = tvMain;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent for layout params; with attachToRoot true, the views are added to it as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the returned root where
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with the component passed on; the null parent and the false attach flag are
    // fixed.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Takes a view already inflated from activity_main. The base bind looks up the binding for
    // that layout id, and the cast assumes it matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
