package com.zaltalin.feature_navigation

/**
 * DSL marker for starter navigator builders.
 */
@DslMarker
annotation class StarterNavigatorDsl
