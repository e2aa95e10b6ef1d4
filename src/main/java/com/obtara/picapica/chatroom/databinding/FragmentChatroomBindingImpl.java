/*
 * Concrete binding for the chat room layout: a static id table places each view at a slot of a
 * 28-entry array, those slots are handed to the parent constructor, and one click callback on the
 * message view forwards to the Click handler's openConversation. Rebinding runs on a dirty-flag
 * bitmask guarded by this object's monitor: setClick and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears the bits under the lock and does only the
 * work they call for. Bit 0x1 marks a changed click handler and bit 0x2 marks the full initial
 * bind.
 */
package com.obtara.picapica.chatroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtara.picapica.chatroom.BR;
import com.obtara.picapica.chatroom.R;

public class FragmentChatroomBindingImpl extends FragmentChatroomBinding implements com.obtara.picapica.chatroom.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 (root container) and 1
        // (message) are absent because those two views are found through their binding tags, which
        // is why their tags are cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_bg, 2);
        sViewsWithIds.put(R.id.layout_room_info, 3);
        sViewsWithIds.put(R.id.room_avatar, 4);
        sViewsWithIds.put(R.id.room_name, 5);
        sViewsWithIds.put(R.id.room_id, 6);
        sViewsWithIds.put(R.id.btn_copy, 7);
        sViewsWithIds.put(R.id.room_close, 8);
        sViewsWithIds.put(R.id.cp_list, 9);
        sViewsWithIds.put(R.id.public_notice, 10);
        sViewsWithIds.put(R.id.broadcaster_zone, 11);
        sViewsWithIds.put(R.id.audience_zone, 12);
        sViewsWithIds.put(R.id.party_banner, 13);
        sViewsWithIds.put(R.id.chat_recycler_view, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
        sViewsWithIds.put(R.id.edit_message, 16);
        sViewsWithIds.put(R.id.cl_action, 17);
        sViewsWithIds.put(R.id.more, 18);
        sViewsWithIds.put(R.id.badge, 19);
        sViewsWithIds.put(R.id.gift_multi, 20);
        sViewsWithIds.put(R.id.send_message, 21);
        sViewsWithIds.put(R.id.together_broadcast, 22);
        sViewsWithIds.put(R.id.iv_together_broadcast, 23);
        sViewsWithIds.put(R.id.tv_together_broadcast, 24);
        sViewsWithIds.put(R.id.guideline, 25);
        sViewsWithIds.put(R.id.view_send_gift, 26);
        sViewsWithIds.put(R.id.marquee_view, 27);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slots 0 through 27, the highest slot in the id table being 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange always returning false; each
        // cast index must line up with the parent's parameter order, for example slot 12 is
        // audienceZone and slot 1 is message.
        super(bindingComponent, root, 0
            , (com.obtara.picapica.chatroom.widget.AudienceZone) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.obtara.picapica.chatroom.widget.BroadcasterZone) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.obtara.picapica.chatroom.widget.RoomMarqueeView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (com.youth.banner.Banner) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.obtara.base.widget.CommonButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (com.obtara.base.widget.SendGiftView) bindings[26]
            );
        // The binding tags on these two views were only needed to find them during mapping;
        // setRootTag then tags the root so a later bind on it returns this instance.
        this.container.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtara.picapica.chatroom.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which is the only pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the full-bind bit replaces any pending bits,
                // which loses nothing since the click path reads mClick at click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True before the first bind, because the flags start as all ones and the constructor
            // sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is recognised; any other id returns false so the caller can tell
        // nothing was stored, and a value of the wrong type fails the cast.
        if (BR.click == variableId) {
            setClick((com.obtara.picapica.chatroom.ChatroomFragment.Click) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.obtara.picapica.chatroom.ChatroomFragment.Click Click) {
        // The field is written before the flag is raised, so a bind triggered by this call sees
        // the new handler.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // Schedules executeBindings; with only bit 0x1 set that pass changes no view, since the
        // listener step needs bit 0x2.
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
            // Copy and clear under the lock, so a setter running during this pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtara.picapica.chatroom.ChatroomFragment.Click click = mClick;
        // The listener is attached only on the full bind; e.g. setClick alone leaves dirtyFlags at
        // 0x1, this test fails and the existing listener keeps working.
        if ((dirtyFlags & 0x2L) != 0) {

            // Attaches mCallback1 to the message view through the project's onSingleClick
            // extension, passing null for its two middle arguments.
            com.obtara.common.ext.ViewExtKt.onSingleClick(this.message, null, null, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.obtara.picapica.chatroom.ChatroomFragment.Click click = mClick;



        // mClick is read once into a local, so a setClick(null) from another thread between this
        // check and the call cannot cause a NullPointerException; sourceId is not checked because
        // only source 1 exists.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.openConversation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
