// Stands for: ByteDance AlphaPlayer (a renderer of MP4 animations with an alpha channel), which
// the registry does not serve. A plain stand-in: see controller/PlayerController.kt.
package com.ss.ugc.android.alpha_player

/** Told how each playback ended: [result] true when it played to its end. */
interface IMonitor {
    fun monitor(result: Boolean, playType: String, what: Int, extra: Int, errorInfo: String)
}
