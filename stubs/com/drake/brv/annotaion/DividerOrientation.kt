/*
 * Stand-in for the BRV list library (not served by the registry): which way a DefaultDecoration
 * divides — along the list (HORIZONTAL, VERTICAL) or between the cells of a grid (GRID).
 */
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
