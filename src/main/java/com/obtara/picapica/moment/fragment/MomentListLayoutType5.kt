/*
 * Layout chooser returning its stored layout id for any item or position.
 */
package com.obtara.picapica.moment.fragment

class MomentListLayoutType5(val layout: Int) : (Any, Int) -> Int {
    override fun invoke(bean: Any, position: Int): Int {
        return layout
    }

}
