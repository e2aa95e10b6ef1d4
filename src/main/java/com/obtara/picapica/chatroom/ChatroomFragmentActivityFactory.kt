/*
 * Lazily returns the host activity's default ViewModel factory when invoked.
 */
package com.obtara.picapica.chatroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChatroomFragmentActivityFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws unless the fragment is attached at call time.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
