/*
 * Concrete fragment_recharge binding that binds no variables. mapBindings fills a twelve-slot
 * array. Slot 0 is the tagged root RoundConstraintLayout, and slots 1 to 11 are the views found by
 * id through sViewsWithIds. The constructor hands those slots to the base fields, and the dirty
 * flag only tracks whether a rebind was requested.
 */
package com.obtara.picapica.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.obtara.base.widget.CommonLoadingView;
import com.obtara.picapica.pay.R;
import com.obtara.widget.layout.RoundConstraintLayout;

public class FragmentRechargeBindingImpl extends FragmentRechargeBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is the array slot that its view lands in; for example, R.id.recharge_btn maps to
    // 9, and bindings[9] becomes rechargeBtn.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.state_layout, 2);
    sViewsWithIds.put(R.id.rent_tv, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.pay_way_container, 5);
    sViewsWithIds.put(R.id.pay_way_tv, 6);
    sViewsWithIds.put(R.id.pay_way_recycler_veiw, 7);
    sViewsWithIds.put(R.id.recharge_layout, 8);
    sViewsWithIds.put(R.id.recharge_btn, 9);
    sViewsWithIds.put(R.id.recharge_loading, 10);
    sViewsWithIds.put(R.id.procotol, 11);
  }

  @NonNull
  private final RoundConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FragmentRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 slots are the root plus the eleven views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentRechargeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must equal the sViewsWithIds value for that field's id; a mismatch would give a
    // ClassCastException or the wrong view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (RecyclerView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (CommonLoadingView) bindings[10]
        , (RecyclerView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (StateLayout) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // The root has no field in the base class, so this class keeps it privately, typed as the
    // RoundConstraintLayout found in slot 0.
    this.rootLayout = (RoundConstraintLayout) bindings[0];
    // Clears the layout tag string after matching; setRootTag then links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 1 is used; executeBindings resets it to 0 because there is nothing to bind.
        mDirtyFlags = 1L;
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
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

}
