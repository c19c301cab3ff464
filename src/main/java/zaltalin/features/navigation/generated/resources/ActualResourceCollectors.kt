/*
 * Supplies the actual definitions of Res's resource lookup tables, one String-keyed map per
 * resource kind. Each public property delegates to its own private Lazy, so the map is built the
 * first time it is read, and later reads get that same instance back.
 */
package zaltalin.features.navigation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is created empty and mutable, but callers only see it typed as a read-only Map, so
 * nothing outside this file can add entries through the public property.
 */
private val allDrawableResourcesLazy = lazy { mutableMapOf<String, DrawableResource>() }

public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesLazy

private val allStringResourcesLazy = lazy { mutableMapOf<String, StringResource>() }

public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesLazy

private val allStringArrayResourcesLazy = lazy { mutableMapOf<String, StringArrayResource>() }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesLazy

private val allPluralStringResourcesLazy = lazy { mutableMapOf<String, PluralStringResource>() }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesLazy

private val allFontResourcesLazy = lazy { mutableMapOf<String, FontResource>() }

public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesLazy
