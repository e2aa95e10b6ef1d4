/*
 * Shows past search keywords as tappable entries in a flow layout and confirms before clearing
 * them. showSearchHistoryByList rebuilds every entry from a list, and each entry reports its text
 * through onItemClick. The clear icon opens a lazily built dialog whose right button calls
 * onClear; the entries stay on screen until a new list is passed in.
 */
package com.obtara.picapica.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.obtara.base.dialog.CommonTipsDialog
import com.obtara.common.ext.hide
import com.obtara.common.utils.ResourceUtils
import com.obtara.picapica.search.databinding.ItemSearchHistoryBinding
import com.obtara.picapica.search.databinding.LayoutHistorySearchBinding

class HistorySearchLayout : ConstraintLayout {
    /**
     * Inflated and attached before init runs, so init can set listeners on it.
     */
    val binding: LayoutHistorySearchBinding =
        LayoutHistorySearchBinding.inflate(LayoutInflater.from(context), this, true)

    //点击列表item文字的事件
    var onItemClick: ((String) -> Unit)? = null

    //点击清除列表的事件
    var onClear: (() -> Unit)? = null

    // 清除历史搜索的Dialog
    private val clearSearchHistoryDialog by lazy {
        // Built on the first tap, so the hosting context must be a FragmentActivity or this cast
        // throws at that moment.
        CommonTipsDialog(context as FragmentActivity) {
            buildContent {
                val contentText = this
                contentText.textSize = 17f
                contentText.text = "清除历史搜索记录"
                contentText.setTextColor(ResourceUtils.getColor(com.obtara.base.R.color.white))
            }
            buildTitle {
                hide()
            }
            rightBtnClick = {
                onClear?.invoke()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        binding.ivClearHistory.setOnClickListener {
            clearSearchHistoryDialog.show()
        }
    }


    /**
     * 添加搜索历史
     */
    private fun addSearchHistory(keyword: String) {
        val itemBinding =
            ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), null, false).apply {
                tv.text = keyword
                root.setOnClickListener {
                    onItemClick?.invoke(tv.text.toString())
                }
            }
        // Index 0 puts each new entry first, so ["a","b","c"] displays as c, b, a.
        binding.flowLayout.addView(itemBinding.root, 0)
    }

    /**
     * 展示用户搜索的历史记录
     */
    fun showSearchHistoryByList(searchList: List<String>) {
        // Removing the old views first makes repeated calls replace the entries rather than append
        // to them; an empty list leaves the layout blank.
        binding.flowLayout.removeAllViews()
        if (searchList.isEmpty()) return
        searchList.forEachIndexed { _, s ->
            addSearchHistory(s)
        }
    }

}
