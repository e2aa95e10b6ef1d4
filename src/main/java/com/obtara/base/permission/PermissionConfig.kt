/*
 * Holds permission prompt settings: resource-loaded tips, an initially empty description and a
 * tips-dialog flag.
 */
package com.obtara.base.permission

import com.obtara.base.R
import com.obtara.common.utils.ResourceUtils

class PermissionConfig {

    var tips: String = ResourceUtils.getString(R.string.pica_permission_tips)

    var description: String = ""

    var inShowTipsDialog: Boolean = false;
}
