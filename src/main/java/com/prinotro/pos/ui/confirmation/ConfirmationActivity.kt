/*
 * Shows the post-sale confirmation screen: it reads the event, payment info and sale info from the
 * intent, fills in the poster, ticket count and buyer email, and drives ticket printing through
 * ConfirmationVM. onCreate runs getData first because every later setup step reads the lateinit
 * fields it assigns. A print starts from the printer button, goes through printTickets to
 * viewModel.print, and the view model reports back through the five callbacks given to
 * setPrintListener. The saved Bluetooth printer comes from PrinterManager and is read again on
 * resume and whenever the connection state changes.
 */
package com.prinotro.pos.ui.confirmation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.positiveNegativeAlert
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.helpers.withQuantity
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.UIHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.setVisible
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivityPosConfirmationBinding
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.model.SaleInfo
import com.prinotro.pos.router.SalesRouter
import com.prinotro.pos.viewModel.ConfirmationVM
import com.squareup.picasso.Picasso
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import com.prinotro.backstage.base.R as BaseRes

class ConfirmationActivity : BaseActivity() {

    private companion object {
        const val SOCCER_CATEGORY = "futebol"
    }

    private lateinit var event: Event
    private lateinit var info: PaymentInfo
    private lateinit var saleInfo: SaleInfo
    private lateinit var alertHelper: AlertHelper
    private lateinit var permissionHelper: UserPermissionHelper
    private lateinit var viewModel: ConfirmationVM
    /**
     * Set once in setupViewModel from the event id and the staff member's full-access flag; after
     * a successful print it decides whether the printer button stays visible.
     */
    private var canPrintMultipleTimes = true
    /**
     * True sends printTickets straight to viewModel.print with the customer's name and document,
     * skipping the saved-printer check and the background thread.
     */
    private var printSoccerTicket = false
    private val router: SalesRouter = SalesRouter(this)
    private lateinit var binding: ActivityPosConfirmationBinding
    internal var mUiHelper: UIHelper? = null
    internal var dialog: ProgressDialog? = null
    /**
     * Loaded by setupPrinterInfo and cleared by the disconnect callback; when null, printTickets
     * opens the printer list instead of printing.
     */
    private var printer : BTDevice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPosConfirmationBinding.inflate(layoutInflater).apply {
            setupActivity(root)
            root.defineTopPadding(layout_2)
        }

        getData()
        setupComponents()
        setupPrinterInfo()
        setupButtons()
        setupEventInfo()
        setupViewModel()
        setupSaleInfo()
    }

    override fun onResume() {
        super.onResume()
        // While a print is running, the button text and printer name are left alone so that a
        // resume does not overwrite them.
        if (binding.btnPrinter.isLoading) return

        setupPrinterInfo()
    }

    private fun setupComponents() {
        mUiHelper = UIHelper(this)
        alertHelper = AlertHelper(this)
        dialog = ProgressDialog(AlertBuilder(this)
                .create())
    }

    private fun getData() {
        // The extras are read in order, and a missing one ends the method, so the fields after it
        // are not assigned.
        event = intent.getParcelableExtra("event") ?: return
        info = intent.getParcelableExtra("info") ?: return
        saleInfo = intent.getParcelableExtra("saleInfo") ?: return
        printSoccerTicket = event.printSoccerTicket ?: false
        // Built from the event's staff; its hasFullAccess flag feeds canPrintMultipleTimes.
        permissionHelper = UserPermissionHelper(this, event.staff)
    }

    private fun setupEventInfo() = binding.apply {
        txtEventName.text = event.name

        // The stable key is the event id plus "-large", so each event's large poster gets its own
        // cache entry.
        Picasso.get()
                .load(event.largePoster)
                .stableKey(event.id + "-large")
                .placeholder(BaseRes.drawable.default_poster_white)
                .into(binding.imgPoster)
    }

    private fun setupViewModel() = binding.apply {
        // The button stays in its loading state until isLoadingPrinter emits a value.
        btnPrinter.isLoading = true
        viewModel = ViewModelProvider(this@ConfirmationActivity, ViewModelProvider.AndroidViewModelFactory(application))
                .get(ConfirmationVM::class.java)
        canPrintMultipleTimes = viewModel.canPrintMultipleTimes(event.id, permissionHelper.hasFullAccess)
        viewModel.printCount.observe(this@ConfirmationActivity, {
            txtPrintCount.text = getString(R.string.print_counter_plural).withQuantity(it)
        })
        viewModel.isLoadingPrinter.observe(this@ConfirmationActivity, {
            btnPrinter.isLoading = it
        })
        // The emitted value is ignored; setupPrinterInfo reads the saved printer again.
        viewModel.isPrinterConnected.observe(this@ConfirmationActivity, {
            setupPrinterInfo()
        })
        viewModel.printerName.observe(this@ConfirmationActivity, {
            txtPrinterName.text = it
        })

        // Asks the view model for the tickets in this sale and the event's planner info before any
        // print can start.
        viewModel.getTicketsToPrint(saleInfo)
        viewModel.getPlannerInfo(this@ConfirmationActivity, event.id)
        viewModel.printerWarning.observe(this@ConfirmationActivity, {
            alertHelper.simpleAlert(null, it).show()
        })
        // In order, the callbacks handle connecting, printing, disconnect, success and error. Each
        // one first hides the ProgressDialog that printTickets showed.
        viewModel.setPrintListener({
            dialog?.hide()
            mUiHelper?.setProgressMessage(getString(R.string.connecting_to_printer))
        }, {
            dialog?.hide()
            mUiHelper?.setProgressMessage(getString(R.string.printing_tickets))
        }, {
            // On disconnect the screen is reset to the search-printer state, and the user is
            // offered the printer list.
            dialog?.hide()
            enableButtons()
            txtPrinterName.text = ""
            btnPrinter.setText(R.string.search_printer)
            printer = null
            showConnectToPrinterDialog(event)
        }, {
            dialog?.hide()
            enableButtons()
            viewModel.postPrintLog()
            // Adds one to the counter, so 0 becomes 1, and the observer updates txtPrintCount; a
            // null count is posted as 0.
            viewModel.printCount.postValue(viewModel.printCount.value?.plus(1) ?: 0)
            // When reprinting is not allowed, the button is hidden after the first successful
            // print.
            btnPrinter.setVisible(canPrintMultipleTimes)
            mUiHelper?.dismissProgressDialog()
        }, {
            dialog?.hide()
            enableButtons()
            mUiHelper?.showErrorDialog(it)
            mUiHelper?.dismissProgressDialog()
        })
    }

    private fun setupSaleInfo() = binding.apply {
        // The email wording is used only when a buyer is present.
        val resource = if (info.buyer.isNullOrEmpty()) R.string.tickets_sold_plural else R.string.tickets_sold_email_plural
        // The total counts units rather than basket lines; for example, lines with quantities 2
        // and 3 give 5.
        val ticketCount = info.basket.sumBy { ticket -> ticket.quantity }
        txtTicketCount.text = getString(resource).withQuantity(ticketCount)
        txtBuyerEmail.text = info.buyer?.toLowerCase() ?: ""
    }

    private fun setupPrinterInfo() {
        binding.apply {
            printer = PrinterManager.getSavedPrinter(this@ConfirmationActivity)

            val buttonText = if (printer != null) {
                R.string.print_tickets
            } else {
                R.string.search_printer
            }

            txtPrinterName.text = printer?.name ?: ""
            btnPrinter.setText(buttonText)
            // For events that print soccer tickets, the name and the print label are forced below
            // whatever printer is saved.
            if(event.printSoccerTicket != true) return

            txtPrinterName.text = "Zebra"
            btnPrinter.setText(R.string.print_tickets)
        }
    }

    private fun showConnectToPrinterDialog(event: Event) {
        mUiHelper?.dismissProgressDialog()
        positiveNegativeAlert(
                null,
                getString(R.string.connect_printer_message),
                null,
                getString(R.string.connect_to_printer),
                getString(BaseRes.string.cancel),
                { router.showPrinterList(event) }
        ).show()
    }

    private fun setupButtons() = binding.apply {
        btnSellMore.setOnClickListener {
            router.showTicketList(event)
        }
        btnShowEvents.setOnClickListener {
            router.showEventList()
        }
        btnPrinter.setOnClickListener {
            // The first print starts at once; once the count is above zero, the user must confirm
            // a reprint.
            if ((viewModel.printCount.value ?: 0) == 0) {
                printTickets()
            } else {
                AlertHelper(this@ConfirmationActivity).simpleAlert(
                        getString(R.string.reprint_tickets_dialog_title),
                        getString(R.string.reprint_tickets_dialog_message),
                        R.string.confirm_dialog_default_positive_btn,
                        R.string.confirm_dialog_default_negative_btn,
                        {
                            dialog?.hide()
                            printTickets()
                        },
                        {
                            dialog?.hide()
                        }
                ).show()
            }
        }
    }

    internal fun printTickets() {
        dialog?.show()

        // The soccer path calls the view model on the calling thread, with no saved-printer check.
        if (printSoccerTicket) {
            viewModel.print(this, event, printSoccerTicket, info.customerName, info.customerDocument)
            return
        }

        // The printer check and the print call run off the main thread; every view change is
        // posted back through MainScope.
        Thread {
            if (printer == null) {
                router.showPrinterList(event)
                MainScope().async {
                    dialog?.hide()
                }.start()
                return@Thread
            }

            // UI updates go back to the main thread
            MainScope().async {
                dialog?.hide()
                mUiHelper?.showProgressDialog(getString(R.string.connecting_to_printer))
                // The buttons stay disabled until a success, error or disconnect callback
                // re-enables them.
                enableButtons(false)
            }.start()
            // Regular printing always passes false for the soccer flag.
            viewModel.print(this, event, false)
        }.start()
    }

    override fun onBackPressed() {
        // Back returns to the event's ticket list instead of closing to the previous screen.
        router.showTicketList(event)
    }

    /**
     * Called with false while connecting, and with the default true from the callbacks that end a
     * print.
     */
    internal fun enableButtons(enabled: Boolean = true) {
        binding.apply {
            this.btnSellMore.isEnabled = enabled
            this.btnShowEvents.isEnabled = enabled
            this.btnPrinter.isEnabled = enabled
        }
    }
}
