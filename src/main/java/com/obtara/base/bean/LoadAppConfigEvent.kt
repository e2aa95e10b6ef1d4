/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.obtara.base.bean

class LoadAppConfigEvent
