/*
 * Lists the sessions of one event and, on tap, opens the screen for the route the activity was
 * launched with. onCreate reads the event, sessions, route, pre-validation flag and session
 * threshold from the intent. If the event, route or a non-empty session list is missing, it shows
 * an error and finishes; otherwise it fills the header and the list. A tap goes through
 * onSelectSession, which may swap the entrance-report route for its online variant before
 * SessionsRouter starts the next screen.
 */
package com.prinotro.event.sessions.view

import android.os.Bundle
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.R
import com.prinotro.event.databinding.ActivitySessionsBinding
import com.prinotro.event.menu.model.EventRoutes
import com.prinotro.event.sessions.router.SessionsRouter
import com.squareup.picasso.Picasso

class SessionsActivity : BaseActivity() {

    companion object {
        /**
         * Used when the intent has no "sessionThreshold". With -1, every non-negative session id
         * is at or above it, so the online entrance report is chosen.
         */
        const val DEFAULT_THRESHOLD = -1
    }

    private val binding: ActivitySessionsBinding by lazy {
        ActivitySessionsBinding.inflate(layoutInflater)
    }

    private val alertHelper: AlertHelper by lazy {
        AlertHelper(this)
    }

    private val router: SessionsRouter by lazy {
        // Class-lookup failures from the router are logged rather than shown to the user.
        SessionsRouter(this, ::logThrownException)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val event = intent.getParcelableExtra<Event>("event")
        val sessions = intent.getParcelableArrayListExtra<EventSession>("sessions")
        val isPreValidation = intent.getBooleanExtra("isPreValidation", false)
        // The safe cast turns a missing or differently typed extra into null, which the check
        // below treats as an error.
        val route = intent.getSerializableExtra("route") as? EventRoutes
        val threshold = intent.getIntExtra("sessionThreshold", DEFAULT_THRESHOLD)

        if (event == null || sessions.isNullOrEmpty() || route == null) {
            errorAlert {
                finish()
            }
        } else {
            bindLayout(event)
            setupRecyclerView(event, sessions, isPreValidation, route, threshold)
        }
    }

    private fun bindLayout(event: Event) {
        with(binding.eventName) {
            text = event.name
        }

        Picasso.get()
            .load(event.largePoster)
            .stableKey("${event.id}-${event.largePoster}")
            .placeholder(R.drawable.default_poster_white)
            .into(binding.eventPosterSessions)
    }

    private fun setupRecyclerView(
        event: Event,
        sessions: ArrayList<out EventSession>,
        isPreValidation: Boolean,
        route: EventRoutes,
        threshold: Int?
    ) {
        SessionAdapter()
            .apply {
                setClickAction {
                    onSelectSession(
                        event,
                        it,
                        isPreValidation,
                        route,
                        threshold
                    )
                }
                with(binding.sessionListRecycler) {
                    adapter = this@apply
                }
                setItems(sessions)
            }
    }

    private fun onSelectSession(
        event: Event,
        eventSession: EventSession,
        isValidation: Boolean,
        route: EventRoutes,
        threshold: Int?
    ) {
        // Only REPORT_ENTRANCE is re-resolved by threshold; for any other route takeIf yields null
        // and the original route is used. Example: with threshold 10, session id 3 stays
        // REPORT_ENTRANCE and id 12 becomes ONLINE_REPORT_ENTRANCE.
        route
            .takeIf { routes -> routes == EventRoutes.REPORT_ENTRANCE }
            ?.run { getEntranceReportRoute(sessionId = eventSession.id, threshold = threshold) }
            .run { router.showRoute(this ?: route, event, eventSession, isValidation) }
    }

    private fun getEntranceReportRoute(sessionId: Int, threshold: Int?): EventRoutes {
        return when {
            threshold == null || sessionId < threshold -> EventRoutes.REPORT_ENTRANCE
            else -> EventRoutes.ONLINE_REPORT_ENTRANCE
        }
    }

    fun logThrownException(throwable: Throwable) {
        LogHandler.logError(
            message = throwable.message,
            throwable = throwable
        )
    }

    private fun errorAlert(
        message: String? = null,
        code: Int? = 0,
        action: () -> Unit = {}
    ) {
        // Without a message, the alert falls back to the generic error text formatted with code,
        // which defaults to 0.
        alertHelper
            .simpleAlert(
                title = getString(R.string.ops),
                message = message ?: getString(R.string.menu_generic_error, code),
                action = action
            )
            .show()
    }
}
