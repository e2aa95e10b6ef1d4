/*
 * Binds list rows by view type for MomentListFragment's adapter. Moment items get their like,
 * comment, card and delete callbacks, which call back into the fragment and its view model. The
 * banner header is styled and fed the items of its BannerResp model. Other view types are left
 * untouched.
 */
package com.obtara.picapica.moment.fragment

import com.drake.brv.BindingAdapter
import com.obtara.base.bean.BannerResp
import com.obtara.base.manager.PicaPageManager
import com.obtara.common.ext.getDp
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.moment.R
import com.obtara.picapica.moment.adapter.MomentBannerAdapter
import com.obtara.picapica.moment.databinding.HeaderMomentBannerBinding
import com.obtara.picapica.moment.databinding.ItemMomentBinding
import com.obtara.picapica.moment.intent.MomentListUIIntent
import com.youth.banner.indicator.CircleIndicator

internal class MomentListItemBinder(private val owner: MomentListFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // View types are layout ids, so the layout that built the holder decides which binding
        // class is requested.
        if (holder.itemViewType == R.layout.item_moment) {
            val binding = holder.getBinding<ItemMomentBinding>()
            with(binding.momentItemView) {
                onLikeClick = MomentLikeSender(owner)
                onCommentClick = MomentDetailOpener(owner)
                onCardClick = MomentDetailDefaultOpener(owner)
                isPersonalMoment = owner.isPersonalMoment()
                // Delete only sends an intent to the view model; the row is removed once
                // DeleteMomentCollector receives SUCCEED for that id.
                onDeleteMoment = { momentId ->
                    owner.viewModel.sendUiIntent(
                        MomentListUIIntent.DeleteMomentIntent(
                            momentId
                        )
                    )
                }
                referPage = owner.getReferPage()
            }
        } else if (holder.itemViewType == R.layout.header_moment_banner) {
            val binding = holder.getBinding<HeaderMomentBannerBinding>()
            with(binding.banner) {
                setIndicator(CircleIndicator(context))
                setIndicatorRadius(80)
                setBannerRound(getDp(8f).toFloat())
                setLoopTime(3000)
                setIndicatorSelectedWidth(15)
                setIndicatorSpace(15)
                setIndicatorNormalWidth(15)
                setIndicatorNormalColor(ResourceUtils.getColor(com.obtara.base.R.color.gray))
                setIndicatorSelectedColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
                // The items come from the holder's model, which GetMomentBannerCollector adds as a
                // BannerResp header.
                setAdapter(MomentBannerAdapter(holder.getModel<BannerResp>().items))
                // The model is read again at click time, so position indexes the items bound to
                // this holder; the click is reported before the link opens.
                setOnBannerListener { data, position ->
                    owner.viewModel.reportBannerClick(
                        position,
                        holder.getModel<BannerResp>().items[position]
                    )
                    PicaPageManager.openLink(holder.getModel<BannerResp>().items[position].url ?: "")
                }
            }
        }
    }
}
