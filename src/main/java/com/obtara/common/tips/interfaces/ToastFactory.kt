/*
 * onCreate may answer null, so a caller must allow for no toast. DEFAULT_2 inflates tips_textview
 * with no parent and puts the message in that TextView. It then sets the TextView as the custom
 * view of a new Toast with the caller's duration; tag is not read.
 */
package com.obtara.common.tips.interfaces

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.obtara.common.R

/**
 * Makes the toast that ToastConfig shows.
 */
interface ToastFactory {

    fun onCreate(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast?

    companion object {
        /** The message in the app's own tips box (layout tips_textview). */
        @JvmField
        val DEFAULT_2 = object : ToastFactory {
            // Setting Toast.view is deprecated in the platform, and this suppression covers that
            // assignment.
            @Suppress("DEPRECATION")
            override fun onCreate(context: Context, message: CharSequence, duration: Int, tag: Any?): Toast {
                val view = LayoutInflater.from(context).inflate(R.layout.tips_textview, null) as TextView
                view.text = message
                return Toast(context).apply {
                    this.duration = duration
                    this.view = view
                }
            }
        }
    }
}
