// Stand-in for the Datadog Android SDK v1 site choice.
package com.datadog.android

enum class DatadogSite { US3 }
