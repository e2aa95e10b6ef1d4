/*
 * Shows the header of a personal profile page, filled from a UserInfoResp by bindData. bindData
 * sets the avatar, text rows, labels, room card, album and CP block in turn, and shows or hides
 * each one depending on whether its data is present. In the album, a looping banner and a
 * thumbnail list share the selection state held in each UserPicture's isSelected flag, and both
 * keep it in step. stopBanner and startBanner pause or resume the banner's autoplay and toggle the
 * header container's shouldIntercept flag together, so they should be called as a pair.
 */
package com.obtara.picapica.me.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.album.entity.LocalMedia
import com.obtara.base.bean.User
import com.obtara.base.bean.UserInfoResp
import com.obtara.base.bean.UserPicture
import com.obtara.base.helper.PictureHelper
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.AppConfigManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.widget.addLabelView
import com.obtara.base.widget.setImageLabels
import com.obtara.common.ext.dp
import com.obtara.common.ext.hide
import com.obtara.common.ext.onSingleClick
import com.obtara.common.ext.show
import com.obtara.common.tips.toast
import com.obtara.common.utils.ClipboardUtils
import com.obtara.picapica.me.R
import com.obtara.picapica.me.adapter.AlbumBannerAdapter
import com.obtara.picapica.me.databinding.LayoutPersonalHeaderBinding
import com.obtara.widget.GenderLabelView
import com.youth.banner.listener.OnPageChangeListener

/**
 * 我的/对方主页头部视图
 */
class PersonalHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become direct children of this
     * ConstraintLayout.
     */
    private val binding: LayoutPersonalHeaderBinding =
        LayoutPersonalHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Can be called again with new data: each optional row is shown or hidden explicitly rather
     * than assuming a starting visibility.
     */
    fun bindData(userInfoResp: UserInfoResp) {
        // 基础信息
        bindAvatar(userInfoResp.user)
        binding.tvNickname.setText(userInfoResp.user.nickname)
        if (TextUtils.isEmpty(userInfoResp.user.id.toString())) {
            binding.tvId.hide()
        } else {
            binding.tvId.show()
            // The ID row also copies the raw numeric id to the clipboard when tapped.
            binding.tvId.text = "皮咔皮咔ID：${userInfoResp.user.id}"
            binding.tvId.setOnClickListener {
                ClipboardUtils.copyText(binding.tvId.context, userInfoResp.user.id.toString())
                toast("皮咔皮咔ID已复制")
            }
        }
        if (TextUtils.isEmpty(userInfoResp.user.getLivePlace())) {
            binding.tvAddress.hide()
        } else {
            binding.tvAddress.show()
            binding.dividerAddress.show()
            binding.tvAddress.text = "常住地：${userInfoResp.user.getLivePlace()}"
        }
        if (TextUtils.isEmpty(userInfoResp.user.ipLocation)) {
            binding.tvIp.hide()
        } else {
            binding.tvIp.show()
            binding.tvIp.text = "IP：${userInfoResp.user.ipLocation}"
            binding.dividerId.show()
        }
        bindLabels(userInfoResp)
        if (TextUtils.isEmpty(userInfoResp.user.signature)) {
            binding.tvSignature.hide()
        } else {
            binding.tvSignature.show()
            binding.tvSignature.text = userInfoResp.user.signature
        }

        // 房间信息
        bindRoom(userInfoResp)

        // 相册Banner
        bindAlbum(userInfoResp.pictures)

        // CP
        val couple = userInfoResp.couple
        if (couple != null) {
            binding.layoutCp.setData(couple)
            binding.layoutCp.show()
        } else {
            binding.layoutCp.hide()
        }
    }

    /**
     * Tapping the avatar of a user who is in a room opens that room; otherwise it opens a one-item
     * preview of the full-size avatar.
     */
    private fun bindAvatar(user: User) {
        binding.ivAvatar.profile = user
        binding.ivAvatar.onSingleClick {
            if (user.inRoom) {
                // 在房间
                PicaPageManager.openChatRoomPage(user.inRoomId, "", "我的页面")
            } else {
                val previewList = arrayListOf(LocalMedia.generateHttpAsLocalMedia(user.avatar.origin))
                PictureHelper.showPreview(context, null, 0, previewList)
            }
        }
        with(binding.ivAvatarFrame) {
            // A titlePhoto ending in ".json" is treated as a Lottie animation loaded from the URL
            // and looped forever, reversing direction each pass. Any other non-empty value is
            // loaded by Glide as a static image.
            if (TextUtils.isEmpty(user.titlePhoto)) {
                hide()
            } else if (user.titlePhoto.endsWith(".json")) {
                show()
                setAnimationFromUrl(user.titlePhoto)
                repeatMode = LottieDrawable.REVERSE
                repeatCount = ValueAnimator.INFINITE
                playAnimation()
            } else {
                show()
                Glide.with(this).load(user.titlePhoto).into(this)
            }
        }
    }

    /**
     * The level icon is inserted at the head of the label list, with the response's tags after it,
     * all drawn at 14dp high.
     */
    private fun bindLabels(userInfoResp: UserInfoResp) {
        val socialLabels = arrayListOf<String>()
        socialLabels.add(0, AppConfigManager.getLevelIcon(userInfoResp.user.level))
        socialLabels.addAll(userInfoResp.getTagList())
        binding.tagFlow.setImageLabels(socialLabels, 0, 14.dp)
        // 添加性别标签
        val genderView = GenderLabelView(binding.tagFlow.context).apply {
            // -2 is WRAP_CONTENT, so the gender label's width follows its content while its height
            // matches the 14dp image labels.
            layoutParams = LinearLayout.LayoutParams(-2, 14.dp)
            gender = userInfoResp.user.gender
            age = userInfoResp.user.age
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 4.dp
        }
        binding.tagFlow.addLabelView(genderView, 0)
    }

    private fun bindRoom(userInfoResp: UserInfoResp) {
        // The room card needs both a room object and the user's inRoom flag. The title reads "my
        // room" when the profile belongs to the logged-in account and "TA's room" otherwise.
        if (userInfoResp.room != null && userInfoResp.user.inRoom) {
            binding.layoutRoomInfo.show()
            binding.tvRoomName.text = if (AccountManager.isMe(userInfoResp.user.id)) "我的房间" else "TA的房间"
            binding.tvRoomTitle.text = userInfoResp.room?.title
            binding.tvGoRoom.setOnClickListener {
                PicaPageManager.openChatRoomPage(userInfoResp.user.inRoomId, "", "我的页面")
            }
        } else {
            binding.layoutRoomInfo.hide()
        }
    }

    /**
     * With no pictures, a default background replaces both the banner and the thumbnail list.
     */
    private fun bindAlbum(pictures: List<UserPicture>) {
        if (pictures.isEmpty()) {
            binding.ivDefaultBg.show()
            binding.bannerHeaderBg.hide()
            binding.rvAlbum.hide()
            return
        }
        binding.ivDefaultBg.hide()
        binding.bannerHeaderBg.show()
        // Marks the first picture as selected so the thumbnail strip highlights it before any page
        // change fires.
        pictures.firstOrNull()?.isSelected = true
        with(binding.bannerHeaderBg) {
            // The banner advances automatically every 4000 ms.
            setLoopTime(4000)
            setAdapter(AlbumBannerAdapter(pictures))
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // With one picture the thumbnail strip is hidden, so there is no selection to
                    // sync.
                    if (pictures.size <= 1) return
                    // Sets isSelected on exactly one model, the one whose index matches the banner
                    // page. For example, page 2 selects the third thumbnail and clears the rest. A
                    // full refresh then redraws the highlights.
                    binding.rvAlbum.bindingAdapter.models?.forEachIndexed { index, any ->
                        if (any is UserPicture) {
                            any.isSelected = index == position
                        }
                    }
                    binding.rvAlbum.bindingAdapter.notifyDataSetChanged()
                }
            })
            // Tapping the banner previews every album picture, opening at the tapped position.
            setOnBannerListener { _, position ->
                val previewList = arrayListOf<LocalMedia>()
                pictures.forEach {
                    previewList.add(LocalMedia.generateHttpAsLocalMedia(it.origin))
                }
                PictureHelper.showPreview(context, null, position, previewList)
            }
        }

        // 缩略图列表
        with(binding.rvAlbum) {
            if (pictures.size <= 1) {
                hide()
            } else {
                show()
                // Only adds the 6px divider when none exists, so calling bindData again does not
                // stack spacing.
                if (itemDecorationCount == 0) {
                    divider {
                        setDivider(6, true)
                    }
                }
                linear().setup {
                    addType<UserPicture>(R.layout.item_personal_album_small)
                    onClick(R.id.iv_album) {
                        // The banner's item index is offset by one from the thumbnail index here,
                        // so tapping thumbnail 0 jumps to banner item 1 without animation. The
                        // loop below then moves the highlight to the tapped thumbnail.
                        binding.bannerHeaderBg.setCurrentItem(bindingAdapterPosition + 1, false)
                        binding.rvAlbum.bindingAdapter.models?.forEachIndexed { index, any ->
                            if (any is UserPicture) {
                                any.isSelected = index == bindingAdapterPosition
                            }
                        }
                        binding.rvAlbum.bindingAdapter.notifyDataSetChanged()
                    }
                }.models = pictures
            }
        }

        // 相册区域背景渐变
        val gradientColors = intArrayOf(
            Color.parseColor("#00000000"), // 透明色
            Color.parseColor("#5C000000"), // 半透明黑色
            Color.parseColor("#8C000000") // 半透明黑色
        )
        // The gradient runs top to bottom, from transparent through increasingly dark translucent
        // black, darkening the lower part of the album area.
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
        binding.layoutAlbum.background = gradientDrawable
    }

    /**
     * Exposes the header background container to the caller.
     */
    fun getZoomView(): View {
        return binding.layoutHeaderBg
    }

    /**
     * Pauses banner autoplay and sets shouldIntercept on the header container. startBanner undoes
     * both.
     */
    fun stopBanner() {
        binding.bannerHeaderBg.stop()
        binding.layoutHeaderBg.shouldIntercept = true
    }

    fun startBanner() {
        binding.bannerHeaderBg.start()
        binding.layoutHeaderBg.shouldIntercept = false
    }
}
