/*
 * Pairs session states with the lowercase strings used to identify them.
 */
package com.prinotro.event.menu.model

enum class SessionStatus(val status: String) {
    UNAVAILABLE("unavailable"),
    SOLD_OUT("soldout")
}
