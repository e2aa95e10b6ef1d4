/*
 * Stand-in for the BRV list library (not served by the registry): a model that can expand to show
 * its sublist in the rows below it.
 */
package com.drake.brv.item

interface ItemExpand {
    /** Position of this model among its group, kept by the model. */
    var itemGroupPosition: Int

    /** Whether the sublist is shown below this row. */
    var itemExpand: Boolean

    /** The models shown below this row while expanded. */
    val itemSublist: List<Any?>?
}
