/*
 * Builds a DialogFragment whose content, behaviour and window all come from one options object. A
 * show call records the position (gravity alone, or screen coordinates taken from an anchor) and
 * adds the fragment once. onCreateView, onViewCreated and onStart then inflate, convert and place
 * it from dialogOptions, in that order. showRequested ties the show paths to both dismiss paths
 * and to onDismiss, so repeat shows and dismisses of a hidden dialog are ignored. onDestroyView
 * notifies the showDismissMap listeners and, with unLeak, drops the binding.
 */
package com.obtara.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obtara.common.R
import com.obtara.common.dialog.other.DialogGravity
import com.obtara.common.dialog.other.DialogOptions

/**
 * A dialog host on DialogFragment. dialogOptions.bindingListener inflates the content (and stores its
 * binding with setDialogBinding), dialogOptions.dataConvertListener then gets that binding, and the
 * rest of dialogOptions sets up the window. The dialog is its content's lifecycle owner; one instance
 * can be shown again after it has been dismissed.
 */
open class CommonDialog : DialogFragment() {

    @JvmField
    val dialogOptions = DialogOptions()

    /** The content's binding, as the binding listener stored it. */
    @JvmField
    var dialogBinding: ViewDataBinding? = null

    /** Set from a show request until the dialog is dismissed. */
    private var showRequested = false

    /** Window position (screen coordinates) from showOnView; null when shown on the window. */
    private var anchorPosition: Point? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    val dialogActivity: FragmentActivity?
        get() = activity

    fun getDialogOptions(): DialogOptions = dialogOptions

    fun <T : ViewDataBinding> setDialogBinding(binding: T?) {
        dialogBinding = binding
    }

    /**
     * Shows the dialog on its own window at gravity. A call while it is showing does nothing.
     */
    fun showOnWindow(
        manager: FragmentManager,
        gravity: DialogGravity = dialogOptions.gravity,
        @StyleRes windowAnimations: Int = dialogOptions.animStyle
    ) {
        // These are written into dialogOptions, so later shows that pass the defaults keep this
        // gravity and animation.
        dialogOptions.gravity = gravity
        dialogOptions.animStyle = windowAnimations
        anchorPosition = null
        addTo(manager)
    }

    /**
     * Shows the dialog against anchor: xOffset from the anchor's left edge, and below (CENTER_BOTTOM),
     * above (CENTER_TOP, by dialogOptions.height) or level with it (CENTER_CENTER), moved by yOffset.
     */
    fun showOnView(
        manager: FragmentManager,
        anchor: View,
        gravity: DialogGravity = DialogGravity.CENTER_BOTTOM,
        xOffset: Int = 0,
        yOffset: Int = 0
    ) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // Example: an anchor at y 400 that is 100 high, with dialogOptions.height 300, puts the
        // window's top at 500 for BOTTOM, 100 for TOP and 300 otherwise. With a height of 0, TOP
        // and the centred case behave as if the window had no height.
        val y = when (gravity.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> location[1] - dialogOptions.height
            Gravity.BOTTOM -> location[1] + anchor.height
            else -> location[1] + (anchor.height - dialogOptions.height) / 2
        }
        dialogOptions.gravity = gravity
        // Kept until setUpWindow reads it in onStart and places the window's top-left corner
        // there.
        anchorPosition = Point(location[0] + xOffset, y + yOffset)
        addTo(manager)
    }

    private fun addTo(manager: FragmentManager) {
        // Stops a second add between the show call and the dialog appearing, while isShowing is
        // still false.
        if (showRequested) return
        showRequested = true
        // commitAllowingStateLoss does not throw after the host has saved its state, though the
        // show may be lost if the host is then recreated.
        if (dialogOptions.useCommitAllowingStateLoss) {
            manager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
        } else {
            show(manager, TAG)
        }
    }

    /** Only with dialogOptions.outCancel on does a tap outside close the dialog. */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialogOptions.touchCancel = cancel
        dialog?.setCanceledOnTouchOutside(cancel && isCancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        isCancelable = dialogOptions.outCancel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // DialogFragment applies isCancelable after this, which also covers outside taps.
        dialog.setCanceledOnTouchOutside(dialogOptions.touchCancel)
        dialog.setOnShowListener {
            // toList copies the listeners first, so a listener that adds or removes an entry of
            // showDismissMap while being called does not break the loop.
            dialogOptions.showDismissMap.values.toList().forEach { it.dispatchShow() }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return dialogOptions.bindingListener?.invoke(container, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only if bindingListener stored a binding with setDialogBinding; a listener that
        // returns a view without storing it skips this step.
        dialogBinding?.let { dialogOptions.dataConvertListener?.convertView(it, this) }
    }

    override fun onStart() {
        // Before the dialog is shown, so that the enter animation is the one asked for.
        dialog?.window?.let { setUpWindow(it) }
        super.onStart()
    }

    private fun setUpWindow(window: Window) {
        val options = dialogOptions
        val params = window.attributes
        params.width = when {
            // Example: a 1080 px wide screen with fullHorizontalMargin 32 gives a window 1016
            // wide; fullHorizontal takes precedence over width.
            options.fullHorizontal -> resources.displayMetrics.widthPixels - options.fullHorizontalMargin * 2
            options.width > 0 -> options.width
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
        params.height = if (options.height > 0) options.height else WindowManager.LayoutParams.WRAP_CONTENT
        val anchor = anchorPosition
        if (anchor != null) {
            // TOP|START makes x and y the window's offset from the screen's top-left, matching the
            // coordinates showOnView computed.
            params.gravity = Gravity.TOP or Gravity.START
            params.x = anchor.x
            params.y = anchor.y
        } else {
            params.gravity = options.gravity.gravity
            params.x = 0
            // Without an anchor, verticalMargin moves the window away from the edge its gravity
            // points to.
            params.y = options.verticalMargin
        }
        // Positions count from the screen's edges, status bar included.
        if (anchor != null || options.verticalMargin != 0) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        }
        if (options.animStyle != 0) {
            params.windowAnimations = options.animStyle
        }
        window.attributes = params
    }

    override fun dismiss() {
        // Nothing to dismiss on a dialog that was never shown (or is already on its way out).
        if (!showRequested && !isAdded) return
        showRequested = false
        // Also once the host has saved its state (another page covers it), as a timer may end it then.
        super.dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        if (!showRequested && !isAdded) return
        showRequested = false
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also covers a cancel by back press or outside tap, which reaches here without going
        // through dismiss.
        showRequested = false
    }

    override fun onDestroyView() {
        if (dialogOptions.unLeak) {
            // Drops the show listener, whose lambda holds this fragment, from the Dialog before
            // the view goes away.
            dialog?.setOnShowListener(null)
        }
        super.onDestroyView()
        showRequested = false
        // Once per showing, however it ended: dismiss, cancel or the host going away.
        dialogOptions.showDismissMap.values.toList().forEach { it.dispatchDismiss() }
        if (dialogOptions.unLeak) {
            // unbind stops the binding's observation of its observables and LiveData; clearing the
            // field means a later showing's onViewCreated sees only the binding its new view
            // stores.
            dialogBinding?.unbind()
            dialogBinding = null
        }
    }

    private companion object {
        const val TAG = "CommonDialog"
    }
}
