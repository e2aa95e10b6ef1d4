/*
 * Binds one gift box item model to eight mapped views. Text fields become text, boolean flags
 * become VISIBLE or GONE, and the icon string goes to an image helper. The constructor maps the
 * views, clears their tags and calls invalidateAll, so the first pass always runs in full.
 * setModel and invalidateAll only record bits in mDirtyFlags under the object lock and request a
 * rebind; executeBindings later takes and clears those bits and writes the views. Bit 0x1 marks a
 * model change and bit 0x2 a full invalidate, and only 0x2 also reapplies the item size.
 */
package com.obtara.picapica.gift.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.gift.BR;

public class ViewGiftBoxItemBindingImpl extends ViewGiftBoxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewGiftBoxItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root and returns eight slots, one per tagged view. The private
        // constructor then casts each slot to its field by fixed index, so slot 0 becomes giftItem
        // and slot 2 becomes the icon image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewGiftBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (com.obtara.widget.layout.RoundTextView) bindings[5]
                , (com.obtara.widget.layout.RoundTextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (com.obtara.widget.layout.RoundTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Every mapped view's tag is set to null before setRootTag ties this binding to the root
        // view.
        this.desc.setTag(null);
        this.desc2.setTag(null);
        this.desc3.setTag(null);
        this.giftItem.setTag(null);
        this.icon.setTag(null);
        this.selectedBg.setTag(null);
        this.sticker.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings both binds the still-null model and sizes giftItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of OR-ing loses nothing, because 0x2 alone already drives
                // every view update in executeBindings, including the model-based ones.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted, and any other id returns false without touching the
        // binding. A value that is not a GiftBoxItemBean makes the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.obtara.picapica.gift.model.GiftBoxItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obtara.picapica.gift.model.GiftBoxItemBean Model) {
        // The field is written before the flag so that the rebind the flag triggers reads the new
        // model. The 0x1 bit is OR-ed in so that a pending 0x2 from invalidateAll is kept.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setModel that lands while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDesc = null;
        java.lang.String modelIcon = null;
        boolean modelSelected = false;
        boolean modelShowBadge = false;
        boolean modelShowIndicator = false;
        boolean modelShowSticker = false;
        // mModel is read once into a local so that every value in this pass comes from the same
        // model object.
        com.obtara.picapica.gift.model.GiftBoxItemBean model = mModel;
        java.lang.String modelBadge = null;
        java.lang.String modelIndicator = null;
        java.lang.String modelSticker = null;
        boolean modelSpacer = false;
        java.lang.String modelTitle = null;
        int modelShowBadgeViewVisibleViewGone = 0;
        int modelShowIndicatorViewVisibleViewGone = 0;
        int modelShowStickerViewVisibleViewGone = 0;
        int modelSpacerViewGoneViewVisible = 0;
        int modelSelectedViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and every boolean stays false. In that
                // case desc2, desc3, sticker and selectedBg end up GONE while giftItem stays
                // VISIBLE.
                if (model != null) {
                    // read model.desc
                    modelDesc = model.getDesc();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.selected
                    modelSelected = model.isSelected();
                    // read model.showBadge
                    modelShowBadge = model.showBadge();
                    // read model.showIndicator
                    modelShowIndicator = model.showIndicator();
                    // read model.showSticker
                    modelShowSticker = model.showSticker();
                    // read model.spacer
                    modelSpacer = model.isSpacer();
                    // read model.badge
                    modelBadge = model.getBadge();
                    // read model.indicator
                    modelIndicator = model.getIndicator();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.sticker
                    modelSticker = model.getSticker();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelShowIndicator ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelShowBadge ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelShowSticker ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelSpacer ? 0x8L : 0x4L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= modelSelected ? 0x800L : 0x400L;
                }
                // read model.showIndicator ? View.VISIBLE : View.GONE
                modelShowIndicatorViewVisibleViewGone = ((modelShowIndicator) ? (View.VISIBLE) : (View.GONE));
                // read model.showBadge ? View.VISIBLE : View.GONE
                modelShowBadgeViewVisibleViewGone = ((modelShowBadge) ? (View.VISIBLE) : (View.GONE));
                // read model.showSticker ? View.VISIBLE : View.GONE
                modelShowStickerViewVisibleViewGone = ((modelShowSticker) ? (View.VISIBLE) : (View.GONE));
                // read model.spacer ? View.GONE : View.VISIBLE
                modelSpacerViewGoneViewVisible = ((modelSpacer) ? (View.GONE) : (View.VISIBLE));
                // read model.selected ? View.VISIBLE : View.GONE
                modelSelectedViewVisibleViewGone = ((modelSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: a setModel after the first bind leaves only 0x1 set. Since 0x1 & 0x3 is
        // nonzero, this block rewrites every text and visibility; since 0x1 & 0x2 is zero, the
        // size block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, modelDesc);

            // desc2 shows the badge text rather than desc, and it is GONE unless showBadge() is
            // true. desc3 works the same way with the indicator text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc2, modelBadge);
            this.desc2.setVisibility(modelShowBadgeViewVisibleViewGone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc3, modelIndicator);
            this.desc3.setVisibility(modelShowIndicatorViewVisibleViewGone);
            // giftItem reads the spacer flag inversely: a spacer model sets it GONE so it takes no
            // space, and any other model shows it.
            this.giftItem.setVisibility(modelSpacerViewGoneViewVisible);

            // The icon string is passed to the image extension unchanged, including null when
            // there is no model.
            com.obtara.common.glide.ImageViewExtKt.image(this.icon, modelIcon);
            this.selectedBg.setVisibility(modelSelectedViewVisibleViewGone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sticker, modelSticker);
            this.sticker.setVisibility(modelShowStickerViewVisibleViewGone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        // Only a full invalidate (0x2) reapplies the grid item size, with the fixed arguments 4,
        // 0.75F and 14. A plain model change never resizes the item.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obtara.common.ext.ViewBindingUtilKt.giftBoxGridItemWidthAndHeightDynamicSet(this.giftItem, 4, 0.75F, 14);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
