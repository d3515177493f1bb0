/*
 * Maps sentence patterns to factories of empty Spec objects. Each create function builds a new,
 * empty instance; registerSentencePatterns pairs one regular expression with one factory per
 * registerHandler call, and each handler lambda calls its factory again on every invocation, so no
 * Spec instance is shared between matches. requestSpec hands a CcrmoCommand to a WireManager.
 */
@file:JvmName("SpecFactory")

package unnamed

// Factories creating empty Spec instances, used as handlers for the sentence patterns below.

// Spec creation factories
fun createGgaSpec(): Spec = GgaPosition()
fun createHexSentenceSpec(): Spec = CctcqSentence()

fun createGsvSpec(): Spec = DispatchFeedback()
fun createLzpBdSpec(): Spec = ChannelZeroValueCommand()
fun createHexDtSpec(): Spec = BdtciMessage()
fun createRmcSpec(): Spec = BdrmcSentence()
fun createDtiSpec(): Spec = TimeInfoMessage()
fun createTckSpec(): Spec = AckMessage()
fun createDtqSpec(): Spec = ScheduledSendRequest()
fun createLzpCcSpec(): Spec = CclzpCommand()
fun createIcpSpec(): Spec = BdicpParameters()
fun createOfqSpec(): Spec = DeviceReportRequest()
fun createPwsSpec(): Spec = SatelliteBeamTrack()
fun createTcqSpec(): Spec = CctcqMessage()
fun createTciSpec(): Spec = BdtciPacket()
fun createIbdSpec(): Spec = InboundFeedback()
fun createEpqSpec(): Spec = RescueReportMessage()
fun createTcaSpec(): Spec = MailQueryDownloadCommand()
fun createFkaSpec(): Spec = MailQueryFeedbackCommand()
fun createEpiSpec(): Spec = EmergencyPositionReport()
fun createRmoSpec(): Spec = CcrmoCommand()
fun createPwiSpec(): Spec = BeamTrackingStatus()
fun createIcrSpec(): Spec = CcicrCommand()

/**
 * Suspends until dispatchFirst returns and passes its Boolean through unchanged, so it must be
 * called from a coroutine.
 */
suspend fun requestSpec(wireManager: WireManager, cmd: CcrmoCommand): Boolean {
    return wireManager.dispatchFirst(cmd)
}

/**
 * Registers all Spec patterns with the regex registry.
 */
fun RegexHandlerRegistry.registerSentencePatterns() {
    // In each pattern the Kotlin text \\\$ becomes the regex \$, a literal dollar sign, and \\*
    // becomes \*, a literal asterisk; [0-9A-Fa-f]{2} then accepts any two hex digits, so only
    // their form is checked, not their value.
    registerHandler("\\\$(BD|GP|GN|GL|GA)GGA,\\d{6}\\.\\d{2},\\d{1,}\\.\\d{1,},(N|S),\\d{1,}\\.\\d{1,},(E|W),\\d,\\d{1,},-?\\d{1,}(\\.\\d{1,})?,-?\\d{1,}(\\.\\d{1,})?,[A-Z],-?\\d{1,}(\\.\\d{1,})?,[A-Z],-?\\d*,(-?\\d{1,}(\\.\\d{1,})?)?(,(-?\\d{1,}(\\.\\d{1,})?)?)?\\*[0-9A-Fa-f]{2}") { createGgaSpec() }
    registerHandler("\\\$BDFKI,\\d{6}(\\.\\d{2})?,[A-Z]{3},(Y|N),\\d,\\d{1,}\\*[0-9A-Fa-f]{2}") { createGsvSpec() }

    // [1-6]?\d accepts one digit, or two digits whose first is 1 to 6, so 5 and 69 match but 70
    // does not.
    registerHandler("\\\$CCPWS,[1-6]?\\d,[1-3],\\d+\\*[0-9A-Fa-f]{2}") { createPwsSpec() }
    registerHandler("\\\$CCEPQ,\\d{5,},\\d,\\d,\\d,\\d,-?\\d{1,}(\\.\\d{1,})?,\\d,\\d{1,},\\d{1,},\\d{1,},[^\\*]*\\*[0-9A-Fa-f]{2}") { createEpqSpec() }
    registerHandler("\\\$CCTCA\\*[0-9A-Fa-f]{2}") { createTcaSpec() }
    registerHandler("\\\$BDFKA,\\d{6}\\.\\d{2},[A-Z]{3},(Y|N),\\d\\*[0-9A-Fa-f]{2}") { createFkaSpec() }
    registerHandler("\\\$BDEPI,\\d{5,},\\d{5,},\\d,\\d,\\d,\\d{6}\\.\\d{2},\\d{1,}(\\.\\d{1,})?,(E|W),\\d{1,}(\\.\\d{1,})?,(N|S),-?\\d{1,}(\\.\\d{1,})?,[A-Z],-?\\d{1,}(\\.\\d{1,})?,[A-Z],\\d?,\\d?,\\d?,\\d?,\\d*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createEpiSpec() }
    registerHandler("\\\$CCRMO,([A-Z]{3})?,\\d,\\d*\\*[0-9A-Fa-f]{2}") { createRmoSpec() }
    // The repeated group allows any number of comma-ended fields that are empty or decimal, so
    // $BDPWI,123456.00,*1A and a sentence with several values both match.
    registerHandler("\\\$BDPWI,\\d{6}\\.\\d{2},((\\d+(\\.\\d+)?)?,)*(\\d+(\\.\\d+)?)?\\*[0-9A-Fa-f]{2}") { createPwiSpec() }
    registerHandler("\\\$CCICR,\\d,\\d{2}\\*[0-9A-Fa-f]{2}") { createIcrSpec() }

    // Unlike the others, this pattern and the one at 400 contain no dollar sign or escapes; they
    // match the literal character runs shown, with \w wildcards between them.
    registerHandler("2443435443512C\\w+2C(31|32)2C302C322C312C\\w+2C\\w+2A\\w{4}0D0A") { createHexSentenceSpec() }
    registerHandler("\\\$BDLZP,\\d,\\d,-?\\d*\\*[0-9A-Fa-f]{2}") { createLzpBdSpec() }
    registerHandler("2442445443492C\\w+2C\\w+2C\\w+2C312C312C\\w+2C\\w+2A\\w{2}0D0A") { createHexDtSpec() }
    // Most fields between the status letter (A|V) and the six-digit field are optional groups, so
    // empty fields such as ,, still match, and the final (,V)? accepts one extra field.
    registerHandler("\\\$(BD|GP|GN|GL|GA)RMC,\\d{6}\\.\\d{2},(A|V),(\\d{1,}\\.\\d{1,})?,(N|S)?,(\\d{1,}\\.\\d{1,})?,(E|W)?,(\\d{1,}(\\.\\d{1,})?)?,(-?\\d{1,}(\\.\\d{1,})?)?,\\d{6},(\\d{1,}(\\.\\d{1,})?)?,(E|W)?,(A|D|E|N|R|S|P)(,V)?\\*[0-9A-Fa-f]{2}") { createRmcSpec() }
    registerHandler("\\\$BDDTI,\\d?,\\d{8},\\d{6}\\.\\d{2},\\d?\\*[0-9A-Fa-f]{2}") { createDtiSpec() }
    registerHandler("\\\$BDTCK,\\d{1,},\\d{1,}\\*[0-9A-Fa-f]{2}") { createTckSpec() }
    registerHandler("\\\$CCDTQ,\\d\\*[0-9A-Fa-f]{2}") { createDtqSpec() }
    registerHandler("\\\$CCLZP,\\d,\\d,-?\\d*\\*[0-9A-Fa-f]{2}") { createLzpCcSpec() }
    registerHandler("\\\$BDICP,\\d*,\\d*,(0|1),\\d,(0|1),(E|N),\\d,(Y|N),(0|1),(0|1),(0|1),\\d,(0|1),\\d{1,},\\d,(0|1),(0|1),\\d{1,},\\d,\\d*,\\d*,\\d*,\\d*\\*[0-9A-Fa-f]{2}") { createIcpSpec() }
    registerHandler("\\\$CCOFQ,\\d,\\d\\*[0-9A-Fa-f]{2}") { createOfqSpec() }
    registerHandler("\\\$CCTCQ,\\d{5,},\\d,\\d,\\d,[^,]*,\\d{1,}\\*[0-9A-Fa-f]{2}") { createTcqSpec() }
    registerHandler("\\\$BDTCI,\\d{5,},\\d{5,},\\d,\\d{6},\\d,\\d,[^\\*]*\\*[0-9A-Fa-f]{2}") { createTciSpec() }
    registerHandler("\\\$BDIBD,\\d{1,},\\d{1,}\\.\\d{1,},\\d,\\d*,\\d*,\\d{5,},\\d\\*[0-9A-Fa-f]{2}") { createIbdSpec() }

}
