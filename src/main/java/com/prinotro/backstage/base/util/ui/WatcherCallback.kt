/*
 * Single-method receiver that Watcher calls with the full text after each change.
 */
package com.prinotro.backstage.base.util.ui

interface WatcherCallback {
    fun listen(string: String)
}
