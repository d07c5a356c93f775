/*
 * Shared string constants: a prefix for user images and the name of a build flavor.
 */
package com.prinotro.profile.profile.model

const val USER_IMAGE_PREFIX = "USER-"
const val PLAY_FLAVOR = "play"
