/*
 * Lists Bluetooth printers in two sections, paired and unpaired, and connects to the one the user
 * taps, closing the screen once the connection succeeds. Setup waits until Bluetooth permissions
 * are granted, either right away in onCreate or later in onRequestPermissionsResult, and both
 * paths run the same setupActivity sequence. PrinterListVM feeds LiveData for found devices,
 * paired devices, the Bluetooth on/off state and the scanning state, and observers push these into
 * the two adapters and the empty, Bluetooth-off and refresh views. Refreshes come from the
 * Bluetooth state turning on, the try-again button and swipe-to-refresh.
 */
package com.prinotro.pos.ui.printer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.BLUETOOTH_ACCESS_REQUEST
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.printer.model.PrinterType
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.setInvisible
import com.prinotro.design.helper.setVisible
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivityPosPrinterBinding
import com.prinotro.pos.router.PrinterListRouter
import com.prinotro.pos.router.SalesRouter
import com.prinotro.pos.viewModel.PrinterListVM

class PrinterListActivity : BaseActivity() {

    /**
     * Stays null until setupDialog runs, so showLoader and hideLoader use safe calls and do
     * nothing before setup.
     */
    private var dialog: ProgressDialog? = null
    private val salesRouter = SalesRouter(this)
    private val router = PrinterListRouter(this)

    private lateinit var binding: ActivityPosPrinterBinding
    private lateinit var viewModel: PrinterListVM

    private lateinit var bondedAdapter: PrinterListAdapter
    private lateinit var adapter: PrinterListAdapter

    private lateinit var printerType: PrinterType

    private var event: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPosPrinterBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        // Without permissions the rest of setup is skipped here and resumes only from
        // onRequestPermissionsResult once every permission is granted.
        if (!Permissions.hasBluetoothPermissions(this)) {
            Permissions.requestBluetoothPermissions(this)
            return
        }

        setupActivity()
    }

    /**
     * Order matters: getData fills event before setupToolbar reads it, and setupList creates both
     * adapters before setupViewModel registers observers that call loadItems and itemCount on
     * them.
     */
    private fun setupActivity() {
        getData()
        setupDialog()
        setupToolbar()
        setupList()
        setupViewModel()
        setupActions()
    }

    private fun getData() {
        event = intent.getParcelableExtra("event")
        // The cast fails with an exception if the extra is missing or is not a PrinterType.
        printerType =
            intent.getSerializableExtra("printerType") as PrinterType
    }

    private fun setupDialog() {
        dialog = ProgressDialog(AlertBuilder(this).create())
    }

    private fun setupToolbar() {
        // With no event passed in, the toolbar gets no event binding and no click listener.
        val e = event ?: run {
            binding.toolbar.setInvisible(false)
            return
        }

        binding.toolbar.setEvent(e)
        binding.toolbar.setPadding(binding.view)
        binding.toolbar.setOnClickListener {
            salesRouter.openEventDetails(e)
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        )[PrinterListVM::class.java]

        viewModel.setContext(this)

        // Each observer passes its own new list size plus the other adapter's current count, so
        // the empty view reflects both sections whichever list updates.
        viewModel.getDevices().observe(this) {
            adapter.loadItems(it)
            setupEmptyView(it.size, bondedAdapter.itemCount)
        }

        viewModel.getBondedDevices().observe(this) {
            bondedAdapter.loadItems(it)
            setupEmptyView(adapter.itemCount, it.size)
        }

        viewModel.getBluetoothEnabled().observe(this) {
            setupView(it)
        }

        viewModel.getScanning().observe(this) {
            binding.refresh.isRefreshing = it
        }

        // Starts the first scan; setupView also calls refresh whenever the Bluetooth state is
        // reported as enabled.
        viewModel.refresh()
    }

    private fun setupList() {
        // Both adapters share the same connect flow. onLoading switches to the UI thread before
        // showing the dialog, a successful connection closes this screen, and a failure hides the
        // dialog and only logs the message.
        adapter = PrinterListAdapter(
            onClick = { printer ->
                viewModel.connect(
                    device = printer,
                    onLoading = {
                        runOnUiThread { showLoader() }
                    },
                    onConnected = {
                        hideLoader()
                        finish()
                    },
                    onFailure = { message ->
                        hideLoader()
                        showAlert(message)
                    }
                )
            },
            title = getString(R.string.unbonded_printers),
        )

        bondedAdapter = PrinterListAdapter(
            onClick = { printer ->
                viewModel.connect(
                    device = printer,
                    onLoading = {
                        runOnUiThread { showLoader() }
                    },
                    onConnected = {
                        hideLoader()
                        finish()
                    },
                    onFailure = { message ->
                        hideLoader()
                        showAlert(message)
                    }
                )
            },
            title = getString(R.string.bonded_printers),
        )

        // Paired printers are listed above unpaired ones in the single RecyclerView.
        val concatAdapter = ConcatAdapter(bondedAdapter, adapter)
        binding.list.adapter = concatAdapter
    }

    private fun setupEmptyView(
        itemCount: Int,
        bondedItemCount: Int,
    ) {
        // Shown only when both sections are empty; for example 0 found and 2 paired keeps it
        // hidden.
        binding.containerEmpty.setVisible(itemCount == 0 && bondedItemCount == 0)
    }

    private fun setupView(isBluetoothEnabled: Boolean) {
        // The Bluetooth-off banner is visible exactly when Bluetooth is disabled, and turning
        // Bluetooth on triggers a rescan.
        binding.containerBluetoothOff.setVisible(isBluetoothEnabled.not())

        if (isBluetoothEnabled) {
            viewModel.refresh()
        }
    }

    private fun setupActions() {
        binding.btnBluetooth.setOnClickListener {
            router.enableBluetooth()
        }

        binding.btnTryAgain.setOnClickListener {
            viewModel.refresh()
        }

        binding.refresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun showLoader() {
        dialog?.show()
    }

    private fun hideLoader() {
        dialog?.hide()
    }

    /**
     * Connection failures go to the debug log under the PRINTER tag; no dialog is shown to the
     * user.
     */
    private fun showAlert(message: String) {
        Log.d("PRINTER", message)
    }

    override fun onDestroy() {
        // the view model is only set up once bluetooth permissions were granted
        if (::viewModel.isInitialized) {
            viewModel.onDestroy()
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the request and result codes to the view model, which handles the result of
        // flows such as enabling Bluetooth.
        viewModel.checkResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for any other request code are left to the superclass.
        if (requestCode != BLUETOOTH_ACCESS_REQUEST) return

        // A single denial stops setup. An empty grantResults array, as when the request is
        // dismissed, stops it too.
        if (grantResults.isEmpty()) return
        // For example, results of [GRANTED, DENIED] return at the second entry, and setup never
        // runs.
        grantResults.forEach {
            if (it == PackageManager.PERMISSION_DENIED) return
        }

        setupActivity()
    }
}
