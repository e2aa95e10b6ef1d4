/*
 * Marker intent type for the web screen that carries no data.
 */
package com.obtara.base.web

import com.obtara.common.base.intf.IUiIntent

class CommonWebUIIntent : IUiIntent
