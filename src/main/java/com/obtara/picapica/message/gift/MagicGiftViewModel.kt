/*
 * Loads a preset of magic gifts, refreshes a single gift and sends a gift to a group, publishing
 * each network call's progress as START, SUCCEED or FAILED in one shared UI state. handleIntent
 * routes each intent to a private method that runs its request inside scopeNetLife; a finally
 * block then publishes FAILED through ifNull if no result was stored. The loaded preset is cached,
 * and the getters and updateGift reach its items by position: index 0 is the "magical" slot and
 * index 1 is the "super" slot. Until a preset has loaded, the getters return null and updateGift
 * does nothing.
 */
package com.obtara.picapica.message.gift

import androidx.core.os.bundleOf
import androidx.lifecycle.scopeNetLife
import com.obtara.base.manager.PicaPageManager
import com.obtara.base.net.HttpConfig
import com.obtara.common.base.BaseViewModel
import com.obtara.common.ext.ifNull
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.bean.MagicGiftBean
import com.obtara.picapica.message.bean.MagicGiftPresetBean

class MagicGiftViewModel : BaseViewModel<MagicGiftUIState, MagicGiftUIIntent>() {

    /**
     * Holds the preset from the last load. It is reset to null whenever a load yields nothing, so
     * every getter then returns null.
     */
    private var magicGiftPresetBean: MagicGiftPresetBean? = null

    fun getMagicGiftBean() = magicGiftPresetBean

    /**
     * Returns null both when no preset is cached and when its item list is empty.
     */
    fun getAmazingGift(): MagicGiftBean? {
        magicGiftPresetBean?.items?.apply {
            if (isEmpty()) {
                return null
            }
            return this[0]
        }
        return null
    }

    /**
     * Chooses the slot by bean.name: "magical" writes index 0 and "super" writes index 1, and any
     * other name changes nothing. The fields are copied into the existing item, so objects already
     * returned by the getters see the new values.
     */
    fun updateGift(bean: MagicGiftBean) {
        magicGiftPresetBean?.items?.apply {
            if (isEmpty()) {
                return
            }
            when (bean.name) {
                "magical" -> {
                    this[0].apply {
                        name = bean.name
                        price = bean.price
                        total = bean.total
                        giftGroupId = bean.giftGroupId
                        gifts = bean.gifts
                    }
                }
                "super" -> {
                    // A one-item list has no index 1. The exception is printed and swallowed, so a
                    // "super" update on such a list is simply skipped.
                    try {
                        this[1].apply {
                            name = bean.name
                            price = bean.price
                            total = bean.total
                            giftGroupId = bean.giftGroupId
                            gifts = bean.gifts
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }
            }
        }
    }

    fun getSuperGift(): MagicGiftBean? {
        magicGiftPresetBean?.items?.apply {
            // The size < 2 check already covers the empty case. With exactly one item this returns
            // null instead of reading past the end.
            if (isEmpty() || size < 2) {
                return null
            }
            return this[1]
        }
        return null
    }

    /**
     * Each of the three operations starts in INIT, so observers can tell "never run" apart from
     * START.
     */
    override fun initUiState(): MagicGiftUIState = MagicGiftUIState(
        loadMagicGiftState = LoadMagicGiftState.INIT,
        refreshMagicGiftState = RefreshMagicGiftState.INIT,
        sendMagicGiftState = SendMagicGiftState.INIT
    )

    /**
     * Any intent other than these three is ignored.
     */
    override fun handleIntent(intent: MagicGiftUIIntent) {
        when (intent) {
            MagicGiftUIIntent.LoadMagicGiftPreset -> loadMagicGiftPreset()
            is MagicGiftUIIntent.RefreshMagicGift -> refreshMagicGift(intent.name)
            is MagicGiftUIIntent.SendMagicGift -> sendMagicGift(intent)
            else -> {}
        }
    }

    private fun sendMagicGift(intent: MagicGiftUIIntent.SendMagicGift) {
        // Declared outside the coroutine so the finally block can tell whether a response was
        // stored before the request ended.
        var result: String? = null
        scopeNetLife {
            sendUiState { copy(sendMagicGiftState = SendMagicGiftState.START) }
            result = MessageApi.sendMagicGift(
                intent.timGroupId, intent.name, intent.giftGroupId, intent.conditions
            )
            if (result != null) {
                sendUiState { copy(sendMagicGiftState = SendMagicGiftState.SUCCEED) }
            } else {
                sendUiState { copy(sendMagicGiftState = SendMagicGiftState.FAILED) }
            }
        }.catch {
            // Insufficient balance: open the recharge or exchange dialog depending on the error tag
            if (it is ResponseException) {
                // Only these two tags open a dialog: the diamond shortfall opens recharge and the
                // coin shortfall opens exchange, both with the same enter_source value. Any other
                // error opens nothing.
                when (it.tag) {
                    HttpConfig.CODE_WALLET_INSUFFICIENT_DIAMOND_ERROR -> {
                        PicaPageManager.showRechargeDialogActivity(
                            bundle = bundleOf(
                                "enter_source" to "余额不足_魔法礼物"
                            )
                        )
                    }
                    HttpConfig.CODE_WALLET_INSUFFICIENT_COIN_ERROR -> {
                        PicaPageManager.showExchangeDialogActivity(
                            bundle = bundleOf(
                                "enter_source" to "余额不足_魔法礼物"
                            )
                        )
                    }
                }
            }
            false
        }.finally {
            // When the request throws, result stays null, so FAILED is published here even after
            // the catch has opened a dialog.
            result.ifNull {
                sendUiState { copy(sendMagicGiftState = SendMagicGiftState.FAILED) }
            }
        }
    }

    private fun loadMagicGiftPreset() {
        var result: MagicGiftPresetBean? = null
        scopeNetLife {
            sendUiState { copy(loadMagicGiftState = LoadMagicGiftState.START) }
            result = MessageApi.magicGiftPreset()
            if (result != null) {
                // The cache is filled before SUCCEED is published, so code reacting to that state
                // can already read the slot getters.
                magicGiftPresetBean = result
                sendUiState {
                    copy(
                        loadMagicGiftState = LoadMagicGiftState.SUCCEED(result!!)
                    )
                }
            } else {
                magicGiftPresetBean = null
                sendUiState { copy(loadMagicGiftState = LoadMagicGiftState.FAILED) }
            }
        }.finally {
            result.ifNull {
                magicGiftPresetBean = null
                sendUiState { copy(loadMagicGiftState = LoadMagicGiftState.FAILED) }
            }
        }
    }

    private fun refreshMagicGift(name: String) {
        var result: MagicGiftBean? = null
        scopeNetLife {
            sendUiState { copy(refreshMagicGiftState = RefreshMagicGiftState.START) }
            result = MessageApi.refreshMagicGift(name)
            if (result != null) {
                // The requested name is written onto the reply, so the bean carries the "magical"
                // or "super" value that updateGift uses to pick its slot.
                result?.name = name
                sendUiState { copy(refreshMagicGiftState = RefreshMagicGiftState.SUCCEED(result!!)) }
            } else {
                sendUiState { copy(refreshMagicGiftState = RefreshMagicGiftState.FAILED) }
            }
        }.finally {
            result.ifNull {
                sendUiState { copy(refreshMagicGiftState = RefreshMagicGiftState.FAILED) }
            }
        }
    }

}
