/*
 * Holds a final reference to the single ImageView of a party banner item and offers static ways to
 * obtain the binding. Overloads without a component fetch the default component and forward to the
 * deprecated overloads. Those overloads call inflateInternal with item_party_banner, or bind with
 * that id for a view that already exists. A subclass passes the image view through the protected
 * constructor, and the field is fixed from then on.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.item_party_banner: one banner picture.
 */
public abstract class ItemPartyBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected ItemPartyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the reference always stays the view given at construction.
    this.image = image;
  }

  @NonNull
  public static ItemPartyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolving the default component here makes this equal to calling the four-argument overload
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_party_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPartyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the banner detached, with root only supplying layout params; true
    // adds it to root.
    return ViewDataBinding.<ItemPartyBannerBinding>inflateInternal(inflater, R.layout.item_party_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_party_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPartyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPartyBannerBinding>inflateInternal(inflater, R.layout.item_party_banner, null, false, component);
  }

  public static ItemPartyBannerBinding bind(@NonNull View view) {
    // Obtains the binding for an already-inflated banner view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPartyBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding for this view and layout id is an ItemPartyBannerBinding.
    return (ItemPartyBannerBinding)bind(component, view, R.layout.item_party_banner);
  }
}
