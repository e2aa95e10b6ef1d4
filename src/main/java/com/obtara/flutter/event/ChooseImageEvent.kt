/*
 * Event carrying an argument map. Its equality and hash come from that map.
 */
package com.obtara.flutter.event

data class ChooseImageEvent(val args: Map<String, Any>)
