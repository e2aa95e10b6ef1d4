/*
 * Holds the gift box screen's whole UI state as one immutable snapshot. Each part that changes on
 * its own is modeled as a separate sealed hierarchy. A fresh GiftBoxUIState starts every part at
 * INIT, except the balance, which starts as UPDATE with "0". Because it is a data class, a change
 * is made with copy, replacing one field and keeping the rest.
 */
package com.obtara.picapica.gift.viewmodel

import com.obtara.common.base.intf.IUiState
import com.obtara.picapica.gift.model.ComboConfigBean
import com.obtara.picapica.gift.model.GiftBoxActivityBean
import com.obtara.picapica.gift.model.GiftBoxItemBean
import com.obtara.picapica.gift.model.GiftBoxUserBean
import com.obtara.picapica.gift.model.TabInfoBean
import com.obtara.picapica.gift.model.TabListBean
import com.obtara.picapica.gift.model.UserExperienceBean
import java.util.HashMap

data class GiftBoxUIState(
    val fetchTabInfoState: FetchTabInfoState = FetchTabInfoState.INIT,
    val fetchTabListState: FetchTabListState = FetchTabListState.INIT,
    val sendToUserListState: SendToUserListState = SendToUserListState.INIT(),
    val selectorUserListState: SelectorUserListState = SelectorUserListState.INIT(),
    val selectedGiftState: SelectedGiftState = SelectedGiftState.INIT,
    val comboCountState: ComboCountState = ComboCountState.INIT,
    val comboConfigState: ComboConfigState = ComboConfigState.INIT,
    val userExperienceState: UserExperienceState = UserExperienceState.INIT(),
    val activityState: ActivityState = ActivityState.INIT(),
    val toPayModulePageState: ToPayModulePageState = ToPayModulePageState.INIT,
    val balanceState: BalanceState = BalanceState.UPDATE("0")
) : IUiState {
    sealed class FetchTabInfoState {
        data object INIT : FetchTabInfoState()
        data object LOADING : FetchTabInfoState()
        data class SUCCEED(val data: TabInfoBean) : FetchTabInfoState()
        data object FAILED : FetchTabInfoState()
    }

    sealed class FetchTabListState {
        data object INIT : FetchTabListState()
        /**
         * The pair couples an Int-keyed java.util.HashMap with a Long. The map is mutable, so
         * equality between two SUCCEED values depends on the map contents at the moment they are
         * compared.
         */
        data class SUCCEED(
            val data: Pair<HashMap<Int, TabListBean>, Long>,
        ) : FetchTabListState()
    }

    sealed class SendToUserListState {
        data class INIT(
            val show: Boolean = false,
            val data: List<GiftBoxUserBean> = emptyList()
        ) : SendToUserListState()

        data class UPDATE(val data: List<GiftBoxUserBean>) : SendToUserListState()
        /**
         * Reads the list whichever variant is current. The when needs no else branch because the
         * class is sealed, so a new variant will not compile until it gets a branch here.
         */
        val innerData: List<GiftBoxUserBean>
            get() = when (this) {
                is INIT -> data
                is UPDATE -> data
            }
    }

    sealed class SelectorUserListState {
        data class INIT(
            val show: Boolean = false,
            val data: List<GiftBoxUserBean> = emptyList()
        ) : SelectorUserListState()

        data class UPDATE(val data: List<GiftBoxUserBean>) : SelectorUserListState()
        /**
         * Works the same way as SendToUserListState.innerData, so readers need not care whether
         * the list came from INIT or UPDATE.
         */
        val innerData: List<GiftBoxUserBean>
            get() = when (this) {
                is INIT -> data
                is UPDATE -> data
            }
    }

    sealed class SelectedGiftState {
        data object INIT : SelectedGiftState()
        data class UPDATE(val data: GiftBoxItemBean) : SelectedGiftState()
    }

    sealed class ComboCountState {
        data object INIT : ComboCountState()
        data class UPDATE(val data: Int) : ComboCountState()
    }

    sealed class ComboConfigState {
        data object INIT : ComboConfigState()
        data class UPDATE(val data: ComboConfigBean) : ComboConfigState()
    }

    sealed class UserExperienceState {
        /**
         * INIT already carries show and data, so the panel can start hidden with a default
         * UserExperienceBean before any UPDATE arrives.
         */
        data class INIT(
            val show: Boolean = false,
            val data: UserExperienceBean = UserExperienceBean()
        ) : UserExperienceState()

        data class UPDATE(val data: UserExperienceBean) : UserExperienceState()
    }

    /**
     * These are data objects, so two ToRecharge values are equal, and a holder that skips equal
     * states treats a repeated ToRecharge as no change.
     */
    sealed class ToPayModulePageState {
        data object INIT : ToPayModulePageState()
        data object ToRecharge : ToPayModulePageState()
        data object ToExchange : ToPayModulePageState()
    }

    /**
     * INIT is the only variant, so every change is a copy of INIT with new show, animation or data
     * values.
     */
    sealed class ActivityState {
        data class INIT(
            val show: Boolean = false,
            val animation: Boolean = false,
            val data: GiftBoxActivityBean = GiftBoxActivityBean()
        ) : ActivityState()
    }

    /**
     * UPDATE is the only variant. Its defaults give an empty desc and isFirstRecharge false.
     */
    sealed class BalanceState {
        data class UPDATE(val desc: String = "", val isFirstRecharge: Boolean = false) :
            BalanceState()
    }

    data class UpdateListWrapper<T>(
        val data: List<T>
    ) {
        /**
         * Returns a new list with only the elements that are instances of R and drops the rest. R
         * must be reified, which requires inline, because filterIsInstance checks the type at
         * runtime. For example, data holding one GiftBoxUserBean and one String, with R as String,
         * yields a one-element list.
         */
        inline fun <reified R> getTypedData(): List<R> {
            return data.filterIsInstance<R>()
        }
    }
}
