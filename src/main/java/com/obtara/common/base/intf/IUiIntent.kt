package com.obtara.common.base.intf

/**
 * Marks what a page asks of its view model.
 */
interface IUiIntent
