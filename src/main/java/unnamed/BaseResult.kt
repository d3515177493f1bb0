/*
 * Serializable reply envelope holding a message, a numeric code and an optional payload, each with
 * a default.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dradebex.cim.net.data.BaseResult")
data class BaseResult<T>(val msg:String = "", val code:Int = 0, val data:T? = null)
