/*
 * Holds typed references to the views of one gift-condition row (root LinearLayout, condition type
 * text and a RecyclerView for the condition contents) plus the MagicGiftCondition it shows. Every
 * static inflate and bind path resolves to the item_magic_git_condition layout. Each returns the
 * concrete subclass. That subclass binds only the condition's label, so the RecyclerView is
 * populated through its public field.
 */
package com.obtara.picapica.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.message.R;
import com.obtara.picapica.message.bean.MagicGiftCondition;

public abstract class ItemMagicGitConditionBinding extends ViewDataBinding {
    /**
     * All three views are final and non-null, taken once from the mapped array and tied to this
     * inflated row.
     */
    @NonNull
    public final RecyclerView conditionContentRv;
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final TextView tvConditionType;
    /**
     * The condition last passed to setModel, or null until one is set; getModel returns this same
     * reference.
     */
    @Bindable
    protected MagicGiftCondition mModel;

    /**
     * The argument order matches the subclass's array slots: RecyclerView from slot 2, root from
     * slot 0, type text from slot 1.
     */
    protected ItemMagicGitConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView conditionContentRv, LinearLayout itemView, TextView tvConditionType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionContentRv = conditionContentRv;
        this.itemView = itemView;
        this.tvConditionType = tvConditionType;
    }

    /**
     * The implementation stores the condition, marks it dirty and schedules a rebind; null leaves
     * the type text null.
     */
    public abstract void setModel(@Nullable MagicGiftCondition model);

    @Nullable
    public MagicGiftCondition getModel() {
        return mModel;
    }

    @NonNull
    public static ItemMagicGitConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, adding DataBindingUtil's default component.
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
    public static ItemMagicGitConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root gives the layout params; attachToRoot true also adds the row to root.
        return ViewDataBinding.<ItemMagicGitConditionBinding>inflateInternal(inflater, R.layout.item_magic_git_condition, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMagicGitConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the root view
        // itself.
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
    public static ItemMagicGitConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // A null root means no parent layout params are applied during inflation.
        return ViewDataBinding.<ItemMagicGitConditionBinding>inflateInternal(inflater, R.layout.item_magic_git_condition, null, false, bindingComponent);
    }

    public static ItemMagicGitConditionBinding bind(@NonNull View view) {
        // For a view already inflated from item_magic_git_condition; returns its binding using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is not recommended for most developers. Consider using
     * {@link #bind(View)} using the default component.
     *
     * @see DataBindingUtil#setDefaultComponent(DataBindingComponent)
     */
    @Deprecated
    public static ItemMagicGitConditionBinding bind(@NonNull View view,
                                                    @Nullable Object bindingComponent) {
        // Keyed by the item_magic_git_condition layout id; the cast holds only for views from that
        // layout.
        return (ItemMagicGitConditionBinding) bind(bindingComponent, view, R.layout.item_magic_git_condition);
    }
}
