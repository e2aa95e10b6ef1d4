/*
 * Declares an empty class with no members, state or behavior.
 */
package com.obtara.common.event

class ChannelTag {
}
