/*
 * Holds typed references to the room marquee's btnJump text, ivBg image and tvContent
 * MarqueeTextView, with static factories for R.layout.view_room_marquee. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones.
 * Those either inflate through ViewDataBinding.inflateInternal or look up a binding for an
 * existing view and cast it. The fields are final and assigned once in the protected constructor.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;
import com.obtara.picapica.chatroom.widget.MarqueeTextView;

public abstract class ViewRoomMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnJump;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MarqueeTextView tvContent;

  /**
   * Arguments must follow the order btnJump, ivBg, tvContent, and _localFieldCount passes
   * unchanged to ViewDataBinding.
   */
  protected ViewRoomMarqueeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView btnJump, @NonNull ImageView ivBg,
      @NonNull MarqueeTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJump = btnJump;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ViewRoomMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRoomMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRoomMarqueeBinding>inflateInternal(inflater, R.layout.view_room_marquee, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRoomMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRoomMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRoomMarqueeBinding>inflateInternal(inflater, R.layout.view_room_marquee, null, false, component);
  }

  @NonNull
  public static ViewRoomMarqueeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewRoomMarqueeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id on the given view and casts it to this type.
    return (ViewRoomMarqueeBinding)bind(component, view, R.layout.view_room_marquee);
  }
}
