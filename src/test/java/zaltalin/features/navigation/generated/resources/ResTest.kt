/*
 * Checks the generated Res accessors of this module. A bundled text file reads back byte for byte,
 * and its URI ends with the package-qualified path. A missing file throws
 * MissingResourceException, and no collector map has an entry named hello.
 */
package zaltalin.features.navigation.generated.resources

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.MissingResourceException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ResTest {

    @Test
    fun readsThisModulesFiles() {
        assertArrayEquals("hello\n".toByteArray(), runBlocking { Res.readBytes("files/hello.txt") })
        assertTrue(Res.getUri("files/hello.txt").endsWith("zaltalin.features.navigation.generated.resources/files/hello.txt"))
    }

    @Test
    fun missingFileFails() {
        assertThrows(MissingResourceException::class.java) { runBlocking { Res.readBytes("files/none.txt") } }
    }

    @Test
    fun collectorsHaveNoEntries() {
        // Only the raw file is named hello, so looking that name up in each collector map is
        // expected to give null.
        assertNull(Res.allDrawableResources["hello"])
        assertNull(Res.allStringResources["hello"])
        assertNull(Res.allStringArrayResources["hello"])
        assertNull(Res.allPluralStringResources["hello"])
        assertNull(Res.allFontResources["hello"])
    }
}
