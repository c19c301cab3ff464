/*
 * Declares the Starter app navigator on top of BaseNavigator, plus a composable accessor for it.
 */
package com.zaltalin.feature_navigation

import androidx.compose.runtime.Composable
import org.koin.compose.koinInject

/**
 * Navigator implementation for the Starter app.
 */
class StarterNavigator : BaseNavigator() {

    companion object {
        /**
         * Readable only from composable code; it resolves whatever instance Koin has registered
         * for this type.
         */
        val current: StarterNavigator
            @Composable
            get() = koinInject()
    }
}
