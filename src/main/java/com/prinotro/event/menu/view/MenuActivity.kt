/*
 * Builds the event menu screen. It reads an Event from the launching intent, then enables or hides
 * each menu button from the staff permissions and the event currency. Taps go through MenuVM,
 * which picks the session or sessions, and on to MenuRouter, which opens the chosen screen.
 * onCreate must inflate the layout first and stop early if the intent carries no event;
 * setupObservers runs last and starts the session load that the button handlers later rely on.
 * Loading state and errors come back from the view model through LiveData and are shown as a
 * progress dialog, a snackbar or an alert.
 */
package com.prinotro.event.menu.view

import android.os.Bundle
import androidx.activity.viewModels
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.design.helper.setVisible
import com.prinotro.design.ui.button.setOnSingleClickListener
import com.prinotro.event.R
import com.prinotro.event.databinding.ActivityMenuBinding
import com.prinotro.event.menu.model.EventRoutes
import com.prinotro.event.menu.model.LoadStatus
import com.prinotro.event.menu.model.repository.MenuRepository
import com.prinotro.event.menu.router.MenuRouter
import com.prinotro.event.menu.viewModel.MenuVM
import com.prinotro.event.menu.viewModel.MenuVMFactory
import com.prinotro.event.shared.model.ErrorType
import kotlinx.coroutines.Dispatchers

class MenuActivity : BaseActivity() {

    /**
     * Built lazily on first use in onCreate; snackbarHelper and showSnackAlert read views from it,
     * so they only work after it is inflated.
     */
    private val binding by lazy { ActivityMenuBinding.inflate(layoutInflater) }
    private val snackbarHelper by lazy { SnackbarHelper(binding.coordinatorSnackbar, this) }
    private val progress by lazy { ProgressDialogHelper(this) }
    private val alertHelper by lazy { AlertHelper(this) }
    /**
     * Throwables the router reports are passed to the view model's logger, so the router has no
     * direct dependency on the view model.
     */
    private val router by lazy {
        MenuRouter(this) { throwable -> viewModel.logThrownException(throwable = throwable) }
    }

    /**
     * The factory lambda runs on first access to viewModel and gives MenuVM the IO dispatcher plus
     * a repository built from the event session DAO and two v2 services taken from ServiceManager.
     */
    internal val viewModel: MenuVM by viewModels {
        MenuVMFactory(
            Dispatchers.IO,
            MenuRepository(
                EventDatabase.getDatabase(this@MenuActivity).eventSessionDao(),
                ServiceManager.service.v2.checkinReportThreshold,
                ServiceManager.service.v2.ticket
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // With no event extra, the alert's action closes the activity and the early return skips
        // all setup, so no button gets a click listener.
        val event = getDataFromIntent()
            ?: let {
                errorAlert(action = { finish() })
                return
            }

        // Permission checks for every button come from the staff data carried by the event itself.
        val userPermissions = UserPermissionHelper(this, event.staff)

        binding.toolbarEventMenu.setupToolbar(event)
        setupAvailableRoutes(event, userPermissions)
        setupConfigButton(event, userPermissions)
        setupMainButtons(event, userPermissions)
        setupReportButtons(event, userPermissions)
        setupObservers(event)
    }

    private fun getDataFromIntent(): Event? =
        intent.getParcelableExtra<Event>("event")

    private fun setupAvailableRoutes(event: Event, userPermissions: UserPermissionHelper) {
        // This is exact string equality, so a value such as "EUR,BRL" is not treated as euro and
        // keeps POS available.
        val isEuro = event.acceptedCurrencies == "EUR"

        binding.run {
            // For euro events POS is both disabled and hidden through btnPos; the other routes
            // depend only on permissions.
            imgBtnPos.isEnabled = userPermissions.hasPosAccess && !isEuro
            btnPos.setVisible(!isEuro)
            imgBtnEntrance.isEnabled = userPermissions.hasEntranceAccess
            imgBtnPreValidation.isEnabled = userPermissions.hasEntranceAccess
            imgBtnTransactions.isEnabled = userPermissions.hasTransactionsAccess
            txtBtnConfigTransfers.isEnabled = userPermissions.hasSettingsAccess
            imgBtnConfigTransfers.isEnabled = userPermissions.hasSettingsAccess
            txtBtnSalesReport.isEnabled = userPermissions.hasSalesReportAccess
            imgBtnSalesReport.isEnabled = userPermissions.hasSalesReportAccess
            txtBtnTransactionReport.isEnabled = userPermissions.hasTransactionReportAccess
            imgBtnTransactionReport.isEnabled = userPermissions.hasTransactionReportAccess
            txtBtnEntranceReport.isEnabled = userPermissions.hasEntranceReportAccess
            imgBtnEntranceReport.isEnabled = userPermissions.hasEntranceReportAccess
            txtBtnVisits.isEnabled = userPermissions.hasVisitsReportAccess
            imgBtnVisits.isEnabled = userPermissions.hasVisitsReportAccess
        }
    }

    private fun setupMainButtons(event: Event, userPermissions: UserPermissionHelper) {
        // The split does no trimming: "show,futebol" contains "futebol", but "show, futebol"
        // yields " futebol" and hides pre-validation. Null categories give an empty list, so the
        // button is hidden.
        val categories = event.categories?.split(",") ?: listOf()

        // Each handler re-checks the permission, so a tap on a button that is reachable but not
        // permitted shows the access-denied alert instead of routing.
        binding.btnEntrance.setOnSingleClickListener {
            if (!userPermissions.hasEntranceAccess)
                showAccessDeniedAlert()
            else {
                val route = EventRoutes.ENTRANCE
                // The view model chooses the branch: with one session the route opens directly,
                // otherwise the user first picks from the session list.
                viewModel.findRoute(
                    onSingleSession = { session ->
                        show(event, session, route)
                    },
                    onMultipleSessions = { sessions ->
                        routeToSessions(event, sessions, route)
                    }
                )
            }
        }

        binding.btnPreValidation.run {
            setVisible(categories.contains("futebol")) // Soccer category id

            setOnSingleClickListener {
                if (!userPermissions.hasEntranceAccess)
                    showAccessDeniedAlert()
                else {
                    // Pre-validation reuses the entrance route; only the isPreValidation flag
                    // passed to the router tells the two apart.
                    val route = EventRoutes.ENTRANCE

                    viewModel.findRoute(
                        onSingleSession = { session ->
                            show(event, session, route, isPreValidation = true)
                        },
                        onMultipleSessions = { sessions ->
                            routeToSessions(
                                event, sessions, route, isPreValidation = true
                            )
                        }
                    )
                }
            }
        }

        binding.btnTransactions.setOnSingleClickListener {
            if (!userPermissions.hasTransactionsAccess)
                showAccessDeniedAlert()
            else {
                val route = EventRoutes.TRANSACTIONS

                // If reading firstSession throws, getOrNull gives null and the tap does nothing,
                // with no alert. The same pattern guards the config, transaction report and visits
                // buttons.
                runCatching { viewModel.firstSession }.getOrNull()?.let { firstSession ->
                    show(event, firstSession, route)
                }
            }
        }

        binding.btnPos.setOnSingleClickListener {
            if (!userPermissions.hasPosAccess)
                showAccessDeniedAlert()
            else {
                // POS has no multiple-session branch here. The view model supplies both the route
                // and the session, or calls soldOut, which shows the sold-out message as an error
                // alert.
                viewModel.routeToPOS(
                    eventId = event.id,
                    soldOut = {
                        getString(R.string.tickets_sold_out).let { message ->
                            errorAlert(message = message)
                        }
                    },
                    onSingleSession = { route, sessions ->
                        show(event, sessions, route)
                    }
                )
            }
        }
    }

    private fun setupConfigButton(event: Event, userPermissions: UserPermissionHelper) {
        binding.btnConfigTransfers.setOnSingleClickListener {
            if (!userPermissions.hasSettingsAccess)
                showAccessDeniedAlert()
            else {
                val route = EventRoutes.CONFIG_TRANSFER
                runCatching { viewModel.firstSession }.getOrNull()?.let { session ->
                    show(event, session, route)
                }
            }
        }
    }

    private fun setupReportButtons(event: Event, userPermissions: UserPermissionHelper) {
        binding.btnSalesReport.setOnSingleClickListener {
            if (!userPermissions.hasSalesReportAccess)
                showAccessDeniedAlert()
            else {
                // Unlike the fixed routes above, the sales report route is chosen by the view
                // model and passed back to either callback.
                viewModel.routeToSalesReport(
                    onSingleSession = { route, session -> show(event, session, route) },
                    onMultipleSessions = { route, sessions ->
                        routeToSessions(event, sessions, route)
                    }
                )
            }
        }

        binding.btnTransactionReport.setOnSingleClickListener {
            if (!userPermissions.hasTransactionReportAccess)
                showAccessDeniedAlert()
            else {
                val route = EventRoutes.REPORT_TRANSACTIONS

                runCatching { viewModel.firstSession }.getOrNull()?.let { firstSession ->
                    show(event, firstSession, route)
                }
            }
        }

        binding.btnVisits.setOnSingleClickListener {
            if (!userPermissions.hasVisitsReportAccess)
                showAccessDeniedAlert()
            else {
                val route = EventRoutes.REPORT_VISUALIZATION

                runCatching { viewModel.firstSession }.getOrNull()?.let { firstSession ->
                    show(event, firstSession, route)
                }
            }
        }

        binding.btnEntranceReport.setOnSingleClickListener {
            if (!userPermissions.hasEntranceReportAccess)
                showAccessDeniedAlert()
            else {
                // The multiple-session callback also gets a threshold from the view model, which
                // is passed to the session list as sessionThreshold.
                viewModel.routeToCheckinReport(
                    event.id,
                    onSingleSession = { route, session -> show(event, session, route) },
                    onMultipleSessions = { route, threshold, sessions ->
                        routeToSessions(event, sessions, route, threshold)
                    }
                )
            }
        }
    }

    private fun setupObservers(event: Event) {
        // The load starts before the observers are attached. LiveData passes its latest value to a
        // new observer once the activity is started, so the loading state is still shown.
        viewModel.getSessions(event.id)

        // Any status other than Loading hides the dialog, so both success and failure close it.
        viewModel.requestStatus.observe(this) { request ->
            if (request == LoadStatus.Loading)
                progress.show()
            else
                progress.hide()
        }

        // A connection error shows a snackbar and a coded error shows an alert with that code; any
        // other ErrorType is ignored.
        viewModel.error.observe(this) { error ->
            if (error is ErrorType.ConnectionError)
                getString(R.string.no_internet_connection).let { message ->
                    showSnackAlert(message)
                }
            if (error is ErrorType.Error)
                errorAlert(code = error.code)
        }
    }

    /**
     * All single-session navigation goes through here, and isPreValidation defaults to false for
     * every route except the pre-validation button.
     */
    private fun show(
        event: Event, session: EventSession, route: EventRoutes, isPreValidation: Boolean = false
    ) {
        router.showRoute(
            route = route,
            event = event,
            session = session,
            isPreValidation = isPreValidation
        )
    }

    private fun routeToSessions(
        event: Event,
        sessions: List<EventSession>,
        route: EventRoutes,
        threshold: Int? = null,
        isPreValidation: Boolean = false
    ) {
        // The router takes an ArrayList, so the list from the view model must be an ArrayList at
        // runtime or this cast throws ClassCastException.
        router.showSessions(
            route = route,
            event = event,
            sessions = sessions as ArrayList,
            sessionThreshold = threshold,
            isPreValidation = isPreValidation
        )
    }

    /**
     * Internal, so code elsewhere in the same module can show the same denial alert.
     */
    internal fun showAccessDeniedAlert() {
        getString(R.string.access_denied).let { title ->
            getString(R.string.no_permission_for_feature).let { message ->
                errorAlert(title = title, message = message)
            }
        }
    }

    private fun errorAlert(
        title: String? = null,
        message: String? = null,
        code: Int? = 0,
        action: () -> Unit = {}
    ) {
        // With no message, the generic text is formatted with the code; code defaults to 0, so a
        // bare errorAlert() shows the generic message with 0, as in the missing-event case in
        // onCreate.
        val alertMessage = message ?: getString(R.string.menu_generic_error, code)

        // The action runs from the alert, which lets onCreate pass finish() to close the screen
        // after a missing event.
        alertHelper.simpleAlert(
            title = title,
            message = alertMessage,
            action = action
        )
            .show()
    }

    private fun showSnackAlert(message: String) {
        // createCustomSnackbar may return null, in which case no snackbar is shown and the message
        // is dropped.
        snackbarHelper.createCustomSnackbar(
            view = binding.menuActivity, message = message
        )?.show()
    }
}
