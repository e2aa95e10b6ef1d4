/*
 * Reads the pictures, start position and delete switch from its intent, and the style, image
 * engine and listener from PictureSelectionConfig.current. A ViewPager2 shows one page per picture
 * through the inner adapter, and a page-change callback keeps the title in step. Deleting removes
 * the picture from the activity's own list, notifies the adapter and the listener, and closes the
 * screen once nothing is left.
 */
package com.obtara.album.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtara.album.R
import com.obtara.album.config.PictureSelectionConfig
import com.obtara.album.entity.LocalMedia
import com.obtara.album.utils.StyleUtils

/**
 * Pictures full screen, swiped through; the title shows "position/count". A long press is offered
 * to the caller's listener; with the delete button the current picture is taken out (and the
 * caller told its position).
 */
class PicturePreviewActivity : AppCompatActivity() {

    /**
     * Read once, when the activity object is made, so startActivityPreview must have made its
     * config current before this activity starts.
     */
    private val config = PictureSelectionConfig.current
    private lateinit var list: ArrayList<LocalMedia>
    private lateinit var pager: ViewPager2
    private lateinit var title: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (config.isPreviewFullScreenMode) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val style = config.selectorStyle
        if (StyleUtils.checkStyleValidity(style.selectMainStyle.statusBarColor)) window.statusBarColor = style.selectMainStyle.statusBarColor
        setContentView(R.layout.ps_fragment_preview)
        // A missing extra gives an empty list, which the pager shows as no pages.
        list = intent.getParcelableArrayListExtra(EXTRA_MEDIA) ?: ArrayList()
        pager = findViewById(R.id.recycler)
        title = findViewById(R.id.ps_tv_title)
        val bar = findViewById<View>(R.id.title_bar)
        if (StyleUtils.checkStyleValidity(style.titleBarStyle.previewTitleBackgroundColor)) {
            bar.setBackgroundColor(style.titleBarStyle.previewTitleBackgroundColor)
        }
        val back = findViewById<ImageView>(R.id.ps_iv_left_back)
        if (StyleUtils.checkStyleValidity(style.titleBarStyle.previewTitleLeftBackResource)) {
            back.setImageResource(style.titleBarStyle.previewTitleLeftBackResource)
        }
        back.setOnClickListener { finish() }
        val delete = findViewById<View>(R.id.ps_iv_delete)
        // The button is hidden unless the caller asked for it; its click listener is set either
        // way.
        delete.visibility = if (intent.getBooleanExtra(EXTRA_DELETE, false)) View.VISIBLE else View.GONE
        delete.setOnClickListener { deleteCurrent() }

        pager.adapter = PreviewAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateTitle()
        })
        // The start position is clamped: with 3 pictures, 5 becomes 2 and -1 becomes 0. With no
        // pictures, size - 1 is -1, which is raised to 0, so coerceIn(0, 0) gets a valid range
        // instead of throwing.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, (list.size - 1).coerceAtLeast(0)), false)
        updateTitle()
    }

    private fun updateTitle() {
        // currentItem is 0-based, so the first of 3 pictures passes 1 and 3 to the title's format
        // string.
        title.text = getString(R.string.ps_preview_image_num, pager.currentItem + 1, list.size)
    }

    private fun deleteCurrent() {
        if (list.isEmpty()) return
        // The listener gets the index in the list as it stands now. After the picture at index 0
        // is deleted, the next picture, now at index 0, is reported as 0 again.
        val position = pager.currentItem
        list.removeAt(position)
        config.externalPreviewEventListener?.onPreviewDelete(position)
        // Once the last picture is gone, the screen closes before the adapter would be notified.
        if (list.isEmpty()) {
            finish()
            return
        }
        pager.adapter?.notifyItemRemoved(position)
        updateTitle()
    }

    private inner class PreviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ps_preview_image, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView.findViewById<ImageView>(R.id.preview_image)
            val item = list[position]
            // With no image engine set, nothing is loaded into the page.
            config.imageEngine?.loadImage(holder.itemView.context, item.availablePath, image)
            image.setOnClickListener { finish() }
            image.setOnLongClickListener {
                // The listener's answer decides whether the long press is consumed; with no
                // listener it is false, and the press passes on.
                config.externalPreviewEventListener?.onLongPressDownload(this@PicturePreviewActivity, item) ?: false
            }
        }
    }

    companion object {
        internal const val EXTRA_POSITION = "album_preview_position"
        internal const val EXTRA_DELETE = "album_preview_delete"
        internal const val EXTRA_MEDIA = "album_preview_media"
    }
}
