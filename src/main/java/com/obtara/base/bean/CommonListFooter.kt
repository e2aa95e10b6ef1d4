/*
 * Empty marker class with no state; instances carry only their type.
 */
package com.obtara.base.bean

class CommonListFooter
