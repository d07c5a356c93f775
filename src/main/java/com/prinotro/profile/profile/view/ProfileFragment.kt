/*
 * Runs the user profile screen: it fills the header from stored preferences and wires each button
 * to printing, navigation or logout. Taps call into ProfileVM or ProfileRouter, and the view model
 * reports back through printerStatus, tokenExpired and apiError, which are observed only after the
 * view is inflated. One shared progress dialog covers connecting and printing, and it is hidden on
 * success, failure, an expired token or an API error.
 */
package com.prinotro.profile.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.positiveNegativeAlert
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.PrinterStatus
import com.prinotro.backstage.base.model.repository.BalanceApi
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.profile.R
import com.prinotro.profile.databinding.FragmentProfileBinding
import com.prinotro.profile.profile.router.ProfileRouter
import com.prinotro.profile.profile.viewModel.ProfileVM
import com.prinotro.profile.profile.viewModel.ProfileVMFactory

class ProfileFragment : Fragment() {

    /**
     * Set in onCreateView; every access uses ?. so calls made while it is null do nothing.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Lazy, so context is read when the first status or error arrives, not when the fragment is
     * constructed.
     */
    private val progress by lazy { ProgressDialogHelper(context) }
    private val alertHelper by lazy { AlertHelper(requireContext()) }

    /**
     * The callback sends navigation exceptions to the view model's logger, and it creates the view
     * model if that has not happened yet.
     */
    private val router by lazy {
        ProfileRouter(
            activity,
            { viewModel.logThrownException(throwable = it) }
        )
    }

    /**
     * The view model keeps these past a rotation, so they hold neither the activity nor this
     * fragment.
     */
    private val preferences by lazy {
        PreferencesHelper(
            context?.applicationContext,
            { LogHandler.logError(message = it.message, throwable = it) }
        )
    }
    /**
     * The factory block runs only when no stored view model exists, so after a rotation neither
     * the factory nor a new BalanceApi is created.
     */
    internal val viewModel: ProfileVM by viewModels {
        val api = BalanceApi()
        ProfileVMFactory(
            preferences,
            api
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers come last, so the labels and click listeners are in place before any status
        // arrives.
        setupUserData()
        setupButtons()
        setupObservers()
    }

    private fun setupUserData() {
        val userPicture = preferences.userPicture

        binding?.dsUserData?.setUserData(preferences.userName, preferences.email, userPicture)
        // The second argument is the picture value with a prefix, so "a.png" gives "USER-a.png".
        binding?.imgBackground?.setImage(userPicture, "USER-$userPicture")
        binding?.txtVersion?.text = viewModel.getAppVersion(context)
    }

    private fun showPosTransactionsClick(v: View?) {
        router.showPOSTransactions()
    }

    private fun setupButtons() {
        binding?.btnCashClosingToday?.setOnClickListener {
            // The flag is true for this button and false for the next one, and both use the same
            // print call.
            viewModel.printCashClosing(context, true)
        }
        binding?.btnCashClosingYesterday?.setOnClickListener {
            viewModel.printCashClosing(context, false)
        }
        binding?.btnEditProducerInfo?.setOnClickListener { router.showProducerInfo() }
        binding?.btnEditPosInfo?.setOnClickListener { router.showPOSInfo() }
        binding?.btnHelp?.setOnClickListener { router.showHelpDesk() }
        binding?.btnOtp?.setOnClickListener { router.showOTP() }
        binding?.btnPosTransactions?.setOnClickListener(::showPosTransactionsClick)
        // Passes false here, while the expired-token observer passes true.
        binding?.btnLogout?.setOnClickListener { viewModel.logout(context, false, activity) }
    }

    private fun setupObservers() {
        viewModel.printerStatus.observe(
            viewLifecycleOwner
        ) { status ->
            activity?.runOnUiThread{
                // Any other status falls to else and leaves the dialog as it is.
                when (status) {
                    is PrinterStatus.StartConnect -> progress.show(getString(R.string.connecting_to_printer))
                    is PrinterStatus.StartPrint -> progress.show(
                        getString(R.string.printing_operational_reports)
                    )
                    is PrinterStatus.SuccessPrint -> progress.hide()
                    is PrinterStatus.FailConnect -> {
                        progress.hide()
                        showConnectToPrinterDialog()
                    }
                    is PrinterStatus.Fail -> {
                        progress.hide()
                        showAlert(message = status.message)
                    }
                    else -> {}
                }
            }
        }

        viewModel.tokenExpired.observe(
            viewLifecycleOwner
        ) { isExpired ->
            progress.hide()

            // A false value only hides the progress dialog.
            if (isExpired) {
                viewModel.logout(context, true, activity)
            }
        }

        viewModel.apiError.observe(
            viewLifecycleOwner
        ) { message ->
            progress.hide()
            showAlert(message = message)
        }
    }

    private fun showConnectToPrinterDialog() {
        // With no context, no dialog is built and ?.show() is skipped.
        context?.let { context ->
            context.positiveNegativeAlert(
                message = getString(R.string.connect_printer_message),
                positiveString = getString(R.string.connect_to_printer),
                negativeString = getString(R.string.cancel),
                positiveAction = { router.showPrinterList() }
            )
        }?.show()
    }

    /**
     * Title defaults to null and action to a no-op, and every caller here passes only a message.
     */
    private fun showAlert(
        title: String? = null,
        message: String,
        action: () -> Unit = { }
    ) {
        alertHelper.simpleAlert(
            title,
            message,
            action = action
        ).show()
    }
}
