/*
 * Fills one user row in search results from a User: avatar, highlighted nickname, "ID: " text,
 * gender label with age, and "Lv." text. setVariable routes BR.model to setModel. setModel stores
 * the user, ORs flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * swaps the flags out under this object's monitor. If either bit is set, it reads every property
 * once and then writes all six views together. A null model still writes every view, using zero or
 * null defaults.
 */
package com.obtara.picapica.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.User;
import com.obtara.base.utils.TextViewUtil;
import com.obtara.picapica.search.BR;

public class ItemViewSearchTypeUserBindingImpl extends ItemViewSearchTypeUserBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view is expression-bound. mapBindings places them by their binding tags,
   * not by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public ItemViewSearchTypeUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root and the avatar, name, id, gender and level views driven by expressions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemViewSearchTypeUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is root 0, avatar 1, name 2, id 3, gender 4, level 5. The parent takes them
    // alphabetically, so indexes are reordered here. Shifting one breaks a cast or swaps two
    // TextViews.
    super(bindingComponent, root, 0
        , (com.obtara.widget.GenderLabelView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.obtara.base.widget.AvatarView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // All six mapped views, the root among them, have their plain tags cleared after mapping.
    this.labelGender.setTag(null);
    this.labelLevel.setTag(null);
    this.tvUserId.setTag(null);
    this.tvUserName.setTag(null);
    this.userAvatarView.setTag(null);
    this.userLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind. Since executeBindings tests against 0x3, it redraws the row
        // even if the model never changed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other variable ids are left untouched and reported as not set.
    if (BR.model == variableId) {
      setModel((com.obtara.base.bean.User) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable User Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORed so that a pending 0x2 is kept until the next executeBindings.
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
      // A setModel arriving after this locked swap sets a new bit and schedules another pass, so
      // no change is lost.
      mDirtyFlags = 0;
    }
    com.obtara.base.bean.User model = mModel;
    java.lang.String modelNickname = null;
    long modelId = 0;
    int modelGender = 0;
    int modelAge = 0;
    int modelLevel = 0;
    java.lang.String userIdText = null;
    java.lang.String levelText = null;

    // Either flag passes. With a null model the defaults stay in place: id 0 gives "ID: 0", level
    // 0 gives "Lv.0", gender and age are 0, and the nickname is null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
          // read model.nickname
          modelNickname = model.getNickname();
          // read model.id
          modelId = model.getId();
          // read model.gender
          modelGender = model.getGender();
          // read model.age
          modelAge = model.getAge();
          // read model.level
          modelLevel = model.getLevel();
        }
        // read @{"ID: "+ model.id}
        userIdText = "ID: " + String.valueOf(modelId);
        // read @{"Lv." + model.level}
        levelText = "Lv." + String.valueOf(modelLevel);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The gender label is fed both values on every pass, even if only one changed.
        this.labelGender.setGender(modelGender);
        this.labelGender.setAge(modelAge);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelLevel, levelText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, userIdText);
        // The nickname goes through TextViewUtil.setHtmlHighLight rather than the plain setText
        // adapter used for the id and level.
        TextViewUtil.setHtmlHighLight(this.tvUserName, modelNickname);
        // The whole User is passed, null included, so the avatar view handles a missing model on
        // its own.
        this.userAvatarView.setProfile(model);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
