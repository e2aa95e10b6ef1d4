/*
 * Exposes typed, final references to the public-notice popup's controls: a title bar with its
 * title text, edit, save and cancel buttons, an input field and an empty-notice hint. Static
 * inflate and bind overloads create or attach a binding for R.layout.popup_public_notice. The ones
 * without a component argument substitute DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which call into ViewDataBinding. A concrete subclass finds each view and
 * passes it to the protected constructor, which assigns the fields once.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.widget.CommonButton;
import com.obtara.picapica.chatroom.R;
import com.obtara.widget.XButton;

public abstract class PopupPublicNoticeBinding extends ViewDataBinding {
  /**
   * btn-cancel
   * 取消按钮
   */
  @NonNull
  public final XButton btnCancel;

  /**
   * btn-edit
   * 编辑按钮
   */
  @NonNull
  public final ImageView btnEdit;

  /**
   * btn-save
   * 保存按钮
   */
  @NonNull
  public final CommonButton btnSave;

  /**
   * edit-text
   */
  @NonNull
  public final EditText editText;

  /**
   * hint-empty-notice
   * 空公告提示
   */
  @NonNull
  public final TextView hintEmptyNotice;

  /**
   * rl-title
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in the same order the fields are declared, so a subclass must pass each view
   * in its own position; swapping two views of the same type, such as the two TextViews, would
   * compile but attach the wrong views.
   */
  protected PopupPublicNoticeBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull XButton btnCancel, @NonNull ImageView btnEdit,
      @NonNull CommonButton btnSave, @NonNull EditText editText, @NonNull TextView hintEmptyNotice,
      @NonNull ConstraintLayout rlTitle, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.editText = editText;
    this.hintEmptyNotice = hintEmptyNotice;
    this.rlTitle = rlTitle;
    this.title = title;
  }

  @NonNull
  public static PopupPublicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupPublicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPublicNoticeBinding>inflateInternal(inflater, R.layout.popup_public_notice, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPublicNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupPublicNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupPublicNoticeBinding>inflateInternal(inflater, R.layout.popup_public_notice, null, false, component);
  }

  @NonNull
  public static PopupPublicNoticeBinding bind(@NonNull View view) {
    // Use on a view that was already inflated from popup_public_notice.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupPublicNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPublicNoticeBinding)bind(component, view, R.layout.popup_public_notice);
  }
}
