package com.obtara.common.base.intf

/**
 * Marks the state a page renders; a view model holds one and replaces it with copies.
 */
interface IUiState
