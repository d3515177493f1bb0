/*
 * A sealed root type whose serialization is delegated to DataElementSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable(DataElementSerializer::class)
sealed class DataElement
