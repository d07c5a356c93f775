package com.prinotro.entrance.viewModel

/**
 * Fixed page size of 500 items, declared as Long, not Int.
 */
private const val SCROLL_PAGE_SIZE = 500L
