/*
 * Maps each history state to a numeric index and a color resource, and turns a stored index back
 * into a state.
 */
package com.prinotro.entrance.model.data

import com.prinotro.entrance.R

enum class HistoryType(val index: Int, val color: Int) {
    VALID(0, R.color.green),
    VALIDATED(1, R.color.yellow),
    WRONG_LINE(2, R.color.purple),
    INVALID(3, R.color.red),
    CANCELLED(4, R.color.dark_red),
    LOADING(5, R.color.white),
    REFUNDED(6, R.color.dark_red);

    companion object {
        /**
         * Index 3 and any unknown value, such as 9 or -1, fall to INVALID, so a lookup never
         * fails.
         */
        fun getType(index: Int): HistoryType =
            when (index) {
                0 -> VALID
                1 -> VALIDATED
                2 -> WRONG_LINE
                4 -> CANCELLED
                5 -> LOADING
                6 -> REFUNDED
                else -> INVALID
            }
    }
}
