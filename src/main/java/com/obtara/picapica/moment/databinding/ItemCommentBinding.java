/*
 * Base binding for one comment row. It holds the eight views the item_comment layout exposes, plus
 * two bindable values: a CommentModel and a MomentDetailActivity.OnClick handler. Callers get an
 * instance from an inflate or bind factory, and every factory resolves to the same layout id. Data
 * then goes in through setModel and setClick, which the subclass implements so that each call
 * stores the value, marks the binding dirty and requests a rebind. The getters return only the
 * last stored value, which may be null.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.activity.MomentDetailActivity;
import com.obtara.picapica.moment.bean.CommentModel;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llExpandComment;

  /**
   * ItemCommentBindingImpl gives this list no binding expression, so filling it with replies is
   * left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvUsername;

  /**
   * getModel returns this field, so it reflects the latest setModel call. A null model leaves the
   * bound texts empty on the next rebind.
   */
  @Bindable
  protected CommentModel mModel;

  /**
   * The subclass reads this handler only when a tap on the avatar or the username arrives, not
   * during a rebind.
   */
  @Bindable
  protected MomentDetailActivity.OnClick mClick;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clComment, ImageView ivAvatar, LinearLayout llExpandComment,
      RecyclerView rvReply, TextView tvComment, TextView tvDate, TextView tvReply,
      TextView tvUsername) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // ItemCommentBindingImpl passes 1, for the model.
    super(_bindingComponent, _root, _localFieldCount);
    this.clComment = clComment;
    this.ivAvatar = ivAvatar;
    this.llExpandComment = llExpandComment;
    this.rvReply = rvReply;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvReply = tvReply;
    this.tvUsername = tvUsername;
  }

  /**
   * The subclass registers the new model for change notifications before storing it, so a later
   * change on that model can trigger another rebind.
   */
  public abstract void setModel(@Nullable CommentModel model);

  @Nullable
  public CommentModel getModel() {
    return mModel;
  }

  /**
   * Stored without registering for changes, so replacing the handler takes effect at the next tap.
   */
  public abstract void setClick(@Nullable MomentDetailActivity.OnClick click);

  @Nullable
  public MomentDetailActivity.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. Pass attachToRoot false when root is a RecyclerView,
    // because RecyclerView adds item views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters that depend on a parent are not resolved at
    // this point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentBinding>inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from item_comment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.<ItemCommentBinding>bind(view, component)
   */
  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }
}
