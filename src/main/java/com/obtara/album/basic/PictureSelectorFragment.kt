/*
 * Shows the device's pictures in a four-column grid, keeps the picked ones in the shared
 * configuration's selected list and hands that list to the hosting PictureSelectorActivity. When
 * its view is created it styles the screen. It then loads pictures at once if reading them is
 * allowed, or asks for permission first; a refusal goes to the configured denied listener or ends
 * the activity. Loading runs on one background thread and posts the list back to the main thread.
 * Every tap changes the shared selection, then redraws the whole grid and the bottom bar so order
 * numbers, masks and counts stay in step.
 */
package com.obtara.album.basic

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtara.album.R
import com.obtara.album.config.PictureSelectionConfig
import com.obtara.album.config.SelectModeConfig
import com.obtara.album.entity.LocalMedia
import com.obtara.album.interfaces.OnCallbackListener
import com.obtara.album.interfaces.OnSelectLimitTipsListener
import com.obtara.album.permissions.PermissionConfig
import com.obtara.album.permissions.PermissionUtil
import com.obtara.album.utils.StyleUtils
import java.util.concurrent.Executors

/**
 * The gallery: the device's pictures in a grid (a camera cell first when asked), the selection
 * marked in order, and a complete button that hands the selection to [PictureSelectorActivity].
 */
class PictureSelectorFragment : Fragment() {

    /**
     * Read from PictureSelectionConfig.current on every access, so a configuration put into
     * current later is what the fragment reads next.
     */
    private val config get() = PictureSelectionConfig.current
    /**
     * The grid's pictures in load order; replaced as a whole each time a load finishes, and only
     * on the main thread.
     */
    private val media = ArrayList<LocalMedia>()
    /**
     * The selection lives in the shared configuration, not in the fragment, so pictures selected
     * before this screen opened show as selected and are counted.
     */
    private val selected get() = config.selectedResult
    private lateinit var recycler: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var tvComplete: TextView
    private lateinit var tvPreview: TextView

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created. Loading needs every requested permission; an empty result map, as from
     * a cancelled request, also passes all and loads.
     */
    private val requestRead = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) {
            load()
        } else {
            onReadDenied()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ps_fragment_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val style = config.selectorStyle
        recycler = view.findViewById(R.id.recycler)
        tvEmpty = view.findViewById(R.id.tv_data_empty)
        tvComplete = view.findViewById(R.id.ps_tv_complete)
        tvPreview = view.findViewById(R.id.ps_tv_preview)
        val title = view.findViewById<TextView>(R.id.ps_tv_title)
        val cancel = view.findViewById<TextView>(R.id.ps_tv_cancel)
        val back = view.findViewById<View>(R.id.ps_iv_left_back)

        if (StyleUtils.checkStyleValidity(style.selectMainStyle.mainListBackgroundColor)) {
            recycler.setBackgroundColor(style.selectMainStyle.mainListBackgroundColor)
        }
        if (StyleUtils.checkStyleValidity(style.titleBarStyle.titleDrawableRightResource)) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, style.titleBarStyle.titleDrawableRightResource, 0)
        }
        cancel.visibility = if (style.titleBarStyle.isHideCancelButton) View.GONE else View.VISIBLE
        cancel.setOnClickListener { requireActivity().finish() }
        back.setOnClickListener { requireActivity().finish() }
        // A copy is handed over, so later changes to the shared selection do not reach the list
        // the activity received.
        tvComplete.setOnClickListener {
            if (selected.isNotEmpty()) (requireActivity() as PictureSelectorActivity).onSelectFinish(ArrayList(selected))
        }
        tvPreview.setOnClickListener {
            if (selected.isNotEmpty()) {
                PictureSelector.create(requireContext()).openPreview()
                    .setImageEngine(config.imageEngine)
                    .startPreviewOf(ArrayList(selected), config)
            }
        }

        // SPAN columns, with the camera cell, when shown, taking the first slot.
        recycler.layoutManager = GridLayoutManager(requireContext(), SPAN)
        recycler.adapter = GridAdapter()
        // Runs before any picture is loaded so that an existing selection already shows in the
        // counts and button states.
        updateBottomBar()

        val read = PermissionConfig.getReadPermissionArray()
        // With read access already held, loading starts at once; otherwise the requestRead
        // callback decides between loading and onReadDenied.
        if (PermissionUtil.hasPermissions(requireContext(), *read)) load() else requestRead.launch(read)
    }

    /**
     * Opens the preview on list from its first picture. The configuration passed as previous is
     * put back into current only after startActivityPreview returns.
     */
    private fun PictureSelectionPreviewModel.startPreviewOf(list: ArrayList<LocalMedia>, previous: PictureSelectionConfig) {
        startActivityPreview(0, false, list)
        // The preview has a configuration of its own; the gallery goes on with its own.
        PictureSelectionConfig.current = previous
    }

    /**
     * The denied listener gets REQUEST_SETTINGS so that the result can be matched in
     * onActivityResult. Its callback loads on true and ends the activity on false. Without a
     * listener the user sees a toast and the activity ends.
     */
    private fun onReadDenied() {
        val listener = config.permissionDeniedListener
        if (listener != null) {
            listener.onDenied(this, PermissionConfig.getReadPermissionArray(), REQUEST_SETTINGS, OnCallbackListener { granted ->
                if (granted) load() else requireActivity().finish()
            })
        } else {
            Toast.makeText(requireContext(), R.string.ps_jurisdiction, Toast.LENGTH_SHORT).show()
            requireActivity().finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the settings page: the pictures, if reading them is allowed now.
        if (requestCode == REQUEST_SETTINGS) {
            // If reading is still refused, the activity ends. Other request codes are left to the
            // superclass call alone.
            if (PermissionUtil.hasPermissions(requireContext(), *PermissionConfig.getReadPermissionArray())) load() else requireActivity().finish()
        }
    }

    /**
     * The application context is taken so the background task keeps no reference to the activity.
     */
    private fun load() {
        val context = requireContext().applicationContext
        val main = Handler(Looper.getMainLooper())
        // LOADER is one thread shared by all instances, so loads run one at a time in the order
        // they were asked for.
        LOADER.execute {
            // A failing load counts as no pictures, so the empty text shows instead of the failure
            // reaching the thread.
            val list = runCatching { MediaLoader.loadImages(context) }.getOrDefault(ArrayList())
            main.post {
                // The fragment may have left its activity while the load ran; then the result is
                // dropped and no view is touched.
                if (!isAdded) return@post
                media.clear()
                media.addAll(list)
                tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                recycler.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Both buttons are enabled only while at least one picture is selected. With a selection, the
     * complete text is formatted with the count and the maximum (2 selected of 9 gives the
     * arguments 2 and 9), and the preview text with the count. Without one, the plain texts are
     * used. An invalid style value falls back to a library string or leaves the current look.
     */
    private fun updateBottomBar() {
        val main = config.selectorStyle.selectMainStyle
        val bottom = config.selectorStyle.bottomBarStyle
        val any = selected.isNotEmpty()
        tvComplete.isEnabled = any
        tvPreview.isEnabled = any
        if (any) {
            val text = main.selectText.takeIf { StyleUtils.checkStyleValidity(it) } ?: R.string.ps_done_front_num
            tvComplete.text = getString(text, selected.size, config.maxSelectNum)
            main.selectTextColor.takeIf { StyleUtils.checkStyleValidity(it) }?.let { tvComplete.setTextColor(it) }
            main.selectBackgroundResources.takeIf { StyleUtils.checkStyleValidity(it) }?.let { tvComplete.setBackgroundResource(it) }
            val preview = bottom.bottomPreviewSelectText.takeIf { StyleUtils.checkStyleValidity(it) } ?: R.string.ps_preview_num
            tvPreview.text = getString(preview, selected.size)
            bottom.bottomPreviewSelectTextColor.takeIf { StyleUtils.checkStyleValidity(it) }?.let { tvPreview.setTextColor(it) }
        } else {
            tvComplete.text = getString(main.selectNormalText.takeIf { StyleUtils.checkStyleValidity(it) } ?: R.string.ps_please_select)
            main.selectNormalTextColor.takeIf { StyleUtils.checkStyleValidity(it) }?.let { tvComplete.setTextColor(it) }
            main.selectNormalBackgroundResources.takeIf { StyleUtils.checkStyleValidity(it) }?.let { tvComplete.setBackgroundResource(it) }
            tvPreview.text = getString(bottom.bottomPreviewNormalText.takeIf { StyleUtils.checkStyleValidity(it) } ?: R.string.ps_preview)
            bottom.bottomPreviewNormalTextColor.takeIf { StyleUtils.checkStyleValidity(it) }?.let { tvPreview.setTextColor(it) }
        }
    }

    /** A tap on a picture: single mode picks it and ends; multiple mode selects or deselects it. */
    private fun onPictureClick(item: LocalMedia, holder: PictureHolder) {
        // In single mode the selection becomes exactly this picture and is handed on at once; the
        // maximum and the masks play no part.
        if (config.selectionMode == SelectModeConfig.SINGLE) {
            selected.clear()
            selected.add(item)
            (requireActivity() as PictureSelectorActivity).onSelectFinish(arrayListOf(item))
            return
        }
        // indexOf goes by LocalMedia.equals, so a picture matches by path, real path and id, not
        // by identity. The index is kept: a value below zero means this tap adds the picture.
        val index = selected.indexOf(item)
        if (index >= 0) {
            selected.removeAt(index)
        } else {
            // At the limit an unselected picture is refused. The tips listener may show its own
            // notice and return true; a missing listener or false gives the default toast. With a
            // maximum of 9 and 9 selected, a tenth tap changes nothing.
            if (selected.size >= config.maxSelectNum) {
                val shown = config.selectLimitTipsListener?.onSelectLimitTips(requireContext(), OnSelectLimitTipsListener.LIMIT_MAX_COUNT, config.maxSelectNum) ?: false
                if (!shown) Toast.makeText(requireContext(), getString(R.string.ps_message_max_num, config.maxSelectNum), Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(item)
            config.selectAnimListener?.onSelectAnim(holder.tvCheck)
        }
        // The animation listener is told true for an added picture and false for a removed one. A
        // full redraw follows because a removal renumbers later pictures (removing A from A, B, C
        // makes B show 1 and C show 2) and may lift the masks.
        config.gridItemSelectAnimListener?.onSelectItemAnim(holder.ivPicture, index < 0)
        recycler.adapter?.notifyDataSetChanged()
        updateBottomBar()
    }

    class PictureHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPicture: ImageView = view.findViewById(R.id.ivPicture)
        val tvCheck: TextView = view.findViewById(R.id.tvCheck)
        val btnCheck: View = view.findViewById(R.id.btnCheck)
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * 1 when the camera cell comes first, so every picture position shifts by one: with the
         * camera shown and 3 pictures, getItemCount is 4 and position 2 shows media[1].
         */
        private val cameraOffset get() = if (config.isDisplayCamera) 1 else 0

        override fun getItemCount() = media.size + cameraOffset

        override fun getItemViewType(position: Int) = if (position < cameraOffset) TYPE_CAMERA else TYPE_PICTURE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            if (viewType == TYPE_CAMERA) {
                // The camera cell needs no views of its own beyond itemView, so an anonymous
                // holder serves.
                return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.ps_item_grid_camera, parent, false)) {}
            }
            return PictureHolder(inflater.inflate(R.layout.ps_item_grid_image, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the camera cell binds a holder that is not a PictureHolder; tapping it asks the
            // activity to open the camera.
            if (holder !is PictureHolder) {
                holder.itemView.setOnClickListener { (requireActivity() as PictureSelectorActivity).openCamera() }
                return
            }
            val item = media[position - cameraOffset]
            val main = config.selectorStyle.selectMainStyle
            config.imageEngine?.loadGridImage(holder.itemView.context, item.path, holder.ivPicture)
            // The picture's place in the selection gives its number: the third selected picture
            // shows 3 when number style is on. Otherwise the check text is empty and only its
            // selected state shows.
            val order = selected.indexOf(item)
            holder.tvCheck.isSelected = order >= 0
            holder.tvCheck.text = if (order >= 0 && main.isSelectNumberStyle) (order + 1).toString() else ""
            main.selectBackground.takeIf { StyleUtils.checkStyleValidity(it) }?.let { holder.tvCheck.setBackgroundResource(it) }
            // Once the maximum is reached in multiple mode, unselected pictures are dimmed.
            // Holders are recycled, so the filter is set on every bind, with 0 undoing an earlier
            // dim.
            val masked = config.isMaxSelectEnabledMask && order < 0 && selected.size >= config.maxSelectNum &&
                config.selectionMode != SelectModeConfig.SINGLE
            holder.ivPicture.setColorFilter(if (masked) ContextCompat.getColor(holder.itemView.context, R.color.ps_color_half_white) else 0)
            // The whole cell and its check button go through the same handler.
            holder.itemView.setOnClickListener { onPictureClick(item, holder) }
            holder.btnCheck.setOnClickListener { onPictureClick(item, holder) }
        }
    }

    companion object {
        private const val SPAN = 4
        private const val TYPE_CAMERA = 1
        private const val TYPE_PICTURE = 2
        /**
         * Request code handed to the permission denied listener and matched in onActivityResult.
         */
        private const val REQUEST_SETTINGS = 1102
        /**
         * One thread, so picture loads never run side by side.
         */
        private val LOADER = Executors.newSingleThreadExecutor()
    }
}
