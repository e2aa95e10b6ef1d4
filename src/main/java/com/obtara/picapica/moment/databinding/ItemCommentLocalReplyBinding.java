/*
 * Base binding for one row of the item_comment_local_reply layout. It holds eight views and two
 * bindable values: a CommentReplyModel and the MomentDetailActivity.OnClick handler type used by
 * the comment row. Instances come from the inflate or bind factories, and each one resolves to
 * that single layout id. Data goes in through setModel and setClick, which the concrete subclass
 * must define. The getters return the last stored values, which may be null.
 */
package com.obtara.picapica.moment.databinding;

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

import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.activity.MomentDetailActivity;
import com.obtara.picapica.moment.bean.CommentReplyModel;

public abstract class ItemCommentLocalReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivReplyTo;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReplyParentUsername;

  @NonNull
  public final TextView tvReplyReply;

  @NonNull
  public final TextView tvUsername;

  /**
   * getModel returns only this field, so setModel in the subclass must assign it for the getter to
   * see the new value.
   */
  @Bindable
  protected CommentReplyModel mModel;

  /**
   * Like mModel, this field is filled only by the subclass's setClick; nothing in this class
   * writes it.
   */
  @Bindable
  protected MomentDetailActivity.OnClick mClick;

  protected ItemCommentLocalReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clComment, ImageView ivAvatar, ImageView ivReplyTo,
      TextView tvComment, TextView tvDate, TextView tvReplyParentUsername, TextView tvReplyReply,
      TextView tvUsername) {
    // The subclass decides _localFieldCount, the number of observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clComment = clComment;
    this.ivAvatar = ivAvatar;
    this.ivReplyTo = ivReplyTo;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvReplyParentUsername = tvReplyParentUsername;
    this.tvReplyReply = tvReplyReply;
    this.tvUsername = tvUsername;
  }

  /**
   * Abstract, so the concrete class decides how a new reply model reaches the views and whether it
   * is watched for changes.
   */
  public abstract void setModel(@Nullable CommentReplyModel model);

  @Nullable
  public CommentReplyModel getModel() {
    return mModel;
  }

  /**
   * Abstract as well; the handler it receives is what getClick later returns.
   */
  public abstract void setClick(@Nullable MomentDetailActivity.OnClick click);

  @Nullable
  public MomentDetailActivity.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ItemCommentLocalReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot controls whether the row is added to
    // root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment_local_reply, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentLocalReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentLocalReplyBinding>inflateInternal(inflater, R.layout.item_comment_local_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentLocalReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent-dependent layout parameters are not resolved at this
    // point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment_local_reply, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentLocalReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the layout id explicitly, so the inflated view always comes from
    // item_comment_local_reply, whatever the caller expects.
    return ViewDataBinding.<ItemCommentLocalReplyBinding>inflateInternal(inflater, R.layout.item_comment_local_reply, null, false, component);
  }

  public static ItemCommentLocalReplyBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from item_comment_local_reply, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.<ItemCommentLocalReplyBinding>bind(view, component)
   */
  @Deprecated
  public static ItemCommentLocalReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns a general ViewDataBinding for the layout id, which is cast to this type.
    return (ItemCommentLocalReplyBinding)bind(component, view, R.layout.item_comment_local_reply);
  }
}
