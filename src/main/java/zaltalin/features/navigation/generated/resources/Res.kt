/*
 * Gathers this module's resource accessors under Res, whose nested objects serve as namespaces for
 * each resource kind. Both path helpers put this module's composeResources folder in front of the
 * relative path they are given.
 */
@file:OptIn(InternalResourceApi::class)

package zaltalin.features.navigation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * Suspends, so it must be called from a coroutine. For example, "files/a.txt" reads
   * composeResources/zaltalin.features.navigation.generated.resources/files/a.txt.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/zaltalin.features.navigation.generated.resources/$path")

  public fun getUri(path: String): String = getResourceUri("composeResources/zaltalin.features.navigation.generated.resources/$path")
}
