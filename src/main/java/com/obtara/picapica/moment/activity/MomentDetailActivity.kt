/*
 * Shows one moment with its comments and replies in a single multi-type list whose header row
 * renders the moment itself. User actions in the list, the title bar and the bottom input are
 * turned into UI intents sent to the view model. Each slice of the view model's state flow is
 * collected in its own coroutine and handed to a collector object. The reply and long-click
 * handlers store the tapped row in currentViewHolder, which the expand, collapse, add and delete
 * methods then read. The optional "target" and "targetId" extras let the screen fetch one comment
 * or reply and bring it into view.
 */
package com.obtara.picapica.moment.activity

import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.R as BaseR
import com.obtara.base.bean.BaseListResp
import com.obtara.base.bean.CommonListFooter
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.base.dialog.action.ActionDialog
import com.obtara.base.manager.AccountManager
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.show
import com.obtara.common.softinput.bindSoftInputKeyboard
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.net.utils.scopeNetLife
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.api.MomentApi
import com.obtara.picapica.moment.bean.CommentModel
import com.obtara.picapica.moment.bean.CommentReplyModel
import com.obtara.picapica.moment.bean.EmptyComment
import com.obtara.picapica.moment.bean.MomentBean
import com.obtara.picapica.moment.bean.MomentListItemResp
import com.obtara.picapica.moment.databinding.ActivityMomentDetailBinding
import com.obtara.picapica.moment.databinding.ItemMomentDetailHeaderBinding
import com.obtara.picapica.moment.dialog.DeleteCommentDialog
import com.obtara.picapica.moment.event.LikeMomentEvent
import com.obtara.picapica.moment.intent.MomentDetailUIIntent
import com.obtara.picapica.moment.state.MomentDetailUIState
import com.obtara.picapica.moment.view.MomentItemView
import com.obtara.picapica.moment.viewmodel.MomentDetailViewModel
import com.obtara.widget.CustomTitleView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Internal members are visible to the whole module, so handler and collector objects that receive
 * this activity can reach them.
 */
class MomentDetailActivity : BaseActivity<MomentDetailViewModel, ActivityMomentDetailBinding>() {

    /** 动态详情数据 */
    internal var momentBean: MomentBean? = null

    /** 视图管理对象 */
    var momentItemView: MomentItemView? = null

    /** 当前操作的条目 */
    var currentViewHolder: BindingAdapter.BindingViewHolder? = null

    /**
     * Set to the header's title view each time the header is bound, and null until then.
     */
    var tvCommentCount: TextView? = null

    /** 动态id */
    internal var momentId: Long = -1

    /** 是否首次加载 */
    internal var isFirstLoad: Boolean = true
    /**
     * Cursor sent with every comment-page request; it is reset to 0 whenever page index 1 is
     * requested.
     */
    internal var lastId: Long = 0

    /**
     * Read once, on first access; an absent extra becomes an empty string.
     */
    private val target: String by lazy { intent.getStringExtra("target") ?: "" }
    /**
     * Is -1 when the extra is absent, which doTargetRequest treats as "no target".
     */
    private val targetId: Long by lazy { intent.getLongExtra("targetId", -1) }

    /**
     * Built on first use, so the dialog is only created once the delete action is actually chosen.
     */
    private val deleteConfirmDialog: CommonTipsDialog by lazy {
        CommonTipsDialog(this, DeleteConfirmDialogConfig(this))
    }

    /**
     * The status bar is styled first, then the title bar, list and input are set up, and only then
     * are the refresh and load-more listeners attached.
     */
    override fun initView() {
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(BaseR.color.color_242424)
            navigationBarColor(BaseR.color.black)
            fitsSystemWindows(true)
            statusBarDarkFont(false)
            init()
        }
        dataBinding.run {
            initTitleBar()
            initCommentList()
            initBottomInputLayout()

            // A refresh only re-requests the moment detail for momentId.
            page.onRefresh {
                viewModel.sendUiIntent(MomentDetailUIIntent.GetMomentDetailIntent(momentId))
            }
            page.onLoadMore {
                // Page index 1 is the first page, so the cursor is cleared and no cursor from an
                // earlier load is carried into it.
                if (index == 1) {
                    lastId = 0
                }
                viewModel.sendUiIntent(
                    MomentDetailUIIntent.GetMomentCommentListIntent(momentId, index, lastId)
                )
            }

        }
    }

    private fun initBottomInputLayout() {

        dataBinding.bottomInputLayout.apply {
            // The sender gets both the input layout and this activity, so it can read the typed
            // text and call back into the screen.
            onSend = BottomInputReplySender(this, this@MomentDetailActivity)
            // Focus is cleared only on the hide transition; showing the keyboard needs no action
            // here.
            bindSoftInputKeyboard(window, { visible ->
                if (!visible) {
                    onKeyboardHide()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops input focus the same way a keyboard hide does.
        onKeyboardHide()
    }

    private fun onKeyboardHide() {
        dataBinding.bottomInputLayout.clearInputFocus()
    }

    private fun initTitleBar() {
        dataBinding.titleBar.run {
            val titleModel = CustomTitleView.TitleModel().apply {
                backIcon = R.drawable.ic_moment_back_white
                textCenter = "动态详情"
            }
            onBackLick = {
                finish()
            }
            onMoreClick = {
                showMoreDialog()
            }
            this.titleModel = titleModel
        }
    }


    /**
     * Each model class picks its own row layout. Click handlers are registered by view id, so any
     * row type containing that id triggers the handler. Every handler receives this activity so it
     * can call back into the methods below.
     */
    private fun initCommentList() {
        dataBinding.recyclerView.linear().setup {
            addType<MomentListItemResp>(R.layout.item_moment_detail_header)
            addType<CommentModel>(R.layout.item_comment)
            addType<CommentReplyModel>(R.layout.item_comment_remote_reply)

            addType<CommonListFooter>(BaseR.layout.common_list_footer)
            addType<EmptyComment>(R.layout.layout_comment_empty)

            onClick(R.id.tv_reply, block = ReplyClickHandler(this@MomentDetailActivity))
            onClick(R.id.llExpandComment, block = CommentClickHandler(this@MomentDetailActivity)) //展开合并
            onClick(R.id.tvClose, block = CollapseReplyClickHandler(this@MomentDetailActivity))
            onLongClick(R.id.clComment, block = CommentLongClickHandler(this@MomentDetailActivity))
            onBind(CommentItemBinder(this@MomentDetailActivity))
        }
    }

    override fun initData() {
        // Bundle.getLong returns 0 when the key is missing. With no extras at all, momentId stays
        // -1 and no detail request is sent.
        intent.extras?.run {
            momentId = getLong("momentId")
            viewModel.sendUiIntent(MomentDetailUIIntent.GetMomentDetailIntent(momentId))
        }
    }


    override fun initListener() {
        // Each part of the state goes to its collector, once per change.
        val states = viewModel.uiStateFlow
        // Each launch runs in lifecycleScope, so all collectors stop when the activity is
        // destroyed.
        lifecycleScope.launch {
            GetMomentDetailStateFlow(states).distinctUntilChanged()
                .collect(GetMomentDetailStateCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            GetMomentCommentListStateFlow(states).distinctUntilChanged()
                .collect(GetMomentCommentListStateCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            CreateCommentStateFlow(states).distinctUntilChanged().collect(CreateCommentStateCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            CreateCommentReplyStateFlow(states).distinctUntilChanged().collect(CreateCommentReplyStateCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            DeleteCommentStateFlow(states).distinctUntilChanged().collect(DeleteCommentStateCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            DeleteCommentReplyFlow(states).distinctUntilChanged().collect(DeleteCommentReplyStateCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            DeleteMomentFlow(states).distinctUntilChanged().collect(DeleteMomentResultCollector(this@MomentDetailActivity))
        }
        lifecycleScope.launch {
            // Only a SUCCEED result is acted on; every other value of this slice is ignored.
            states.map { it.getCommentState }.distinctUntilChanged().collect { state ->
                if (state is MomentDetailUIState.GetCommentState.SUCCEED) showTargetComment(state.result)
            }
        }
        // Like the comment slice above, only a SUCCEED result reaches showTargetReply.
        lifecycleScope.launch {
            states.map { it.getReplyState }.distinctUntilChanged().collect { state ->
                if (state is MomentDetailUIState.GetReplyState.SUCCEED) showTargetReply(state.result)
            }
        }
    }

    /**
     * Binds the header row and keeps its moment view and title view in fields for later updates. A
     * comment tap focuses the input and sends CreateCommentIntent for the id it received. A like
     * tap sends the like intent with the lambda's own id, but posts the event with the activity's
     * momentId.
     */
    internal fun BindingAdapter.BindingViewHolder.bindDetailHeader() {

        val headerBinding = this.getBinding<ItemMomentDetailHeaderBinding>()
        val data = this.getModel<MomentListItemResp?>()
        headerBinding.momentItemView.run {
            momentItemView = this
            onCommentClick = { commentMomentId ->
                dataBinding.bottomInputLayout.requestInputFocus()
                viewModel.sendUiIntent(MomentDetailUIIntent.CreateCommentIntent(commentMomentId))
            }
            onLikeClick = { momentId, isLike ->
                viewModel.sendUiIntent(MomentDetailUIIntent.LikeMomentIntent(isLike, momentId))
                sendEvent(LikeMomentEvent(this@MomentDetailActivity.momentId, isLike))
            }
            referPage = "动态详情页"
            model = data
        }
        headerBinding.tvTitle.run {
            tvCommentCount = this
            this.text =
                "评论列表(${data?.moment?.commentCount})"
        }

    }

    /** 查看更多评论回复 */
    internal fun expandReply(moreReplyCommentId: Long) {
        currentViewHolder?.apply {
            val model = getModel<CommentModel>()
            //已经展开过，直接折叠
            if (model.itemExpand) {
                collapse()
                model.loading = false
                return
            }
            // 已加载的回复不少于回复总数，直接展开
            if (model.remoteReplyList.size >= model.replyCount) {
                expand()
                return
            }
            model.loading = true

            // The finally block runs whether the request succeeds or fails, so the loading flag is
            // always cleared.
            scopeNetLife {
                //重置重新加载的位置
                replayLoadPage = 1
                model.clearRemoteReplyList()
                val resp: BaseListResp<CommentReplyModel>? =
                    MomentApi.fetchCommentReplyList(
                        moreReplyCommentId,
                        0,
                        replayLoadPage
                    )
                // 下一页页数
                replayLoadPage += 1
                // A null response or null item list is treated as an empty page, and the comment
                // is still expanded.
                val dataList: MutableList<CommentReplyModel> = resp?.items?.toMutableList() ?: mutableListOf()
                model.addReply(dataList)//更新数据集合
                // 更新完毕，展开
                expand()

            }.finally {
                //查看更多加载完毕
                model.loading = false
            }

        }

    }

    /** 回复列表的加载页码 */
    var replayLoadPage = 1

    /** 加载更多远程回复或折叠回复 */
    internal fun expandMoreOrCollapseRepOrly(replyItemModel: CommentReplyModel) {
        val viewHolder = currentViewHolder ?: return
        //绑定的commentModel
        val parentModelPosition = viewHolder.findParentPosition()
        //绑定的commentModel
        val commentModel = viewHolder.adapter.mutable[parentModelPosition] as CommentModel

        if (replyItemModel.isHasMore()) {
            //更多回复存在两种type，一种是正常回复类型，一种是更多回复类型，所以需要找到最后一项
            val footerModel = commentModel.remoteReplyList.last()
            // The loading flag is set before the request and reset by the finally handler,
            // whatever the outcome.
            footerModel.loading = true
            // 下一页的回复插在当前条目之后
            scopeNetLife {
                loadMoreReplies(commentModel, footerModel, viewHolder)
            }.finally(ResetReplyLoadingOnFinally(footerModel))
        } else {
            //折叠
            collapseReplyList()
        }
    }

    /**
     * Exactly one action is offered. Delete appears when the moment's owner is the current user,
     * and report appears otherwise.
     */
    private fun showMoreDialog() {
        val reportAction = ActionDialog.Action("举报", true) {
            PicaPageManager.openReportPage(
                "moment", listOf(momentBean?.id?.toString() ?: ""),
                "moment_profile"
            )
        }
        val deleteAction = ActionDialog.Action("删除", true) {
            deleteConfirmDialog.show()
        }
        val dialog = ActionDialog(this)
        // A missing bean or owner passes -1 to isMe.
        val isMe = AccountManager.isMe(momentBean?.owner?.id ?: -1L)
        if (isMe) {
            dialog.addAction(deleteAction)
        } else {
            dialog.addAction(reportAction)
        }
        dialog.show()
    }

    /**
     * 合并评论回复列表
     * */
    internal fun collapseReplyList() {
        currentViewHolder?.apply {
            //绑定的commentModel
            val commentModelPosition = findParentPosition()
            //绑定的commentModel
            val commentHeaderPosition =
                commentModelPosition + dataBinding.recyclerView.bindingAdapter.headerCount
            val commentModel =
                this.adapter.getModel<CommentModel>(commentHeaderPosition)
            adapter.mutable.removeAll(commentModel.remoteReplyList)
            //仅仅更新回复列表
            this.adapter.notifyItemRangeRemoved(
                commentHeaderPosition + 1,
                commentModel.remoteReplyList.size
            )
            commentModel.itemExpand = false
            commentModel.notifyChange()

        }

    }

    /**
     * The index is an adapter position used both to read the model and to start the removal
     * notice.
     */
    internal fun deleteComment(index: Int) {
        currentViewHolder?.apply {
            val commentModel = adapter.getModel<CommentModel>(index)
            val sizeBeforeDelete = adapter.mutable.size
            adapter.mutable.remove(commentModel)
            adapter.mutable.removeAll(commentModel.remoteReplyList)
            //如果是展开的则需要一次性删除这几个item
            val deleteItemCount = sizeBeforeDelete - adapter.mutable.size
            adapter.notifyItemRangeRemoved(index, deleteItemCount)
        }
    }

    /**
     * 回复按钮点击事件
     * */
    internal fun onReplyClick(vh: BindingAdapter.BindingViewHolder) {
        currentViewHolder = vh
        dataBinding.bottomInputLayout.requestInputFocus()
        //如果是主贴评论回复
        vh.getModelOrNull<CommentModel>()?.also { model ->
            viewModel.sendUiIntent(MomentDetailUIIntent.CreateCommentReplyIntent(model.id, 0L))
            dataBinding.bottomInputLayout.setTextHint(model.owner?.nickname)
        }
        //如果是评论内回复
        vh.getModelOrNull<CommentReplyModel>()?.also { model ->
            viewModel.sendUiIntent(
                MomentDetailUIIntent.CreateCommentReplyIntent(
                    model.commentId,
                    model.id
                )
            )
            dataBinding.bottomInputLayout.setTextHint(model.owner?.nickname)
        }
    }

    /**
     * Null data is ignored. The view holder's adapter position, minus the header count, gives the
     * model index, and the index is range-checked before use.
     */
    internal fun addLocalCommentReply(data: CommentReplyModel?) {
        if (data == null) return
        currentViewHolder?.apply {
            val itemPosition = this.bindingAdapterPosition
            val dataPosition =
                itemPosition - dataBinding.recyclerView.bindingAdapter.headerCount
            if (dataPosition < 0 || dataPosition >= this.adapter.mutable.size) return

            val model = this.adapter.mutable[dataPosition]
            if (model is CommentModel) { //评论时
                //加入本地回复数据
                model.addLocalReply(data)
                // A comment row only needs its own row rebound, because the local reply is held
                // inside the comment model.
                this.adapter.notifyItemChanged(this.layoutPosition)
            }

            if (model is CommentReplyModel) { //评论回复时
                //加入本地回复数据到所属的CommentModel
                val commentModelPosition = this.findParentPosition()
                val commentHeaderPosition =
                    commentModelPosition + dataBinding.recyclerView.bindingAdapter.headerCount
                val commentModel =
                    this.adapter.getModel<CommentModel>(commentHeaderPosition)
                commentModel.addLocalReply(data)
                this.adapter.notifyItemChanged(commentHeaderPosition)
            }
        }

    }

    /**
     * Null ids are ignored, and only a stored comment row is handled; a stored reply row makes no
     * change.
     */
    internal fun deleteLocalCommentReply(commentId: Long?) {
        if (null == commentId) return
        currentViewHolder?.apply {
            val itemPosition = this.bindingAdapterPosition
            val dataPosition =
                itemPosition - dataBinding.recyclerView.bindingAdapter.headerCount
            if (dataPosition < 0 || dataPosition >= this.adapter.mutable.size) return
            val model = this.adapter.mutable[dataPosition]
            if (model is CommentModel) { //评论时
                //移除本地回复数据
                model.deleteLocalReplyById(commentId)
                this.adapter.notifyItemChanged(this.layoutPosition)
            }
        }

    }

    /**
     * 删除远程回复
     * @param commentId 回复id
     * @param deletePosition 删除的位置
     * */
    internal fun deleteRemoteCommentReply(commentId: Long?, deletePosition: Int) {
        if (null == commentId) return
        currentViewHolder?.apply {
            val replyItemPosition = this.findParentPosition()
            val model = this.adapter.mutable[replyItemPosition]
            if (model is CommentModel) {
                model.deleteRemoteReplyById(commentId)
                this.adapter.mutable.removeAt(deletePosition)
                this.adapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * 评论条目长按事件
     * */
    internal fun onCommentLongClick(vh: BindingAdapter.BindingViewHolder) {
        currentViewHolder = vh
        //如果是评论长按
        vh.getModelOrNull<CommentModel>()?.also { model ->
            val authorId = model.owner?.id
            val commentId = model.id
            val position = vh.bindingAdapterPosition
            showDeleteCommentDialog(
                authorId,
                MomentDetailUIIntent.DeleteCommentIntent(commentId, position)
            )
        }
        //如果是回复类型
        vh.getModelOrNull<CommentReplyModel>()?.also { model ->

            val authorId = model.owner?.id
            val replyId = model.id
            val viewHolderPosition =
                vh.bindingAdapterPosition - dataBinding.recyclerView.bindingAdapter.headerCount
            showDeleteCommentDialog(
                authorId,
                MomentDetailUIIntent.DeleteRemoteCommentReplyIntent(replyId, viewHolderPosition)
            )
        }
    }

    /**
     * Returns without showing the dialog unless the owner is the current user; a null owner is
     * checked as -1. The intent parameter shadows Activity.intent, and that prepared intent is
     * what the delete callback sends.
     */
    internal fun showDeleteCommentDialog(ownerId: Long?, intent: MomentDetailUIIntent) {
        if (!(AccountManager.isMe((ownerId ?: -1L)))) return
        DeleteCommentDialog().apply {
            setDelete {
                viewModel.sendUiIntent(intent)

            }
        }.show(this)
    }

    /**检查是否需要显示输入法*/
    internal fun checkShowInput() {
        if (isFirstLoad) {
            intent.extras?.let { bdl ->
                if (bdl.getBoolean(
                        "intent_key_show_input",
                        false
                    )
                ) {
                    dataBinding.bottomInputLayout.show()
                    dataBinding.bottomInputLayout.requestInputFocus()
                }
            }

        }
    }

    /**根据target请求获取对应item*/
    internal fun doTargetRequest() {
        if (TextUtils.isEmpty(target) && targetId == (-1).toLong()) {
            return
        }
        if (target == "comment") {
            viewModel.sendUiIntent(MomentDetailUIIntent.GetCommentIntent(targetId))
            return
        }
        if (target == "reply") {
            viewModel.sendUiIntent(MomentDetailUIIntent.GetReplyIntent(targetId))
            return
        }
    }

    /** 跳转到的回复，它的评论不在已加载的列表里时：取回评论后显示在其中 */
    private var targetReply: CommentReplyModel? = null

    /** 跳转到的评论：像新发的评论一样放在列表最前（列表里的同一条移走，之后的分页也跳过它） */
    private fun showTargetComment(comment: CommentModel) {
        targetReply?.takeIf { it.commentId == comment.id }?.let { comment.addLocalReply(it) }
        viewModel.localCommentList.add(0, comment)
        dataBinding.recyclerView.bindingAdapter.run {
            mutable.removeAll { (it as? CommentModel)?.id == comment.id }
            mutable.add(0, comment)
            notifyDataSetChanged()
        }
        dataBinding.recyclerView.scrollToPosition(0)
    }

    /** 跳转到的回复：显示在它所属的评论里 */
    private fun showTargetReply(reply: CommentReplyModel) {
        dataBinding.recyclerView.bindingAdapter.run {
            val index = mutable.indexOfFirst { (it as? CommentModel)?.id == reply.commentId }
            if (index < 0) {
                targetReply = reply
                viewModel.sendUiIntent(MomentDetailUIIntent.GetCommentIntent(reply.commentId))
                return
            }
            (mutable[index] as CommentModel).addLocalReply(reply)
            notifyItemChanged(index + headerCount)
            dataBinding.recyclerView.scrollToPosition(index + headerCount)
        }
    }


    /**
     * Opens a user's profile page, but not for the current user and not for the id -1.
     */
    inner class OnClick {

        fun onUserClick(userId: Long) {
            if (userId != AccountManager.getUserId()) {
                if (userId == -1L) return
                PicaPageManager.openPersonalPage(userId)
            }
        }

    }


}
