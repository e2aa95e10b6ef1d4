/*
 * Lets the user pick users from a paged list, either group members or friends depending on the
 * "from_page" extra, and returns the picks as a SelectUserEvent. Loading, paging and search are
 * sent to the view model as intents, and its loadUserState flow drives the paged layout and the
 * adapter's models. The view model's selected-user list is the one shared state: item binding,
 * taps, the counter and the closing event all read it. Every load result depends on the page start
 * index and adapter that initView sets up.
 */
package com.obtara.picapica.message.user.select

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.obtara.base.bean.User
import com.obtara.base.event.message.SelectUserEvent
import com.obtara.common.base.BaseActivity
import com.obtara.common.event.sendEvent
import com.obtara.common.ext.hide
import com.obtara.common.ext.show
import com.obtara.common.statusbar.ImmersionBar
import com.obtara.common.utils.ActManager
import com.obtara.common.utils.ResourceUtils
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.message.R
import com.obtara.picapica.message.databinding.ActivityUserSelectBinding
import com.obtara.picapica.message.user.select.UserSelectUIIntent.LoadUserIntent
import com.obtara.picapica.message.user.select.UserSelectUIIntent.SearchUserIntent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.obtara.base.R as BaseR

class UserSelectActivity : BaseActivity<UserSelectViewModel, ActivityUserSelectBinding>() {

    /**
     * Picks the screen's mode. Only "group_chat" and "chatroom" are handled, and a missing extra
     * gives "", which matches no branch in updateUI, initData or back.
     */
    private val fromPage by lazy {
        intent.getStringExtra("from_page") ?: ""
    }

    private val groupId by lazy {
        intent.getStringExtra("groupId") ?: ""
    }

    /**
     * When the extra is absent this is -1, so the size check in the item click never passes and
     * only users already selected can be toggled.
     */
    private val maxCount by lazy {
        //添加的限制数量
        intent.getIntExtra("maxCount", -1)
    }

    override fun initView() {
        ImmersionBar.with(this, false)?.apply {
            statusBarColor(BaseR.color.color_242424)
            navigationBarColor(BaseR.color.color_242424)
            statusBarDarkFont(false)
            init()
        }
        // Moves the title bar down by the status bar height so it does not sit under the status
        // bar.
        dataBinding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = ScreenUtils.getStatusBarHeight(this@UserSelectActivity)
        }
        // Shows the count before any row is tapped, for example "0/5" with nothing selected and
        // maxCount 5.
        updateSelectNum()
        dataBinding.page.apply {
            enableRefresh = false
            // This is set through the class, not this instance. The first page index is 0, which
            // the view model's first-page check relies on.
            PageRefreshLayout.startIndex = 0
            onLoadMore {
                // Asks for the page at the layout's current index. groupId is sent here in both
                // modes, while initData leaves it out for chatroom.
                viewModel.sendUiIntent(LoadUserIntent(fromPage, groupId, index))
            }
        }
        dataBinding.recyclerView.linear().setup {
            addType<User>(R.layout.item_group_member)
            // Rows are recycled, so each bind works out the tick and background again from the
            // view model's list. The contains check depends on how User equality works.
            onBind {
                val model = getModel<User>()
                val ivSelect = findView<ImageView>(R.id.ivSelect)
                ivSelect.isSelected = viewModel.getUserSelectList().contains(model)
                val itemView = findView<View>(R.id.itemView)
                if (ivSelect.isSelected) {
                    itemView.setBackgroundColor(ResourceUtils.getColor(BaseR.color.white_4))
                } else {
                    itemView.setBackgroundColor(ResourceUtils.getColor(BaseR.color.transparent))
                }
            }
            onClick(R.id.itemView) {
                val model = getModel<User>()

                // A tap works when there is room or when the user is already picked. For example,
                // with maxCount 5 and five users picked, tapping a new user is ignored, but
                // tapping a picked one removes it.
                if (viewModel.getUserSelectList().size < maxCount || viewModel.getUserSelectList().contains(model)) {
                    val ivSelect = findView<ImageView>(R.id.ivSelect)
                    // The flipped view state decides whether the user is added or removed, so it
                    // has to match the list, and onBind makes sure it does.
                    ivSelect.isSelected = !ivSelect.isSelected
                    val itemView = findView<View>(R.id.itemView)
                    if (ivSelect.isSelected) {
                        viewModel.addSelectedUser(model)
                        itemView.setBackgroundColor(ResourceUtils.getColor(BaseR.color.white_4))
                    } else {
                        viewModel.removeSelectedUser(model)
                        itemView.setBackgroundColor(ResourceUtils.getColor(BaseR.color.transparent))
                    }
                    updateSelectNum()
                }
            }
        }

        updateUI()
    }


    private fun updateSelectNum() {
        dataBinding.selectNum.text = "${viewModel.getUserSelectList().size}/${maxCount}"
    }


    private fun updateUI() {
        when (fromPage) {
            "group_chat" -> {
                dataBinding.actionBtn.hide()
                dataBinding.searchEt.hint = "选择群成员"
            }

            "chatroom" -> {
                dataBinding.searchEt.hint = "选择好友"
                dataBinding.actionBtn.show()
                dataBinding.actionBtn.text = ResourceUtils.getString(R.string.share_right_now)
            }
        }
    }

    /**
     * Loads the first page. Chatroom sends no group id, and any other mode loads nothing.
     */
    override fun initData() {
        when (fromPage) {
            "group_chat" -> {
                viewModel.sendUiIntent(LoadUserIntent(fromPage, groupId))
            }

            "chatroom" -> {
                viewModel.sendUiIntent(LoadUserIntent(fromPage))
            }
        }
    }

    override fun initListener() {
        dataBinding.click = Click()
        dataBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so each keystroke sends an intent. The text is trimmed, so
                // text made only of spaces counts as empty.
                searchEt(s?.toString()?.trim() ?: "")
            }
        })
    }

    private fun searchEt(keywords: String) {
        if (keywords.isEmpty()) {
            // Resetting the index makes the reloaded result count as a first page, so it replaces
            // the search results instead of being added after them.
            dataBinding.page.index = PageRefreshLayout.startIndex
            viewModel.sendUiIntent(LoadUserIntent(fromPage, groupId))
        } else {
            viewModel.sendUiIntent(SearchUserIntent(fromPage, keywords, groupId))
        }
    }

    override fun initObserve() {
        super.initObserve()
        lifecycleScope.launch {
            // distinctUntilChanged stops other uiState changes and repeated equal states from
            // redrawing the list.
            viewModel.uiStateFlow.map {
                it.loadUserState
            }.distinctUntilChanged()
                .collect {
                    updateLoadUserState(it)
                }
        }
    }

    private fun updateLoadUserState(state: LoadUserState) {
        when (state) {
            LoadUserState.INIT -> {}
            LoadUserState.START -> {
                dataBinding.page.showLoading(refresh = false)
            }

            is LoadUserState.SUCCEED -> {
                dataBinding.page.showContent()
                // Search results come as one list. They replace the models and load-more is
                // switched off.
                if (state.isSearch) {
                    dataBinding.recyclerView.bindingAdapter.setModels(state.dataList)
                    dataBinding.page.finishLoadMoreWithNoMoreData()
                } else {
                    // The first page (index at startIndex) replaces the list and moves the index
                    // on. Later pages are appended and stop load-more once none is left.
                    dataBinding.page.addData(
                        state.dataList,
                        dataBinding.recyclerView.bindingAdapter,
                        { state.dataList.isEmpty() }
                    ) { state.hasMore }
                }
            }

            // Adds nothing and reports no more data, which ends load-more.
            LoadUserState.END -> dataBinding.page.addData(emptyList()) { false }
            LoadUserState.FAILED ->  dataBinding.page.showEmpty()
        }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Closes the screen and reports the selection only in group_chat mode. Leaving a chatroom
     * selection this way sends nothing.
     */
    private fun back() {
        ActManager.finish(this@UserSelectActivity)
        if (fromPage == "group_chat") {
            SelectUserEvent(fromPage, viewModel.getUserSelectList()).sendEvent()
        }
    }

    /**
     * Set as the binding's click handler in initListener, so the layout calls these methods.
     */
    inner class Click {
        fun onBack() {
            back()
        }

        /**
         * Unlike back, this sends the event in any mode. The button that calls it is shown only in
         * chatroom mode.
         */
        fun onActionClick() {
            ActManager.finish(this@UserSelectActivity)
            SelectUserEvent(fromPage, viewModel.getUserSelectList()).sendEvent()
        }
    }
}
