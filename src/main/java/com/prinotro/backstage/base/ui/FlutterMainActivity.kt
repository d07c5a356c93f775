/*
 * Bridges a Flutter screen and native Android through one method channel. Flutter calls are
 * dispatched by name to routing, printing, POS payment and refund, preference updates, error
 * logging and image cropping. Calls that wait for a native outcome park their reply in posResult.
 * That reply is answered later from onActivityResult or from the printer-status observer, and then
 * cleared. onCreate must run first: it sets preferences, which the lazy view model reads, and it
 * registers the channel. The cropped image goes back to Flutter as base64 through the same
 * channel.
 */
package com.prinotro.backstage.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.PrinotroFlutterActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.FeatureFlag
import com.prinotro.backstage.base.helpers.FlutterHelper
import com.prinotro.backstage.base.helpers.getChannel
import com.prinotro.backstage.base.helpers.listenChannel
import com.prinotro.backstage.base.helpers.positiveNegativeAlert
import com.prinotro.backstage.base.helpers.resize
import com.prinotro.backstage.base.helpers.toBase64
import com.prinotro.backstage.base.helpers.toImage
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.FlutterErrorData
import com.prinotro.backstage.base.model.FlutterEvent
import com.prinotro.backstage.base.model.FlutterEventPlanner
import com.prinotro.backstage.base.model.FlutterEventSession
import com.prinotro.backstage.base.model.FlutterPrinotroTransaction
import com.prinotro.backstage.base.model.FlutterPOSCheckoutData
import com.prinotro.backstage.base.model.FlutterPOSPaymentData
import com.prinotro.backstage.base.model.FlutterPOSRefundData
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.backstage.base.model.PrinterStatus
import com.prinotro.backstage.base.model.User
import com.prinotro.backstage.base.model.repository.BalanceApi
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.backstage.base.ui.viewModel.FlutterMainVM
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.firebase.FirebaseManager
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.pos.TransactionDatabase
import com.prinotro.sdk.builders.Environment
import com.prinotro.sdk.model.response.TicketToPrint
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterMainActivity : PrinotroFlutterActivity() {

    /**
     * Cache key for the Flutter engine, so a later host of the same id can reuse the running
     * engine.
     */
    private val engineId: String = "backstage.flutter/main"
    private val route: String
        get() = "/"
    private val progress: ProgressDialogHelper by lazy { ProgressDialogHelper(context) }
    private val alertHelper: AlertHelper by lazy { AlertHelper(context) }
    private val router: FlutterMainRouter by lazy { FlutterMainRouter(this) }

    /**
     * Assigned in onCreate. The lazy viewModel reads it, so touching viewModel before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: PreferencesHelper

    private var channel: MethodChannel? = null
    /**
     * At most one pending Flutter reply for a POS payment, refund or ticket print. A newer call of
     * those kinds replaces it. While it is set, the printer observer skips native dialogs and
     * answers Flutter instead.
     */
    private var posResult: MethodChannel.Result? = null

    /**
     * Both fields change only in setEnvironment. Until then the prefix is null and the environment
     * is PROD, and these are the values every loadKeys call in this class passes.
     */
    private var envPrefix: String? = null
    private var environment: Environment = Environment.PROD

    /**
     * Chooses the width and height the next crop result is resized to, so it must be set before
     * the cropper is launched.
     */
    private var imageToChange: ImageToChange = ImageToChange.PICTURE

    private val viewModel by lazy {
        FlutterMainVM(
            preferences,
            BalanceApi(),
            TransactionDatabase.getDatabase(this).prinotroDao()
        )
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // False here means the engine is saved on the cache, so it can outlive this activity.
        val shouldDestroyEngineWithHost = false
        return FlutterHelper.getCachedEngineOrCreateNew(
                context,
                engineId,
                route,
                saveEngineOnCache = !shouldDestroyEngineWithHost
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = PreferencesHelper(context)
        // The channel name is the same string as engineId. It is exposed through
        // FlutterHelper.mainChannel so other code can reach the same channel.
        channel = flutterEngine?.getChannel("backstage.flutter/main")
        FlutterHelper.mainChannel = channel
        // Listens before the observers are set up, so Flutter calls can be handled as soon as
        // onCreate finishes.
        channel?.listenChannel(::handleChannelMethods)

        setupObservers()
    }

    /**
     * Dispatches by method name. Only some branches call result.success. The open* routes,
     * logError, saveTransaction, changeAppLanguage, printCashClosing and unknown names send no
     * reply. A `?: return` on wrong argument types also exits without replying.
     */
    internal fun handleChannelMethods(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "openSalesReport" -> {
                // A non-map argument ends the handler at once.
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.REPORT_SALES)
            }
            "openVisitsReport" -> {
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.REPORT_VISUALIZATION)
            }
            "logout" -> {
                LogoutHandler.getInstance().clearUserData(context)
                result.success(true)
            }
            "openTransactionReport" -> {
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.REPORT_TRANSACTIONS)
            }
            "openEntrance" -> {
                // The positional true is isEntrance, so a missing session falls back to the
                // event's first session.
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.ENTRANCE, true)
            }
            "openPreValidation" -> {
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.ENTRANCE, isEntrance = true, isPreValidation = true)
            }
            "openPos" -> {
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.POS)
            }
            "openEditPOSData" -> {
                router.showPOSInfo()
            }
            "openPOSTransactions" -> {
                router.showPOSTransactions()
            }
            "updateAuthToken" -> {
                (call.arguments as? String)?.let {
                    saveNewAuthToken(it)
                }
                result.success(true)
            }
            "openEntranceReport" -> {
                parseFlutterArgs(call.arguments as? Map<*, *> ?: return, EventRoutes.REPORT_ENTRANCE, true)
            }
            "changeEnvironment" -> {
                (call.arguments as? Map<*, *>)?.let { setEnvironment(it) }
                result.success(true)
            }
            "posSell" -> {
                val arguments = call.arguments as? Map<*, *> ?: return
                // Hard casts throw if a key is missing or has another type. In that case posResult
                // is not yet set and no payment screen opens. For example, totalPrice 1500 becomes
                // 1500L.
                val data = FlutterPOSPaymentData(
                        (arguments["totalPrice"] as Int).toLong(),
                        arguments["eventId"] as String,
                        PaymentType.getType(arguments["paymentType"] as String),
                        arguments["installments"] as Int
                )
                // Stored before opening the payment screen, so onActivityResult can answer this
                // exact call.
                posResult = result
                router.openFlutterPOSPayment(data)
            }
            "posRefund" -> {
                val arguments = call.arguments as? Map<*, *> ?: return
                val amount = arguments["amount"] as Int
                // A missing transaction id exits quietly. A non-Int amount still throws on the
                // cast above.
                val transactionId = arguments["transactionId"] as? String ?: return
                posResult = result
                router.openFlutterPOSRefund(transactionId, amount.toLong())
            }
            "openSecurityKey" -> {
                router.showOTP()
            }
            "posPrintTickets" -> {
                val arguments = call.arguments as? Map<*, *> ?: return
                // Set before printing, so the printer statuses below answer Flutter with a message
                // map instead of native dialogs.
                posResult = result
                printTickets(arguments)
            }
            "changeEventPoster" -> {
                imageToChange = ImageToChange.EVENT_POSTER
                showCropImageActivityToEvent()
            }
            "openEditProducerData" -> {
                router.showProducerInfo()
            }
            "changeProducerPicture" -> {
                imageToChange = ImageToChange.PICTURE
                showCropImageActivity()
            }
            "getFeatureFlagValue" -> {
                // A non-string key gets null rather than an error.
                if(call.arguments !is String) {
                    result.success(null)
                    return
                }
                result.success(FeatureFlag.getMapFlagValue(call.arguments as String))
            }
            "logError" -> {
                val arguments = call.arguments as? Map<*, *> ?: return
                logFlutterError(arguments)
            }
            "saveTransaction" -> {
                val arguments = call.arguments as? Map<*, *> ?: return
                savePrinotroTransaction(arguments)
            }
            "changeAppLanguage" -> {
                val locale = call.arguments as? String ?: return
                preferences.selectedLocale = locale
            }
            "getNativeAppLanguage" -> {
                result.success(preferences.selectedLocale)
            }
            "printCashClosing" -> {
                // A missing or non-Boolean argument defaults to forcing a reprint.
                val forceReprint = call.arguments as? Boolean ?: true
                viewModel.printCashClosing(context, forceReprint)
            }
            "sendUserData" -> {
                (call.arguments as? Map<*, *>)?.let { saveNewUserData(it) }
                result.success(true)
            }
        }
    }

    /**
     * Only the ticket list is required. Every other field is optional and defaults to an empty
     * name, no planner info or false.
     */
    fun printTickets(map: Map<*, *>) {
        val ticketList = map["tickets"] as? List<*> ?: return
        val eventPlanner = map["planner"] as? Map<*, *>
        val eventName = map["eventTitle"] as? String
        val date = map["date"] as? String
        val time = map["time"] as? String
        val printSoccerTicket = map["printSoccerTicket"] as? Boolean
        val buyerName = map["buyerName"] as? String
        val buyerDocument = map["buyerDocument"] as? String
        val eventTicketPolicyNumber = map["eventTicketPolicyNumber"] as? String
        val tickets = buildTickets(ticketList)
        // A planner map that fails to parse yields null print info rather than stopping the print.
        val planner = eventPlanner?.let { buildEventPlanner(it)?.toPrint(date, time) }
        viewModel.printTickets(
            context = this,
            eventName = eventName.orEmpty(),
            printInfo = planner,
            tickets = tickets,
            printSoccerTicket = printSoccerTicket ?: false,
            customerName = buyerName,
            customerDocument = buyerDocument,
            eventTicketPolicyNumber = eventTicketPolicyNumber
        )
    }

    private fun logFlutterError(flutterErrorData: Map<*, *>) {
        val gson = Gson()
        try {
            // Round-trips the map through JSON so Gson can fill the data class. Any parse or
            // logging failure is logged as an exception instead of reaching Flutter.
            val data = gson.fromJson(gson.toJson(flutterErrorData), FlutterErrorData::class.java)

            LogHandler.logError(
                    data.code,
                    data.message,
                    data.identifier,
                    data.data
            )
        } catch (ex: Exception) {
            LogHandler.logError(ex)
        }
    }

    private fun savePrinotroTransaction(flutterData: Map<*, *>) {
        val gson = Gson()
        try {
            // A parse failure skips the save and only logs the exception.
            val prinotroTransaction = gson.fromJson(gson.toJson(flutterData), FlutterPrinotroTransaction::class.java)

            viewModel.savePrinotroTransactionOnDB(prinotroTransaction)
        } catch (ex: Exception) {
            LogHandler.logError(ex)
        }
    }

    private fun showCropImageActivity() {
        // Oval, fixed-ratio crop with rotation and guidelines off, used for the producer picture.
        CropImage.activity()
                .setAllowRotation(false)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setFixAspectRatio(true)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .start(this)
    }

    private fun showCropImageActivityToEvent() {
        // Fixed 3:4 portrait crop used for the event poster.
        CropImage.activity()
                .setAllowRotation(false)
                .setCropShape(CropImageView.CropShape.RECTANGLE_VERTICAL_ONLY)
                .setFixAspectRatio(true)
                .setAspectRatio(3, 4)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .start(this)
    }

    private fun setEnvironment(envDict: Map<*, *>) {
        // The stored public key is kept unless Flutter sends apiKey.
        var publicKey = preferences.publicKey
        // The environment name defaults to "prod" when absent.
        val argName = envDict["name"] as? String ?: "prod"
        val argKey = envDict["apiKey"] as? String
        if (argKey != null) {
            publicKey = argKey
        }

        val argPrefix = envDict["prefix"] as? String
        envPrefix = argPrefix
        val isCustomEnv = envDict["isCustomEnv"] as? Boolean ?: false
        // The environment whose prefix equals the sent one, else PROD. isCustomEnv then overrides
        // either result. For example, an unknown prefix with isCustomEnv true ends as CUSTOM, and
        // the same prefix with it false ends as PROD.
        environment = Environment.values().firstOrNull { it.prefix == argPrefix }
                ?: Environment.PROD

        if(isCustomEnv) {
            environment = Environment.CUSTOM
        }

        // A non-numeric stored user id becomes -1.
        val userId = preferences.userId.toIntOrNull() ?: -1
        val token = preferences.token
        val authToken = preferences.authToken
        val userContext = User.Context(userId, token, publicKey, authToken)
        preferences.environmentName = argName
        preferences.saveUser(userContext)

        // Keys reload only after the user context is saved, so they see the new public key.
        ServiceManager.loadKeys(applicationContext, environment, envPrefix)
    }

    /**
     * Replaces only the auth token. The user id, token and public key are copied from preferences,
     * and keys reload with the current environment.
     */
    private fun saveNewAuthToken(authToken: String) {
        val userId = preferences.userId.toIntOrNull() ?: -1
        val token = preferences.token
        val publicKey = preferences.publicKey
        val userContext = User.Context(userId, token, publicKey, authToken)

        preferences.saveUser(userContext)
        ServiceManager.loadKeys(applicationContext, environment, envPrefix)
    }

    private fun saveNewUserData(userData: Map<*, *>) {

        // Every cast runs before anything is saved, so a missing or mistyped field throws with
        // preferences unchanged.
        val userId = userData["userId"] as Int
        val name = userData["name"] as String
        val email = userData["email"] as String
        val picture = userData["picture"] as String
        val token = userData["token"] as String
        val phone = userData["phone"] as String
        val type = userData["type"] as Int
        val authToken = userData["authToken"] as String

        // The public key is not part of the Flutter payload. The stored one is reused.
        val savedPublicKey = preferences.publicKey

        val userContext = User.Context(userId, token, savedPublicKey, authToken)
        preferences.saveUser(userContext)

        val userInfo = User.Info(
            userId = userId,
            name = name,
            type = type,
            email = email,
            picture = picture,
            phone = phone,
            userIsLogged = true
        )
        // Saves the display info separately from the credential context, with the user marked as
        // logged in.
        preferences.saveUser(userInfo)

        // Subscribes to the topic named by the numeric user id, for example "42".
        FirebaseManager.subscribeToUserTopic(userId.toString())
        ServiceManager.loadKeys(applicationContext, environment, envPrefix)
    }

    /**
     * Requires a parseable event, otherwise nothing opens. Entrance routes fall back to the
     * event's first session. If the event has no sessions, the session stays null and nothing is
     * shown. Other routes use a placeholder session with id 0, named "allSessions", when none is
     * sent.
     */
    private fun parseFlutterArgs(arguments: Map<*, *>, route: EventRoutes, isEntrance: Boolean = false,  isPreValidation: Boolean = false) {
        val sessionDict = arguments["session"] as? Map<*, *>
        val event = buildEvent(arguments["event"] as? Map<*, *> ?: return) ?: return
        var session = buildSession(sessionDict)
        if (isEntrance && event.sessions.isNotEmpty() && session == null) {
            session = event.sessions.first()
        }
        if (!isEntrance && session == null) {
            session = FlutterEventSession(0, "allSessions", "")
        }
        // Here a non-numeric user id becomes 0, not the -1 used when saving users.
        val eventModel = event.toEventModel(preferences.userId.toIntOrNull() ?: 0)
        // A non-numeric event id gives the session model event id 0.
        session?.toSessionModel(eventModel.id.toIntOrNull() ?: 0)
            ?.let { show(eventModel, it, route, isPreValidation) }
    }

    /**
     * A null or empty map, or one Gson can't read, yields null. The parse error is dropped.
     */
    private fun buildSession(dict: Map<*, *>?): FlutterEventSession? {
        var session: FlutterEventSession? = null
        if (dict != null && !dict.isEmpty()) {
            val gson = Gson()
            try {
                session = gson.fromJson(gson.toJson(dict), FlutterEventSession::class.java)
            } catch (e: Exception) {
            }
        }
        return session
    }

    /**
     * Any parse failure yields null, which parseFlutterArgs treats as "do not open".
     */
    private fun buildEvent(dict: Map<*, *>?): FlutterEvent? {
        var event: FlutterEvent? = null
        val gson = Gson()
        try {
            event = gson.fromJson(gson.toJson(dict), FlutterEvent::class.java)
        } catch (e: Exception) {
        }
        return event
    }

    private fun buildEventPlanner(dict: Map<*, *>?): FlutterEventPlanner? {
        var planner: FlutterEventPlanner? = null
        val gson = Gson()
        try {
            planner = gson.fromJson(gson.toJson(dict), FlutterEventPlanner::class.java)
        } catch (e: Exception) {
        }
        return planner
    }

    /**
     * Each item is parsed on its own, and failures are dropped. For example, three items with one
     * malformed give two tickets.
     */
    private fun buildTickets(list : List<*>): List<TicketToPrint> {
        val gson = Gson()
        return list.map {
            try {
                gson.fromJson(gson.toJson(it), TicketToPrint::class.java)
            } catch (e: Exception) {
                null
            }
        }.filterNotNull()
    }

    private fun show(event: Event, session: EventSession, route: EventRoutes, isPreValidation: Boolean = false) {
        router.showRoute(route, event, session, isPreValidation)
    }

    private fun setupObservers() {
        // Status updates are applied on the UI thread because they touch dialogs and the channel
        // reply.
        viewModel.printerStatus.observe(this, Observer { printerStatus ->
            runOnUiThread {
                when (printerStatus) {
                    is PrinterStatus.StartConnect -> {
                        val message = getString(R.string.connecting_to_printer)
                        // A pending Flutter reply means Flutter shows its own state, so the native
                        // progress dialog is skipped.
                        if (posResult == null) {
                            progress.show(message)
                        }
                    }
                    is PrinterStatus.StartPrint -> {
                        val message = getString(R.string.printing_operational_reports)
                        if (posResult == null) {
                            progress.show(message)
                        }
                    }
                    is PrinterStatus.SuccessPrint -> {
                        if (posResult == null) {
                            progress.hide()
                        }
                        // The reply is a no-op when no Flutter call is waiting.
                        sendFlutterPrintPOSResult("Ingressos impressos com sucesso!", true)
                    }
                    is PrinterStatus.FailConnect -> {
                        if (posResult == null) {
                            progress.hide()
                        }
                        // Both checks run before sendFlutterPrintPOSResult, which clears
                        // posResult. Checking afterwards would always show the native dialog.
                        if (posResult == null) {
                            showConnectToPrinterDialog()
                        }
                        sendFlutterPrintPOSResult("Falha ao realizar impressão", false)
                    }
                    is PrinterStatus.Fail -> {
                        if (posResult == null) {
                            progress.hide()
                        }
                        if (posResult == null) {
                            showAlert(message = printerStatus.message)
                        }
                        sendFlutterPrintPOSResult(printerStatus.message, false)
                    }
                    is PrinterStatus.Created -> {}
                }
            }
        })

        // Progress hides on every emission, but logout happens only when the value is true.
        viewModel.tokenExpired.observe(this, Observer {
            progress.hide()
            if (!it) return@Observer

            viewModel.logout(context, true, this)
        })

        // Any API error hides progress and shows its message in a simple alert.
        viewModel.apiError.observe(this, Observer {
            progress.hide()
            showAlert(message = it)
        })
    }

    private fun showConnectToPrinterDialog() {
        val message = getString(R.string.connect_printer_message)
        val positiveText = getString(R.string.connect_to_printer)
        val negativeText = getString(R.string.cancel)
        // Only the positive button has an action, which opens the printer list. Cancel just
        // closes.
        context.positiveNegativeAlert(
            message = message,
            positiveString = positiveText,
            negativeString = negativeText,
            positiveAction = {
                router.showPrinterList()
            }
        ).show()
    }

    private fun showAlert(
            title: String? = null,
            message: String,
            action: () -> Unit = {}) =
            alertHelper.simpleAlert(title, message, action = action).show()

    private fun sendFlutterPOSResult(data: Intent?) {
        // Flutter receives null when the returning intent lacks the payment extra.
        val paymentData = data?.getParcelableExtra<FlutterPOSCheckoutData>("paymentData")
        // Clearing afterwards answers each pending result once. A later unrelated activity result
        // then sends nothing.
        posResult?.success(paymentData?.toMap())
        posResult = null
    }

    private fun sendFlutterRefundPOSResult(data: Intent?) {
        // A missing refund extra sends null to Flutter.
        val refundData = data?.getParcelableExtra<FlutterPOSRefundData>("refundData")
        posResult?.success(refundData?.toMap())
        posResult = null
    }

    /**
     * Flutter receives a map with message and success keys, then the pending reply is cleared.
     */
    private fun sendFlutterPrintPOSResult(message: String, success: Boolean) {
        posResult?.success(mapOf(
            "message" to message,
            "success" to success
        ))
        posResult = null
    }

    //region Override

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The payment and refund screens' results are matched by these request codes and
            // forwarded to the pending Flutter reply.
            10002 -> sendFlutterPOSResult(data)
            10003 -> sendFlutterRefundPOSResult(data)
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                // A cancelled crop sends nothing to Flutter.
                if (resultCode == Activity.RESULT_OK ) {
                    CropImage.getActivityResult(data)?.uriContent?.let {
                        // Resized to the size of the image kind chosen when the cropper was
                        // launched.
                        val croppedImage = it.toImage(this).resize(imageToChange.width, imageToChange.height)
                        // Newlines are stripped so Flutter receives one continuous base64 string.
                        val string = croppedImage.toBase64().replace("\n","")
                        channel?.invokeMethod("sendNewPicture",  string)
                    }
                }
            }
        }
    }

    //endregion

}
