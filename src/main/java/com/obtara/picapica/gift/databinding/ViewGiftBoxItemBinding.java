/*
 * Describes the gift box item layout through eight typed view fields plus a GiftBoxItemBean model
 * held in mModel. The static inflate and bind methods either create the layout from
 * R.layout.view_gift_box_item or wrap an existing view. When no binding component is given, they
 * fill in the default one and forward to inflateInternal or the base bind. Subclasses supply
 * setModel, while getModel just reads the stored field.
 */
package com.obtara.picapica.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;
import com.obtara.picapica.gift.model.GiftBoxItemBean;
import com.obtara.widget.layout.RoundTextView;

public abstract class ViewGiftBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final RoundTextView desc2;

  @NonNull
  public final RoundTextView desc3;

  @NonNull
  public final ConstraintLayout giftItem;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout selectedBg;

  @NonNull
  public final RoundTextView sticker;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass stores a model, and
   * getModel can return null right after inflation.
   */
  @Bindable
  protected GiftBoxItemBean mModel;

  /**
   * The eight references are final and non-null, so a subclass must resolve each view before
   * calling. The parameters follow the alphabetical order of the field names, and callers must
   * pass them in that order.
   */
  protected ViewGiftBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView desc, RoundTextView desc2, RoundTextView desc3, ConstraintLayout giftItem,
      AppCompatImageView icon, FrameLayout selectedBg, RoundTextView sticker,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.giftItem = giftItem;
    this.icon = icon;
    this.selectedBg = selectedBg;
    this.sticker = sticker;
    this.title = title;
  }

  /**
   * Abstract, so each concrete binding supplies how a new model is stored and applied.
   */
  public abstract void setModel(@Nullable GiftBoxItemBean model);

  @Nullable
  public GiftBoxItemBean getModel() {
    return mModel;
  }

  @NonNull
  public static ViewGiftBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent, and when attachToRoot is true the new view is also added
    // to that parent.
    return ViewDataBinding.<ViewGiftBoxItemBinding>inflateInternal(inflater, R.layout.view_gift_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGiftBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @NonNull
  @Deprecated
  public static ViewGiftBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ViewGiftBoxItemBinding>inflateInternal(inflater, R.layout.view_gift_box_item, null, false, component);
  }

  public static ViewGiftBoxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid compilation errors.
   */
  @Deprecated
  public static ViewGiftBoxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated with this layout id and casts it to
    // this type.
    return (ViewGiftBoxItemBinding)bind(component, view, R.layout.view_gift_box_item);
  }
}
