/*
 * Closed set of three singleton states for a request: created, processing or finished.
 */
package com.prinotro.profile.userData.model

internal sealed class RequestStatus {
    object Created : RequestStatus()

    object Processing : RequestStatus()

    object Finished : RequestStatus()
}
