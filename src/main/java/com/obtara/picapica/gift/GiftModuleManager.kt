/*
 * Tracks at most one gift dialog per Fragment, keyed by the fragment's hashCode, together with a
 * lifecycle observer that drops the entry when that fragment is destroyed. register swaps out any
 * earlier observer for the same key before storing the new pair, and getRegistedDialog and
 * removeDialog read or drop entries by that key. updateSelector walks every stored dialog, finds
 * the GiftBoxMainFragment hosted in the dialog binding's container and hands it the new config.
 * Callers share one instance through INSTANCE.
 */
package com.obtara.picapica.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import com.obtara.base.bean.SelectorUserConfig
import com.obtara.common.dialog.CommonDialog
import com.obtara.picapica.gift.databinding.FragmentGiftBoxDialogBinding
import com.obtara.picapica.gift.fragment.GiftBoxMainFragment

class GiftModuleManager private constructor() {


    /**
     * The key is Fragment.hashCode(); the value pairs the dialog, which may be null, with the
     * observer that removes this entry.
     */
    private val dialogs: MutableMap<Int, Pair<CommonDialog?, LifecycleObserver?>> = mutableMapOf()

    fun getRegistedDialog(target: Int): CommonDialog? {
        return dialogs[target]?.first
    }

    fun register(fragment: Fragment,dialog: CommonDialog?) {
        // Without this, re-registering the same fragment would leave an extra observer attached.
        dialogs[fragment.hashCode()]?.second?.let {
            fragment.lifecycle.removeObserver(it)
        }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeDialog(fragment.hashCode())
            }
        }

        fragment.lifecycle.addObserver(observer)
        dialogs[fragment.hashCode()] = dialog to  observer
    }

    fun removeDialog(target: Int) {
        dialogs.remove(target)
    }

    /**
     * 更新礼物面板赠送配置
     * */
    fun updateSelector(selectorUserConfig: SelectorUserConfig) {
        // Dialogs with no FragmentGiftBoxDialogBinding, or with no GiftBoxMainFragment in the
        // container, are skipped.
        dialogs.forEach {
            (it.value.first?.dialogBinding as?  FragmentGiftBoxDialogBinding)?.container?.let { container -> it.value.first?.childFragmentManager?.findFragmentById(container.id) as? GiftBoxMainFragment }?.let { fragment ->
                fragment.updateSelector(selectorUserConfig)
            }

        }
    }

    companion object {
        val INSTANCE = SingleTon.holder

        object SingleTon {
            val holder = GiftModuleManager()
        }
    }
}
