/*
 * Exposes the views of the audience list item layout as final fields, namely an avatar, name,
 * gender icon, tag flow view, invite button and a guideline, with static factories that inflate
 * R.layout.item_audience or attach to a view already inflated from it. The binding declares no
 * variables, so callers fill these views directly through the fields. The concrete subclass
 * supplies the view instances through the protected constructor.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.chatroom.R;
import com.obtara.picapica.chatroom.widget.AudienceTagFlowView;

public abstract class ItemAudienceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final CommonButton invite;

  @NonNull
  public final Guideline middle;

  @NonNull
  public final TextView name;

  @NonNull
  public final AudienceTagFlowView tags;

  /**
   * Parameters must follow this order because the subclass passes them as casts from fixed slots
   * of its mapped array.
   */
  protected ItemAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView gender, CommonButton invite, Guideline middle, TextView name,
      AudienceTagFlowView tags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.gender = gender;
    this.invite = invite;
    this.middle = middle;
    this.name = name;
    this.tags = tags;
  }

  @NonNull
  public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows pass attachToRoot false, since RecyclerView adds item views itself and throws
    // if a child already has a parent.
    return ViewDataBinding.<ItemAudienceBinding>inflateInternal(inflater, R.layout.item_audience, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters that depend on a parent are not resolved.
    return ViewDataBinding.<ItemAudienceBinding>inflateInternal(inflater, R.layout.item_audience, null, false, component);
  }

  public static ItemAudienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_audience layout; the result is cast to this type.
    return (ItemAudienceBinding)bind(component, view, R.layout.item_audience);
  }
}
