/*
 * Abstract binding for the moment list item layout, holding its single MomentItemView and a
 * bindable MomentListItemResp. The static inflate and bind methods end in
 * ViewDataBinding.inflateInternal or bind with the item_moment layout, and fill in
 * DataBindingUtil's default component when none is passed. setModel is abstract so the subclass
 * can record and flag the change, while getModel only returns the stored field.
 */
package com.obtara.picapica.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;
import com.obtara.picapica.moment.bean.MomentListItemResp;
import com.obtara.picapica.moment.view.MomentItemView;

public abstract class ItemMomentBinding extends ViewDataBinding {
	@NonNull
	public final MomentItemView momentItemView;
	// variables
	@Bindable
	protected MomentListItemResp mModel;

	protected ItemMomentBinding(Object _bindingComponent, View _root, int _localFieldCount
			, MomentItemView momentItemView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.momentItemView = momentItemView;
	}

	public abstract void setModel(@Nullable MomentListItemResp Model);

	@Nullable
	public MomentListItemResp getModel() {
		return mModel;
	}

	@NonNull
	public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The overloads that take a component are deprecated. The plain ones reach this method
		// with DataBindingUtil.getDefaultComponent().
		return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, root, attachToRoot, component);
	}

	@NonNull
	public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent, so the item is neither attached nor given layout params from a
		// container.
		return ViewDataBinding.<ItemMomentBinding>inflateInternal(inflater, R.layout.item_moment, null, false, component);
	}

	@NonNull
	public static ItemMomentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemMomentBinding bind(@NonNull View view, @Nullable Object component) {
		return (ItemMomentBinding) bind(component, view, R.layout.item_moment);
	}
}
