/*
 * Shows one group of preset hobby tags as colored chips and lets the user toggle them through a
 * view model shared with the host activity. When the tag-list response arrives, the group chosen
 * by the "index" argument is copied into presetTagList. One chip per tag is then added in that
 * same order, with tags the user already holds painted as selected. Clicks send UpdateHobbyList
 * intents, and each SUCCEED state repaints the chip whose tag id matches.
 */
package com.obtara.picapica.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.obtara.base.bean.UserTag
import com.obtara.common.ext.onSingleClick
import com.obtara.common.tips.toast
import com.obtara.common.utils.StringUtil
import com.obtara.picapica.me.bean.UserTagListResp
import com.obtara.picapica.me.databinding.FragmentAddHobbyBinding
import com.obtara.picapica.me.databinding.ItemPersonTagBinding
import com.obtara.picapica.me.intent.AddHobbyUiIntent
import com.obtara.picapica.me.state.AddHobbyUIState
import com.obtara.picapica.me.viewmodel.AddHobbyViewModel
import com.obtara.widget.layout.RoundTextView
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HobbyFragment : Fragment() {
    lateinit var dataBinding: FragmentAddHobbyBinding

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance and its
     * state.
     */
    private val viewModel: AddHobbyViewModel by activityViewModels()

    /**
     * Holds this fragment's tags in the order their chips are added, so a child's position in the
     * flow layout indexes this list.
     */
    internal val presetTagList = mutableListOf<UserTag>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentAddHobbyBinding.inflate(inflater, container, false)
        return dataBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.userTagListResp.observe(viewLifecycleOwner) {
            bindPresetTags(it)
        }
        observeUpdateUserTagList()
    }

    private fun observeUpdateUserTagList() {
        lifecycleScope.launch {
            // Only the hobby-list sub-state is watched, and distinctUntilChanged drops repeats so
            // an equal state does not repaint chips.
            viewModel.uiStateFlow.map { it.updateBobbyListUIState }.distinctUntilChanged().collect { uiState ->
                when (uiState) {
                    // INIT, LOADING and FAILED change nothing on screen.
                    AddHobbyUIState.UpdateBobbyListUIState.INIT, AddHobbyUIState.UpdateBobbyListUIState.LOADING -> {

                    }
                    is AddHobbyUIState.UpdateBobbyListUIState.SUCCEED -> {
                        val flowLayout = dataBinding.flowLayout
                        // Children were added in the same order as presetTagList
                        flowLayout.children.forEachIndexed { index, view ->
                            if (view is RoundTextView) {
                                // The index counts every child, so chip order must match
                                // presetTagList. Only the chip with the same id is recolored, with
                                // the selected or plain background chosen by isSelected.
                                if (presetTagList[index].id == uiState.tag.id) {
                                    if (uiState.tag.isSelected) {
                                        view.setBackColor(StringUtil.rgbaToArgb(uiState.tag.bgColorSelected))
                                    } else {
                                        view.setBackColor(StringUtil.rgbaToArgb(uiState.tag.bgColor))
                                    }
                                }
                            }
                        }
                    }
                    AddHobbyUIState.UpdateBobbyListUIState.FAILED -> {

                    }
                }
            }
        }
    }

    private fun bindPresetTags(userTagListResp: UserTagListResp) {
        arguments?.let { bundle ->
            val id = bundle.getInt("index")
            presetTagList.addAll(userTagListResp.presetTags[id].value)
            presetTagList.forEach { tag ->
                val tagBinding = ItemPersonTagBinding.inflate(LayoutInflater.from(dataBinding.flowLayout.context), null, false)
                tagBinding.tv.text = tag.text
                tagBinding.tv.setBackColor(StringUtil.rgbaToArgb(tag.bgColor))
                tagBinding.tv.setTextColor(StringUtil.rgbaToArgb(tag.fontColor))
                tagBinding.root.onSingleClick {
                    // When the size returned for this tag exceeds 10, only a toast is shown and no
                    // intent reaches the view model.
                    if (viewModel.getUpdateUserTagList(tag).size > 10) {
                        toast("一共可以选择10个标签哦~")
                    } else {
                        viewModel.sendUiIntent(AddHobbyUiIntent.UpdateHobbyList(tag))
                    }
                }
                // A tag the user already holds starts with its selected background instead of
                // bgColor.
                userTagListResp.userTags.forEach {
                    if (it.id == tag.id) {
                        tagBinding.tv.setBackColor(StringUtil.rgbaToArgb(tag.bgColorSelected))
                    }
                }
                dataBinding.flowLayout.addView(tagBinding.root)
            }
        }
    }
}
