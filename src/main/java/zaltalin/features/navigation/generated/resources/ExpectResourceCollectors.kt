package zaltalin.features.navigation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/** This module's drawables by name. */
public expect val Res.allDrawableResources: Map<String, DrawableResource>

/** This module's strings by name. */
public expect val Res.allStringResources: Map<String, StringResource>

/** This module's string arrays by name. */
public expect val Res.allStringArrayResources: Map<String, StringArrayResource>

/** This module's plurals by name. */
public expect val Res.allPluralStringResources: Map<String, PluralStringResource>

/** This module's fonts by name. */
public expect val Res.allFontResources: Map<String, FontResource>
