/*
 * Turns a search-result user row into a typed object with six view fields and a bindable User
 * model. The model is held in mModel. setModel is abstract, so the subclass decides how a new User
 * reaches the views, while getModel only returns what was last stored. All inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.item_view_search_type_user. The bind overloads
 * pass that id to the inherited bind, which ties a view tree to this type.
 */
package com.obtara.picapica.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtara.base.bean.User;
import com.obtara.base.widget.AvatarView;
import com.obtara.picapica.search.R;
import com.obtara.widget.GenderLabelView;

/**
 * Binding for one user row in search results: avatar, name, id, gender and level, filled from a User.
 */
public abstract class ItemViewSearchTypeUserBinding extends ViewDataBinding {

  /**
   * Receives the user's gender and age from the subclass's bindings rather than text.
   */
  @NonNull
  public final GenderLabelView labelGender;

  @NonNull
  public final TextView labelLevel;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Given the whole User through setProfile, not a single property.
   */
  @NonNull
  public final AvatarView userAvatarView;

  /**
   * In ItemViewSearchTypeUserBindingImpl this is slot 0, the same view as the binding's root.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @Bindable
  protected User mModel;

  /**
   * The six views are taken in alphabetical field order, which differs from the slot order the
   * subclass maps them from.
   */
  protected ItemViewSearchTypeUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GenderLabelView labelGender, TextView labelLevel, TextView tvUserId, TextView tvUserName, AvatarView userAvatarView, ConstraintLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelGender = labelGender;
    this.labelLevel = labelLevel;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userAvatarView = userAvatarView;
    this.userLayout = userLayout;
  }

  /**
   * An implementation must both store the model and schedule a rebind, otherwise getModel and the
   * views disagree.
   */
  public abstract void setModel(@Nullable User model);

  @Nullable
  public User getModel() {
    // Null until setModel is called, or after it is called with null.
    return mModel;
  }

  @NonNull
  public static ItemViewSearchTypeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchTypeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through as given. The three-argument overload above is this call
    // with the default component.
    return ViewDataBinding.<ItemViewSearchTypeUserBinding>inflateInternal(inflater, R.layout.item_view_search_type_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewSearchTypeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewSearchTypeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the row's layout params wait until a parent adds
    // it.
    return ViewDataBinding.<ItemViewSearchTypeUserBinding>inflateInternal(inflater, R.layout.item_view_search_type_user, null, false, component);
  }

  public static ItemViewSearchTypeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSearchTypeUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind receives the component first and the view second. The cast assumes the
    // view was inflated from item_view_search_type_user.
    return (ItemViewSearchTypeUserBinding)bind(component, view, R.layout.item_view_search_type_user);
  }
}
