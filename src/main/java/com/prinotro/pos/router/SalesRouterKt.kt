/*
 * Request code SalesRouter uses to open the sessions calendar for a result.
 */
package com.prinotro.pos.router

const val REQUEST_FILTER = 1
