package com.prinotro.pos.ui.paymentError

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.model.FlutterPOSRefundData
import com.prinotro.pos.R

/**
 * Answers the Flutter refund with a FlutterPOSRefundData under "refundData" and RESULT_OK. This
 * build has no payment terminal, so nothing is refunded and the answer carries the default POS
 * error, as the terminal-less sale does.
 */
class FlutterPOSRefundActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = FlutterPOSRefundData(getString(R.string.pos_default_error_message), false)
        setResult(RESULT_OK, Intent().putExtra("refundData", data))
        finish()
    }
}
