/*
 * Fills a search-results section header from a SearchShowTypeTitle model. The title text comes
 * from model.title, and the "more" view is visible only when model.hasMore unboxes to true.
 * setVariable routes BR.model to setModel. setModel stores the model, sets flag 0x1 and requests a
 * rebind. invalidateAll sets flag 0x2 instead. executeBindings takes and clears the flags under
 * this object's monitor. It then recomputes both views whenever either flag is set. Because of
 * this the views are always rewritten as a pair.
 */
package com.obtara.picapica.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.search.BR;
import com.obtara.picapica.search.bean.SearchShowTypeTitle;

public class ItemViewSearchTypeTitleBindingImpl extends ItemViewSearchTypeTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every mapped view carries an expression. mapBindings places them by their binding
   * tags instead of by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemViewSearchTypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root, tv_title and tv_more, all driven by expressions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemViewSearchTypeTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 and 2 are handed to the parent constructor in the order 2, then 1. That order must
    // match the parent's parameter list, since both are TextView.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Mapped views have their plain tags cleared so they no longer hold mapping data.
    this.mboundView0.setTag(null);
    this.tvMore.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit reserved for a full rebind. executeBindings treats it like a model change
        // because it tests against 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Before the first executeBindings this is true even with no model set, because the field
      // starts with every bit set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is left alone and reported as not set, so the caller can tell it was
    // not consumed.
    if (BR.model == variableId) {
      setModel((com.obtara.picapica.search.bean.SearchShowTypeTitle) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable SearchShowTypeTitle Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORed rather than assigned, so a pending 0x2 from invalidateAll survives until the next
      // pass.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking the flags and zeroing them in one locked step means a setModel that arrives during
      // the view updates sets a fresh bit and triggers another pass.
      mDirtyFlags = 0;
    }
    com.obtara.picapica.search.bean.SearchShowTypeTitle model = mModel;
    java.lang.String modelTitle = null;
    java.lang.Boolean modelHasMore = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxModelHasMore = false;
    int modelHasMoreViewVISIBLEViewGONE = 0;

    // Either flag passes the 0x3 test. With a null model, or a null hasMore, safeUnbox gives
    // false, so tvMore is GONE and the title is null. A model with hasMore true gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.title
          modelTitle = model.getTitle();
          // read model.hasMore
          modelHasMore = model.getHasMore();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasMore)
        androidxDatabindingViewDataBindingSafeUnboxModelHasMore = androidx.databinding.ViewDataBinding.safeUnbox(modelHasMore);
        // read model.hasMore ? View.VISIBLE : View.GONE
        modelHasMoreViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelHasMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The same 0x3 mask as above, so the views are written only when the values were just
    // computed.
    if ((dirtyFlags & 0x3L) != 0) {
        this.tvMore.setVisibility(modelHasMoreViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
