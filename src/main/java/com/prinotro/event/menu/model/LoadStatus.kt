/*
 * Two-state signal for whether a load is still running or has finished.
 */
package com.prinotro.event.menu.model

sealed class LoadStatus {
    object Loading : LoadStatus()
    object Finished : LoadStatus()
}
