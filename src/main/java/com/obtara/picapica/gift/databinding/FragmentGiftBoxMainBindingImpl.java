/*
 * Concrete binding for the main layout. The static table gives its eight named views slots 1 to 8,
 * in the order rent_view, activity_view, experience_view, send_view, selector_veiw, gift_pager,
 * bottom_view, bottom_spacer. mapBindings fills a nine-slot array whose slot 0 is the root
 * RelativeLayout. The private constructor casts the slots into the base fields, tags this binding
 * on the root and requests a first rebind. With no variables or observed fields, executeBindings
 * only clears the dirty flag.
 */
package com.obtara.picapica.gift.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.R;

public class FragmentGiftBoxMainBindingImpl extends FragmentGiftBoxMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Changing any slot here means changing the matching cast below, and the count 9 given to
        // mapBindings must stay one above the largest slot.
        sViewsWithIds.put(R.id.rent_view, 1);
        sViewsWithIds.put(R.id.activity_view, 2);
        sViewsWithIds.put(R.id.experience_view, 3);
        sViewsWithIds.put(R.id.send_view, 4);
        sViewsWithIds.put(R.id.selector_veiw, 5);
        sViewsWithIds.put(R.id.gift_pager, 6);
        sViewsWithIds.put(R.id.bottom_view, 7);
        sViewsWithIds.put(R.id.bottom_spacer, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGiftBoxMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGiftBoxMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, activityView takes
        // bindings[2] because activity_view sits in slot 2, and rentView takes bindings[1].
        super(bindingComponent, root, 0
            , (com.obtara.picapica.gift.view.GiftBoxActivityView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.obtara.picapica.gift.view.GiftBoxBottomView) bindings[7]
            , (com.obtara.picapica.gift.view.GiftBoxExperienceView) bindings[3]
            , (com.obtara.picapica.gift.view.GiftBoxGiftPagerView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.obtara.picapica.gift.view.GiftBoxSelectorView) bindings[5]
            , (com.obtara.picapica.gift.view.GiftBoxSendToView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
