/*
 * Maps regular expressions for "$"-prefixed text messages to factories that create the matching
 * Message type. registerSentences is an extension on RegexHandlerRegistry and calls register once
 * for each pattern, passing a private no-argument factory. Every pattern ends with a literal "*"
 * followed by exactly two hex digits, which are the checksum. The factories hold no state and
 * return a new, empty instance on each call, so callers can fill each result separately.
 */
package unnamed

object SentenceFactory {

    @JvmStatic
    fun RegexHandlerRegistry.registerSentences() {
        // "\\\$" in Kotlin source becomes "\$" in the regex, which matches a literal dollar sign.
        // This pattern accepts a single mode digit from 0 to 2.
        register("\\\$CCAJS,[0-2]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcajs)
        // Needs an ID of at least five digits, a number of at least one digit, and a 0 or 1 flag.
        register("\\\$BDSOX,\\d{5,},\\d{1,},[01]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdsox)
        register("\\\$CCSBB,[01]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcsbb)
        register("\\\$CCWYA\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcwya)
        register("\\\$CCZDS,[0-2]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCczds)
        register("\\\$CCSOA\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcsoa)
        // The bound ID must be exactly 24 digits; 23 or 25 digits do not match.
        register("\\\$CCIDS,[0-9]{24}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcids)
        register("\\\$BDWYX,\\d{1,},\\d{1,}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdwyx)
        // Needs exactly ten comma-prefixed 0 or 1 flags, for example ",1,0,0,0,0,0,0,0,0,1".
        register("\\\$CCYYS(,[01]){10}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcyys)
        register("\\\$CCSBA\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcsba)
        register("\\\$CCPDS,\\d{6},\\d{6}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcpds)
        // The fields are an ID, a number, a type from 1 to 4, and then three groups of two 0/1
        // flags, each followed by a number.
        register("\\\$BDSBX,\\d{5,},\\d{1,},[1-4],[01],[01],\\d{1,},[01],[01],\\d{1,},[01],[01],\\d{1,}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdsbx)
        // The alternation accepts values 1 to 10 and rejects 0; the CCYBS pattern below also
        // accepts 0.
        register("\\\$BDYBS,(10|[1-9])\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdybs)
        register("\\\$CCLPM,[01]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCclpm)
        register("\\\$BDYYS(,[01]){10}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdyys)
        // The first field may be empty or any text without a comma, followed by Y or N.
        register("\\\$BDYDI,[^,]*,[YN]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdydi)
        register("\\\$CCSOS,\\d{5,},\\d{1,}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcsos)
        register("\\\$BDAJM,[1-2]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdajm)
        register("\\\$CCYBS,(10|[0-9])\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcybs)
        register("\\\$CCJYB\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcjyb)
        register("\\\$BDIDR,[0-9]{24}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdidr)
        // After six leading fields and two one- or two-digit fields come ten single digits, each
        // followed by a comma, and then a final number.
        register("\\\$BDHDX,\\d{5,},\\d{15,},\\d,\\d{1,3},\\d,\\d,\\d{1,2},\\d{1,2},(\\d,){10}\\d{1,}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdhdx)
        register("\\\$CCSBS,[0-9]{5,},[0-9]{1,},[1-4],[01],[01]\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcsbs)
        register("\\\$BDZDS,(1|2)\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createBdzds)
        register("\\\$CCHDA\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCchda)
        register("\\\$CCJYA\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcjya)
        // Needs one digit, then a name of 1 to 12 characters with no comma, such as "1,MyDevice".
        register("\\\$CCBTS,\\d,[^,]{1,12}\\*[0-9A-Fa-f]{2}",
                SentenceFactory::createCcbts)
    }

    /**
     * Each factory below creates a new instance on every call, so parsed messages never share
     * state.
     */
    private fun createCcajs(): Message = KeyboardModeCommand()

    private fun createBdsox(): Message = SosStatus()

    private fun createCcpds(): Message = CcpdsSentence()

    private fun createBdsbx(): Message = BdsbxSentence()

    private fun createBdybs(): Message = BdybsSentence()

    private fun createCclpm(): Message = PowerSavingMode()

    private fun createBdyys(): Message = BdyysSentence()

    private fun createBdydi(): Message = BdydiCommand()

    private fun createCcsos(): Message = SosCommand()

    private fun createBdajm(): Message = ModeCommand()

    private fun createCcybs(): Message = VoiceVolumeCommand()

    private fun createCcjyb(): Message = StopSosCommand()

    private fun createCcsbb(): Message = CcsbbSentence()

    private fun createBdidr(): Message = BindIdCommand()

    private fun createBdhdx(): Message = BdhdxDeviceStatus()

    private fun createBdzds(): Message = BdzdsSentence()

    private fun createCcsbs(): Message = LocationReportSettings()

    private fun createCchda(): Message = SelfCheckRequest()

    private fun createCcjya(): Message = CcjyaSentence()

    private fun createCcbts(): Message = CcbtsNameMessage()

    private fun createCcwya(): Message = CcwyaSentence()

    private fun createCczds(): Message = VibrationSwitch()

    private fun createCcsoa(): Message = CcsoaSentence()

    private fun createCcids(): Message = BindCenterCommand()

    private fun createBdwyx(): Message = BdwyxSentence()

    private fun createCcyys(): Message = CcyysSentence()

    private fun createCcsba(): Message = CcsbaQueryStatus()

}
