package com.obtara.base.bean

/**
 * 本地标识 添加按钮
 */
class AddFooter()
