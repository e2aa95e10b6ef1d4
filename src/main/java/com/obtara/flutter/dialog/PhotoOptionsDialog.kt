/*
 * Shows a bottom-anchored, full-width, transparent-backed dialog with take-photo,
 * choose-from-gallery and cancel buttons. The init block builds and wires the dialog, callers
 * assign the two callbacks and then call show. The photo and gallery buttons only run their
 * callbacks and leave the dialog open, so a callback must call dismiss to close it.
 */
package com.obtara.flutter.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.obtara.picapica.flutter.R
import com.obtara.widget.XButton

class PhotoOptionsDialog(context: Context) {

    private val dialog: Dialog = Dialog(context)

    /**
     * Read when the button is clicked, so it may be set after construction. If it is null, the
     * click does nothing.
     */
    var onTakePhoto: (() -> Unit)? = null
    var onChooseGallery: (() -> Unit)? = null

    init {
        // Window features must be requested before setContentView, so this call has to come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_choose_image)
        dialog.setCancelable(true)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        dialog.findViewById<XButton>(R.id.tvTakePhoto).setOnClickListener {
            onTakePhoto?.invoke()
        }

        dialog.findViewById<XButton>(R.id.tvChoosePhoto).setOnClickListener {
            onChooseGallery?.invoke()
        }

        dialog.findViewById<XButton>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
