/*
 * Typed access to the moment tab fragment's layout: a tab strip, a ViewPager2 for the pages and a
 * publish button. Callers inflate with the static inflate methods or wrap an existing tree with
 * bind. Both go through ViewDataBinding with R.layout.fragment_moment. The overloads without a
 * component argument fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. The three fields are final and set once, by the constructor.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtara.picapica.moment.R;
import com.obtara.widget.layout.RoundTextView;
import com.obtara.widget.tablayout.XTabLayout;

public abstract class FragmentMomentBinding extends ViewDataBinding {
  @NonNull
  public final XTabLayout momentTabLayout;

  @NonNull
  public final ViewPager2 momentViewPager;

  @NonNull
  public final RoundTextView tvPublish;

  /**
   * Receives the three views from the subclass; the count goes unchanged to ViewDataBinding.
   */
  protected FragmentMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XTabLayout momentTabLayout, ViewPager2 momentViewPager, RoundTextView tvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentTabLayout = momentTabLayout;
    this.momentViewPager = momentViewPager;
    this.tvPublish = tvPublish;
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Typical fragment use passes the container with attachToRoot false, leaving attachment to the
    // fragment framework.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates fragment_moment; the component is passed through to inflateInternal.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with parent null and attach false.
    return ViewDataBinding.<FragmentMomentBinding>inflateInternal(inflater, R.layout.fragment_moment, null, false, component);
  }

  public static FragmentMomentBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_moment.
    return (FragmentMomentBinding)bind(component, view, R.layout.fragment_moment);
  }
}
