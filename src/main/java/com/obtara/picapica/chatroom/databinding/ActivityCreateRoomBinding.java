/*
 * Exposes the create-room layout's views as typed public fields and offers ways to get a binding:
 * inflate with or without a parent, each with or without a component, or bind an existing view.
 * Overloads without a component use DataBindingUtil's default one; all paths end in
 * ViewDataBinding calls keyed by this layout's id.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.obtara.picapica.chatroom.widget.ClearableEditText;
import com.obtara.picapica.chatroom.widget.FlowTopicView;
import com.obtara.picapica.chatroom.widget.RoundCornerGradientButton;
import com.obtara.widget.CustomTitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.chatroom.R;

/**
 * Binding for R.layout.activity_create_room: title, room name, type tabs, topics, background and the create button.
 */
public abstract class ActivityCreateRoomBinding extends ViewDataBinding {
  /**
   * Every field is final and non-null, assigned once in the constructor from the views the
   * subclass maps.
   */
  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final RoundCornerGradientButton btnCreate;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ClearableEditText etRoomName;

  @NonNull
  public final LinearLayout llRoomType;

  @NonNull
  public final TextView nameBackground;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final CustomTitleView title;

  /**
   * topicCouple and topicGangUp share the FlowTopicView type; only their names tell them apart.
   */
  @NonNull
  public final FlowTopicView topicCouple;

  @NonNull
  public final FlowTopicView topicGangUp;

  /**
   * typePerson3 and typePerson5 are buttons of the same gradient type as btnCreate.
   */
  @NonNull
  public final RoundCornerGradientButton typePerson3;

  @NonNull
  public final RoundCornerGradientButton typePerson5;

  /**
   * The views arrive in the order of this parameter list, and each one is stored in the field of
   * the same name.
   */
  protected ActivityCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBlur, RoundCornerGradientButton btnCreate, ConstraintLayout clTopic, ClearableEditText etRoomName, LinearLayout llRoomType, TextView nameBackground, RelativeLayout rlBackground, CustomTitleView title, FlowTopicView topicCouple, FlowTopicView topicGangUp, RoundCornerGradientButton typePerson3, RoundCornerGradientButton typePerson5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBlur = bgBlur;
    this.btnCreate = btnCreate;
    this.clTopic = clTopic;
    this.etRoomName = etRoomName;
    this.llRoomType = llRoomType;
    this.nameBackground = nameBackground;
    this.rlBackground = rlBackground;
    this.title = title;
    this.topicCouple = topicCouple;
    this.topicGangUp = topicGangUp;
    this.typePerson3 = typePerson3;
    this.typePerson5 = typePerson5;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_room, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params,
    // and a null root gives none.
    return ViewDataBinding.<ActivityCreateRoomBinding>inflateInternal(inflater, R.layout.activity_create_room, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_create_room, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached: the caller adds the returned binding's root view.
    return ViewDataBinding.<ActivityCreateRoomBinding>inflateInternal(inflater, R.layout.activity_create_room, null, false, component);
  }

  public static ActivityCreateRoomBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCreateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (ActivityCreateRoomBinding)bind(component, view, R.layout.activity_create_room);
  }
}
