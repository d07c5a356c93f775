/*
 * Shared constants: a key name, two error codes and a flavor name.
 */
package com.prinotro.auth.shared.model

const val AVAILABLE_COMPANIES = "availableCompanies"

const val WRONG_CREDENTIALS_ERROR_CODE = 6061
const val DEFAULT_ERROR_CODE = 0

const val PLAY_FLAVOR = "play"
