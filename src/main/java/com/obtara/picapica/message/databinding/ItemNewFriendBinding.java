/*
 * Binds the item_new_friend row, exposing nine views as final fields and holding the
 * RecommendUserItem shown in it. All static inflate and bind factories resolve to ViewDataBinding
 * with this layout id, and the shorter overloads supply the default binding component. The
 * concrete binding fills the avatar, gender label and user name from the model's user. The
 * buttons, action layout, level icon and tag flow are only exposed here for other code to
 * configure.
 */
package com.obtara.picapica.message.databinding;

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

import com.obtara.base.widget.AvatarView;
import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.bean.RecommendUserItem;
import com.obtara.widget.FlowLayout;
import com.obtara.widget.GenderLabelView;
import com.obtara.widget.XButton;

public abstract class ItemNewFriendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final XButton greetBtn;

  @NonNull
  public final CommonButton inviteBtn;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final GenderLabelView labelGender;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final FlowLayout tagsFlow;

  @NonNull
  public final TextView tvUserName;

  /**
   * Holds the last model given to setModel; getModel returns it as is, null before any set.
   */
  @Bindable
  protected RecommendUserItem mModel;

  /**
   * The parameter order must match the argument order in the subclass constructor. actionLayout
   * and itemView are both ConstraintLayout, so swapping them would still pass the casts but bind
   * the wrong view.
   */
  protected ItemNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, AvatarView avatarView, XButton greetBtn, CommonButton inviteBtn,
      ConstraintLayout itemView, GenderLabelView labelGender, ImageView levelIcon,
      FlowLayout tagsFlow, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.avatarView = avatarView;
    this.greetBtn = greetBtn;
    this.inviteBtn = inviteBtn;
    this.itemView = itemView;
    this.labelGender = labelGender;
    this.levelIcon = levelIcon;
    this.tagsFlow = tagsFlow;
    this.tvUserName = tvUserName;
  }

  /**
   * The concrete binding stores the model and schedules a rebind rather than updating views at
   * once.
   */
  public abstract void setModel(@Nullable RecommendUserItem model);

  @Nullable
  public RecommendUserItem getModel() {
    return mModel;
  }

  @NonNull
  public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemNewFriendBinding>inflateInternal(inflater, R.layout.item_new_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container, so the result is not attached anywhere.
    return ViewDataBinding.<ItemNewFriendBinding>inflateInternal(inflater, R.layout.item_new_friend, null, false, component);
  }

  public static ItemNewFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_new_friend, and the returned binding is cast to this
    // type.
    return (ItemNewFriendBinding)bind(component, view, R.layout.item_new_friend);
  }
}
