/*
 * Holds typed references to the views of one gift row (rounded root layout, gift icon, gift name,
 * coin image and coin text) plus a MagicGiftContent model slot. All static inflate and bind
 * overloads resolve to the item_magic_gift layout. Each returns the concrete subclass. That
 * subclass keeps the model but binds nothing from it, so these public fields are how the row's
 * views get changed.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.R;
import com.obtara.picapica.message.bean.MagicGiftContent;
import com.obtara.widget.layout.RoundConstraintLayout;

public abstract class ItemMagicGiftBinding extends ViewDataBinding {
    /**
     * Views are final and non-null, taken once from the mapped array; itemView is a child of the
     * row, not its outer root.
     */
    @NonNull
    public final RoundConstraintLayout itemView;
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final ImageView ivGiftIcon;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvGiftName;
    /**
     * The content last passed to setModel, or null; getModel returns this reference.
     */
    @Bindable
    protected MagicGiftContent mModel;

    /**
     * The subclass passes 0 for _localFieldCount and fills the five views from slots 1 to 5 of its
     * bindings array.
     */
    protected ItemMagicGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundConstraintLayout itemView, ImageView ivCoin, ImageView ivGiftIcon, TextView tvCoin,
            TextView tvGiftName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.ivCoin = ivCoin;
        this.ivGiftIcon = ivGiftIcon;
        this.tvCoin = tvCoin;
        this.tvGiftName = tvGiftName;
    }

    /**
     * The implementation only records the content; it does not mark anything dirty or schedule a
     * rebind.
     */
    public abstract void setModel(@Nullable MagicGiftContent model);

    @Nullable
    public MagicGiftContent getModel() {
        return mModel;
    }

    @NonNull
    public static ItemMagicGiftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ItemMagicGiftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params; with attachToRoot true the inflated row is also added to
        // root.
        return ViewDataBinding.<ItemMagicGiftBinding>inflateInternal(inflater, R.layout.item_magic_gift, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMagicGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @NonNull
    @Deprecated
    public static ItemMagicGiftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // A null root means no parent layout params are applied while inflating.
        return ViewDataBinding.<ItemMagicGiftBinding>inflateInternal(inflater, R.layout.item_magic_gift, null, false, bindingComponent);
    }

    public static ItemMagicGiftBinding bind(@NonNull View view) {
        // For a view already inflated from item_magic_gift; returns its binding using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #bind(View)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @Deprecated
    public static ItemMagicGiftBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
        // The lookup is keyed by the item_magic_gift layout id, and the cast relies on the view
        // really coming from that layout.
        return (ItemMagicGiftBinding) bind(bindingComponent, view, R.layout.item_magic_gift);
    }
}
