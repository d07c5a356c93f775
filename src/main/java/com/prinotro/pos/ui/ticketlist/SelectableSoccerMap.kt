/*
 * Displays a map from an SVG inside a WebView and reports clicks on it back to Kotlin. setMap
 * reads the SVG from a raw resource, wraps it in an HTML page that loads selectable_soccer_map.js,
 * and registers a bridge object. After each page load it injects a JavaScript function that
 * forwards messages to that bridge, which hands them to onMapClick. clearMap and enableMapClick
 * call functions by name that the page's script must define, so they need the loaded page.
 */
package com.prinotro.pos.ui.ticketlist

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RawRes
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class SelectableSoccerMap : WebView {

    companion object {
        /**
         * This base URL makes the relative script src resolve against the app's web assets folder.
         */
        const val BASE_URL = "file:///android_asset/web/"
        const val JAVASCRIPT_OBJ = "javascript_obj"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Receives the string the page passes to textToAndroid. WebView calls JavascriptInterface
     * methods on its bridge thread, not the main thread, so this runs there too.
     */
    var onMapClick: ((ticketType: String) -> Unit)? = null

    /**
     * scale sets the viewport's initial zoom, so 2.0 starts the map at double size, and users can
     * zoom up to 10.
     */
    fun setMap(@RawRes mapResId: Int, scale: Double = 1.0) {

        val stream: InputStream = resources.openRawResource(mapResId)
        val svgString = readTextFile(stream)

        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        addJavascriptInterface(this.JavaScriptInterface(), JAVASCRIPT_OBJ)
        webViewClient = object : WebViewClient() {
            // A new page starts without the injected function, so each finished load redefines it
            // and also clears any filter.
            override fun onPageFinished(view: WebView, url: String) {
                injectJavaScriptFunction()
                clearMap()
            }

        }

        webChromeClient = WebChromeClient()

        loadDataWithBaseURL(BASE_URL, getHTMLBody(svgString, scale), "text/html", "UTF-8", null)
    }

    private fun getHTMLBody(svgString: String, scale: Double = 1.0): String {
        return """
        <!DOCTYPE HTML>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=$scale, maximum-scale=10">
            <style>
                body {
                    text-align: center;
                }
            </style>
        </head>
        
        <body>
            <div id="div" class="container">
                $svgString
            <script src="selectable_soccer_map.js"></script>
        </body>
        </html>
        """
    }

    // Inject communication to Android when a click event occurs in the WebView
    private fun injectJavaScriptFunction() {
        // Sets window.androidObj.textToAndroid to call textFromWeb on the object registered as
        // javascript_obj; window.androidObj must already exist on the page for the assignment to
        // succeed.
        loadUrl("javascript: " + "window.androidObj.textToAndroid = function(message) { " + "$JAVASCRIPT_OBJ.textFromWeb(message) " + "}")
    }

    private fun readTextFile(inputStream: InputStream): String {
        val outputStream = ByteArrayOutputStream()
        val buf = ByteArray(1024)

        var len: Int
        try {
            // Copies the stream in 1024-byte chunks until read returns -1, and toString then
            // decodes the bytes with the platform default charset.
            while (inputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {
        }

        return outputStream.toString()
    }

    inner class JavaScriptInterface {
        @JavascriptInterface
        @SuppressWarnings("unused")
        fun textFromWeb(fromWeb: String) {
            onMapClick?.invoke(fromWeb)
        }
    }

    fun clearMap() {
        loadUrl("javascript:clearFilter();")
    }

    fun enableMapClick(enable: Boolean) {
        val command = if (enable) "enableMapClick()" else "disableMapClick()"
        loadUrl("javascript:$command;")
    }
}
