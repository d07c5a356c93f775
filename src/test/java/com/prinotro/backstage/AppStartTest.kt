package com.prinotro.backstage

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() is EMApplication)
    }
}
