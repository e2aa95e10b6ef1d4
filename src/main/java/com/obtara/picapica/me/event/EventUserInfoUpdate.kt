/*
 * Declares an empty class with no members, so instances carry no data.
 */
package com.obtara.picapica.me.event

class EventUserInfoUpdate
