/*
 * Defines two serializable navigation keys and registers them for back-stack saving. Each key is
 * bound to a plain text screen through a Koin navigation entry. main starts Koin with the core and
 * screen modules, then opens a window whose StarterNavigation starts on three keys. The tests
 * reuse these keys, exampleKeys and exampleScreensModule, so the titles they look up come from
 * here.
 */
package com.zaltalin.feature_navigation.example

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.navigation3.runtime.NavKey
import com.zaltalin.feature_navigation.StarterNavigation
import com.zaltalin.feature_navigation.StarterNavigator
import com.zaltalin.feature_navigation.di.navigationCoreModule
import kotlinx.serialization.Serializable
import kotlinx.serialization.modules.PolymorphicModuleBuilder
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.koin.dsl.navigation3.navigation

/** Key of the example's home screen. */
@Serializable
data object Home : NavKey

/** Key of the example's detail screen for item [id]. */
@Serializable
data class Detail(val id: Int) : NavKey

/** Registers both example keys, so that the back stack can be saved. */
val exampleKeys: PolymorphicModuleBuilder<NavKey>.() -> Unit = {
    subclass(Home::class, Home.serializer())
    subclass(Detail::class, Detail.serializer())
}

/** The app's part: a Koin navigation entry for each example key. */
val exampleScreensModule = module {
    navigation<Home> { Screen("Home") }
    // The entry receives the Detail key itself, so Detail(2) renders the title "Detail 2" that the
    // tests search for.
    navigation<Detail> { key -> Screen("Detail ${key.id}") }
}

@Composable
private fun Screen(title: String) {
    // When clicked, Back calls navigateUp on the navigator read from StarterNavigator.current.
    val navigator = StarterNavigator.current
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        BasicText(title, style = TextStyle(color = Color.Black))
        BasicText(
            "Back",
            Modifier.padding(top = 8.dp)
                .clickable(role = Role.Button) { navigator.navigateUp() }
                .background(Color(0xFF1565C0))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(color = Color.White),
        )
    }
}

/** Starts Koin and opens a window with home, detail 1 and detail 2 on the back stack. */
fun main() {
    // Koin is started before the window composes, because the screens are resolved from
    // exampleScreensModule.
    startKoin { modules(navigationCoreModule, exampleScreensModule) }
    application {
        Window(onCloseRequest = ::exitApplication, title = "StarterNavigation example") {
            StarterNavigation(Home, Detail(1), Detail(2), builderAction = exampleKeys)
        }
    }
}
