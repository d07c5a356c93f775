/*
 * Declares a top-level string constant naming a channel for event settings.
 */
package com.prinotro.event.helpers

const val FLUTTER_EVENT_SETTINGS_CHANNEL = "backstage.flutter/events"
