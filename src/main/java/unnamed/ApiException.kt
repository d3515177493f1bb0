/*
 * Exception that carries a numeric code and message and shows them as "[code] msg".
 */
package unnamed

class ApiException(val code: Int, val msg: String): Exception("[$code] $msg")
