/*
 * Reads what the dialogs open on an activity show, as a user would find it: dialog fragments are
 * collected from the whole fragment tree, their views are searched for visible text views, and a
 * text or label leads to the view a tap on it would reach. All functions here only read the view
 * tree. The tap helpers throw when the label is not shown, so a test fails at the point where it
 * looks for the label.
 */
package com.obtara.picapica

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obtara.base.R as BaseR
import com.obtara.base.databinding.DialogShareBinding
import com.obtara.common.dialog.CommonDialog

/** What the dialogs open on an activity show, as a user finds it (for the start command and tests). */

/** The dialogs' views, the fragments' own dialogs included. */
fun FragmentActivity.dialogViews(): List<View> = dialogFragments().mapNotNull { it.view }

fun FragmentActivity.dialogFragments(): List<DialogFragment> {
    // Walks depth first: each fragment of a manager is taken if it is a DialogFragment, and then
    // its child manager is walked whether or not it was taken, so dialogs opened by fragments
    // nested inside dialogs are found as well.
    fun of(manager: FragmentManager): List<DialogFragment> =
        manager.fragments.flatMap { listOfNotNull(it as? DialogFragment) + of(it.childFragmentManager) }
    return of(supportFragmentManager)
}

/** The text views shown in [view]. */
fun View.shownTextViews(): List<TextView> = when {
    // A hidden or gone view hides its whole subtree, so the walk stops here and does not return
    // text views inside an invisible parent.
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTextViews() }
    else -> emptyList()
}

/** The texts the dialogs show. */
fun FragmentActivity.dialogTexts(): List<String> =
    dialogViews().flatMap { it.shownTextViews() }.map { it.text.toString() }.filter { it.isNotBlank() }

/** Where a finger on the text [label] of a dialog lands: the nearest view that handles taps. */
fun FragmentActivity.dialogTarget(label: String): View {
    // When several dialogs show the same label, the last match in walk order wins, so a dialog
    // added later is preferred over an earlier one.
    val text = dialogViews().flatMap { it.shownTextViews() }.lastOrNull { it.text.toString() == label }
        ?: throw AssertionError("no dialog shows \"$label\"")
    return text.tapTarget()
}

/** Where a finger on the target [label] of the share sheet open lands. */
fun FragmentActivity.shareTarget(label: String): View {
    // Fails through single() unless exactly one CommonDialog directly on the activity's manager
    // holds a share binding, so an open share sheet that is missing or doubled breaks the call.
    val sheet = supportFragmentManager.fragments.filterIsInstance<CommonDialog>().map { it.dialogBinding }
        .filterIsInstance<DialogShareBinding>().single()
    // Only the share name views are matched, so other texts in the sheet that happen to equal the
    // label are not picked.
    return sheet.root.shownTextViews().single { it.id == BaseR.id.shareName && it.text == label }.tapTarget()
}

private fun View.tapTarget(): View {
    var target = this
    // Climbs toward the root until a view with a click listener is found. The climb stops at the
    // top view, whose parent is not a View, and that view is returned even when nothing on the way
    // handles taps.
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    return target
}
