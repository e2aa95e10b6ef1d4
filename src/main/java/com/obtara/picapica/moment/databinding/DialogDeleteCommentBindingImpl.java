/*
 * Concrete binding for the delete-comment dialog layout. Unlike the other bindings here, the root
 * view is itself a public field: slot 0 of the mapBindings array becomes itemMain rather than a
 * private root field. Slots 1 to 3 hold the action container and the two buttons. With no
 * variables, executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.obtara.picapica.moment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.moment.R;

public class DialogDeleteCommentBindingImpl extends DialogDeleteCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvDelete maps to 2 and tvCancel to 3. The constructor passes bindings[3] as tvCancel and
    // bindings[2] as tvDelete, matching these ids.
    sViewsWithIds.put(R.id.actionLayout, 1);
    sViewsWithIds.put(R.id.tvDelete, 2);
    sViewsWithIds.put(R.id.tvCancel, 3);
  }

  public DialogDeleteCommentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root at 0 plus three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogDeleteCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obtara.widget.layout.RoundLinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.obtara.widget.XButton) bindings[3]
        , (com.obtara.widget.XButton) bindings[2]
        );
    // itemMain is the root here, so its tag is cleared before setRootTag links this binding to
    // root.
    this.itemMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Single flag bit, meaning a full pass is due.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero, including the all-ones start value, reports pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared; every id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole pass, since no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
