/*
 * Declares the typed binding for the add-common-message layout: fields for its three views with
 * ids, the click-handler variable, and static inflate and bind factories. The factories pass the
 * layout id to ViewDataBinding, which goes through the registered mappers to build the concrete
 * subclass. The non-deprecated overloads supply the default DataBindingComponent.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public abstract class ActivityAddCommonMessageBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes in the layout's views with matching ids, and these final
   * fields never change afterwards.
   */
  @NonNull
  public final android.widget.TextView addBtn;

  @NonNull
  public final android.widget.EditText messageEt;

  @NonNull
  public final com.obtara.widget.CustomTitleView titleBar;

  /**
   * getClick reads this field and only the subclass's setClick writes it, and that setter also
   * schedules a rebind.
   */
  @Bindable
  protected com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity.Click mClick;

  protected ActivityAddCommonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addBtn,
      android.widget.EditText messageEt,
      com.obtara.widget.CustomTitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.messageEt = messageEt;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implements this method, and setting the handler marks it dirty for the next
   * binding pass.
   */
  public abstract void setClick(@Nullable com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity.Click click);

  @Nullable
  public com.tencent.qcloud.tuikit.tuichat.component.common.AddCommonMessageActivity.Click getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCommonMessageBinding>inflateInternal(inflater, R.layout.activity_add_common_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityAddCommonMessageBinding>inflateInternal(inflater, R.layout.activity_add_common_message, null, false, component);
  }

  public static ActivityAddCommonMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCommonMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mappers produce this layout's binding, which requires the view
    // to carry the expected tag.
    return (ActivityAddCommonMessageBinding)bind(component, view, R.layout.activity_add_common_message);
  }
}
