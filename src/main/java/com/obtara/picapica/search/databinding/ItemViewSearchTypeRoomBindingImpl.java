/*
 * Fills a search-result room row from a RoomBean. setModel, or setVariable with BR.model, stores
 * the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then, when either bit is set, reads
 * the model's user avatar, live state, title and id. It writes the circular avatar image, the
 * indicator visibility, the highlighted description and the room id text. A null model or a null
 * user or avatar along the way leaves the derived values null or zero, and those defaults are
 * still written.
 */
package com.obtara.picapica.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.base.bean.RoomBean;
import com.obtara.base.utils.GlideDataBindingComponent;
import com.obtara.base.utils.TextViewUtil;
import com.obtara.picapica.search.BR;
import com.obtara.picapica.search.R;

public class ItemViewSearchTypeRoomBindingImpl extends ItemViewSearchTypeRoomBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only btn_go is found by id; slots 0 to 4 hold views found by their tags, so btn_go takes
    // slot 5.
    sViewsWithIds.put(R.id.btn_go, 5);
  }

  public ItemViewSearchTypeRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the tagged views at 0 to 4 and btn_go at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemViewSearchTypeRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // roomLayout is slot 0, the root; the other views are handed over in the order the base
    // constructor expects.
    super(bindingComponent, root, 0
        , (com.obtara.widget.layout.RoundTextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // These views were located by tag, so their tags are cleared after matching; btnGo is found by
    // id and has no tag to clear here.
    this.ivAvatar.setTag(null);
    this.ivLive.setTag(null);
    this.roomLayout.setTag(null);
    this.tvRoomDesc.setTag(null);
    this.tvRoomId.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full invalidation, separate from the model bit 0x1; executeBindings tests
        // the mask 0x3, so either bit causes a full rebind.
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
    if (BR.model == variableId) {
      // A value that is not a RoomBean makes this cast throw ClassCastException.
      setModel((com.obtara.base.bean.RoomBean) variable);
    }
    else {
      // Any other variable id is rejected, so callers can tell that this layout does not declare
      // it.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable RoomBean Model) {
    // The field is assigned before the dirty bit is set, so the rebind that follows always reads
    // the new model.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers of this binding know the model property changed.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step, so a setModel that runs during the
    // rebind sets a fresh bit and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obtara.base.bean.RoomBean model = mModel;
    java.lang.String modelMajorUserAvatarSmall = null;
    java.lang.String roomIdText = null;
    int androidxDatabindingViewAdapterVisibilityRoleShowModelIsLiveViewVISIBLEViewGONE = 0;
    com.obtara.base.bean.User modelMajorUser = null;
    boolean modelIsLive = false;
    int modelId = 0;
    java.lang.String modelTitle = null;
    java.lang.String stringRoomID = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null model, every read is skipped and the values keep their defaults: no user,
        // not live, null title and id 0.
        if (model != null) {
          // read model.majorUser
          modelMajorUser = model.getMajorUser();
          // read model.isLive
          modelIsLive = model.isLive();
          // read model.title
          modelTitle = model.getTitle();
          // read model.id
          modelId = model.getId();
        }
      if((dirtyFlags & 0x3L) != 0) {
        // Records which branch of the visibility choice was taken in the local flags; only this
        // method's copy changes.
        if(modelIsLive) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read model.majorUser.avatar
        com.obtara.base.bean.Avatar modelMajorUserAvatar = null;
        // The avatar is read only when the model has a user, so a missing user leads to a null
        // avatar URL.
        if (modelMajorUser != null) {
          modelMajorUserAvatar = modelMajorUser.getAvatar();
        }
      if((dirtyFlags & 0x3L) != 0) {
        // read model.isLive ? View.VISIBLE : View.GONE
        androidxDatabindingViewAdapterVisibilityRoleShowModelIsLiveViewVISIBLEViewGONE = ((modelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }


        // For example, id 1024 gives "1024", and a null model gives "0".
        stringRoomID = String.valueOf(modelId);


        // read model.majorUser.avatar.small
        if (modelMajorUserAvatar != null) {
          modelMajorUserAvatarSmall = modelMajorUserAvatar.getSmall();
        }


        // read @{"房间ID: "+ model.id}
        roomIdText = "房间ID: "+stringRoomID;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Loads the small avatar into ivAvatar as a circle; the avatar URL may be null when the
        // model, user or avatar is missing.
        GlideDataBindingComponent.loadImageCircle(this.ivAvatar, modelMajorUserAvatarSmall, null);
        this.ivLive.setVisibility(androidxDatabindingViewAdapterVisibilityRoleShowModelIsLiveViewVISIBLEViewGONE);
        // The title goes through TextViewUtil's highlight helper instead of a plain setText.
        TextViewUtil.setHtmlHighLight(this.tvRoomDesc, modelTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomId, roomIdText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model is not an observable field here, so outside changes to it never trigger a rebind;
    // only setModel or invalidateAll do.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): model.isLive() ? View.VISIBLE : View.GONE
      flag 3 (0x8L): model.isLive() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
