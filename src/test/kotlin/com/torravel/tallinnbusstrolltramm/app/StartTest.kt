package com.torravel.tallinnbusstrolltramm.app

import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

class StartTest : AppTest() {

    @Test
    fun launcherAsksConsentThenOpensMainScreen() {
        val main = startToMain()

        assertTrue(main.isTaskRoot || !main.isFinishing)
    }
}
