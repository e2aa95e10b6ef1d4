/*
 * Serializable tab record; its activation flag and nullable texts can be changed after creation.
 */
package com.obtara.base.bean

import kotlinx.serialization.Serializable

@Serializable
data class TabBean(var activated: Boolean = false, var name: String? = "", var title: String? = "")
