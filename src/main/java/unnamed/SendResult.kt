/*
 * Models the outcome of a send as either one of two success states or one of a closed set of
 * errors. Each error has a numeric code and a text label, and fromMessage maps a label back to its
 * error.
 */
package unnamed

sealed class SendResult {
    companion object {
        /**
         * Matching is exact and case-sensitive: "Limit-Exceeded" gives LimitExceeded,
         * "limit-exceeded" gives Unknown, and Success or Sent are never returned.
         */
        fun fromMessage(msg: String) = when (msg) {
            SendError.DecryptionFailed.label -> SendError.DecryptionFailed
            SendError.InsufficientCredit.label -> SendError.InsufficientCredit
            SendError.ServiceNotActivated.label -> SendError.ServiceNotActivated
            SendError.AccountAbnormal.label -> SendError.AccountAbnormal
            SendError.LimitExceeded.label -> SendError.LimitExceeded
            SendError.PlatformDecodingFailed.label -> SendError.PlatformDecodingFailed
            SendError.SmsRegisterFailed.label -> SendError.SmsRegisterFailed
            else -> SendError.Unknown
        }
    }

    /**
     * Codes are not contiguous: 14 and 15 follow 5, and Unknown uses -1.
     */
    sealed class SendError(val code: Int, val label: String) : SendResult() {
        data object DecryptionFailed : SendError(1, "Decryption-Failed")
        data object InsufficientCredit : SendError(2, "Insufficient-Credit")
        data object ServiceNotActivated : SendError(3, "Service-Not-Activated")
        data object AccountAbnormal : SendError(4, "Account-Abnormal")
        data object LimitExceeded : SendError(5, "Limit-Exceeded")
        data object PlatformDecodingFailed : SendError(14, "Platform-Decoding-Failed")
        data object SmsRegisterFailed : SendError(15, "SMS-Register-Failed")
        data object Unknown : SendError(-1, "Unknown-Error-Code")
    }

    data object Success : SendResult()
    data object Sent : SendResult()
}
