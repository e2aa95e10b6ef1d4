/*
 * Concrete binding for the moment tab fragment layout. mapBindings fills four slots: the root
 * ConstraintLayout at 0, then the tab strip, the publish button and the pager at the slots given
 * in the static table. The private constructor casts them into the parent's fields. There are no
 * variables or observables, so the dirty flag just records a pending pass, and executeBindings
 * clears it.
 */
package com.obtara.picapica.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;

public class FragmentMomentBindingImpl extends FragmentMomentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager is slot 3 and the button slot 2, while the parent's parameter order is tab strip,
    // pager, button. The casts below follow the slots, not the field order.
    sViewsWithIds.put(R.id.moment_tab_layout, 1);
    sViewsWithIds.put(R.id.tv_publish, 2);
    sViewsWithIds.put(R.id.momentViewPager, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMomentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 equals the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentMomentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obtara.widget.tablayout.XTabLayout) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        , (com.obtara.widget.layout.RoundTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then links the binding to root and schedules the first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only bit in use is 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Anything nonzero, including the initial all-ones value, is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is defined, so every id returns true without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view updates exist; zeroing the flags ends the pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
