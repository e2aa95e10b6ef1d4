package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;
import com.youth.banner.Banner;

/**
 * Binding for the header_moment_banner layout. Its only view is the Banner, and the layout
 * declares no variables to bind.
 */
public abstract class HeaderMomentBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  /**
   * The local field count is the number of observable fields the subclass tracks. For this layout
   * it is zero.
   */
  protected HeaderMomentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static HeaderMomentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so any custom binding adapters installed
    // there also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_moment_banner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HeaderMomentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderMomentBannerBinding>inflateInternal(inflater, R.layout.header_moment_banner, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderMomentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_moment_banner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HeaderMomentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderMomentBannerBinding>inflateInternal(inflater, R.layout.header_moment_banner, null, false, component);
  }

  /**
   * Attaches to a view already inflated from header_moment_banner instead of inflating a new one.
   */
  public static HeaderMomentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.<HeaderMomentBannerBinding>bind(view, component)
   */
  @Deprecated
  public static HeaderMomentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding class to build for this view.
    return (HeaderMomentBannerBinding)bind(component, view, R.layout.header_moment_banner);
  }
}
