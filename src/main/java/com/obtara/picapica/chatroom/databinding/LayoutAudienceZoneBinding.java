/*
 * Holds the audience box's three views: a round container, a number text and a description text,
 * set once by the subclass constructor and final afterwards. Both inflate overloads end in
 * inflateInternal with R.layout.layout_audience_zone, and the three-argument one only supplies
 * DataBindingUtil's default component. Only overloads that take a parent and attachToRoot exist
 * here, so callers always decide where the views go and whether they are attached.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;
import com.obtara.widget.layout.RoundConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.layout_audience_zone (a merge): the audience count box.
 */
public abstract class LayoutAudienceZoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView audienceDesc;

  @NonNull
  public final RoundConstraintLayout audienceInfo;

  @NonNull
  public final TextView audienceNumber;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already cast, in the order given here.
   */
  protected LayoutAudienceZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audienceDesc, RoundConstraintLayout audienceInfo, TextView audienceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceDesc = audienceDesc;
    this.audienceInfo = audienceInfo;
    this.audienceNumber = audienceNumber;
  }

  @NonNull
  public static LayoutAudienceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_audience_zone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutAudienceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudienceZoneBinding>inflateInternal(inflater, R.layout.layout_audience_zone, root, attachToRoot, component);
  }

}
