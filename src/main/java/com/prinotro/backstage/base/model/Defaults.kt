/*
 * Shared string constants: two flavor names, a user image prefix, and keys for event, validation,
 * payment, transaction and refund values.
 */
package com.prinotro.backstage.base.model

const val PLAY_FLAVOR = "play"

const val PAG_SEGURO_FLAVOR = "pagseguro"

const val USER_IMAGE_PREFIX = "USER-"

const val EVENT = "event"

const val PRE_VALIDATION = "isPreValidation"

const val EVENT_SESSION = "eventSession"

const val PAYMENT_DATA = "paymentData"

const val TRANSACTION_ID = "transactionID"

const val REFUND_DATA = "refundData"

const val TRANSACTION_AMOUNT = "transactionAmount"
