/*
 * Hosts a state view that switches between loading, error and content, plus a tab strip bound to a
 * ViewPager2 of list fragments. initLoading sizes the state view to the screen width and to a
 * height estimated from the grid, so it is meant to run before showLoading. showContent installs
 * the pager adapter and the tabs, links them through ViewPager2Delegate, then reveals the content.
 */
package com.obtara.picapica.gift.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtara.base.R
import com.obtara.common.ext.getDp
import com.obtara.common.ext.onSingleClick
import com.obtara.common.utils.ScreenUtils
import com.obtara.picapica.gift.databinding.ViewGiftBoxGiftPagerBinding
import com.obtara.picapica.gift.fragment.GiftBoxListFragment
import com.obtara.picapica.gift.model.TabInfoBean
import com.obtara.widget.tablayout.XTabLayout
import com.obtara.widget.tablayout.delegate.ViewPager2Delegate

class GiftBoxGiftPagerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val binding = ViewGiftBoxGiftPagerBinding.inflate(LayoutInflater.from(context), this, true)

    private var animator: ObjectAnimator? = null

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun initLoading(row: Int, column: Int) {
        // Each cell takes the usable width split across the columns, divided by 0.75, so its
        // height is four thirds of its width. Example: on a 1080 px screen at density 3 with 4
        // columns, (1080 − 42) / 4 = 259.5 and / 0.75 = 346 px. Two rows then give 692 px plus 12
        // dp and 36 dp.
        val itemHeight =
            ((ScreenUtils.getScreenWidth(context) - 14.getDp()) / column / 0.75f).toInt()
        binding.state.layoutParams = binding.state.layoutParams.apply {
            width = ScreenUtils.getScreenWidth(context)
            height = row * itemHeight + 12.getDp() + 36.getDp()
        }
    }

    fun showLoading() {
        binding.state.showLoading()
    }

    fun showError(action: () -> Unit) {
        binding.state.showError()
        // The reload button is looked up inside the state view's error layout, and a tap reruns
        // the caller's action.
        binding.state.findViewById<View>(R.id.reload).onSingleClick {
            action()
        }
    }

    fun showContent(
        tabs: List<TabInfoBean.TabItemBean>,
        fragmentManager: FragmentManager,
        life: Lifecycle
    ) {
        binding.apply {

            viewpager.apply {
                // Keeps one page on each side of the current one alive.
                offscreenPageLimit = 1
                adapter = object : FragmentStateAdapter(fragmentManager, life) {
                    override fun getItemCount(): Int = tabs.size

                    // Each page gets its tab's id, or 0 when the id is null, together with its
                    // position.
                    override fun createFragment(position: Int): Fragment = GiftBoxListFragment.newInstance(
                        tabs[position].id ?: 0,
                        position
                    )
                }
            }

            tabLayout.run {
                configTabLayoutConfig {
                    ViewPager2Delegate.install(viewpager, this@run)
                    // When a different tab is selected, both the previous and the newly selected
                    // label get a 15 sp text size. Reselecting the same tab changes nothing.
                    onSelectViewChange = { fromView, selectViewList, reselect, _ ->
                        if (!reselect) {
                            (fromView as? TextView)?.textSize = 15f
                            (selectViewList.first() as? TextView)?.textSize = 15f
                        }
                    }
                }
            }
            // Adds one centred TextView per tab, in list order, with a 16 dp end margin, so tab
            // order matches pager positions.
            tabs.forEach {
                val tv = TextView(context)
                tv.text = it.desc
                tv.gravity = Gravity.CENTER
                val param = XTabLayout.LayoutParams(
                    XTabLayout.LayoutParams.WRAP_CONTENT,
                    XTabLayout.LayoutParams.WRAP_CONTENT
                )
                param.marginEnd = 16f.getDp().toInt()
                binding.tabLayout.addView(tv, param)
            }
        }
        binding.state.showContent()
    }
}
