/*
 * Wraps a CommonDialog that shows a 3-column grid of room backgrounds with a confirm button and a
 * close button. The clickPosition LiveData is shared with CrbAdapter: a new position rewrites each
 * item's selected flag and resubmits the data. show() stores the callback, seeds the position from
 * the list, opens the dialog, and then submits the list. Confirm passes the current position and
 * its item to the callback and closes the dialog.
 */
package com.obtara.picapica.chatroom.widget

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.obtara.common.BR
import com.obtara.common.dialog.CommonDialog
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.chatroom.R
import com.obtara.picapica.chatroom.bean.RoomBackground
import com.obtara.picapica.chatroom.databinding.DialogChooseRoomBackgroundBinding
import com.obtara.picapica.chatroom.recyclerview.CrbAdapter

class CrbDialog(private val context: Context) {

    /**
     * Replaced on each show(), so only the latest caller's callback fires.
     */
    private var onBackgroundSelected: (Int, RoomBackground) -> Unit = { _, _ -> }

    /**
     * The adapter receives this LiveData, so clicks in the grid and the initial value from show()
     * both arrive through the same observer.
     */
    private val clickPosition = MutableLiveData<Int>()
    private val adapter = CrbAdapter(clickPosition)
    private val dialog: CommonDialog

    init {
        dialog = CommonDialog().also { dialog ->
            dialog.dialogOptions.apply {
                this.layoutId = R.layout.dialog_choose_room_background
                width = ScreenUtils.getScreenWidth(context)
                isUnLeak = true
            }.also { options ->
                val inflater = LayoutInflater.from(context)
                // The binding listener runs when the dialog builds its content, so initView and
                // its observer are wired against the dialog's lifecycle at that point.
                options.setBindingListener { container, dialog ->
                    DataBindingUtil.inflate<DialogChooseRoomBackgroundBinding>(
                        inflater, options.layoutId, container, false
                    ).apply {
                        setVariable(BR.data, "")
                        lifecycleOwner = dialog
                        initView(this)
                        dialog.setDialogBinding(this)
                    }.root
                }
            }
        }
    }

    private fun initView(binding: DialogChooseRoomBackgroundBinding) {
        val gridLayoutManager = GridLayoutManager(/* context = */ context, /* spanCount = */ 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        // The observer is tied to the dialog's lifecycle, so updates stop once the dialog is
        // dismissed.
        clickPosition.observe(dialog) {
            val data = adapter.getData(true)
            // A position past the end of the current data is logged and ignored, leaving the
            // selection flags unchanged.
            if (it >= data.size) {
                Log.wtf("CrbDialog", "clickPos >= adapter.data.size ???")
                return@observe
            }
            // Example: with item 0 selected, a click on 2 gives the flags [false, false, true]. If
            // the clicked item is already selected, the flags are left alone, but the data is
            // still resubmitted.
            if (!data[it].selected)
                data.forEachIndexed { index, room -> room.selected = index == it }
            adapter.submit(data)
        }
        binding.confirm.onSingleClick {
            // If there is no position, or it is out of range, nothing is called and the dialog
            // stays open.
            clickPosition.value?.let {
                val item = adapter.getData().getOrNull(it) ?: return@let
                onBackgroundSelected(it, item)
                dialog.dismiss()
            }
        }
        binding.close.onSingleClick {
            dialog.dismiss()
        }
    }

    fun show(
        manager: FragmentManager,
        list: List<RoomBackground>,
        onBackgroundSelected: ((Int, RoomBackground) -> Unit) = { _, _ -> },
    ) {
        this.onBackgroundSelected = onBackgroundSelected
        // Starts from the first item already marked selected, or from 0 if none is marked. For
        // example, flags [false, true, true] give 1.
        clickPosition.value = list.indexOfFirst { it.selected }.takeIf { it != -1 } ?: 0
        dialog.showOnWindow(
            manager,
            DialogGravity.CENTER_BOTTOM,
            com.obtara.common.R.style.BottomTransAlphaADAnimation
        )
        // The list is submitted after showOnWindow, so the grid is filled once the dialog has been
        // asked to show.
        adapter.submit(list)
    }
}
