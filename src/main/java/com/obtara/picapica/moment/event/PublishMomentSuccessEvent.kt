/*
 * Serializable data event whose only payload is the momentGson string.
 */
package com.obtara.picapica.moment.event

import kotlinx.serialization.Serializable

@Serializable
data class PublishMomentSuccessEvent(val momentGson: String)
