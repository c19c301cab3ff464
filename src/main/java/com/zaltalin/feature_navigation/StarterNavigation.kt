package com.zaltalin.feature_navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.navigation3.rememberViewModelStoreNavEntryDecorator
import androidx.navigation3.runtime.NavEntryDecorator
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay
import com.zaltalin.feature_navigation.utils.Nav3Transitions
import com.zaltalin.feature_navigation.utils.rememberNavBackStack
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import org.koin.compose.navigation3.koinEntryProvider

/**
 * Composable that renders the app navigation display.
 *
 * It handles:
 * - Creating and remembering the back stack.
 * - Providing the back stack to the global [StarterNavigator].
 * - Rendering [NavDisplay] with entries from Koin.
 *
 * @param initialScreens The starting screens for the back stack.
 * @param builderAction Action to configure the NavKey serialization module.
 * @param entryDecorators Decorators to wrap each navigation entry.
 * @param transitionSpec Forward navigation animation.
 * @param popTransitionSpec Backward navigation animation.
 * @param predictivePopTransitionSpec Predictive backward navigation animation.
 * @param modifier Modifier for the display.
 */
@Composable
fun StarterNavigation(
    initialScreens: List<NavKey>,
    builderAction: PolymorphicModuleBuilder<in NavKey>.() -> Unit,
    entryDecorators: List<NavEntryDecorator<Any>> = listOf(
        rememberSaveableStateHolderNavEntryDecorator(),
        rememberViewModelStoreNavEntryDecorator(),
    ),
    transitionSpec: AnimatedContentTransitionScope<Scene<Any>>.() -> ContentTransform =
        Nav3Transitions.horizontalSlideParallax(),
    popTransitionSpec: AnimatedContentTransitionScope<Scene<Any>>.() -> ContentTransform =
        Nav3Transitions.horizontalSlideParallaxPop(),
    predictivePopTransitionSpec: AnimatedContentTransitionScope<Scene<Any>>.(Int) -> ContentTransform =
        Nav3Transitions.predictiveHorizontalSlideParallax(),
    modifier: Modifier = Modifier,
) = StarterNavigation(
    *initialScreens.toTypedArray(),
    builderAction = builderAction,
    entryDecorators = entryDecorators,
    transitionSpec = transitionSpec,
    popTransitionSpec = popTransitionSpec,
    predictivePopTransitionSpec = predictivePopTransitionSpec,
    modifier = modifier
)

/**
 * Composable that renders the app navigation display.
 *
 * It handles:
 * - Creating and remembering the back stack.
 * - Providing the back stack to the global [StarterNavigator].
 * - Rendering [NavDisplay] with entries from Koin.
 *
 * @param initialScreens The starting screens for the back stack.
 * @param builderAction Action to configure the NavKey serialization module.
 * @param entryDecorators Decorators to wrap each navigation entry.
 * @param transitionSpec Forward navigation animation.
 * @param popTransitionSpec Backward navigation animation.
 * @param predictivePopTransitionSpec Predictive backward navigation animation.
 * @param modifier Modifier for the display.
 */
@Composable
fun StarterNavigation(
    vararg initialScreens: NavKey,
    builderAction: PolymorphicModuleBuilder<in NavKey>.() -> Unit,
    entryDecorators: List<NavEntryDecorator<Any>> = listOf(
        rememberSaveableStateHolderNavEntryDecorator(),
        rememberViewModelStoreNavEntryDecorator(),
    ),
    transitionSpec: AnimatedContentTransitionScope<Scene<Any>>.() -> ContentTransform =
        Nav3Transitions.horizontalSlideParallax(),
    popTransitionSpec: AnimatedContentTransitionScope<Scene<Any>>.() -> ContentTransform =
        Nav3Transitions.horizontalSlideParallaxPop(),
    predictivePopTransitionSpec: AnimatedContentTransitionScope<Scene<Any>>.(Int) -> ContentTransform =
        Nav3Transitions.predictiveHorizontalSlideParallax(),
    modifier: Modifier = Modifier,
) {
    // The serialization module built by builderAction is how the saved back stack is written and
    // restored. Every NavKey subtype pushed onto it must be registered there, or saving it fails
    // under polymorphic serialization.
    val backStack = rememberNavBackStack(
        *initialScreens,
        builderAction = builderAction,
    )
    // The navigator is read here, outside the effect, because a composition local can only be read
    // during composition. The effect and onBack use this captured value.
    val navigator = StarterNavigator.current
    // Screens come from Koin rather than a local when-block. Any key pushed without a matching
    // Koin entry has no content to show.
    val entryProvider = koinEntryProvider<Any>()
    
    // Keyed on the back stack instance, so the navigator is handed a new stack only when a
    // different one is remembered. Ordinary recompositions do not hand it over again. The effect
    // runs after composition, so the navigator gets this stack only once the first frame is
    // composed.
    LaunchedEffect(backStack) {
        navigator.provideBackStack(backStack)
    }

    // Main navigation display
    NavDisplay(
        backStack = backStack,
        modifier = modifier,
        onBack = { navigator.navigateUp() },
        entryDecorators = entryDecorators,
        transitionSpec = transitionSpec,
        popTransitionSpec = popTransitionSpec,
        predictivePopTransitionSpec = predictivePopTransitionSpec,
        entryProvider = entryProvider,
    )
}
