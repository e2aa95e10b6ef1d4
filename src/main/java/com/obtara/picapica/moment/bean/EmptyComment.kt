/*
 * Declares a class with no fields, methods or constructor parameters.
 */
package com.obtara.picapica.moment.bean

class EmptyComment
