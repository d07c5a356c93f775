// Stand-in for the Datadog Android SDK v1 credentials.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val env: String,
    val variant: String,
    val rumApplicationId: String?
)
