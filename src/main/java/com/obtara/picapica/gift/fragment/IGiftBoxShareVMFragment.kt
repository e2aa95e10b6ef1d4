/*
 * Lets a child fragment use the nearest ancestor GiftBoxMainFragment as its ViewModelStoreOwner,
 * so nested fragments share that fragment's view models.
 */
package com.obtara.picapica.gift.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

interface IGiftBoxShareVMFragment {
    val self: Fragment
    val owner: ViewModelStoreOwner
        get() {
            return findGiftBoxMainFragment(self)
        }

    /**
     * Starts from the parent, never self, and recurses up one level per call.
     */
    private fun findGiftBoxMainFragment(self: Fragment?): GiftBoxMainFragment {
        return when (val parentFragment = self?.parentFragment) {
            is GiftBoxMainFragment -> parentFragment
            else -> findGiftBoxMainFragment(self?.parentFragment)
        }
    }
}
