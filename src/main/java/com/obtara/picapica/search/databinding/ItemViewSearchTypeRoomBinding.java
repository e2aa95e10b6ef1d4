/*
 * Gives typed access to a room row in search results, with an avatar, a live indicator, a
 * description, a room id and a go button, plus the bindable RoomBean model. Callers inflate or
 * bind through the static overloads, then call setModel so that the subclass can push the model's
 * values into the views. getModel only returns the stored field and causes no rebind. The view
 * fields are final and set once in the constructor.
 */
package com.obtara.picapica.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtara.base.bean.RoomBean;
import com.obtara.picapica.search.R;
import com.obtara.widget.layout.RoundTextView;

public abstract class ItemViewSearchTypeRoomBinding extends ViewDataBinding {

  @NonNull
  public final RoundTextView btnGo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LottieAnimationView ivLive;

  @NonNull
  public final ConstraintLayout roomLayout;

  @NonNull
  public final TextView tvRoomDesc;

  @NonNull
  public final TextView tvRoomId;

  /**
   * Holds the bound room; it is protected so the subclass can assign it inside setModel and read
   * it during a rebind, and it may be null.
   */
  @Bindable
  protected RoomBean mModel;

  /**
   * Subclasses pass views in the order btnGo, ivAvatar, ivLive, roomLayout, tvRoomDesc, tvRoomId.
   */
  protected ItemViewSearchTypeRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView btnGo, ImageView ivAvatar, LottieAnimationView ivLive,
      ConstraintLayout roomLayout, TextView tvRoomDesc, TextView tvRoomId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.ivAvatar = ivAvatar;
    this.ivLive = ivLive;
    this.roomLayout = roomLayout;
    this.tvRoomDesc = tvRoomDesc;
    this.tvRoomId = tvRoomId;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; a null model is allowed.
   */
  public abstract void setModel(@Nullable RoomBean model);

  @Nullable
  public RoomBean getModel() {
    return mModel;
  }

  @NonNull
  public static ItemViewSearchTypeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchTypeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row comes back unattached, and root only supplies layout
    // parameters, as adapters expect.
    return ViewDataBinding.<ItemViewSearchTypeRoomBinding>inflateInternal(inflater, R.layout.item_view_search_type_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSearchTypeRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchTypeRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewSearchTypeRoomBinding>inflateInternal(inflater, R.layout.item_view_search_type_room, null, false, component);
  }

  public static ItemViewSearchTypeRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSearchTypeRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the item_view_search_type_room layout id and casts it to this type.
    return (ItemViewSearchTypeRoomBinding)bind(component, view, R.layout.item_view_search_type_room);
  }
}
