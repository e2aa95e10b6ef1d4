package com.obtara.picapica.chatroom.widget

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.obtara.picapica.chatroom.R

/**
 * Bottom sheet with a single leave-mic entry.
 */
class LeaveMicDialog(private val context: Context) : BottomDialog(context) {

    fun show(manager: FragmentManager, onLeaveMic: (() -> Unit) = {}) {
        // The item is set on each call, and picking it runs the callback before dismissing.
        setItems(context.getString(R.string.leave_mic)) {
            onLeaveMic.invoke()
            dismiss()
        }
        super.show(manager)
    }
}
