/*
 * Returns the host activity's ViewModelStore, so view models obtained through it follow the
 * activity's lifetime, not the fragment's.
 */
package com.obtara.picapica.chatroom

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChatroomFragmentActivityViewModelStore(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
