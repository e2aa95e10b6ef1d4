/*
 * Holds typed references to the five views of the dialog_join_mic_by_invite layout: an avatar
 * image, title and description text, and cancel and ok buttons. It also offers static factories
 * that either inflate that layout or attach to a view already inflated from it.
 * DialogJoinMicByInviteBindingImpl looks each view up and hands it to the protected constructor,
 * so each public field is set once and never reassigned. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.chatroom.R;
import com.obtara.widget.XButton;

public abstract class DialogJoinMicByInviteBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final XButton cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CommonButton ok;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical field order, not layout order. The Impl subclass reorders its
   * lookup slots to match, so cancel comes from slot 4 and title from slot 2. _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected DialogJoinMicByInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, XButton cancel, TextView desc, CommonButton ok, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cancel = cancel;
    this.desc = desc;
    this.ok = ok;
    this.title = title;
  }

  /**
   * Uses root only as attachToRoot allows, as LayoutInflater does: with false, root only supplies
   * layout parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static DialogJoinMicByInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_join_mic_by_invite, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogJoinMicByInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogJoinMicByInviteBinding>inflateInternal(inflater, R.layout.dialog_join_mic_by_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view is detached and
   * has no parent-derived layout parameters.
   */
  @NonNull
  public static DialogJoinMicByInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_join_mic_by_invite, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogJoinMicByInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogJoinMicByInviteBinding>inflateInternal(inflater, R.layout.dialog_join_mic_by_invite, null, false, component);
  }

  /**
   * The view must come from dialog_join_mic_by_invite. The layout id passed along tells the
   * library which binding to build, and the result is cast to this type.
   */
  public static DialogJoinMicByInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogJoinMicByInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogJoinMicByInviteBinding)bind(component, view, R.layout.dialog_join_mic_by_invite);
  }
}
