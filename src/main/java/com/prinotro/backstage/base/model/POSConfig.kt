/*
 * Groups the POSConfigEvent entries that make up a POS configuration.
 */
package com.prinotro.backstage.base.model

data class POSConfig(val events: List<POSConfigEvent>)
