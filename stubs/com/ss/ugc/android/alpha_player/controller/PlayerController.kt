// Stands for: ByteDance AlphaPlayer's PlayerController, a renderer of MP4 animations with an alpha
// channel, which the registry does not serve. A plain stand-in: it decodes and draws nothing. It
// takes the file as the player would — it must exist and be an MP4 (an "ftyp" box first) whose
// "moov/mvhd" box gives its length — shows its view over the container for that length on the
// main thread, and reports the end (or why the file can't be played) to the IMonitor.
package com.ss.ugc.android.alpha_player.controller

import android.content.res.Configuration as AndroidConfiguration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException

/**
 * configuration.alphaVideoViewType is never read. This stub shows the same plain View for either
 * type, where AlphaPlayer builds a GL surface view or a GL texture view according to it.
 */
class PlayerController private constructor(private val configuration: Configuration) {

    private val handler = Handler(Looper.getMainLooper())
    private var monitor: IMonitor? = null
    private var playing: Runnable? = null

    /** The view the animation is drawn in; visible while one plays. */
    val alphaView: View = View(configuration.context).apply { visibility = View.GONE }

    init {
        configuration.lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    fun setMonitor(monitor: IMonitor) {
        this.monitor = monitor
    }

    fun attachAlphaView(container: ViewGroup) {
        (alphaView.parent as? ViewGroup)?.removeView(alphaView)
        container.addView(alphaView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun detachAlphaView(container: ViewGroup) {
        container.removeView(alphaView)
    }

    /** Plays [dataSource]'s file for the current orientation; one at a time, a new start ends the last. */
    fun start(dataSource: DataSource) {
        stop()
        val portrait = configuration.context.resources.configuration.orientation != AndroidConfiguration.ORIENTATION_LANDSCAPE
        val file = File(dataSource.getPath(portrait))
        val millis = try {
            mp4DurationMillis(file)
        } catch (e: IOException) {
            handler.post { monitor?.monitor(false, PLAY_TYPE, ERROR_SOURCE, 0, "${file.path}: ${e.message}") }
            return
        }
        alphaView.visibility = View.VISIBLE
        val end = Runnable {
            playing = null
            alphaView.visibility = View.GONE
            monitor?.monitor(true, PLAY_TYPE, 0, 0, "")
        }
        playing = end
        // The end fires only once, even when dataSource.isLooping is set, whereas AlphaPlayer's
        // player replays a looping source.
        handler.postDelayed(end, millis)
    }

    fun stop() {
        playing?.let(handler::removeCallbacks)
        playing = null
        alphaView.visibility = View.GONE
    }

    fun release() {
        stop()
        monitor = null
        (alphaView.parent as? ViewGroup)?.removeView(alphaView)
    }

    companion object {
        private const val PLAY_TYPE = "start"
        private const val ERROR_SOURCE = -1

        /**
         * The player argument is ignored here, unlike AlphaPlayer, which decodes through the
         * player it is given.
         */
        @JvmStatic
        fun get(configuration: Configuration, player: DefaultSystemPlayer): PlayerController = PlayerController(configuration)

        /** The length of the MP4 [file], from its movie header; IOException when it isn't one. */
        fun mp4DurationMillis(file: File): Long {
            if (!file.isFile) throw IOException("no such file")
            DataInputStream(file.inputStream().buffered()).use { input ->
                var first = true
                while (true) {
                    val (type, size) = try {
                        box(input)
                    } catch (e: EOFException) {
                        throw IOException("not an mp4: no movie header")
                    }
                    if (first && type != "ftyp") throw IOException("not an mp4")
                    first = false
                    when (type) {
                        "moov" -> Unit // its child boxes follow
                        "mvhd" -> {
                            val version = input.readInt() ushr 24
                            if (version == 1) input.skipNBytes(16) else input.skipNBytes(8)
                            val timescale = input.readInt().toLong()
                            val duration = if (version == 1) input.readLong() else input.readInt().toLong() and 0xffffffffL
                            if (timescale <= 0) throw IOException("not an mp4: bad timescale")
                            return duration * 1000 / timescale
                        }
                        else -> input.skipNBytes(size - 8)
                    }
                }
            }
        }

        private fun box(input: DataInputStream): Pair<String, Long> {
            val size = input.readInt().toLong() and 0xffffffffL
            val type = ByteArray(4).also { input.readFully(it) }.toString(Charsets.ISO_8859_1)
            if (size < 8) throw IOException("not an mp4: bad box")
            return type to size
        }
    }
}
