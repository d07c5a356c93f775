/*
 * Calls FlutterMainActivity's method channel as the Dart side would, then checks the native
 * effects. These cover environment and user preferences, screens started with a parcelled event,
 * printing, image cropping, feature flags, stored transactions and language. Each call goes
 * straight to the engine's dart executor on the backstage.flutter/main channel with a Reply that
 * records the answer. Calls the native side makes back to Dart are read from the executor's sent
 * list. The server URL is taken from the SDK client before each activity starts, so
 * changeEnvironment keeps the client pointed at that server.
 */
package com.prinotro.backstage.base.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.canhub.cropper.CropImageActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.pos.TransactionDatabase
import com.prinotro.sdk.builders.Environment
import com.prinotro.support.ServerTest
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.datecs.api.printer.Printer as DatecsDevice
import com.epson.epos2.printer.Printer as EpsonDevice
import com.prinotro.backstage.base.util.preferences.PreferencesHelper as PrinterPreferences

@RunWith(RobolectricTestRunner::class)
class FlutterMainActivityTest : ServerTest() {

    private lateinit var activity: FlutterMainActivity
    private lateinit var serverUrl: String

    /** What the Dart side receives back for one call. */
    private class Reply : MethodChannel.Result {
        var answered = false
        var value: Any? = null
        override fun success(result: Any?) { value = result; answered = true }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { value = "error"; answered = true }
        override fun notImplemented() { value = "notImplemented"; answered = true }
    }

    @Before
    fun start() {
        // Read before the activity is built, while the client still carries a custom prefix; the
        // !! fails setup if the prefix is null at that point.
        serverUrl = ServiceManager.service.client.customPrefix!!
        activity = Robolectric.buildActivity(FlutterMainActivity::class.java).setup().get()
    }

    /**
     * Passes the recorded server URL as a custom prefix, so SDK calls made after it still reach
     * the test server.
     */
    private fun changeEnvironment() =
        call("changeEnvironment", mapOf("name" to "Stand-in", "apiKey" to "pk-test", "prefix" to serverUrl, "isCustomEnv" to true))

    /** As the Dart side starts: environment first, then the signed-in user. */
    private fun signIn() = changeEnvironment().let { call("sendUserData", mapOf(
        "userId" to 1, "name" to "Ana Souza", "email" to "ana@anaeventos.com", "picture" to "", "token" to "ut-ana-1",
        "phone" to "", "type" to 1, "authToken" to "at-ana-1"
    )) }

    /**
     * deliver does not wait for an answer, so callers that get an asynchronous reply poll
     * answered, as printTickets does.
     */
    private fun call(method: String, arguments: Any? = null) = Reply().also {
        activity.flutterEngine!!.dartExecutor.deliver("backstage.flutter/main", MethodCall(method, arguments), it)
    }

    /**
     * Event in the map form the activity parses. Its only session, id 7, is what entrance falls
     * back to when no session is sent.
     */
    private val event = mapOf(
        "id" to "101", "name" to "Festival de Verão", "poster" to "", "status" to "active", "statusId" to 1,
        "place" to "Praia Central", "placeId" to 1, "placeCity" to "Rio", "placeCountry" to "BR", "placeState" to "RJ",
        "placeExternalId" to "", "placeStreet" to "Av. Atlântica, 1",
        "sessions" to listOf(mapOf("id" to 7, "dateTime" to "2026-12-20T21:30:00Z", "status" to "open")),
        "producerId" to 1, "askForDocumentValidation" to false, "eventCurrency" to "BRL", "timezone" to "America/Sao_Paulo",
        "categories" to "", "printedTicketLayout" to "", "printSoccerTicket" to false, "admins" to listOf(1),
        "entranceManagers" to listOf<Int>(), "entranceOperators" to listOf<Int>(), "salesManagers" to listOf<Int>(),
        "salesOperators" to listOf(1)
    )

    /** The screen a route starts, or the test is skipped while that screen is not in the build yet. */
    private fun opened(method: String, route: EventRoutes, arguments: Map<String, Any>): android.content.Intent {
        assumeTrue(runCatching { Class.forName(route.classRoute) }.isSuccess)
        call(method, arguments)
        // Every opened screen must also receive the event as a parcel carrying id 101.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(route.classRoute, intent.component!!.className)
        assertEquals("101", intent.getParcelableExtra<Event>("event")!!.id)
        return intent
    }

    @Test
    fun aNewHostKeepsTheCachedEngine() {
        val next = Robolectric.buildActivity(FlutterMainActivity::class.java).setup().get()
        assertSame(activity.flutterEngine, next.flutterEngine)
    }

    @Test
    fun changeEnvironmentPointsTheSdkAtTheServer() {
        ServiceManager.setDefaultClient()
        assertEquals(true, changeEnvironment().value)

        val client = ServiceManager.service.client
        assertEquals(Environment.CUSTOM, client.environment)
        assertEquals(serverUrl, client.customPrefix)
        assertEquals("pk-test", client.key)
        assertEquals("Stand-in", PreferencesHelper(app).environmentName)
    }

    @Test
    fun openEntranceTakesTheFirstSessionWhenNoneIsSent() {
        // Entrance falls back to the event's first session, id 7, and is started with
        // isPreValidation set to false.
        val intent = opened("openEntrance", EventRoutes.ENTRANCE, mapOf("event" to event))
        assertEquals(7, intent.getParcelableExtra<EventSession>("eventSession")!!.id)
        assertEquals(false, intent.getBooleanExtra("isPreValidation", true))
    }

    @Test
    fun openPosSendsAllSessionsWhenNoneIsSent() {
        // POS instead gets an all-sessions placeholder, with id 0 and the dateTime "allSessions".
        val session = opened("openPos", EventRoutes.POS, mapOf("event" to event)).getParcelableExtra<EventSession>("eventSession")!!
        assertEquals(0, session.id)
        assertEquals("allSessions", session.dateTime)
    }

    @Test
    fun openSalesReportSendsTheChosenSession() {
        val chosen = mapOf("id" to 8, "dateTime" to "2026-12-21T21:30:00Z", "status" to "open")
        // A sent session is used as given, and its eventId is filled with the event's id "101" as
        // the number 101.
        val session = opened("openSalesReport", EventRoutes.REPORT_SALES, mapOf("event" to event, "session" to chosen))
            .getParcelableExtra<EventSession>("eventSession")!!
        assertEquals(8, session.id)
        assertEquals(101, session.eventId)
    }

    @Test
    fun openVisitsReportStartsTheReportWithTheEvent() {
        opened("openVisitsReport", EventRoutes.REPORT_VISUALIZATION, mapOf("event" to event))
    }

    @Test
    fun openWithoutEventOpensNothing() {
        // Without an event no screen starts, even though a session is present.
        call("openVisitsReport", mapOf("session" to mapOf("id" to 7, "dateTime" to "", "status" to "")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * The same ticket values as the Bluetooth printing test, keyed by field name.
     */
    private val ticket = mapOf(
        "eventTitleL1" to "Festival", "eventTitleL2" to "de Verão", "ticketCode" to "AAA111", "eventAddress" to "Av. Atlântica, 1",
        "eventVenue" to "Praia Central", "eventFormalName" to "Ana Eventos LTDA", "eventDay" to "20", "eventMonth" to "DEZ",
        "eventTimeHH" to "21", "eventTimeMM" to "30", "eventDate" to "2026-12-20T21:30:00Z", "purchaseDate" to "2026-12-16T19:00:00Z",
        "ticketTypeName" to "Pista", "ticketGuestType" to "Inteira", "ticketPrice" to "R$ 100,00", "ticketPrinotroTax" to "R$ 10,00",
        "salePayment" to "Dinheiro", "eventCNPJorCPF" to "12.345.678/0001-90", "eventCityNumber" to "", "saleOperatorName" to "Ana Souza",
        "openField1" to "", "openField2" to "", "ticketSequence" to "1"
    )

    /**
     * Printing answers asynchronously, so this waits until the reply has arrived before its value
     * is read.
     */
    private fun printTickets() = call("posPrintTickets", mapOf(
        "tickets" to listOf(ticket), "eventTitle" to "Festival de Verão", "date" to "16/12/2026", "time" to "19:00",
        "printSoccerTicket" to false, "buyerName" to "Carla", "buyerDocument" to "123.456.789-01"
    )).also { reply -> waitFor { reply.answered } }

    @Test
    fun posPrintTicketsPrintsOnTheSavedPrinter() {
        BluetoothAdapter.getDefaultAdapter().enable()
        EpsonDevice.clearPrinted()
        // Saves an Epson printer in the printer preferences so the channel call has a printer to
        // use. The answered map, with its message and success flag, is what Dart receives.
        PrinterPreferences(app).printerDevice = BTDevice("00:11:22:33:44:55", "TM-P20", 0, BTVendor.SMK)

        assertEquals(mapOf("message" to "Ingressos impressos com sucesso!", "success" to true), printTickets().value)
        assertEquals(listOf("AAA111"), EpsonDevice.printed().single().symbols)
    }

    @Test
    fun posPrintTicketsWithoutPrinterFails() {
        PrinterPreferences(app).printerDevice = null
        // With no saved printer the call still answers, with success false and a failure message
        // rather than a channel error.
        assertEquals(mapOf("message" to "Falha ao realizar impressão", "success" to false), printTickets().value)
    }

    /** A printer already connected is used as it is, so the text may come from either device. */
    private fun printed() = (EpsonDevice.printed().map { it.text } + DatecsDevice.printed().map { it.text }).joinToString("")

    @Test
    fun printCashClosingPrintsTheServersClosing() {
        BluetoothAdapter.getDefaultAdapter().enable()
        DatecsDevice.clearPrinted()
        EpsonDevice.clearPrinted()
        signIn()
        PrinterPreferences(app).printerDevice = BTDevice("00:11:22:33:44:66", "DPP-350", 0, BTVendor.DATECS)

        // This call's reply is not awaited; instead the test polls the devices' text until the
        // operator line shows up.
        call("printCashClosing", true)
        waitFor { printed().contains("OPERADOR") }

        val text = printed()
        assertTrue(text, text.contains("FECHAMENTO DO DIA"))
        // The closing printed is the current day's, formatted as dd/MM/yyyy.
        assertTrue(text, text.contains(SimpleDateFormat("dd/MM/yyyy").format(Date())))
        assertTrue(text, text.contains("OPERADOR: Ana Souza"))
    }

    private val dart get() = activity.flutterEngine!!.dartExecutor

    /** The native->Dart calls the action makes. */
    private fun sentBy(action: () -> Unit): List<MethodCall> {
        // Takes the size before the action, so only the calls the action itself sent are returned.
        val before = dart.sent.size
        action()
        return dart.sent.drop(before).map { it.call }
    }

    /** Starts the cropper through the method and gives it back a picture under the result code; returns its intent. */
    private fun crop(method: String, resultCode: Int): Intent {
        call(method)
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)

        val file = File(app.cacheDir, "picture.jpg")
        // A 40x40 JPEG is written to the cache and handed back as the cropper's result URI under
        // the library's result extra.
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(crop, resultCode, Intent().putExtra("com.canhub.cropper.RESULT", Uri.fromFile(file)))
        return crop
    }

    private fun sentPicture(): Bitmap {
        val sent = dart.sent.last().call
        assertEquals("sendNewPicture", sent.method)
        // The picture reaches Dart as a Base64 JPEG string, and it is decoded here so that its
        // size can be checked.
        val jpeg = Base64.decode(sent.arguments as String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
    }

    @Test
    fun changeProducerPictureSendsTheCroppedPicture() {
        crop("changeProducerPicture", Activity.RESULT_OK)
        // The 40 pixel crop comes back at ImageToChange.PICTURE's width, so the activity resizes
        // it before sending.
        assertEquals(ImageToChange.PICTURE.width, sentPicture().width)
    }

    @Test
    fun changeEventPosterSendsAPosterSizedPictureOnlyWhenCropped() {
        // A cancelled crop sends nothing to Dart.
        assertEquals(listOf<MethodCall>(), sentBy { crop("changeEventPoster", Activity.RESULT_CANCELED) })

        val options = crop("changeEventPoster", Activity.RESULT_OK)
        // Poster crops are requested at a 3:4 aspect ratio, and the result is resized to the
        // poster's width and height.
        assertEquals(3 to 4, options.getIntExtra("aspectRatioX", 0) to options.getIntExtra("aspectRatioY", 0))
        val poster = sentPicture()
        assertEquals(ImageToChange.EVENT_POSTER.width to ImageToChange.EVENT_POSTER.height, poster.width to poster.height)
    }

    @Test
    fun logoutClearsTheUserData() {
        signIn()
        assertEquals("ut-ana-1", PreferencesHelper(app).token)

        // Logout answers true and leaves the user id and both tokens as empty strings.
        assertEquals(true, call("logout").value)
        val prefs = PreferencesHelper(app)
        assertEquals("", prefs.userId)
        assertEquals("", prefs.token)
        assertEquals("", prefs.authToken)
    }

    @Test
    fun getFeatureFlagValueAnswersTheRemoteMap() {
        // The flag is set through remote config defaults as a JSON string, and the channel answers
        // it as a decoded map.
        val defaults = Firebase.remoteConfig.setDefaultsAsync(mapOf<String, Any>("posConfigs" to "{\"printLogo\":true}"))
        waitFor { defaults.isComplete }

        assertEquals(mapOf("printLogo" to true), call("getFeatureFlagValue", "posConfigs").value)
        // An unknown flag answers null, and a key that is not a string also answers null instead
        // of going unanswered.
        assertNull(call("getFeatureFlagValue", "noSuchFlag").value)
        val notAKey = call("getFeatureFlagValue", 3)
        assertTrue(notAKey.answered)
        assertNull(notAKey.value)
    }

    @Test
    fun updateAuthTokenStoresTheTokenAndReloadsTheClient() {
        changeEnvironment()
        // A token that is not a string is still answered true, but nothing is stored and authToken
        // stays empty.
        assertEquals(true, call("updateAuthToken", 42).value)
        assertEquals("", PreferencesHelper(app).authToken)

        // A string token is stored, and the client is rebuilt with it while staying in the custom
        // environment.
        assertEquals(true, call("updateAuthToken", "at-new").value)
        assertEquals("at-new", PreferencesHelper(app).authToken)
        val client = ServiceManager.service.client
        assertEquals("at-new", client.authToken)
        assertEquals(Environment.CUSTOM, client.environment)
    }

    @Suppress("UNCHECKED_CAST")
    private fun topics() = FirebaseMessaging::class.java.getDeclaredField("topics")
        .apply { isAccessible = true }.get(FirebaseMessaging.getInstance()) as Set<String>

    @Test
    fun sendUserDataStoresTheUserAndSubscribesToItsTopic() {
        // Starts unsubscribed, so the later contains check shows that sendUserData subscribed to
        // the topic named by the user id.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("1")
        changeEnvironment()
        // An argument that is not a map is answered true but signs nobody in.
        assertEquals(true, call("sendUserData", "not a map").value)
        assertFalse(PreferencesHelper(app).userLogged)

        assertEquals(true, signIn().value)
        val prefs = PreferencesHelper(app)
        // The user id 1 is stored as the string "1", and the public key comes from the earlier
        // changeEnvironment.
        assertEquals(listOf("1", "Ana Souza", "ana@anaeventos.com", "ut-ana-1", "at-ana-1", "pk-test"),
            listOf(prefs.userId, prefs.userName, prefs.email, prefs.token, prefs.authToken, prefs.publicKey))
        assertTrue(prefs.userLogged)
        assertTrue(topics().contains("1"))
        assertEquals("at-ana-1", ServiceManager.service.client.authToken)
    }

    @Test
    fun logErrorSendsTheErrorToTheDartLog() {
        // An error that is not a map produces no call to Dart.
        assertEquals(listOf<MethodCall>(), sentBy { call("logError", "not a map") })

        val error = mapOf("code" to 500, "message" to "Falha", "identifier" to "checkout", "data" to mapOf("step" to "pay"))
        val log = sentBy { call("logError", error) }.first() // Crashlytics, where absent, logs its own failure after it
        assertEquals("logError", log.method)
        val sent = log.arguments as Map<*, *>
        assertEquals("Falha", sent["message"])
        val attributes = sent["attributes"] as Map<*, *>
        // The attributes keep code as a number and carry data in its toString form, {step=pay}.
        assertEquals(listOf(500, "checkout", "{step=pay}"), listOf(attributes["code"], attributes["identifier"], attributes["data"]))

        // A code that is not a number still produces one logError, with the NumberFormatException
        // in throwableMessage.
        val unfit = sentBy { call("logError", mapOf("code" to "not a number")) }.single().arguments as Map<*, *>
        assertTrue(unfit["throwableMessage"].toString().contains("NumberFormatException"))
    }

    /**
     * Reads the four columns as strings for one transaction id, or returns null when no row
     * matches.
     */
    private fun savedTransaction(id: String) = TransactionDatabase.getDatabase(app)
        .query("SELECT eventId, status, posNsu, posAuthCode FROM prinotro_transaction WHERE transaction_id = ?", arrayOf(id))
        .use { if (it.moveToFirst()) (0 until 4).map(it::getString) else null }

    @Test
    fun saveTransactionStoresARow() {
        val transaction = mapOf("eventId" to "101", "transactionId" to "tx-9", "status" to "approved",
            "terminalNSU" to "nsu-1", "terminalAuthCode" to "auth-1")
        call("saveTransaction", transaction)
        // The map keys terminalNSU and terminalAuthCode are stored in posNsu and posAuthCode.
        assertEquals(listOf("101", "approved", "nsu-1", "auth-1"), savedTransaction("tx-9"))

        // A map carrying only eventId makes exactly one call to Dart, and that call is a logError.
        val log = sentBy { call("saveTransaction", mapOf("eventId" to "101")) }.single()
        assertEquals("logError", log.method)
    }

    @Test
    fun changeAppLanguageIsStoredAndAnswered() {
        // A language that is not a string has no effect here: the native language still answers
        // "pt".
        call("changeAppLanguage", 3)
        assertEquals("pt", call("getNativeAppLanguage").value)

        call("changeAppLanguage", "en")
        assertEquals("en", PreferencesHelper(app).selectedLocale)
        assertEquals("en", call("getNativeAppLanguage").value)
    }
}
