/*
 * Drives StarterNavigation through the compose test rule with the example keys and screens. The
 * tests check which screen is shown, popping down to the root, saving and restoring the stack,
 * failing saves for unregistered keys, and the pop slide. Koin is started before each test and
 * stopped after it, so every test resolves its StarterNavigator from a fresh graph.
 */
package com.zaltalin.feature_navigation

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.zaltalin.feature_navigation.di.navigationCoreModule
import com.zaltalin.feature_navigation.example.Detail
import com.zaltalin.feature_navigation.example.Home
import com.zaltalin.feature_navigation.example.exampleKeys
import com.zaltalin.feature_navigation.example.exampleScreensModule
import kotlinx.serialization.SerializationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class StarterNavigationTest {

    @get:Rule
    val rule = createComposeRule()

    private lateinit var navigator: StarterNavigator

    @Before
    fun setUp() {
        navigator = startKoin { modules(navigationCoreModule, exampleScreensModule) }.koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    private fun shown(title: String) = rule.onNodeWithText(title)

    @Test
    fun showsTopOfStartStackAndNavigatesUpToRoot() {
        rule.setContent { StarterNavigation(listOf(Home, Detail(1), Detail(2)), builderAction = exampleKeys) }
        shown("Detail 2").assertIsDisplayed()
        // Three pops from [Home, Detail(1), Detail(2)]. The third runs at the root and must still
        // leave Home shown.
        for (title in listOf("Detail 1", "Home", "Home")) {
            rule.runOnIdle { navigator.navigateUp() }
            shown(title).assertIsDisplayed()
        }
        shown("Detail 1").assertDoesNotExist()
    }

    @Test
    fun backStackIsSavedAndRestored() {
        // This registry's canSave check accepts every value, so the test can call performSave
        // itself and feed the result into a new registry.
        var registry by mutableStateOf(SaveableStateRegistry(null) { true })
        var present by mutableStateOf(true)
        rule.setContent {
            CompositionLocalProvider(LocalSaveableStateRegistry provides registry) {
                if (present) StarterNavigation(Home, Detail(1), Detail(2), builderAction = exampleKeys)
            }
        }
        rule.runOnIdle { navigator.navigateUp() }
        val saved = rule.runOnIdle { registry.performSave() }
        // StarterNavigation leaves the composition before the new registry built from saved is
        // installed. The restored stack therefore comes only from the saved map: [Home, Detail(1)]
        // after the earlier pop.
        rule.runOnIdle { present = false }
        rule.runOnIdle {
            registry = SaveableStateRegistry(saved) { true }
            present = true
        }
        shown("Detail 1").assertIsDisplayed()
        shown("Detail 2").assertDoesNotExist()
    }

    @Test
    fun unregisteredKeyFailsToSave() {
        // With an empty builderAction no key is registered, so saving Home is expected to throw
        // SerializationException during composition or the idle wait that follows.
        assertThrows(SerializationException::class.java) {
            rule.setContent {
                CompositionLocalProvider(LocalSaveableStateRegistry provides SaveableStateRegistry(null) { true }) {
                    StarterNavigation(Home, builderAction = {})
                }
            }
            rule.waitForIdle()
        }
    }

    @Test
    fun popSlidesTopScreenOutRightAndScreenBelowInFromLeft() {
        rule.setContent { StarterNavigation(Home, Detail(1), Detail(2), builderAction = exampleKeys) }
        val rest = shown("Detail 2").getUnclippedBoundsInRoot().left
        // With the clock stopped, the pop is caught part way. After three frames Detail 1 sits
        // left of its resting x and Detail 2 sits right of it, as the pop transform moves them.
        rule.mainClock.autoAdvance = false
        rule.runOnIdle { navigator.navigateUp() }
        repeat(3) { rule.mainClock.advanceTimeByFrame() }
        assertTrue(shown("Detail 1").getUnclippedBoundsInRoot().left < rest)
        assertTrue(shown("Detail 2").getUnclippedBoundsInRoot().left > rest)
        // After 2000 ms the slide is expected to have finished: Detail 2 is gone and Detail 1 is
        // back at its resting x.
        rule.mainClock.advanceTimeBy(2_000)
        shown("Detail 2").assertDoesNotExist()
        assertEquals(rest, shown("Detail 1").getUnclippedBoundsInRoot().left)
    }
}
