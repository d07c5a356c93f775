/*
 * Countdown settings for the code dialog: progress falls from 60 to 0 over 60,000 ms.
 */
@file:JvmName("ValidateTOTPDialogKt")

package com.prinotro.backstage.base.ui

const val LOADING_DURATION: Long = 1000 * 60
const val LOADING_SECONDS: Int = 0
const val LOADING_INIT_VALUE: Int = 60
const val ANIMATION_PROPERTY: String = "progress"
