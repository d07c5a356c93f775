/*
 * Shows an event's sessions, groups and tickets as an expandable tree, lets the user fill a cart
 * and sends that cart on to the buyer step. onCreate reads the event from the intent first,
 * because every later setup step reads it, and creates the view model before anything can call
 * refresh. Each refresh clears the view model and reloads tickets and passports with the current
 * date filter, name filter or map section, and hide-past-sessions flag. Results come back through
 * LiveData observers and the onFinishDownload callback, which set the empty labels, the map, the
 * filter button and the sold-out alert. Checkout either validates through the view model first or
 * goes straight to the buyer step.
 */
package com.prinotro.pos.ui.ticketlist

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.R as BaseRes
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.ViewAnimationListener
import com.prinotro.backstage.base.helpers.collapse
import com.prinotro.backstage.base.helpers.expand
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.isVisible
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.helpers.toCurrency
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.backstage.base.helpers.withQuantity
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.backstage.base.util.UIHelper
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.TextWatcherMin
import com.prinotro.design.helper.setViewEnabled
import com.prinotro.design.helper.setVisible
import com.prinotro.design.ui.treeList.TreeRecyclerAdapter
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivityPosTicketListBinding
import com.prinotro.pos.helpers.MAX_TICKETS_ON_SALE
import com.prinotro.pos.helpers.setHidden
import com.prinotro.pos.model.TicketList
import com.prinotro.pos.router.REQUEST_FILTER
import com.prinotro.pos.router.SalesRouter
import com.prinotro.pos.ui.viewHolder.GroupVH
import com.prinotro.pos.ui.viewHolder.SessionVH
import com.prinotro.pos.ui.viewHolder.TicketVH
import com.prinotro.pos.viewModel.TicketListVM
import com.prinotro.sdk.errors.APIError
import java.util.Date
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Acts as a CoroutineScope bound to Dispatchers.Main, so coroutines started from the activity
 * resume on the UI thread.
 */
class TicketListActivity : BaseActivity(), CoroutineScope {

    private lateinit var binding: ActivityPosTicketListBinding

    private var dialog: AlertDialog? = null
    /**
     * Becomes true only when the enter animation completes. Until then hideCart does nothing.
     */
    private var isReady: Boolean = false
    /**
     * Starts true, so the first cart update with a non-zero quantity calls showCart.
     */
    private var cartHidden: Boolean = true
    /**
     * When true, the document dialog is never shown and checkout skips validation.
     */
    private var userIsAdmin: Boolean = false
    /**
     * Computed once in setupMap. Every finished download reads it to expand or collapse the map
     * layout.
     */
    private var showMap: Boolean = false
    private var hidePastSessions: Boolean = false
    private var txtWatcherSearch: Watch? = null
    private var documentDialog: EventCustomerDocumentDialog? = null
    /**
     * Reset on every onResume. Guards showDocumentDialog so the dialog opens at most once per
     * resume.
     */
    internal var documentDialogWasOpened = false

    internal lateinit var viewModel: TicketListVM
    private lateinit var event: Event
    /**
     * Set from the calendar result in onActivityResult. Null means there is no date filter and
     * selects the unfiltered calendar icon.
     */
    private var filterDate: String? = null
    /**
     * When non-null, refresh uses it as the name filter ahead of selectedSection.
     */
    internal var filterName: String? = null

    /**
     * Map section the user tapped. Tapping the same section again clears it through clearMap.
     */
    private var selectedSection: String? = null

    /**
     * Sorted dates of the sessions in the latest tree. allSessions keeps the longest list seen so
     * far, so the calendar can still offer every date after a filter narrows the list.
     */
    private var sessions = arrayListOf<Date>()
    private var allSessions = arrayListOf<Date>()

    private val router = SalesRouter(this)
    private val preferences: PreferencesHelper by lazy {
        PreferencesHelper(this)
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main
    /**
     * Replaced on every search keystroke to debounce the search, and cancelled in onDestroy.
     */
    private var timer: Timer = Timer()
    private val progress: ProgressDialogHelper by lazy { ProgressDialogHelper(this) }
    private val mUiHelper: UIHelper by lazy { UIHelper(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPosTicketListBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        getData()
        setupToolbar()
        setupButtons()
        setupList()
        setupViewModel()
        setupCart()
        setupWatcher()
        setupDocumentDialog()
        setupMap()
    }

    override fun onEnterAnimationComplete() {
        isReady = true
    }

    /**
     * onActivityResult runs before onResume, so a date picked in the calendar is applied here,
     * through the icon and the refresh.
     */
    override fun onResume() {
        super.onResume()
        documentDialogWasOpened = false
        binding.btnFilter.setImageResource(
            if (filterDate == null)
                R.drawable.ic_not_filtered_calendar
            else
                R.drawable.ic_filtered_calendar
        )
        refresh()
        // Non-admin users must identify the customer whenever the event demands document
        // validation.
        if (event.askForDocumentValidation && userIsAdmin.not()) {
            showDocumentDialog()
        }
    }

    /**
     * View type 0 builds session rows, 1 builds group rows and any other value builds ticket rows.
     * The generator reads event only when rows are created, which is after onCreate has set it.
     */
    private val adapter: TreeRecyclerAdapter = TreeRecyclerAdapter(
        generator = { viewType: Int, parent: ViewGroup ->
            when (viewType) {
                0 -> getSessionVH(parent)
                1 -> getGroupVH(parent)
                else -> getTicketVH(parent)
            }
        })

    /**
     * Session and group rows report open or close with their tree path, so the expanded state is
     * kept in the view model.
     */
    private fun getSessionVH(parent: ViewGroup) =
        SessionVH(
            context = this,
            view = layoutInflater.inflate(R.layout.row_pos_session, parent, false),
            eventTimezone = event.timezone.orEmpty()
        ) { open, path -> viewModel.setNodeOpen(open, path) }

    private fun getGroupVH(parent: ViewGroup) =
        GroupVH(
            view = layoutInflater.inflate(R.layout.row_pos_group, parent, false),
            setOpen = { open, path -> viewModel.setNodeOpen(open, path) }
        )

    /**
     * Add and remove update the cart in the view model first and then the adapter at the same
     * index and path, which keeps the row counts and the cart in step.
     */
    private fun getTicketVH(parent: ViewGroup) =
        TicketVH(
            view = layoutInflater.inflate(R.layout.row_pos_ticket, parent, false),
            context = this,
            eventCurrency = event.acceptedCurrencies,
            eventTimezone = event.timezone.orEmpty(),
            isUserAdmin = userIsAdmin,
            add = { index, path, ticket ->
                viewModel.addTicket(index, path, ticket)
                adapter.add(index, path)
            },
            remove = { index, path, ticket ->
                viewModel.removeTicket(index, path, ticket)
                adapter.remove(index, path)
            },
            showInfo = { showTicketInfo(it) }
        )

    // region onCreate
    private fun getData() {
        // If the intent has no event, the method returns early and userIsAdmin stays false.
        event = intent.getParcelableExtra("event") ?: return
        userIsAdmin = UserPermissionHelper(this, event.staff).canByPassDocumentDialog
    }

    private fun setupDocumentDialog() {

        // Confirming stores the customer data on the view model, and goToNextPage later passes it
        // to the buyer step. Cancelling the dialog finishes the activity.
        val listener = object : EventCustomerDocumentDialog.EventCustomerDocumentDialogListener {
            override fun onConfirmDocument(document: String, name: String, isForeign: Boolean) {
                viewModel.customerDocument = document
                viewModel.customerName = name
                viewModel.isCustomerForeign = isForeign
            }

            override fun onCancelDialog() {
                finish()
            }
        }
        documentDialog = EventCustomerDocumentDialog(this, listener)
    }

    /**
     * Opens the dialog only if it has not yet been shown since the last resume and no document is
     * stored. Old customer info is cleared first. Touching outside cannot dismiss it, so the user
     * must confirm or cancel.
     */
    internal fun showDocumentDialog() {
        if (documentDialogWasOpened) {
            return
        }

        if (viewModel.customerDocument == null) {
            viewModel.clearCustomerInfo()
            documentDialog?.setCanceledOnTouchOutside(false)
            documentDialog?.show()
            documentDialogWasOpened = true
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider returns the same instance across configuration changes, so the cart
        // survives rotation.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(TicketListVM::class.java)
        viewModel.setData(event.id, preferences.token)
        setupObservers()
        validateTicketResponses()

        // Map clicks are turned back on here because a section tap turns them off until the list
        // reloads. For example, with filterName set, no section and listSize 0, isEmptyAndFiltered
        // is true: the filtered-empty label shows, the filter button is disabled and no sold-out
        // alert appears. With a section selected and listSize 0, only the section-empty label
        // shows.
        viewModel.onFinishDownload = { listSize, withEnded ->
            binding.soccerMap.enableMapClick(true)
            if (showMap) binding.mapLayout.expand(animateIfVisible = false) else binding.mapLayout.collapse()

            val emptyListText = if (hidePastSessions) getString(R.string.ticket_list_without_future_sessions)
            else getString(R.string.empty_filtered_ticket_list)

            binding.lblEmptyList.text = emptyListText

            if (viewModel.showDocumentDialogByTickets && !userIsAdmin) {
                // Some tickets can require the customer document even when the event itself does
                // not.
                showDocumentDialog()
            }

            val isEmptyBySection = selectedSection != null && listSize == 0
            val isEmptyAndFiltered = (filterName.isNullOrEmpty().not() || hidePastSessions) &&
                    !isEmptyBySection && listSize == 0

            binding.lblEmptyList.setVisible(isEmptyAndFiltered)
            binding.lblEmptyListSection.setVisible(isEmptyBySection)
            binding.btnFilter.setViewEnabled(!isEmptyAndFiltered)

            if (isEmptyAndFiltered.not() && isEmptyBySection.not() && withEnded) {
                // Reached only when the list is not empty for a filter or section reason and the
                // load reports withEnded.
                showAlertIfNeeded(listSize > 0)
            }
            binding.btnHideSessions.isEnabled = true
        }
        // Shows a non-cancelable alert whose only action closes the screen, unless the activity is
        // already finishing.
        viewModel.onConnectionError = {
            if (!isFinishing) {
                dialog = AlertHelper(this)
                    .simpleAlert(
                        message = getString(BaseRes.string.internet_failure),
                        action = { finish() }
                    )
                dialog?.setCancelable(false)
                dialog?.show()
            }
        }
        // Shows the API message in a non-cancelable alert that finishes the activity.
        viewModel.onApiError = {
            dialog = AlertHelper(this)
                .simpleAlert(
                    message = it,
                    action = { finish() }
                )
            dialog?.setCancelable(false)
            dialog?.show()
        }
    }

    private fun setupObservers() {
        // Updates the tree, then collects the date of every session row and each of its passport
        // dates. Each string is cut to its first DATETIME_TRIM_SIZE (19) characters and parsed in
        // the event timezone. A value that fails to parse becomes the current time. An empty
        // dateTime adds no date.
        viewModel.getTickets().observe(this, {
            adapter.updateItems(it)

            val result: List<Date> = it.filter { tree ->
                tree.obj is TicketList.Session
            }.map { data ->
                return@map data.obj as TicketList.Session
            }.flatMap { session ->
                arrayListOf<Date>().apply {
                    if (session.dateTime.isNotEmpty()) {
                        add(
                            session.dateTime
                                .substring(0, DATETIME_TRIM_SIZE)
                                .toDate(FormatDate.TIMESTAMP, event.timezone.orEmpty())
                                ?: Date()
                        )
                    }
                    addAll(session.passportDates.orEmpty().map { string ->
                        return@map string.substring(0, DATETIME_TRIM_SIZE)
                            .toDate(FormatDate.TIMESTAMP, event.timezone.orEmpty())
                            ?: Date()
                    })
                }
            }

            // Copies the result before sorting, so sessions holds the dates in ascending order.
            sessions = ArrayList(result)
            sessions.sort()

            // allSessions only ever grows to a longer list, so a filtered load never shrinks the
            // set of dates the calendar offers.
            if (sessions.size > allSessions.size) {
                allSessions = sessions
            }

            // Distinct calendar days in the event timezone. The filter button appears only when
            // there is more than one day, and this observer never hides it again.
            val dates = sessions.map { date ->
                date.formatTo(FormatDate.DATE, event.timezone.orEmpty()) }.distinct()

            if (binding.btnFilter.visibility != View.VISIBLE) {
                binding.btnFilter.setVisible(dates.size > 1)
            }
        })
        // A null cart counts as quantity 0 and total 0.0, and a quantity of 0 hides the cart and
        // returns at once.
        viewModel.cartInfos.observe(this, {
            val quantity = it?.totalQuantity ?: 0
            val total = it?.total ?: 0.0

            if (quantity == 0) return@observe hideCart()
            if (cartHidden) showCart()

            binding.txtTicketCount.text =
                getString(R.string.tickets_plural).withQuantity(quantity.toLong())
            binding.txtTotalPrice.text = total.toCurrency(event.acceptedCurrencies)

            // Only a quantity strictly above MAX_TICKETS_ON_SALE turns the count red and disables
            // the next step. A quantity equal to the maximum is still allowed.
            val isQuantityAbove = quantity > MAX_TICKETS_ON_SALE
            val color = if (isQuantityAbove) BaseRes.color.red else BaseRes.color.regent_gray
            binding.txtTicketCount.setTextColor(ContextCompat.getColor(this, color))
            binding.btnNextStep.isEnabled = isQuantityAbove.not()
        })
        // Drives the spinner of the swipe-to-refresh layout.
        viewModel.isUpdating.observe(this, {
            binding.refresh.isRefreshing = it
        })
    }

    /**
     * Every outcome hides the progress dialog that setupCart showed. Only a true result navigates.
     * The API error dialog's action reloads the list.
     */
    private fun validateTicketResponses() {
        viewModel.onFinishValidation.observe(this) {
            progress.hide()
            if (it) {
                goToNextPage()
            }
        }
        viewModel.onValidateNetworkError.observe(this) {
            progress.hide()
            mUiHelper.showErrorDialog(getString(R.string.no_internet_connection), APIError.default.title)
        }
        viewModel.onValidateApiError.observe(this) {
            progress.hide()
            mUiHelper.showErrorDialog(it?.message.orEmpty(), it?.title.orEmpty()) { refresh() }
        }
    }

    /**
     * The clear button empties the field, and this runs the same debounce as typing.
     */
    private fun setupWatcher() {
        binding.btnClear.setOnClickListener { binding.edtSearch.text.clear() }
        binding.edtSearch.addTextChangedListener(object : TextWatcherMin() {
            override fun afterTextChanged(s: Editable) {
                // Debounce typing before filtering the list
                timer.cancel()
                timer = Timer()
                // A cancelled java.util.Timer cannot schedule again, so each change makes a new
                // one. Only the last change within FILTER_DELAY (500 ms) runs the search task.
                timer.schedule(SearchTextTimerTask(this@TicketListActivity, s), FILTER_DELAY)
            }
        })

        // Hides the clear button while the search field is empty.
        txtWatcherSearch = Watch(binding.edtSearch) {
            binding.btnClear.setHidden(it.isEmpty())
        }
    }

    private fun setupList() {
        binding.list.adapter = adapter
        binding.refresh.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Splits the categories on commas and matches the place against known stadium constants. One
     * place uses its own map at scale 1.0, and every other place uses the second map at scale 1.2.
     */
    private fun setupMap() {
        val isFootball = event.categories?.split(",")?.contains(SOCCER_CATEGORY) == true
        val isBotafogoStadium = event.place == BOTAFOGO_STADIUM_PLACE
        val isCruzeiroStadium = event.place == CRUZEIRO_STADIUM_PLACE ||
                event.place == CRUZEIRO_STADIUM_STREET
        val name = if (isBotafogoStadium) R.raw.nilton_santos_mapa else R.raw.mineirao_mapa
        val scale = if (isBotafogoStadium) 1.0 else 1.2

        binding.soccerMap.setMap(
            mapResId = name,
            scale = scale
        )
        binding.layoutClearMap.setVisible(false)
        // Clicks are turned off until onFinishDownload runs. A new section becomes the name filter
        // directly, so a typed filterName does not apply to this load, unlike in refresh.
        binding.soccerMap.onMapClick = { section ->
            runOnUiThread {

                binding.soccerMap.enableMapClick(false)

                if (section == selectedSection) {
                    clearMap()
                    return@runOnUiThread
                }

                selectedSection = section
                binding.layoutClearMap.setVisible(true)

                viewModel.clear()
                viewModel.updateTickets(
                    dateToFilter = filterDate,
                    nameToFilter = section,
                    hidePastSessions = hidePastSessions
                )
                viewModel.updatePassports(
                    dateToFilter = filterDate,
                    nameToFilter = section,
                    hidePastSessions = hidePastSessions
                )
            }
        }

        // The map is only shown for soccer events at a known stadium
        showMap = isFootball && (isBotafogoStadium || isCruzeiroStadium)

        // The map layout is hidden for any event that is not a soccer event at one of the known
        // stadiums.
        binding.mapLayout.setVisible(showMap)

        // Stays off until the first download finishes.
        binding.soccerMap.enableMapClick(false)
    }

    private fun setupToolbar() {
        binding.toolbar.setEvent(event)
        binding.toolbar.setPadding(binding.view)
        binding.toolbar.setOnClickListener { router.openEventDetails(event) }
    }

    private fun setupButtons() {
        // The hide-past-sessions choice is stored per event id, so it persists between visits.
        hidePastSessions = preferences.shouldHidePastSessions(event.id)
        setupHideSessionsButton()

        binding.btnFilter.setOnClickListener {
            // Without a name filter the calendar gets every date seen so far. With one, it gets
            // only the dates of the current list.
            val list = if (filterName.isNullOrEmpty()) allSessions else sessions
            router.showSessionsCalendar(list, filterDate.orEmpty())
        }

        binding.btnHideSessions.setOnClickListener {
            hidePastSessions = !hidePastSessions
            if (hidePastSessions) {
                preferences.setHidePastSessions(event.id)
            } else {
                preferences.removeHidePastSessions(event.id)
            }
            setupHideSessionsButton()
            refresh()
        }

        binding.layoutHideMap.setOnClickListener {
            hideMapPressed()
        }

        binding.btnHideMap.setOnClickListener {
            hideMapPressed()
        }

        binding.layoutClearMap.setOnClickListener {
            clearMap()
        }

        binding.btnClearMap.setOnClickListener {
            clearMap()
        }
    }

    /**
     * Once the collapse or expand animation ends, reads the new visibility to set the label and
     * icon. Hiding the map while a section is selected also clears the section and reloads.
     */
    private fun hideMapPressed() {
        val animationListener = object : ViewAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                val visible = binding.soccerMap.isVisible()
                binding.btnHideMap.text = getString(
                    if (visible) R.string.hide_ticket_list_map else R.string.show_ticket_list_map
                )
                binding.imgHideMap.setImageResource(
                    if (visible) R.drawable.ic_eye_off else R.drawable.ic_eye
                )
                binding.layoutClearMap.setVisible(false)
                if (visible.not() && selectedSection != null) {
                    clearMap()
                }
            }
        }
        if (binding.soccerMap.isVisible()) {
            binding.soccerMap.collapse(animationListener)
        } else {
            binding.soccerMap.expand(animationListener)
        }
    }

    /**
     * Drops the section filter and reloads the list without it.
     */
    private fun clearMap() {
        binding.lblEmptyListSection.setVisible(false)
        binding.layoutClearMap.setVisible(false)
        selectedSection = null
        binding.soccerMap.clearMap()
        refresh()
    }

    private fun setupHideSessionsButton() {
        // Shown only when the event has more than one session.
        binding.btnHideSessions.setVisible(event.totalSessions > 1)
        binding.btnHideSessions.text = if (hidePastSessions) {
            getString(R.string.show_past_sessions)
        } else {
            getString(R.string.hide_past_sessions)
        }
    }

    private fun setupCart() {
        binding.btnNextStep.setOnClickListener {
            // Validation is needed when the event asks for it or when the loaded tickets require a
            // document. Admins always skip it.
            val shouldValidate = event.askForDocumentValidation || viewModel.showDocumentDialogByTickets
            when {
                shouldValidate && userIsAdmin.not() -> {
                    progress.show()
                    viewModel.validate()
                }
                else -> goToNextPage()
            }
        }
    }

    /**
     * Returns without navigating if no cart info is loaded. The cart and customer info are cleared
     * after routing, so returning shows an empty cart and onResume can ask for the document again.
     */
    private fun goToNextPage() {
        val tickets = (viewModel.cartInfos.value ?: return).tickets
        val payments = tickets.map { it.value }

        router.showBuyerStep(payments, event, viewModel.customerDocument, viewModel.customerName)
        viewModel.deleteCart()
        viewModel.clearCustomerInfo()
    }

    private fun showCart() {
        // Animates the list's bottom padding from its current value up to the cart's height.
        animateCart(binding.list.paddingBottom, binding.cart.height, CART_ANIM_DURATION)
        cartHidden = false
    }

    private fun hideCart(duration: Long = CART_ANIM_DURATION) {
        if (!isReady) return
        animateCart(binding.list.paddingBottom, 0, duration)
        cartHidden = true
    }

    /**
     * The list padding and the cart's bottom margin move together, with margin = value − cart
     * height. With a 120 px cart the margin runs from −120, fully off screen, to 0, fully shown,
     * while the padding runs from 0 to 120.
     */
    private fun animateCart(start: Int, end: Int, duration: Long) {
        val offset = -binding.cart.height

        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener {
            binding.list.setPadding(0, 0, 0, it.animatedValue as Int)

            val params = binding.cart.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, (it.animatedValue as Int).plus(offset))
            binding.cart.layoutParams = params
        }
        animator.duration = duration
        animator.start()
    }

    /**
     * Shows the ticket details as an overlay fragment that slides in with the modal animations and
     * is placed on the back stack under "overlay".
     */
    internal fun showTicketInfo(ticket: TicketList.Ticket) {
        val fragment = TicketInfoFragment.new(ticket, event, this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.transition_modal_enter,
            R.anim.transition_modal_exit,
            R.anim.transition_modal_enter,
            R.anim.transition_modal_exit
        )
        transaction.replace(R.id.overlay_container, fragment)
            .addToBackStack("overlay")
            .commit()

        transaction.addToBackStack(null)
    }
    /**
     * The sold-out alert appears only with no date filter, no name filter, past sessions shown, no
     * tickets and the activity not finishing. Its action closes the screen.
     */
    private fun showAlertIfNeeded(hasTickets: Boolean) {
        if (filterDate.isNullOrEmpty()) {
            if (filterName.isNullOrEmpty() && !hidePastSessions && !hasTickets && !isFinishing) {
                dialog =
                    AlertHelper(this).simpleAlert(
                        title = getString(BaseRes.string.soldout_sessions),
                        message = getString(BaseRes.string.all_sessions_are_soldout),
                        action = { finish() }
                    )
                dialog?.setCancelable(false)
                dialog?.show()
            }
        }
    }
    // endregion

    // region Helpers
    internal fun refresh() {
        viewModel.clear()
        viewModel.updateTickets(
            dateToFilter = filterDate,
            nameToFilter = filterName ?: selectedSection,
            hidePastSessions = hidePastSessions
        )
        viewModel.updatePassports(
            dateToFilter = filterDate,
            nameToFilter = filterName ?: selectedSection,
            hidePastSessions = hidePastSessions
        )
    }

    /**
     * While any fragment, such as the ticket overlay, is attached, Back pops the back stack
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.fragments.isEmpty() -> super.onBackPressed()
            else -> supportFragmentManager.popBackStack()
        }
    }

    /**
     * Every finish, including those from alert actions and a cancelled document dialog, calls
     * viewModel.cancel() first.
     */
    override fun finish() {
        viewModel.cancel()
        super.finish()
    }

    /**
     * Dismisses any open alert, stops a pending search task and detaches the search watcher before
     * the views are torn down.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        timer.cancel()
        txtWatcherSearch?.remove()
        super.onDestroy()
    }

    /**
     * A missing or non-string "date" extra sets filterDate to null, which clears the date filter.
     * onResume then applies the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK) {
            filterDate = data?.extras?.get("date") as? String
        }
    }
    // endregion

    private companion object {
        /**
         * Length of the cart show and hide animation, in milliseconds.
         */
        const val CART_ANIM_DURATION = 200L

        /**
         * Debounce delay for the search field, in milliseconds.
         */
        const val FILTER_DELAY = 500L

        const val DATETIME_TRIM_SIZE = 19

        /**
         * The category and place constants below are compared with the event's fields in setupMap
         * to decide whether the map shows and which one.
         */
        const val SOCCER_CATEGORY = "futebol"

        const val BOTAFOGO_STADIUM_PLACE = "Rua José dos Reis, 425"

        const val CRUZEIRO_STADIUM_PLACE = "Mineirão"

        const val CRUZEIRO_STADIUM_STREET = "Avenida Antônio Abrahão Caram, 1001"
    }

}
