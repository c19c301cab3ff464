/*
 * Keeps the back stack that the navigation display hands over and pops it on request. navigateUp
 * does nothing until provideBackStack has run, and it never removes the last key.
 */
package com.zaltalin.feature_navigation

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Base navigator that moves through the back stack handed to it by the navigation display.
 */
open class BaseNavigator {

    // Null until StarterNavigation hands its stack over, after the first frame is composed.
    private var backStack: NavBackStack<NavKey>? = null

    /**
     * Keeps [backStack] as the stack to navigate; a later call replaces it.
     */
    fun provideBackStack(backStack: NavBackStack<NavKey>) {
        this.backStack = backStack
    }

    /**
     * Removes the top key when there is a key below it. Does nothing at the root or before a back
     * stack has been provided.
     */
    fun navigateUp() {
        val stack = backStack ?: return
        // With [Home, Detail(1)] the size is 2, so Detail(1) is removed. With [Home] alone the
        // stack is left unchanged.
        if (stack.size > 1) stack.removeAt(stack.lastIndex)
    }
}
