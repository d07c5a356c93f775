/*
 * Declares two file-private string constants for ticket list view model code.
 */
package com.prinotro.pos.viewModel

private const val ALL_SESSIONS = "0"
private const val PASSPORTS = "passports"
