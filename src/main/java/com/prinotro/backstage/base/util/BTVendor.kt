package com.prinotro.backstage.base.util

/**
 * The maker of a Bluetooth printer's radio, told by the registered prefix (OUI) of its address:
 * SMK modules drive Epson printers, DATECS its own.
 */
enum class BTVendor(val addressPrefix: String?) {
    SMK("00:01:90"),
    DATECS("68:AA:D2"),
    UNDEFINED(null);

    companion object {
        fun getVendor(address: String): BTVendor =
            values().firstOrNull { it.addressPrefix != null && address.uppercase().startsWith(it.addressPrefix) }
                ?: UNDEFINED
    }
}
