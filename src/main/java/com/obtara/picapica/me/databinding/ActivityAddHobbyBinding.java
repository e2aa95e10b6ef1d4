/*
 * Exposes the five views of the activity_add_hobby layout: an XTabLayout, a FlowLayout, a
 * CustomTitleView, a TextView and a ViewPager2. It provides static entry points to inflate the
 * layout or to bind to an existing tree. Each path passes R.layout.activity_add_hobby to a
 * ViewDataBinding helper, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). Views reach the final fields only through the protected
 * constructor, called by a subclass that has located them.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtara.picapica.me.R;
import com.obtara.widget.CustomTitleView;
import com.obtara.widget.FlowLayout;
import com.obtara.widget.tablayout.XTabLayout;

public abstract class ActivityAddHobbyBinding extends ViewDataBinding {

  public final XTabLayout tabLayout;

  public final FlowLayout tagFlow;

  public final CustomTitleView titleBar;

  public final TextView tvTagCount;

  public final ViewPager2 viewPager;

  /**
   * Parameters follow alphabetical field order (tabLayout, tagFlow, titleBar, tvTagCount,
   * viewPager); a subclass must pass each view in the same position.
   */
  protected ActivityAddHobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XTabLayout tabLayout, FlowLayout tagFlow, CustomTitleView titleBar, TextView tvTagCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tagFlow = tagFlow;
    this.titleBar = titleBar;
    this.tvTagCount = tvTagCount;
    this.viewPager = viewPager;
  }

  public static ActivityAddHobbyBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddHobbyBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ActivityAddHobbyBinding>inflateInternal(inflater, R.layout.activity_add_hobby, root, attachToRoot, component);
  }

  public static ActivityAddHobbyBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddHobbyBinding inflate(final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent: null root and no attachment.
    return ViewDataBinding.<ActivityAddHobbyBinding>inflateInternal(inflater, R.layout.activity_add_hobby, null, false, component);
  }

  public static ActivityAddHobbyBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddHobbyBinding bind(final View view, @Nullable final Object component) {
    // Uses the inherited protected bind with this layout id; the cast holds only if the id
    // resolves to this binding type.
    return (ActivityAddHobbyBinding)bind(component, view, R.layout.activity_add_hobby);
  }
}
