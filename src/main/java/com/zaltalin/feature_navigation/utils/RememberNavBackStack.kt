package com.zaltalin.feature_navigation.utils

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Creates and remembers a [NavBackStack] whose [SavedStateConfiguration] carries a
 * serializers module with a polymorphic [NavKey] hierarchy.
 *
 * The [builderAction] lambda lets you register every [NavKey] subtype that can
 * appear on the back stack, so the saved state can serialize them polymorphically.
 *
 * @param elements Start routes to populate the initial back stack.
 * @param builderAction Extension on [PolymorphicModuleBuilder] to register every concrete
 *   [NavKey] subtype. Mirrors [SerializersModule] `polymorphic` builder semantics.
 */
@Composable
fun rememberNavBackStack(
    vararg elements: NavKey,
    builderAction: PolymorphicModuleBuilder<in NavKey>.() -> Unit,
): NavBackStack<NavKey> {
    // A new configuration is built on every recomposition and passed straight to the library call;
    // nothing here keeps it between calls.
    val configuration = SavedStateConfiguration {
        serializersModule = SerializersModule {
            // Subtypes are registered under the NavKey base so saved state can restore the
            // concrete type; serializing an unregistered key throws a SerializationException.
            polymorphic(NavKey::class) {
                builderAction()
            }
        }
    }
    return rememberNavBackStack(
        configuration = configuration,
        elements = elements,
    )
}
