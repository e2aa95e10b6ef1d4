/*
 * A RecyclerView adapter that shows GridImage entries as image cells, loads each url with Glide
 * and reports taps through onItemClick with the cell position. setData replaces the whole list and
 * redraws. A cell's size is fixed when its view is created: a lone image gets a box shaped by its
 * real aspect ratio, otherwise each cell is a square a third of the usable screen width. During a
 * load a placeholder layer is shown; it is swapped for the image on success, and an error icon is
 * shown on failure.
 */
package com.obtara.picapica.moment.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.moment.R

class NineGroupAdapter : RecyclerView.Adapter<NineGroupAdapter.NineGroupViewHolder>() {

    var onItemClick: ((Int) -> Unit)? = null

    private var imageUrlList: List<GridImage> = arrayListOf()

    fun setData(dataList: List<GridImage>) {
        imageUrlList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NineGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nine_grid, parent, false)
        // Size is computed from the list as it stands at creation time, so a recycled holder keeps
        // the dimensions chosen then.
        view.layoutParams = view.context.getTargetLayoutParams()
        return NineGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: NineGroupViewHolder, position: Int) {
        holder.ivData.setOnClickListener {
            onItemClick?.invoke(position)
        }
        // Glide delivers into a CustomTarget rather than straight into the ImageView, so the
        // placeholder and error views can be toggled around the load.
        Glide.with(holder.ivData)
            .load(imageUrlList[position].url)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    holder.layoutPlaceHolder.show()
                    holder.ivPlaceHolder.show()
                    holder.ivError.hide()
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    holder.layoutPlaceHolder.hide()
                    holder.ivData.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    holder.ivError.show()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    override fun getItemCount() = imageUrlList.size

    private fun Context.getThirdOfGroupWidth():Float{
        // This takes the screen width minus two fixed offsets and splits it three ways for three
        // equal columns.
        return (ScreenUtils.getScreenWidth(this) - 32f.dp - 8f.dp) / 3
    }

    private fun Context.getTargetLayoutParams():ViewGroup.LayoutParams{
        return if (imageUrlList.size == 1){
            val gridImage = imageUrlList[0]
            val maxWidth = 343f.dp.toInt()
            val maxHeight = 175f.dp.toInt()
            val realWidth = gridImage.realWidth
            val realHeight = gridImage.realHeight
            // This is width over height. A 300×200 image gives 1.5, so the wide branch sets height
            // to maxHeight and width to 1.5 × maxHeight, clamped to maxWidth. A 200×400 image
            // gives 0.5, so width is maxHeight and height is twice that, clamped to maxWidth.
            val widthRealHeight = realWidth.toFloat() / realHeight.toFloat()
            var targetWidth: Int
            var targetHeight: Int
            if (widthRealHeight > 1){
                // 宽图：高取 175dp，宽按比例算，不超过 343dp
                targetHeight = maxHeight
                targetWidth = (targetHeight * widthRealHeight).toInt()
                if (targetWidth > maxWidth){
                    targetWidth = maxWidth
                }
            }else{
                // 高图：宽取 175dp，高按比例算，不超过 343dp
                targetWidth = maxHeight
                targetHeight = (targetWidth / widthRealHeight).toInt()
                if (targetHeight > maxWidth){
                    targetHeight = maxWidth
                }
            }

            // 正方形：边长按原始宽度换算 dp，不超过 175dp
            if (realWidth == realHeight){
                // A square has ratio 1 and passes through the tall branch first; this block then
                // overrides both sizes.
                targetWidth = gridImage.realWidth.toFloat().dp.toInt()
                if (targetWidth > maxHeight){
                    targetWidth = maxHeight
                }
                targetHeight = targetWidth
            }
            ViewGroup.LayoutParams(targetWidth, targetHeight)
        } else {
            // With several images, the truncated third-width is used for both sides, so each cell
            // is square.
            getThirdOfGroupWidth().toInt().let {
                ViewGroup.LayoutParams(it, it)
            }
        }
    }

    inner class NineGroupViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val ivData: ImageView = itemView.findViewById(R.id.image)
        val ivPlaceHolder: ImageView = itemView.findViewById(R.id.iv_placeholder)
        val ivError: ImageView = itemView.findViewById(R.id.iv_error)
        val layoutPlaceHolder: View = itemView.findViewById(R.id.rl_placeholder)
    }


    data class GridImage(
        var realWidth: Int = 0,
        var realHeight: Int = 0,
        var url: String = ""
    )
}
