/*
 * Pairs a required address string with a nullable name; data-class equality compares both.
 */
package com.prinotro.pos.model

data class PrinterData(val address: String, val name: String?)
