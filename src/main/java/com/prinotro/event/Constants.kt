/*
 * Route path and platform channel name shared by the event module.
 */
package com.prinotro.event

const val EVENT_MODULE_ROUTE = "/event"
const val FLUTTER_EVENT_CHANNEL = "backstage.flutter/events"
