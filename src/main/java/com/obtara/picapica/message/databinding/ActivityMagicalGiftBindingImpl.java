/*
 * Binds the magical gift screen's views to a MagicGiftActivity.Click handler through Android data
 * binding. The constructor maps the inflated tree into a 23-slot array and hands the named views
 * to the base class. It then builds seven click listeners with source ids 1 to 7 and schedules a
 * first binding pass. executeBindings attaches those listeners, and _internalCallbackOnClick turns
 * each source id into a call on whatever handler is current at tap time. mDirtyFlags, read and
 * written while synchronized on this, is the state shared by setClick, invalidateAll and
 * executeBindings.
 */
package com.obtara.picapica.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.message.BR;
import com.obtara.picapica.message.R;
import com.obtara.picapica.message.generated.callback.OnClickListener;

public class ActivityMagicalGiftBindingImpl extends ActivityMagicalGiftBinding implements com.obtara.picapica.message.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry only an id go to fixed slots 8 to 22 of the bindings array. Slots 0 to
        // 7 hold the views located through their binding tags. The slot count given to mapBindings
        // must therefore stay at 23 so that index 22 exists.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivGiftTitle, 8);
        sViewsWithIds.put(R.id.ivCoin, 9);
        sViewsWithIds.put(R.id.tvCoin, 10);
        sViewsWithIds.put(R.id.ivAmazingGift, 11);
        sViewsWithIds.put(R.id.amazingGiftTips, 12);
        sViewsWithIds.put(R.id.tips1, 13);
        sViewsWithIds.put(R.id.amazingMagicGiftCoin, 14);
        sViewsWithIds.put(R.id.ivSuperGift, 15);
        sViewsWithIds.put(R.id.superGiftTips, 16);
        sViewsWithIds.put(R.id.tips2, 17);
        sViewsWithIds.put(R.id.superMagicGiftCoin, 18);
        sViewsWithIds.put(R.id.giftListLayout, 19);
        sViewsWithIds.put(R.id.tvGiftNum, 20);
        sViewsWithIds.put(R.id.giftRv, 21);
        sViewsWithIds.put(R.id.conditionRv, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMagicalGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 23-entry array, which the private constructor then
        // reads purely by index, so each cast must match the view type at that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMagicalGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            );
        // Every view that gets a click listener in executeBindings, plus the root container, has
        // its binding tag cleared once it has been located.
        this.amazingGiftLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.sendGift.setTag(null);
        this.superGiftLayout.setTag(null);
        this.tvRecharge.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // The field initializer first sets mDirtyFlags to all ones before this body runs; this
        // call then replaces that value with 0x2, so the first pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 left by setClick, counts as pending until
            // executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click is accepted; any other id returns false so the caller knows the variable
        // is unknown here. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.obtara.picapica.message.gift.MagicGiftActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.obtara.picapica.message.gift.MagicGiftActivity.Click Click) {
        // Sets bit 0x1 and requests a rebind, yet no views change, since executeBindings only
        // checks 0x2. A new handler still takes effect at once, because each tap reads mClick
        // afresh.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.picapica.message.gift.MagicGiftActivity.Click click = mClick;
        // Only invalidateAll sets this bit. For example, flags are 0x2 after construction, so
        // listeners go on all seven views via ViewExtKt.onSingleClick with two null arguments. A
        // later setClick leaves 0x1, and that pass skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obtara.common.ext.ViewExtKt.onSingleClick(this.amazingGiftLayout, null, null, mCallback6);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.mboundView1, null, null, mCallback2);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.mboundView4, null, null, mCallback5);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.refreshLayout, null, null, mCallback8);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.sendGift, null, null, mCallback3);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.superGiftLayout, null, null, mCallback7);
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.tvRecharge, null, null, mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.obtara.picapica.message.gift.MagicGiftActivity.Click click = mClick;
        // click != null
        boolean jClickJavaLangObjectNull = false;



        // mClick is read once into a local so the null test and the call use the same handler even
        // if setClick runs meanwhile. With no handler set, a tap does nothing.
        jClickJavaLangObjectNull = (click) != (null);
        if (jClickJavaLangObjectNull) {



            // Ids 3 and 4, from tvRecharge and mboundView4, both lead to openRecharge. An id
            // outside 1 to 7 matches no case and is ignored.
            switch (sourceId) {
                case 7: {
                    // click.refreshGift()
                    click.refreshGift();
                    break;
                }
                case 5: {
                    // click.selectAmazingGift()
                    click.selectAmazingGift();
                    break;
                }
                case 3: {
                    // click.openRecharge()
                    click.openRecharge();
                    break;
                }
                case 1: {
                    // click.openRule()
                    click.openRule();
                    break;
                }
                case 6: {
                    // click.selectSuperGift()
                    click.selectSuperGift();
                    break;
                }
                case 4: {
                    // click.openRecharge()
                    click.openRecharge();
                    break;
                }
                case 2: {
                    // click.sendMagicGift()
                    click.sendMagicGift();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
