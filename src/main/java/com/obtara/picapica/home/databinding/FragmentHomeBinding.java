/*
 * Declares typed handles to the fragment_home views, including the tab layout, the ViewPager2, the
 * marquee wrapper and its VerticalMarqueeLayout. Inflating uses inflateInternal with
 * R.layout.fragment_home, and binding goes through ViewDataBinding.bind. Both paths reach
 * DataBinderMapperImpl, which builds a FragmentHomeBindingImpl after checking the root tag. The
 * fields are final and assigned once in the constructor.
 */
package com.obtara.picapica.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtara.picapica.home.R;
import com.obtara.picapica.home.view.VerticalMarqueeLayout;
import com.obtara.widget.layout.RoundTextView;
import com.obtara.widget.tablayout.XTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final XTabLayout homeTabLayout;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final ImageView ivCp;

  @NonNull
  public final RoundTextView ivOpenRoom;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutHomeContainer;

  @NonNull
  public final VerticalMarqueeLayout marqueeContainer;

  @NonNull
  public final FrameLayout marqueeContainerWrapper;

  /**
   * The subclass supplies each view from its bindings array; layoutHomeContainer is the layout's
   * root view, taken from slot 0.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XTabLayout homeTabLayout, ViewPager2 homeViewPager, ImageView ivCp, RoundTextView ivOpenRoom,
      ImageView ivSearch, LinearLayout layoutHomeContainer, VerticalMarqueeLayout marqueeContainer,
      FrameLayout marqueeContainerWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.ivCp = ivCp;
    this.ivOpenRoom = ivOpenRoom;
    this.ivSearch = ivSearch;
    this.layoutHomeContainer = layoutHomeContainer;
    this.marqueeContainer = marqueeContainer;
    this.marqueeContainerWrapper = marqueeContainerWrapper;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil; attachToRoot true adds the inflated view
    // to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not attached to any
    // container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must be the fragment_home root carrying its
    // layout tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the layout id through the mapper. A wrong tag throws
    // IllegalArgumentException there, and a view with no tag throws RuntimeException.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
