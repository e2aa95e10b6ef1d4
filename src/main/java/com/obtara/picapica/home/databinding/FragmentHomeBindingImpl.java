/*
 * Concrete binding for fragment_home. The constructor maps the layout's views once into an array,
 * passes seven of them and the root to the parent, and marks the binding dirty. Dirty state lives
 * in one flag word, which executeBindings clears without setting any view value.
 */
package com.obtara.picapica.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.home.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_cp, 1);
    sViewsWithIds.put(R.id.iv_search, 2);
    sViewsWithIds.put(R.id.iv_open_room, 3);
    sViewsWithIds.put(R.id.marquee_container_wrapper, 4);
    sViewsWithIds.put(R.id.marquee_container, 5);
    sViewsWithIds.put(R.id.homeTabLayout, 6);
    sViewsWithIds.put(R.id.homeViewPager, 7);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 8 covers the root at slot 0 plus the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obtara.widget.tablayout.XTabLayout) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (com.obtara.widget.layout.RoundTextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.obtara.picapica.home.view.VerticalMarqueeLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        );
    // The root LinearLayout is itself layoutHomeContainer, so its tag is cleared through that
    // field before setRootTag stores this binding.
    this.layoutHomeContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // invalidateAll sets bit 0x1; hasPendingBindings reports true for any nonzero value.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags here is what makes hasPendingBindings return false after a rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
