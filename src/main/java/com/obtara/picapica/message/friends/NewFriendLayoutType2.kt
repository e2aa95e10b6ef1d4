package com.obtara.picapica.message.friends

// Always resolves to the same item layout
class NewFriendLayoutType2(private val type: Int) : Function2<Any, Int, Int> {

    /**
     * Receiver and position are ignored; the type is fixed at construction.
     */
    override fun invoke(receiver: Any, position: Int): Int {
        return type
    }
}
