package com.prinotro.history.ui.checkin

/**
 * View type ids for checked and valid check-in rows; they must stay distinct.
 */
private const val TYPE_CHECKED = 0
private const val TYPE_VALID = 1
