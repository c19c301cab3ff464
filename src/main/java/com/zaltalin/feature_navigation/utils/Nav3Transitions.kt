/*
 * Builds the content transforms for pushing, popping and predictive back. Each function returns a
 * lambda that takes the transition scope as its receiver. The predictive one ignores its Int edge
 * argument and runs the pop lambda in its own scope, so swipe-back and pop look the same.
 */
package com.zaltalin.feature_navigation.utils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.navigation3.scene.Scene

/**
 * Default screen transitions of the navigation display: a horizontal slide with parallax, where
 * the top screen moves by its full width and the screen under it by a third of its width.
 */
object Nav3Transitions {

    /**
     * The slide offset lambdas receive the full width as it. On a 1080 px wide screen the top
     * screen moves 1080 px and the screen beneath moves -1080 / 3 = -360 px.
     */
    private const val PARALLAX_DIVISOR = 3

    /**
     * Forward: the new screen slides in from the right while the screen under it moves left.
     */
    fun horizontalSlideParallax(): AnimatedContentTransitionScope<Scene<Any>>.() -> ContentTransform = {
        slideInHorizontally { it } togetherWith slideOutHorizontally { -it / PARALLAX_DIVISOR }
    }

    /**
     * Back: the top screen slides out to the right while the screen below comes back from the left.
     */
    fun horizontalSlideParallaxPop(): AnimatedContentTransitionScope<Scene<Any>>.() -> ContentTransform = {
        slideInHorizontally { -it / PARALLAX_DIVISOR } togetherWith slideOutHorizontally { it }
    }

    /**
     * Predictive back: the same as [horizontalSlideParallaxPop], from whichever swipe edge.
     */
    fun predictiveHorizontalSlideParallax(): AnimatedContentTransitionScope<Scene<Any>>.(Int) -> ContentTransform = {
        horizontalSlideParallaxPop()()
    }
}
