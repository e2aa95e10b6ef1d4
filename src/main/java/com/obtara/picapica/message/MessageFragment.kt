/*
 * Builds the message screen's tabs: a chat tab always, plus a new-friends tab when the account is
 * a guider. Each tab is a TextView added to the tab layout and paired with a ViewPager2 page.
 * initView links the tab layout to the pager and enlarges the selected title, and initData then
 * adds the tabs and attaches the adapter.
 */
package com.obtara.picapica.message

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obtara.base.bean.TabBean
import com.obtara.base.manager.AccountManager
import com.obtara.common.base.BaseFragment
import com.obtara.common.ext.getDp
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.message.adapter.MessageViewPagerAdapter
import com.obtara.picapica.message.databinding.FragmentMessageBinding
import com.obtara.widget.tablayout.XTabLayout
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {
    override fun initView() {
        dataBinding.apply {
            messageTabLayout.configTabLayoutConfig {
                // 1.绑定
                ViewPager2Delegate.install(messageViewPager, messageTabLayout)
                // 2.选中项放大字号
                setOnSelectViewChange { fromView, selectViewList, reselect, _ ->
                    if (!reselect) {
                        // Only the first selected view is enlarged to 20sp; the previously
                        // selected title goes back to the 16sp base size that initData sets.
                        val toView = selectViewList.first()
                        (fromView as? TextView)?.textSize = 16f
                        (toView as? TextView)?.textSize = 20f
                    }
                }
            }
        }
    }

    override fun initData() {
        val tabBeans = mutableListOf<TabBean>()
        tabBeans.add(TabBean(
            title = ResourceUtils.getString(R.string.chat)
        ))
        if(AccountManager.isGuider()){
            tabBeans.add(TabBean(
                title = ResourceUtils.getString(R.string.chat_new_friends)
            ))
        }

        dataBinding.apply {
            // With only the chat tab there is nothing to switch between, so no indicator is drawn.
            if(tabBeans.size==1){
                messageTabLayout.setDrawIndicator(false)
            }

            tabBeans.forEachIndexed { index, tabBean ->
                messageTabLayout.addView(
                    TextView(context).apply {
                        text = tabBean.title
                        textSize = 16f
                        gravity = Gravity.CENTER
                        layoutParams = XTabLayout.LayoutParams(
                            WRAP_CONTENT,WRAP_CONTENT
                        ).apply {
                            // 16dp is converted to pixels to space the tabs apart.
                            marginEnd = 16f.getDp().toInt()
                        }
                    }
                )

                // The activated tab becomes the current page; if several are activated, the last
                // one in the list wins.
                if(tabBean.activated){
                    messageViewPager.currentItem = index
                }
            }

            // Page positions match tab positions because the adapter gets the same tabBeans list
            // that built the tabs.
            messageViewPager.adapter = MessageViewPagerAdapter(
                activity as FragmentActivity,tabBeans
            )
        }
    }

    override fun initListener() {
    }


}
