/*
 * Reads a bundled resource's raw bytes by prefixing the given path with this module's
 * composeResources directory.
 */
package mdk.mybluebirdsdk.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/mdk.mybluebirdsdk.generated.resources/$path")
}
