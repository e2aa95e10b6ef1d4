/*
 * Pushes a TitleModel's values into the title bar's views and turns taps into OnClick calls. The
 * setters and the model's change notifications only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes the views
 * those bits cover. The three click listeners are made once and attached only on a full
 * invalidation. At tap time _internalCallbackOnClick reads the current mClick, so replacing the
 * handler needs no rebind.
 */
package com.obtara.widget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obtara.widget.BR;
import com.obtara.widget.CustomTitleView;
import com.obtara.widget.generated.callback.OnClickListener;

/**
 * Binds a TitleModel to the title bar and routes the back, right-text and more taps to the
 * OnClick handler.
 */
public class LayoutCustomTitleBindingImpl extends LayoutCustomTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view with an id also has a binding expression, so all of them are tagged
        // binding_1 to binding_5 in the layout and none is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners: 1 is back, 2 is the right text, 3 is more
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public LayoutCustomTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, and slots 1 to 5 are backIv, textCenter, textRight, ivMore and line,
        // as the casts in the next constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCustomTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observable model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Each view's binding tag is cleared once mapBindings has found it.
        this.backIv.setTag(null);
        this.ivMore.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCenter.setTag(null);
        this.textRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Requested last, after the listeners exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit. executeBindings also tests 0x5 for the model views,
                // and 0x4 & 0x5 = 0x4, so a full invalidation both rewrites the model views and
                // attaches the listeners.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException; an unknown id only
        // returns false.
        if (BR.model == variableId) {
            setModel((CustomTitleView.TitleModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((CustomTitleView.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CustomTitleView.TitleModel Model) {
        // Registered as local field 0, so the model's change notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies in the 0x5 mask, so the next pass rewrites every model value in the
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable CustomTitleView.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view reads click when bound; the listeners read mClick when tapped.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the binding's click property are told even though no view changes, since
        // 0x2 meets neither the 0x5 test nor the 0x4 test.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CustomTitleView.TitleModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CustomTitleView.TitleModel Model, int fieldId) {
        // TitleModel only ever notifies BR._all, which rebinds every model expression.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomTitleView.TitleModel model = mModel;
        int modelBackIcon = 0;
        String modelTextCenter = null;
        float modelTextCenterSize = 0f;
        int modelTextCenterColor = 0;
        String modelTextRight = null;
        float modelTextRightSize = 0f;
        int modelTextRightColor = 0;
        boolean modelTextRightEnable = false;
        int modelLineShow = 0;
        int modelLineColor = 0;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x5 = 0x1, so the model is read.
        // After setClick alone they are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model every value keeps its default: no icon, no text, a visible
                // transparent line.
                if (model != null) {
                    // read model.backIcon
                    modelBackIcon = model.getBackIcon();
                    // read model.textCenter
                    modelTextCenter = model.getTextCenter();
                    // read model.textCenterSize
                    modelTextCenterSize = model.getTextCenterSize();
                    // read model.textCenterColor
                    modelTextCenterColor = model.getTextCenterColor();
                    // read model.textRight
                    modelTextRight = model.getTextRight();
                    // read model.textRightSize
                    modelTextRightSize = model.getTextRightSize();
                    // read model.textRightColor
                    modelTextRightColor = model.getTextRightColor();
                    // read model.textRightEnable
                    modelTextRightEnable = model.getTextRightEnable();
                    // read model.lineShow
                    modelLineShow = model.getLineShow();
                    // read model.lineColor
                    modelLineColor = model.getLineColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.backIv.setImageResource(modelBackIcon);
            ViewBindingAdapter.setBackground(this.line, Converters.convertColorToDrawable(modelLineColor));
            // lineShow goes straight to setVisibility, so it must hold a View visibility constant.
            this.line.setVisibility(modelLineShow);
            TextViewBindingAdapter.setText(this.textCenter, modelTextCenter);
            this.textCenter.setTextColor(modelTextCenterColor);
            // The sizes are pixels (TitleModel converts from sp).
            TextViewBindingAdapter.setTextSize(this.textCenter, modelTextCenterSize);
            // A disabled view does not deliver taps. While textRightEnable is false, which it is
            // with a null model, onNext is never called.
            this.textRight.setEnabled(modelTextRightEnable);
            TextViewBindingAdapter.setText(this.textRight, modelTextRight);
            this.textRight.setTextColor(modelTextRightColor);
            TextViewBindingAdapter.setTextSize(this.textRight, modelTextRightSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only when 0x4 is set; after construction only invalidateAll sets that bit.
            this.backIv.setOnClickListener(mCallback1);
            this.ivMore.setOnClickListener(mCallback3);
            this.textRight.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CustomTitleView.OnClick click = mClick;
        // With no click handler set, a tap does nothing.
        if (click == null) {
            return;
        }
        // sourceId is the number each OnClickListener was built with. The back icon calls onBack,
        // the right text calls onNext and the more icon calls onMore; any other id does nothing.
        switch(sourceId) {
            case 1: {
                click.onBack();
                break;
            }
            case 2: {
                click.onNext();
                break;
            }
            case 3: {
                click.onMore();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
