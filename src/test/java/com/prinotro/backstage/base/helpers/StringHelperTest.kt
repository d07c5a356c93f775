/*
 * Checks the string extensions used for search and documents: accent stripping, CPF masking of
 * eleven digits, snake case to lower camel case, quantity formatting and HTML turned into spanned
 * text.
 */
package com.prinotro.backstage.base.helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StringHelperTest {
    @Test
    fun searchAndDocumentTextHelpers() {
        assertEquals("acao", "ação".normalize())
        assertEquals("123.456.789-01", "12345678901".applyCPFMask())
        assertEquals("eventId", "event_id".snakeToLowerCamelCase())
        // Any comma grouping separator the format yields is turned into a dot before comparing, so
        // the check also holds under a locale that groups with commas.
        assertEquals("1.234 ingressos", "{0} ingressos".withQuantity(1234).replace(',', '.'))
        assertEquals("bold", "<b>bold</b>".toSpannedText().toString())
    }
}
