/*
 * Registers one shared StarterNavigator, so StarterNavigator.current returns the same instance on
 * each access.
 */
package com.zaltalin.feature_navigation.di

import com.zaltalin.feature_navigation.StarterNavigator
import org.koin.dsl.module

val navigationCoreModule = module {
    single { StarterNavigator() }
}
