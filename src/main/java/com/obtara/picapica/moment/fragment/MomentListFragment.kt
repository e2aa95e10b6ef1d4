/*
 * Shows a paged, multi-type list of moments and keeps it in step with moment events raised
 * elsewhere in the app. Page refresh and load-more send list intents to MomentListViewModel, and
 * three observers turn its uiStateFlow into updates through collector classes that receive this
 * fragment. Event handlers change the adapter's model list in place and refresh only the affected
 * rows, using the header count to turn a model index into an adapter position. Fragment arguments
 * decide whether the list is a personal one and whether it belongs to the signed-in user, which
 * changes refresh, empty layouts and the count broadcasts.
 */
package com.obtara.picapica.moment.fragment

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.obtara.base.bean.BannerResp
import com.obtara.base.bean.CommonListFooter
import com.obtara.base.event.MomentListUpdateEvent
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseFragment
import com.obtara.common.event.receiveEvent
import com.obtara.common.event.sendEvent
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.activity.MomentDetailActivity
import com.obtara.picapica.moment.bean.EmptyMoment
import com.obtara.picapica.moment.bean.MomentBean
import com.obtara.picapica.moment.bean.MomentListItemResp
import com.obtara.picapica.moment.databinding.FragmentMomentListBinding
import com.obtara.picapica.moment.event.CreateCommentSuccessEvent
import com.obtara.picapica.moment.event.DeleteCommentSuccessEvent
import com.obtara.picapica.moment.event.DeleteMomentSuccessEvent
import com.obtara.picapica.moment.event.LikeMomentEvent
import com.obtara.picapica.moment.event.PublishMomentSuccessEvent
import com.obtara.picapica.moment.intent.MomentListUIIntent
import com.obtara.picapica.moment.viewmodel.MomentListViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MomentListFragment : BaseFragment<MomentListViewModel, FragmentMomentListBinding>() {

    /**
     * Missing arguments give 0, which isSelf then compares against the signed-in account id.
     */
    private val userId by lazy { arguments?.getLong("userId", 0L) ?: 0L }

    internal val module: String by lazy { arguments?.getString("module") ?: "" }

    /**
     * Only the value 1 marks a personal list, so a missing argument (-1) gives a non-personal
     * list.
     */
    private val momentType: Int by lazy { arguments?.getInt("moment_type", -1) ?: -1 }

    override fun initView() {
        // Each model class is bound to its own layout, so the class of each item added to the list
        // decides which row layout is used.
        dataBinding.recyclerView.linear().setup {
            addType<MomentListItemResp>(R.layout.item_moment)
            addType<BannerResp>(R.layout.header_moment_banner)
            addType<CommonListFooter>(com.obtara.base.R.layout.common_list_footer)
            addType<EmptyMoment>(R.layout.layout_empty_moment)
            onBind(MomentListItemBinder(this@MomentListFragment)) // 点击事件
        }

        with(dataBinding.page) {
            // Refresh and load-more send the same intent, with the page's current index and the
            // fragment's lastId read at call time.
            onRefresh {
                viewModel.sendUiIntent(
                    MomentListUIIntent.GetMomentListIntent(
                        module, userId, index, lastId
                    )
                )
            }

            onLoadMore {
                viewModel.sendUiIntent(
                    MomentListUIIntent.GetMomentListIntent(
                        module, userId, index, lastId
                    )
                )
            }

            // Personal lists turn off pull-to-refresh and choose an empty layout by owner; the
            // user's own list also sets a no-op onEmpty handler.
            if (isPersonalMoment()) {
                setEnableRefresh(false)
                if (isSelf()) {
                    setEmptyLayout(R.layout.layout_personal_self_empty_moment)
                    onEmpty { }
                } else {
                    setEmptyLayout(R.layout.layout_personal_other_empty_moment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // itemCount includes headers and footers, so a list that holds only a banner header is not
        // reloaded; a list that already has rows is kept when the fragment resumes.
        if (dataBinding.recyclerView.bindingAdapter.itemCount == 0) {
            if (module == "moment_hot") {
                // 首页热门加载banner
                viewModel.sendUiIntent(MomentListUIIntent.GetMomentBannerListIntent)
            }
            // This first request passes no index or lastId, unlike the paged requests in initView.
            viewModel.sendUiIntent(MomentListUIIntent.GetMomentListIntent(module, userId))
        }
    }

    internal var lastId = 0L

    override fun initData() {

    }

    private fun BindingAdapter.BindingViewHolder.onBindListener() {
        if (itemViewType == R.layout.item_moment) {
            findView<TextView>(R.id.tv_comment).setOnClickListener {
                val item = getModel<MomentListItemResp>()
                toDetailActivity(item.moment?.id ?: -1, true)
            }
        }
    }

    /**
     * Does nothing if the fragment is detached (null context); showInput is passed under
     * "intent_key_show_input" for the detail screen.
     */
    internal fun toDetailActivity(momentId: Long, showInput: Boolean = false) {
        context?.apply {
            val intent = Intent(context, MomentDetailActivity::class.java)
            intent.putExtra("momentId", momentId)
            intent.putExtra("intent_key_show_input", showInput)
            startActivity(intent)
        }
    }

    /**
     * The three flow observers start here, before the event subscriptions, all tied to
     * lifecycleScope.
     */
    override fun initListener() {
        observeGetMomentList()
        observeGetBanner()
        observeDeleteMoment()
        receiveEvent<PublishMomentSuccessEvent> {
            // The published moment arrives as JSON and is wrapped as not yet liked by the user.
            val momentItemResp = MomentListItemResp(
                Gson().fromJson(
                    it.momentGson, MomentBean::class.java
                ),
                false
            )
            dataBinding.recyclerView.apply {
                // Replacing the footer with a CommonListFooter removes an EmptyMoment footer that
                // removeTargetMoment may have added.
                bindingAdapter.clearFooter()
                bindingAdapter.addFooter(CommonListFooter())
                addModels(listOf(momentItemResp), index = 0)
                scrollToPosition(0)
                // The user's own personal list may be showing its empty layout, so content is
                // shown again and the new count is broadcast.
                if (isSelfPersonalMoment()) {
                    dataBinding.page.showContent()
                    sendMomentListChangeEvent()
                }
            }
        }
        receiveEvent<CreateCommentSuccessEvent> { event ->
            var position = 0
            // mutable holds models only, without headers; for example, with one banner header, a
            // match at model index 3 is adapter position 4.
            for ((index, model) in dataBinding.recyclerView.bindingAdapter.mutable.withIndex()) {
                (model as? MomentListItemResp)?.let {
                    if (it.moment?.id == event.momentId) {
                        // The !! cannot fail here, because a null moment gives a null id, which
                        // never equals event.momentId.
                        it.moment!!.commentCount += 1
                        position = index + dataBinding.recyclerView.bindingAdapter.headerCount
                    }
                }
            }
            dataBinding.recyclerView.bindingAdapter.notifyItemChanged(position)
        }
        receiveEvent<DeleteCommentSuccessEvent> { event ->
            var position = 0
            for ((index, model) in dataBinding.recyclerView.bindingAdapter.mutable.withIndex()) {
                (model as? MomentListItemResp)?.let {
                    if (it.moment?.id == event.momentId) {
                        it.moment!!.commentCount -= 1
                        position = index + dataBinding.recyclerView.bindingAdapter.headerCount
                    }
                }
            }
            dataBinding.recyclerView.bindingAdapter.notifyItemChanged(position)
        }
        receiveEvent<LikeMomentEvent> { event ->
            var position = 0
            for ((index, model) in dataBinding.recyclerView.bindingAdapter.mutable.withIndex()) {
                (model as? MomentListItemResp)?.let {
                    if (it.moment?.id == event.momentId) {
                        it.isLiked = event.isLike
                        // The like count moves by one in the direction of the new state, together
                        // with isLiked.
                        it.moment!!.likeCount += if (event.isLike) 1 else -1
                        position = index + dataBinding.recyclerView.bindingAdapter.headerCount
                    }
                }
            }
            dataBinding.recyclerView.bindingAdapter.notifyItemChanged(position)
        }
        receiveEvent<DeleteMomentSuccessEvent> {
            // 删除动态后在数据源中剔除相应item
            removeTargetMoment(it.momentId)
        }
    }

    internal fun removeTargetMoment(momentId: Long) {
        // -1 means the moment is not in this list
        var index = -1
        // The scan does not stop at a match, so the last matching index is kept.
        dataBinding.recyclerView.bindingAdapter.mutable.forEachIndexed { i, any ->
            (any as? MomentListItemResp)?.let {
                if (it.moment?.id == momentId) {
                    index = i
                }
            }
        }
        if (index < 0 || index >= dataBinding.recyclerView.mutable.size) {
            return
        }
        dataBinding.recyclerView.mutable.removeAt(index)
        dataBinding.recyclerView.bindingAdapter.apply {
            // The same header offset as in the event handlers turns the model index into an
            // adapter position.
            notifyItemRemoved(index + headerCount)
            // When the last moment is removed, the hot module keeps its banner header and shows an
            // EmptyMoment footer, while other modules switch the page to its empty state.
            if (mutable.isEmpty()) {
                clearFooter()
                if (module == "moment_hot") {
                    addFooter(EmptyMoment())
                } else {
                    dataBinding.page.showEmpty()
                }
            }
        }
        if (isSelfPersonalMoment()) {
            sendMomentListChangeEvent()
        }
    }

    internal fun sendMomentListChangeEvent() {
        dataBinding.recyclerView.bindingAdapter.apply {
            // modelCount counts models only, not the banner header or the footer.
            sendEvent(MomentListUpdateEvent(modelCount))
        }
    }

    internal fun isPersonalMoment(): Boolean {
        return 1 == momentType
    }

    internal fun isSelfPersonalMoment(): Boolean {
        return isPersonalMoment() && isSelf()
    }

    private fun isSelf(): Boolean {
        // Compares the userId argument with AccountManager's current id; both must match for the
        // list to count as the user's own.
        return userId == AccountManager.getUserId()
    }

    private fun observeGetBanner() {
        lifecycleScope.launch {
            // distinctUntilChanged lets the collector run only when the mapped value differs from
            // the one before, so repeated identical states are not applied twice.
            ObserveGetBannerMapFlow(viewModel.uiStateFlow)
                .distinctUntilChanged()
                .collect(GetMomentBannerCollector(this@MomentListFragment))
        }
    }

    private fun observeGetMomentList() {
        lifecycleScope.launch {
            ObserveGetMomentListMapFlow(viewModel.uiStateFlow)
                .distinctUntilChanged()
                .collect(MomentListCollector(this@MomentListFragment))
        }
    }

    private fun observeDeleteMoment() {
        lifecycleScope.launch {
            DeleteMomentMapFlow(viewModel.uiStateFlow)
                .distinctUntilChanged()
                .collect(DeleteMomentCollector(this@MomentListFragment))
        }
    }

    internal fun getReferPage(): String? {
        // Gives a page label for the two feed modules and null for any other module, including
        // personal lists.
        return when (module) {
            "moment_hot" -> {
                "动态_热门"
            }
            "moment_new" -> {
                "动态_最新"
            }
            else -> null
        }
    }
}
