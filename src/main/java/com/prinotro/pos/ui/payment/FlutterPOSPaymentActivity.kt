/*
 * Runs a ticket sale for the payment request in the intent as soon as the screen is created, then
 * returns the outcome to the caller. The request and a callback go to the view model, which drives
 * the sale. The callback shows a progress dialog when the sale starts. On success or a connection
 * error, it finishes with a FlutterPOSCheckoutData result.
 */
package com.prinotro.pos.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.model.FlutterPOSCheckoutData
import com.prinotro.backstage.base.model.FlutterPOSPaymentData
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.R
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.viewModel.FlutterPOSPaymentActivityVM
import com.prinotro.pos.workers.SellTicketsWorkerCallback
import com.prinotro.sdk.errors.APIError

class FlutterPOSPaymentActivity : AppCompatActivity() {

    private lateinit var viewModel: FlutterPOSPaymentActivityVM
    private lateinit var info: FlutterPOSPaymentData
    private var event: Event? = null
    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flutter_pospayment)

        // Pads the root view by the system bar insets so content is not drawn beneath them, and
        // returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Order matters: setupViewModel reads both info and the dialog, and sellTickets relies on
        // the data passed to the view model in setupViewModel.
        getData()
        setupDialog()
        setupViewModel()
        viewModel.sellTickets()
    }

    private fun getData() {
        // The intent must carry "paymentData", because the early return leaves info unset and
        // setupViewModel reads it.
        info = intent.getParcelableExtra("paymentData") ?: return
    }

    private fun setupDialog() {
        dialog = ProgressDialog(AlertBuilder(this).create())
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(FlutterPOSPaymentActivityVM::class.java)

        viewModel.setData(this, info, object : SellTicketsWorkerCallback {

            override fun onStart() {
                dialog?.show()
            }

            override fun onFlutterPOSSuccess(checkoutData: FlutterPOSCheckoutData) {
                dialog?.hide()
                val terminalInfos = viewModel.getTerminalInfos()
                // The terminal's external id and vendor from the view model are copied into the
                // checkout data before it is returned.
                checkoutData.terminalId = terminalInfos.externalId
                checkoutData.terminalVendor = terminalInfos.vendor
                finishWithResult(checkoutData)
            }

            override fun onConnectionError(message: String, paymentInfo: PaymentInfo?) {
                dialog?.hide()
                // A connection error is also returned with RESULT_OK, so the caller can tell it
                // apart only by the message wrapped in the checkout data.
                finishWithResult(FlutterPOSCheckoutData(message))
            }

            override fun onSuccess(transactionId: String) {
            }

            override fun onError(error: APIError, paymentInfo: PaymentInfo?) {
            }
        })
    }

    private fun finishWithResult(data: FlutterPOSCheckoutData) {
        val intent = Intent()
        intent.putExtra("paymentData", data)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10001 is forwarded to the view model, and data is passed through even
        // when null.
        if (requestCode == 10001) {
            viewModel.parseResult(data)
        }
    }
}
