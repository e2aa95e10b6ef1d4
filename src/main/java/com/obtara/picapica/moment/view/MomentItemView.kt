/*
 * Renders one moment card in a list. Assigning model stores the response and runs each bind step;
 * these fill the binding, set visibility and attach click listeners that pass the moment id, or -1
 * when it is absent, to the host's callbacks. isPersonalMoment is read during those bind steps, so
 * it must be set before model. The callbacks are read only when a click happens, so they can be
 * set before or after. Navigation goes through PicaPageManager, and a like tap can also play a
 * one-shot animation.
 */
package com.obtara.picapica.moment.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.obtara.album.entity.LocalMedia
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.base.dialog.action.ActionDialog
import com.obtara.base.helper.PictureHelper
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.provider.ARouteProvider
import com.obtara.base.provider.IMessageService
import com.obtara.common.ext.hide
import com.obtara.common.ext.invisible
import com.obtara.common.ext.show
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.moment.bean.MomentListItemResp
import com.obtara.picapica.moment.databinding.ItemMomentViewBinding
import com.obtara.tracker.SensorsEventReport
import com.obtara.widget.ExpandTextView
import kotlin.math.abs

/**
 * The context must be an AppCompatActivity, because both dialogs cast it to one.
 */
class MomentItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        ARouteProvider.inject(this)
    }

    /**
     * When true, the greet button is hidden, the more button is shown and taps on the name do
     * nothing; it takes effect only on the next model assignment.
     */
    var isPersonalMoment = false

    /**
     * The dialog is built on the first delete request; confirming passes the moment id, or -1
     * without one, to onDeleteMoment.
     */
    private val deleteConfirmDialog: CommonTipsDialog by lazy {
        CommonTipsDialog(context as AppCompatActivity) {
            buildContent {
                setTextSize(14f)
                text = "确认删除本条动态内容吗？"
                setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }
            buildTitle {
                hide()
            }
            rightBtnClick = {
                onDeleteMoment?.invoke(model?.moment?.id ?: -1L)
            }
        }
    }

    /**
     * Touch-down position on the picture grid, compared on touch-up to tell a tap from a scroll.
     */
    private var rvScrollX = 0
    private var rvScrollY = 0

    val binding = ItemMomentViewBinding.inflate(LayoutInflater.from(context), this, true)
    var model: MomentListItemResp? = null
        set(data) {
            field = data
            if (data != null) {
                binding.model = data
                binding.root.setOnClickListener {
                    onCardClick?.invoke(data.moment?.id ?: -1L)
                }
                binding.tvName.setOnClickListener {
                    toPersonalPage()
                }
                binding.genderLabelView.setOnClickListener {
                    toPersonalPage()
                }
                // checkUserNameConstraint has to run after bindGreetBtn and bindMore, because it
                // reads the greet button visibility that those calls set.
                bindGreetBtn()
                bindAvatar()
                bindContent()
                bindLike()
                bindComment()
                bindPictures()
                bindMore()
                checkUserNameConstraint()
            }
        }

    /**
     * 检查用户昵称最大宽度
     */
    private fun checkUserNameConstraint() {
        // Cloning the current layout keeps every other constraint, so only the name's end edge is
        // re-anchored: to the greet button when it is visible, otherwise to the more button.
        ConstraintSet().apply {
            clone(binding.layoutRoot)
            val constraintView: View = if (binding.tvGreet.isVisible) binding.tvGreet else binding.ivMore
            connect(binding.tvName.id, ConstraintSet.END, constraintView.id, ConstraintSet.START)
            applyTo(binding.layoutRoot)
        }
    }


    @JvmField
    var iMessageService: IMessageService? = null


    /**
     * 举报按钮
     */
    private fun bindMore() {
        if (isPersonalMoment) {
            binding.ivMore.show()
            binding.ivMore.setOnClickListener {
                showMoreDialog()
            }
        } else {
            binding.ivMore.hide()
        }
    }

    var referPage: String? = null

    private fun showMoreDialog() {
        val action1 = ActionDialog.Action("举报", true) {
            PicaPageManager.openReportPage(
                "moment",
                listOf(model?.moment?.id?.toString() ?: ""),
                "user_profile"
            )
        }
        val action2 = ActionDialog.Action("删除", true) {
            deleteConfirmDialog.show()
        }
        val actionDialog = ActionDialog(context as AppCompatActivity)
        // The moment's owner gets only the delete action and anyone else gets only the report
        // action; a missing owner id is checked as -1.
        if (AccountManager.isMe(model?.moment?.owner?.id ?: -1L)) {
            actionDialog.addAction(action2)
        } else {
            actionDialog.addAction(action1)
        }
        actionDialog.show()
    }


    /**
     * 用户问候按钮
     */
    private fun bindGreetBtn() {
        if (isPersonalMoment) {
            binding.tvGreet.hide()
            return
        }
        val btnText = binding.tvGreet
        // With no owner, the button keeps whatever text and visibility it already had.
        model?.moment?.owner?.let { user ->
            if (AccountManager.isMe(user.id)) {
                btnText.hide()
            } else {
                // If the owner is in a room, the button opens that room; otherwise it opens a chat
                // through the injected message service, and the chat step is skipped if that
                // service is null. Both branches report the label that is currently shown.
                if (user.inRoom) {
                    btnText.text = "去看ta"
                    btnText.setOnClickListener {
                        toRoom()
                        reportClick(binding.tvGreet.text.toString())
                    }
                } else {
                    btnText.text = "打招呼"
                    btnText.setOnClickListener {
                        iMessageService?.openChat(user.id.toString(), 1)
                        reportClick(binding.tvGreet.text.toString())
                    }
                }
                btnText.show()
            }
        }
    }

    /**
     * 用户问候按钮 和 用户头像的点击的埋点
     */
    private fun reportClick(buttonName: String) {
        val action = "trends_page_click"
        val properties = mapOf("button_name" to buttonName)
        SensorsEventReport.reportShow(action, properties)
    }

    /**
     * 点赞动画
     */
    private fun showLikeLottieOnce() {
        val view = binding.ivLikeLottie
        // Returning while the animation runs keeps repeated taps from restarting it, and clearing
        // the listeners first leaves exactly one hide-on-end listener for each play.
        if (view.isAnimating) {
            return
        }
        view.show()
        view.speed = 1.5f // 动画加速
        view.removeAllAnimatorListeners()
        view.playAnimation()
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.hide()
            }
        })
    }


    /**
     * 图片
     */
    private fun bindPictures() {
        val picturesView = binding.layoutImage
        val gridImages = mutableListOf<NineGroupAdapter.GridImage>()
        val media = arrayListOf<LocalMedia>()

        model?.moment?.pictures?.forEach {
            gridImages.add(
                NineGroupAdapter.GridImage(
                    it.width, it.height, (it.thumb ?: "")
                )
            )
            media.add(
                LocalMedia.generateHttpAsLocalMedia(
                    it.thumb, (it.origin ?: ""), it.width, it.height
                )
            )
        }
        // Column count: 1 picture uses grid()'s default span, 4 pictures use 2 columns as a 2x2
        // block, and any other count uses 3 columns, so 5 pictures fill a row of 3 and a row of 2.
        if (gridImages.isNotEmpty()) {
            picturesView.show()
            when (gridImages.size) {
                1 -> {
                    picturesView.grid()
                }
                4 -> {
                    picturesView.grid(2)
                }
                else -> {
                    picturesView.grid(3)
                }
            }
            // This runs on every model assignment, so the divider is added only when none exists,
            // which keeps decorations from stacking.
            if (picturesView.itemDecorationCount == 0) {
                picturesView.divider {
                    setDivider(4, true)
                    orientation = DividerOrientation.GRID
                }
            }

            val adapter = NineGroupAdapter()
            adapter.setData(gridImages)
            // The preview gets the full-size list built in the same loop, so index i in the grid
            // matches index i in media.
            adapter.onItemClick = { index ->
                PictureHelper.showPreview(
                    picturesView.context, binding.layoutImage, index, media
                )
            }
            picturesView.adapter = adapter
            // 轻触图片区域（未滑动）时按卡片点击处理
            picturesView.setOnTouchListener { v: View, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    rvScrollX = event.x.toInt()
                    rvScrollY = event.y.toInt()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    if (v.id != 0) {
                        // Down at (100,40) and up at (103,44) moves 3 and 4 pixels, both within 5,
                        // so it counts as a card tap; an up at (110,40) moves 10 and is ignored.
                        val moveX = rvScrollX - event.x
                        val moveY = rvScrollY - event.y
                        if (abs(moveX) <= 5f && abs(moveY) <= 5f) {
                            onCardClick?.invoke(model?.moment?.id ?: -1)
                        }
                    }
                }
                // Returning false lets the RecyclerView still handle scrolling and item clicks.
                return@setOnTouchListener false
            }
        } else {
            picturesView.hide()
        }

    }


    var onCardClick: ((Long) -> Unit)? = null

    /**
     * 用户头像
     */
    private fun bindAvatar() {
        model?.moment?.owner?.let {
            binding.avatarView.profile = it
            // An avatar tap opens the owner's room when the owner is in one, otherwise the
            // personal page, which toPersonalPage suppresses on personal lists.
            binding.avatarView.setOnClickListener {
                reportClick("用户头像")
                if (model?.moment?.owner?.inRoom == true) {
                    toRoom()
                } else {
                    toPersonalPage()
                }
            }
        } ?: kotlin.run {
            // With no owner, the avatar is made invisible rather than hidden, so it keeps its
            // space in the layout.
            binding.avatarView.invisible()
        }
    }

    /**
     * 去他人主页
     */
    private fun toPersonalPage() {
        val uid = model?.moment?.owner?.id ?: -1L
        // On a personal moment list, taps on the name, gender label or avatar navigate nowhere.
        if (isPersonalMoment) {
            return
        }
        PicaPageManager.openPersonalPage(uid, referPage)
    }

    /**
     * 去直播间
     */
    private fun toRoom() {
        // -1 is passed when the owner or the room id is missing.
        PicaPageManager.openChatRoomPage(model?.moment?.owner?.inRoomId ?: -1)
    }

    /**
     * Passed to the model's favoriteAction rather than called here directly.
     */
    var onLikeClick: ((Long, Boolean) -> Unit)? = null

    /**
     * 点赞
     */
    private fun bindLike() {
        model?.let { data ->
            binding.tvLike.setOnClickListener {
                // isLiked is checked before favoriteAction runs, so the animation plays only for a
                // tap on a moment that was not yet liked.
                if (!data.isLiked) {
                    showLikeLottieOnce()
                }
                data.favoriteAction(onLikeClick)
            }
        }
    }

    /**
     * 内容
     */
    private fun bindContent() {
        val contentText = binding.tvContent
        if (model?.moment?.content.isNullOrEmpty()) {
            contentText.hide()
        } else {
            contentText.show()
            // A new ExpandTextView is created on each bind and renders the content into tvContent
            // with a margin of 32; taps on plain text count as card taps.
            with(ExpandTextView(contentText.context)) {
                setMargin(32)
                onNormalTextClick = {
                    onCardClick?.invoke(model?.moment?.id ?: -1)
                }
                show(binding.tvContent, model?.moment?.content ?: "")
            }
        }
    }

    /**
     * 评论数+1
     */
    fun plusCommentCount(): Int {
        model?.let {
            // For example, 3 becomes 4; a null count is stored as 0. The returned value lets the
            // caller keep its own copy in step.
            it.moment?.commentCount = it.moment?.commentCount?.plus(1) ?: 0
            binding.tvComment.text = it.moment?.commentCount.toString()
        }
        return model?.moment?.commentCount ?: 0
    }

    /**
     * 评论数-1
     */
    fun minusCommentCount(): Int {
        model?.let {
            // For example, 3 becomes 2; a null count is stored as 0.
            it.moment?.commentCount = it.moment?.commentCount?.minus(1) ?: 0
            binding.tvComment.text = it.moment?.commentCount.toString()
        }
        return model?.moment?.commentCount ?: 0
    }

    var onCommentClick: ((Long) -> Unit)? = null

    /**
     * 评论
     */
    private fun bindComment() {
        binding.tvComment.text = model?.moment?.commentCount.toString()
        binding.tvComment.setOnClickListener {
            onCommentClick?.invoke(model?.moment?.id ?: -1)
        }
    }


    var onDeleteMoment: ((Long) -> Unit)? = null
}
