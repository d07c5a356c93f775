/*
 * Int aliases that label hour and minute counts in signatures.
 */
package com.prinotro.backstage.base.helpers

typealias Hours = Int
typealias Minutes = Int
