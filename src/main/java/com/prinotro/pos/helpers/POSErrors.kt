/*
 * Builds an APIError from the default POS message plus a code tag padded to three digits, so code
 * 7 yields "[POS_007]" and 1234 stays "[POS_1234]".
 */
package com.prinotro.pos.helpers

import android.content.Context
import com.prinotro.pos.R
import com.prinotro.sdk.errors.APIError

object POSErrors {
    fun getError(code: Int, context: Context): APIError {
        var message = context.getString(R.string.pos_default_error_message)
        message += " [POS_" + code.toString().padStart(3, '0') + "]"
        return APIError.Builder()
                .setMessage(message)
                .build()
    }
}
