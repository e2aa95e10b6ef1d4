package com.obtara.base.event

/*动态数据更新事件*/
data class MomentListUpdateEvent(val currentListSize: Int)
