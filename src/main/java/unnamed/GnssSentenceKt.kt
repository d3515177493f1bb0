/*
 * Maps device sentences to message classes and wraps request-and-reply exchanges over a
 * WireManager. registerGnssSentencePatterns gives a RegexHandlerRegistry one regular expression
 * per sentence header, each paired with a lambda that calls one of the factories above it, and
 * each factory returns a new instance of a Message subclass. Each suspend helper takes the first
 * entry of wireList and passes its sessionId, the request, a timeout and a reply filter to
 * awaitReply. Seven helpers pass a fixed 3000L and the rest pass the caller's timeoutMs. Ten use a
 * ChannelFilterAccept object, while requestDau, queryMailbox and sendSms use predicates from
 * DauFilter, MbxFilter and SmsReplyFilter.
 */
@file:JvmName("GnssSentenceKt")

package unnamed

/**
 * Serves the BDZJB pattern, which carries nine fields: five free fields without commas, then a
 * digit, a field of digits and dots, a digit and an integer. In this file the Alt suffix does not
 * follow the CC or BD header, since createZjbSentence serves CCZJB. To find which header a factory
 * serves, look up its call in registerGnssSentencePatterns.
 */
fun createZjbAltSentence(): Message {
    return SelfCheckMessage()
}

/**
 * Built for the field-less CCRSZ sentence. restoreFactory sends this type and waits for the
 * FactoryResetResult that createRszSentence builds for BDRSZ.
 */
fun createRszAltSentence(): Message {
    return RestoreFactoryCommand()
}

/**
 * Serves CCTIS, which has one 0 or 1 field. BDTIS sentences, with six numeric fields before the
 * free text, become ImageTaskReply through createTisAltSentence.
 */
fun createTisSentence(): Message {
    return ImageTaskControl()
}

fun createSsnSentence(): Message {
    return SnMessage()
}

/**
 * This factory, for CCSLU, and createSluAltSentence, for BDSLU, both return BdsluSettings, so that
 * one class receives both sentence shapes. The DGC, YYV, SDW, DWO, BLO and BZH pairs likewise each
 * return one shared class.
 */
fun createSluSentence(): Message {
    return BdsluSettings()
}

fun createSbiSentence(): Message {
    return SbiInfo()
}

fun createJpgSentence(): Message {
    return CcJpgPacket()
}

fun createDgcSentence(): Message {
    return LightCheckCommand2()
}

fun createPupSentence(): Message {
    return FirmwarePatchPacket()
}

fun createSfgSentence(): Message {
    return CellularSwitchResult()
}

fun createYyvSentence(): Message {
    return VoiceVolumeReply()
}

fun createThiSentence(): Message {
    return BdthiMessage()
}

fun createZjbSentence(): Message {
    return SelfCheckPacket()
}

fun createApnSentence(): Message {
    return ApnMessage()
}

fun createSupSentence(): Message {
    return BdsupSendResult()
}

/**
 * BDHCR sentences become UnreadMessagesResult, while the field-less CCHCR becomes
 * UnreadMessagesCommand through createHcrSentence.
 */
fun createBdhcrSentence(): Message {
    return UnreadMessagesResult()
}

fun createAjuSentence(): Message {
    return KeyPressReport()
}

fun createApnAltSentence(): Message {
    return ApnCommand()
}

fun createGjsSentence(): Message {
    return AlarmResultCommand()
}

fun createSdwSentence(): Message {
    return LocationModeSetting()
}

fun createNalSentence(): Message {
    return AlarmCancelMessage()
}

fun createSzxSentence(): Message {
    return CenterCardSetting()
}

fun createVerSentence(): Message {
    return VersionInfo()
}

// Each request below is sent on the first wire; the reply is awaited there. Without a wire the result is null.

suspend fun WireManager.requestDau(request: WorkModeCommand, timeoutMs: Long): CommandResponse? {
    // DauFilter.predicate() is called before the wire check, so it runs even when wireList is
    // empty. The awaited class is CommandResponse, the type createFzdSentence builds for BDFZD.
    // queryMailbox and sendSms wait for that same class, each with its own predicate. The caller's
    // timeoutMs is passed on unchanged.
    val predicate = DauFilter.predicate()
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(CommandResponse::class, sessionId, request, timeoutMs, predicate)
    }
    return null
}

/**
 * DeleteUnreadCommand is the type for the field-less CCHCC sentence. BDHCC sentences become
 * HccResult through createHccSentence2.
 */
fun createHccSentence(): Message {
    return DeleteUnreadCommand()
}

fun createFunSentence(): Message {
    return FlyModeCommand()
}

/**
 * Sends a MealQueryCommand, the type built for the field-less CCGUK sentence, and waits with the
 * fixed 3000L for a BdgukMessage, which is built for BDGUK.
 */
suspend fun WireManager.requestGuk(request: MealQueryCommand): BdgukMessage? {
    val accept = ChannelFilterAccept
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(BdgukMessage::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createBleSentence(): Message {
    return BluetoothNameCommand()
}

fun createPowSentence(): Message {
    return BatteryStatus()
}

/**
 * ReadContactsCommand is the type for the field-less CCLXR sentence. The awaited
 * ContactListMessage comes from BDLXR, which is a count followed by name and number pairs.
 */
suspend fun WireManager.requestContactList(request: ReadContactsCommand): ContactListMessage? {
    val accept = ChannelFilterAccept2
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(ContactListMessage::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createPinSentence(): Message {
    return BdpinResponse()
}

fun createSosSentence(): Message {
    return SosCommand()
}

/**
 * 3000 ms fixed; any SetContactResultCommand passes the filter.
 */
suspend fun WireManager.sendContact(request: ContactCommand): SetContactResultCommand? {
    val accept = ChannelFilterAccept3
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        // SetContactResultCommand is built for BDLXW. Its name field is 1 to 10 non-comma
        // characters and its number field 1 to 11 digits, the same limits the CCLXW pattern puts
        // on ContactCommand.
        return awaitReply(SetContactResultCommand::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createAjcSentence(): Message {
    return KeyDetectSettings()
}

fun createSbiAltSentence(): Message {
    return DeviceInfoCommand()
}

/**
 * SosSettings is the type built for CCMAS, and the awaited BdmasResult is built for BDMAS. The
 * wait is the fixed 3000L.
 */
suspend fun WireManager.sendMas(request: SosSettings): BdmasResult? {
    val accept = ChannelFilterAccept4
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(BdmasResult::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createMsgSentence(): Message {
    return SmsResultCommand()
}

fun createTisAltSentence(): Message {
    return ImageTaskReply()
}

suspend fun WireManager.queryMailbox(request: MailboxQueryCommand, timeoutMs: Long): CommandResponse? {
    // MbxFilter.mbxPredicate() is taken before the wire check. The request type is what the
    // field-less CCMBX pattern builds, and the reply is the shared CommandResponse class that
    // requestDau and sendSms also await.
    val predicate = MbxFilter.mbxPredicate()
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(CommandResponse::class, sessionId, request, timeoutMs, predicate)
    }
    return null
}

fun createSwzSentence(): Message {
    return PositionReportCommand2()
}

fun createSliSentence(): Message {
    return ReportIntervalCommand()
}

suspend fun WireManager.sendSms(request: SmsMessage, timeoutMs: Long): CommandResponse? {
    // SmsMessage is the type built for CCMSG sentences. The SmsReplyFilter predicate and the
    // caller's timeoutMs go to awaitReply, which waits for the shared CommandResponse class.
    val predicate = SmsReplyFilter.predicate()
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(CommandResponse::class, sessionId, request, timeoutMs, predicate)
    }
    return null
}

fun createXmsSentence(): Message {
    return BdxmsSleepParam()
}

fun createDwoSentence(): Message {
    return LocationOutputCommand()
}

/**
 * The caller picks the timeout, but any SimCardInfo passes the filter.
 */
suspend fun WireManager.queryCardInfo(request: CardInfoQuery, timeoutMs: Long): SimCardInfo? {
    val accept = ChannelFilterAccept5
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        // CardInfoQuery is the type for the field-less CCNCR sentence. SimCardInfo is built for
        // BDNCR, whose first field may start with a plus sign.
        return awaitReply(SimCardInfo::class, sessionId, request, timeoutMs, accept)
    }
    return null
}

fun createSmkSentence(): Message {
    return ModuleSwitchState()
}

fun createNalAltSentence(): Message {
    return WarningReleaseCommand()
}

/**
 * Sends the same command type and awaits the same BdpinResponse as sendPin; the only difference is
 * that the caller picks the timeout here instead of the fixed 3000 ms.
 */
suspend fun WireManager.sendPinWithTimeout(request: DevicePinCommand, timeoutMs: Long): BdpinResponse? {
    val accept = ChannelFilterAccept6
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(BdpinResponse::class, sessionId, request, timeoutMs, accept)
    }
    return null
}

fun createSfgAltSentence(): Message {
    return FourGModuleStatus()
}

fun createBloSentence(): Message {
    return BluetoothOpenResponse()
}

/**
 * DevicePinCommand is built for CCPIN, whose first field is 1 or 2. BdpinResponse comes from
 * BDPIN, which repeats that 1 or 2 and adds a 0 or 1 field.
 */
suspend fun WireManager.sendPin(request: DevicePinCommand): BdpinResponse? {
    val accept = ChannelFilterAccept7
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        return awaitReply(BdpinResponse::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createHcrSentence(): Message {
    return UnreadMessagesCommand()
}

fun createBzhSentence(): Message {
    return BindResult()
}

suspend fun WireManager.restoreFactory(request: RestoreFactoryCommand): FactoryResetResult? {
    val accept = ChannelFilterAccept8
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        // FactoryResetResult is the type for BDRSZ sentences, which hold a 0 or 1 field and then
        // free text up to the asterisk.
        return awaitReply(FactoryResetResult::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createJpgAltSentence(): Message {
    return JpgTransferResponse()
}

fun createSblSentence(): Message {
    return BootUpgradeMessage()
}

suspend fun WireManager.sendSsj(request: TimeSyncCommand): QResult? {
    val accept = ChannelFilterAccept9
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        // TimeSyncCommand is built for CCSSJ, which has a single integer field. QResult is the
        // type for BDSSJ sentences.
        return awaitReply(QResult::class, sessionId, request, 3000L, accept)
    }
    return null
}

fun createHccSentence2(): Message {
    return HccResult()
}

fun createMasSentence(): Message {
    return BdmasResult()
}

suspend fun WireManager.queryVersion(request: VersionQueryCommand, timeoutMs: Long): VersionInfo? {
    val accept = ChannelFilterAccept10
    val session = wireList.firstOrNull()
    if (session != null) {
        val sessionId = session.sessionId
        // VersionInfo comes from BDVER, which requires each of its three fields to be non-empty,
        // so a sentence with a blank field does not match that pattern.
        return awaitReply(VersionInfo::class, sessionId, request, timeoutMs, accept)
    }
    return null
}

fun createSzxAltSentence(): Message {
    return SzxMessage()
}

fun createSheSentence(): Message {
    return ThresholdCommand()
}

fun createGjsAltSentence(): Message {
    return AlarmStatusCommand()
}

fun createLfnSentence(): Message {
    return ChannelCommand()
}

fun createFzdSentence(): Message {
    // The BDFZD pattern captures a first field of exactly three uppercase letters, followed by a 0
    // or 1 and free text. Every sentence it accepts is mapped to CommandResponse, the class that
    // requestDau, queryMailbox and sendSms all wait for.
    return CommandResponse()
}

fun createSipSentence(): Message {
    return TcpAddressCommand()
}

fun createClsSentence(): Message {
    return LightSensorMessage()
}

fun createMbxSentence(): Message {
    return MailboxQueryCommand()
}

fun createXmsAltSentence(): Message {
    return SleepIntervalCommand()
}

fun createZjaSentence(): Message {
    return SelfCheckInfo()
}

fun createSwzAltSentence(): Message {
    return SwzMessage()
}

fun createIauSentence(): Message {
    return SimAuthResult()
}

fun createMsgCctSentence(): Message {
    return SmsMessage()
}

fun createCcSupSentence(): Message {
    return FirmwareUpgradePacket()
}

fun createPinCctSentence(): Message {
    return DevicePinCommand()
}

fun createIcsSentence(): Message {
    return IcsMessage()
}

fun createAjcAltSentence(): Message {
    return AjcMessage()
}

fun createLxwSentence(): Message {
    return ContactCommand()
}

fun createSipAltSentence(): Message {
    return BdsTcpAddressResult()
}

fun createYysSentence(): Message {
    return YysMessage()
}

fun createMbxAltSentence(): Message {
    return BdmbxQueryResult()
}

fun createAwzSentence(): Message {
    return ModeStatus()
}

fun createLfnAltSentence(): Message {
    return ChannelMessage()
}

fun createSmaSentence(): Message {
    return CommChannelCommand()
}

fun createSheAltSentence(): Message {
    return SheAltMessage()
}

/**
 * BDDAU sentences become a plain Reply, not the CommandResponse that requestDau waits for. The
 * request type, WorkModeCommand, comes from createDauAltSentence for CCDAU.
 */
fun createDauSentence(): Message {
    return Reply()
}

fun createGjuSentence(): Message {
    return FallAlarmStatus()
}

fun createStsSentence(): Message {
    return BdstsResult()
}

fun createNcrSentence(): Message {
    return CardInfoQuery()
}

fun createSsaSentence(): Message {
    return SosRunParams()
}

fun createMasAltSentence(): Message {
    return SosSettings()
}

fun createSmdSentence(): Message {
    return ModuleSwitchResponse()
}

fun createSblAltSentence(): Message {
    return SendResultMessage()
}

fun createGzmSentence(): Message {
    return GzmResponse()
}

fun createIauAltSentence(): Message {
    return SimAuthRequest()
}

fun createSsjSentence(): Message {
    return QResult()
}

fun createZjaAltSentence(): Message {
    return SelfCheckCommand()
}

fun createSdwAltSentence(): Message {
    return LocationModeSetting()
}

fun createYysAltSentence(): Message {
    return BeepSetting()
}

fun createYyvAltSentence(): Message {
    return VoiceVolumeReply()
}

fun createSlpSentence(): Message {
    return DeepSleepCommand()
}

fun createLxrSentence(): Message {
    return ContactListMessage()
}

fun createIcsAltSentence(): Message {
    return CompressParams()
}

fun createRszSentence(): Message {
    return FactoryResetResult()
}

fun createCcThiSentence(): Message {
    return TransitInfo()
}

fun createBdPupSentence(): Message {
    return BdpupMessage()
}

fun createGukSentence(): Message {
    return BdgukMessage()
}

fun createSxcSentence(): Message {
    return LockStatusResponse()
}

fun createSsnAltSentence(): Message {
    return CcssnMessage()
}

fun createLxwAltSentence(): Message {
    return SetContactResultCommand()
}

fun createStsAltSentence(): Message {
    return SetOrReadStateCommand()
}

fun createDauAltSentence(): Message {
    return WorkModeCommand()
}

fun createSmaAltSentence(): Message {
    return BdsmaMessage()
}

fun createAwzAltSentence(): Message {
    return BootReportCommand()
}

fun createGzmAltSentence(): Message {
    return WorkModeCommand2()
}

fun createSmdAltSentence(): Message {
    return ModuleSwitchCommand()
}

fun createSsaAltSentence(): Message {
    return SosParamsResponse()
}

fun createLxrAltSentence(): Message {
    return ReadContactsCommand()
}

fun createSluAltSentence(): Message {
    return BdsluSettings()
}

fun createDgcAltSentence(): Message {
    return LightCheckCommand2()
}

fun createVerAltSentence(): Message {
    return VersionQueryCommand()
}

fun createFunAltSentence(): Message {
    return CcfunMessage()
}

fun createSosAltSentence(): Message {
    return BdsosMessage()
}

fun createSliAltSentence(): Message {
    return BdsliMessage()
}

fun createDwoAltSentence(): Message {
    return LocationOutputCommand()
}

fun createBloAltSentence(): Message {
    return BluetoothOpenResponse()
}

fun createBzhAltSentence(): Message {
    return BindResult()
}

fun createGukAltSentence(): Message {
    return MealQueryCommand()
}

fun createLslSentence(): Message {
    return SensitivityResponse()
}

fun createNcrAltSentence(): Message {
    return SimCardInfo()
}

fun createSxcAltSentence(): Message {
    return LockStarStatusQuery()
}

fun createSsjAltSentence(): Message {
    return TimeSyncCommand()
}

fun createSmkAltSentence(): Message {
    return ModuleSwitchCommand2()
}

/** Registers a message factory for every supported sentence pattern. */
fun RegexHandlerRegistry.registerGnssSentencePatterns() {
    // In these Kotlin strings, \\\$ becomes the regex \$, which is a literal dollar sign. Each
    // pattern ends with a literal asterisk and exactly two hex digits, so the form of the checksum
    // is checked but not its value. Each five-letter header appears once and is followed by a
    // comma or an asterisk, so no two patterns accept the same sentence. The [A-Z0-9\\-] fields
    // may be empty, so $CCTHI,1,,,*4F matches.
    registerHandler("\\\$CCTHI,[01],[A-Z0-9\\-]*,[A-Z0-9\\-]*,\\d*\\*[0-9A-Fa-f]{2}") { createCcThiSentence() }
    registerHandler("\\\$BDPUP,[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createBdPupSentence() }
    registerHandler("\\\$CCLSL,[01],\\d*\\*[0-9A-Fa-f]{2}") { createClsSentence() }
    // A field-less sentence must be exactly the header, the asterisk and the checksum: $CCNCR*4F
    // matches, while $CCNCR,*4F does not.
    registerHandler("\\\$CCNCR\\*[0-9A-Fa-f]{2}") { createNcrSentence() }
    registerHandler("\\\$BDGUK,[01],[^,]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createGukSentence() }
    registerHandler("\\\$BDAPN,[01],[^,]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createApnSentence() }
    registerHandler("\\\$BDNAL,[01],[1-3],[^\\*]*\\*[0-9A-Fa-f]{2}") { createNalAltSentence() }
    // Three integer fields are followed by a hex payload of at least one digit. CCSBL and CCPUP
    // use this same shape, so only the header tells the three apart.
    registerHandler("\\\$CCSUP,\\d+,\\d+,\\d+,[0-9A-Fa-f]+\\*[0-9A-Fa-f]{2}") { createCcSupSentence() }
    registerHandler("\\\$BDSSJ,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createSsjSentence() }
    registerHandler("\\\$BDSXC,[01]\\*[0-9A-Fa-f]{2}") { createSxcSentence() }
    registerHandler("\\\$CCSSN,[01],[^\\*,]*\\*[0-9A-Fa-f]{2}") { createSsnAltSentence() }
    registerHandler("\\\$CCZJB\\*[0-9A-Fa-f]{2}") { createZjbSentence() }
    registerHandler("\\\$BDSMK,[01],[01],[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createSmkSentence() }
    // [01]? lets the second field be empty while its comma stays: $CCSFG,1,*4F matches, but
    // $CCSFG,1*4F does not.
    registerHandler("\\\$CCSFG,[01],[01]?\\*[0-9A-Fa-f]{2}") { createSfgAltSentence() }
    registerHandler("\\\$CCHCR\\*[0-9A-Fa-f]{2}") { createHcrSentence() }
    registerHandler("\\\$BDJPG,[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createJpgAltSentence() }
    registerHandler("\\\$BDHCC,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createHccSentence2() }
    registerHandler("\\\$BDSZX,[01],\\d*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSzxAltSentence() }
    registerHandler("\\\$CCGJS,[01],[01]?,[01]?\\*[0-9A-Fa-f]{2}") { createGjsAltSentence() }
    registerHandler("\\\$BDFZD,([A-Z]{3}),[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createFzdSentence() }
    registerHandler("\\\$CCXMS,[01],\\d*\\*[0-9A-Fa-f]{2}") { createXmsAltSentence() }
    registerHandler("\\\$BDSWZ,[01],[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSwzAltSentence() }
    // Recipients are one or more 11-digit numbers joined by hyphens, then a hex payload of two or
    // more digits and two optional signed decimals. For example,
    // $CCMSG,12345678901-10987654321,A1B2,-1.5,*4F matches. A 10-digit number or a one-digit
    // payload would not match.
    registerHandler("\\\$CCMSG,\\d{11}(-\\d{11})*,[0-9A-Fa-f]{2,},(-?\\d+(\\.\\d+)?)?,(-?\\d+(\\.\\d+)?)?\\*[0-9A-Fa-f]{2}") { createMsgCctSentence() }
    registerHandler("\\\$CCPIN,[12],\\d*\\*[0-9A-Fa-f]{2}") { createPinCctSentence() }
    registerHandler("\\\$BDAJC,[01]\\*[0-9A-Fa-f]{2}") { createAjcAltSentence() }
    registerHandler("\\\$BDSIP,[01],[^,]*,\\d*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSipAltSentence() }
    // The third field is either empty or exactly 11 digits, and the hex field may be empty.
    registerHandler("\\\$BDMBX,[01],[01],(\\d{11})?,[0-9A-Fa-f]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createMbxAltSentence() }
    registerHandler("\\\$CCLFN,[01],\\d*\\*[0-9A-Fa-f]{2}") { createLfnAltSentence() }
    registerHandler("\\\$BDSHE,[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSheAltSentence() }
    registerHandler("\\\$BDGJU,[01],[01]\\*[0-9A-Fa-f]{2}") { createGjuSentence() }
    // CCMAS takes an optional hyphen-joined list of 11-digit numbers, a hex field of any length
    // and an optional 0 or 1, with nothing after it. BDMAS adds a trailing free field and requires
    // its hex field, when present, to have at least two digits.
    registerHandler("\\\$CCMAS,[01],(\\d{11}(-\\d{11})*)?,[0-9A-Fa-f]*,[01]?\\*[0-9A-Fa-f]{2}") { createMasAltSentence() }
    registerHandler("\\\$BDSBL,[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSblAltSentence() }
    registerHandler("\\\$CCIAU,\\d,\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createIauAltSentence() }
    registerHandler("\\\$CCZJA\\*[0-9A-Fa-f]{2}") { createZjaAltSentence() }
    registerHandler("\\\$CCYYS,[01],[01]?\\*[0-9A-Fa-f]{2}") { createYysAltSentence() }
    registerHandler("\\\$CCSLP\\*[0-9A-Fa-f]{2}") { createSlpSentence() }
    registerHandler("\\\$CCICS,[01],\\d*,(\\d+(.\\d+)?)?\\*[0-9A-Fa-f]{2}") { createIcsAltSentence() }
    // The name is 1 to 10 characters other than a comma, and the number is 1 to 11 digits, so an
    // 11-character name fails the match.
    registerHandler("\\\$BDLXW,[01],[^,]{1,10},\\d{1,11},[^\\*]*\\*[0-9A-Fa-f]{2}") { createLxwAltSentence() }
    registerHandler("\\\$CCSTS,[01],\\d+,\\d+\\*[0-9A-Fa-f]{2}") { createStsAltSentence() }
    registerHandler("\\\$CCDAU,[0-2]\\*[0-9A-Fa-f]{2}") { createDauAltSentence() }
    registerHandler("\\\$BDSMA,[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createSmaAltSentence() }
    registerHandler("\\\$BDAWZ,[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createAwzAltSentence() }
    registerHandler("\\\$BDGZM,[01],\\d,[^\\*]*\\*[0-9A-Fa-f]{2}") { createGzmAltSentence() }
    registerHandler("\\\$CCSMD,[01],[^,]*,[01]?\\*[0-9A-Fa-f]{2}") { createSmdAltSentence() }
    // \\d{1,} means the same as \\d+. The three counts must each hold at least one digit, and the
    // fourth numeric field is a single digit.
    registerHandler("\\\$BDSSA,[01],\\d{1,},\\d{1,},\\d{1,},\\d,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSsaAltSentence() }
    registerHandler("\\\$CCLXR\\*[0-9A-Fa-f]{2}") { createLxrAltSentence() }
    registerHandler("\\\$CCRSZ\\*[0-9A-Fa-f]{2}") { createRszAltSentence() }
    // Six required counts follow the 0 or 1 field, then free text. CCSLU has the same six counts
    // without the free text, and both build BdsluSettings.
    registerHandler("\\\$BDSLU,[01],\\d{1,},\\d{1,},\\d{1,},\\d{1,},\\d{1,},\\d{1,},[^\\*]*\\*[0-9A-Fa-f]{2}") { createSluAltSentence() }
    registerHandler("\\\$CCDGC,[01]\\*[0-9A-Fa-f]{2}") { createDgcAltSentence() }
    registerHandler("\\\$BDYYV,[01],\\d{1,2},[^\\*]*\\*[0-9A-Fa-f]{2}") { createYyvAltSentence() }
    registerHandler("\\\$BDAJU,\\d\\*[0-9A-Fa-f]{2}") { createAjuSentence() }
    registerHandler("\\\$CCSDW,[01],\\d*\\*[0-9A-Fa-f]{2}") { createSdwAltSentence() }
    registerHandler("\\\$CCVER\\*[0-9A-Fa-f]{2}") { createVerAltSentence() }
    registerHandler("\\\$CCFUN,[01],[01]?\\*[0-9A-Fa-f]{2}") { createFunAltSentence() }
    // Six numeric fields and no free text. Only the third and fifth fields may carry a minus sign,
    // and the second is a single digit: $BDPOW,85,1,-3,4100,-12,0*4F matches.
    registerHandler("\\\$BDPOW,\\d+,\\d,-?\\d+,\\d+,-?\\d+,\\d+\\*[0-9A-Fa-f]{2}") { createPowSentence() }
    registerHandler("\\\$BDSOS,[01],[01],\\d{1,},[^\\*]*\\*[0-9A-Fa-f]{2}") { createSosAltSentence() }
    registerHandler("\\\$CCSBI,[01],[^,]*,[^,]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSbiAltSentence() }
    registerHandler("\\\$BDTIS,[01],\\d,\\d+,\\d+,\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createTisAltSentence() }
    registerHandler("\\\$BDSLI,[01],\\d+,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createSliAltSentence() }
    registerHandler("\\\$CCDWO,[01],\\d*\\*[0-9A-Fa-f]{2}") { createDwoAltSentence() }
    registerHandler("\\\$BDBLO,[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createBloAltSentence() }
    registerHandler("\\\$BDBZH,[01],\\d*,\\d*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createBzhAltSentence() }
    registerHandler("\\\$CCSBL,\\d+,\\d+,\\d+,[0-9A-Fa-f]+\\*[0-9A-Fa-f]{2}") { createSblSentence() }
    registerHandler("\\\$BDMAS,[01],(\\d{11}(-\\d{11})*)?,([0-9A-Fa-f]{2,})?,[01]?,[^\\*]*\\*[0-9A-Fa-f]{2}") { createMasSentence() }
    registerHandler("\\\$CCSHE,[01],\\d*\\*[0-9A-Fa-f]{2}") { createSheSentence() }
    registerHandler("\\\$BDLFN,[01],\\d*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createLfnSentence() }
    registerHandler("\\\$CCSIP,[01],[^,]*,\\d*\\*[0-9A-Fa-f]{2}") { createSipSentence() }
    registerHandler("\\\$CCMBX\\*[0-9A-Fa-f]{2}") { createMbxSentence() }
    // Thirteen fields must all be present, though several may be empty. The [\\d\\.] fields allow
    // only digits and dots, so 12.5 fits there but a sign does not.
    registerHandler("\\\$BDZJA,\\d,[\\d\\.]*,\\d,\\d{1,},\\d{1,},[01],[01],[^,]*,[^,]*,[\\d\\.]*,[\\d\\.]*,[01],[01]\\*[0-9A-Fa-f]{2}") { createZjaSentence() }
    registerHandler("\\\$BDIAU,[01],[^,]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createIauSentence() }
    registerHandler("\\\$BDICS,[01],\\d*,(\\d+(.\\d+)?)?,[^\\*]*\\*[0-9A-Fa-f]{2}") { createIcsSentence() }
    registerHandler("\\\$CCLXW,[^,]{1,10},\\d{1,11}\\*[0-9A-Fa-f]{2}") { createLxwSentence() }
    registerHandler("\\\$BDYYS,[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createYysSentence() }
    registerHandler("\\\$CCAWZ,[01],[01]?\\*[0-9A-Fa-f]{2}") { createAwzSentence() }
    // [01]* allows any run of 0s and 1s in the second field, including an empty one.
    registerHandler("\\\$CCSMA,[01],[01]*\\*[0-9A-Fa-f]{2}") { createSmaSentence() }
    // The mode is 0, 1 or 2. The optional group, a 0 or 1 and an optional signed integer, accepts
    // nothing that the following [^\\*]* would not already accept, so any text without an asterisk
    // after the mode passes. Both $BDDAU,2,*4F and $BDDAU,1,0,-5,ok*4F match.
    registerHandler("\\\$BDDAU,[0-2],([01],(-?\\d+)?,)?[^\\*]*\\*[0-9A-Fa-f]{2}") { createDauSentence() }
    registerHandler("\\\$BDSTS,[01],\\d{1,},\\d{1,},[^\\*]*\\*[0-9A-Fa-f]{2}") { createStsSentence() }
    registerHandler("\\\$CCSSA,[01],\\d*,\\d*,\\d*,\\d*\\*[0-9A-Fa-f]{2}") { createSsaSentence() }
    registerHandler("\\\$BDSMD,[01],[^,]*,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createSmdSentence() }
    registerHandler("\\\$CCGZM,[01],\\d?\\*[0-9A-Fa-f]{2}") { createGzmSentence() }
    registerHandler("\\\$BDSDW,[01],\\d,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSdwSentence() }
    registerHandler("\\\$CCYYV,[01],\\d*\\*[0-9A-Fa-f]{2}") { createYyvSentence() }
    // A count is followed by zero or more name and number pairs, under the same limits as CCLXW.
    // The count is not compared with the number of pairs, so both $BDLXR,3,A,12345678901*4F and
    // $BDLXR,0*4F match.
    registerHandler("\\\$BDLXR,\\d+(,[^,]{1,10},\\d{1,11})*\\*[0-9A-Fa-f]{2}") { createLxrSentence() }
    registerHandler("\\\$BDRSZ,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createRszSentence() }
    registerHandler("\\\$BDDGC,[01]\\*[0-9A-Fa-f]{2}") { createDgcSentence() }
    registerHandler("\\\$CCSLU,[01],\\d+,\\d+,\\d+,\\d+,\\d+,\\d+\\*[0-9A-Fa-f]{2}") { createSluSentence() }
    registerHandler("\\\$CCSOS,[01],[01]?,\\d*\\*[0-9A-Fa-f]{2}") { createSosSentence() }
    registerHandler("\\\$BDVER,\\d+,[^,]+,[^\\*]+\\*[0-9A-Fa-f]{2}") { createVerSentence() }
    registerHandler("\\\$BDFUN,[01],\\d,[^\\*]*\\*[0-9A-Fa-f]{2}") { createFunSentence() }
    registerHandler("\\\$CCBZH,[01],\\d*,\\d*\\*[0-9A-Fa-f]{2}") { createBzhSentence() }
    registerHandler("\\\$CCBLO,[01],[01]?\\*[0-9A-Fa-f]{2}") { createBloSentence() }
    registerHandler("\\\$CCSLI,[01],\\d*,[01]?\\*[0-9A-Fa-f]{2}") { createSliSentence() }
    registerHandler("\\\$BDDWO,[01],\\d{1,},[^\\*]*\\*[0-9A-Fa-f]{2}") { createDwoSentence() }
    registerHandler("\\\$CCTIS,[01]\\*[0-9A-Fa-f]{2}") { createTisSentence() }
    registerHandler("\\\$BDSBI,[01],[^,]*,[^,]*,[^,]*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSbiSentence() }
    registerHandler("\\\$CCPUP,\\d+,\\d+,\\d+,[0-9A-Fa-f]+\\*[0-9A-Fa-f]{2}") { createPupSentence() }
    registerHandler("\\\$BDTHI,[01],[A-Z0-9\\-]*,[A-Z0-9\\-]*,\\d*,[^\\*]*\\*[0-9A-Fa-f]{2}") { createThiSentence() }
    registerHandler("\\\$BDSUP,[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createSupSentence() }
    registerHandler("\\\$CCAPN,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createApnAltSentence() }
    registerHandler("\\\$CCNAL,[1-3]\\*[0-9A-Fa-f]{2}") { createNalSentence() }
    registerHandler("\\\$CCGUK\\*[0-9A-Fa-f]{2}") { createGukAltSentence() }
    registerHandler("\\\$BDLSL,[01],\\d{1,},[^\\*]*\\*[0-9A-Fa-f]{2}") { createLslSentence() }
    // The first field may start with a plus sign before its digits, and all four fields may be
    // empty: $BDNCR,,,,*4F matches.
    registerHandler("\\\$BDNCR,\\+?\\d*,\\d*,[0-9A-Fa-f]*,\\d*\\*[0-9A-Fa-f]{2}") { createNcrAltSentence() }
    registerHandler("\\\$CCSXC\\*[0-9A-Fa-f]{2}") { createSxcAltSentence() }
    registerHandler("\\\$CCSSJ,\\d+\\*[0-9A-Fa-f]{2}") { createSsjAltSentence() }
    registerHandler("\\\$CCSMK,[01],[01]?,[01]?,[01]?\\*[0-9A-Fa-f]{2}") { createSmkAltSentence() }
    registerHandler("\\\$BDZJB,[^,]*,[^,]*,[^,]*,[^,]*,[^,]*,\\d,[\\d\\.]*,\\d,\\d{1,}\\*[0-9A-Fa-f]{2}") { createZjbAltSentence() }
    registerHandler("\\\$BDSSN,[01],[^,]*,[^\\*,]*\\*[0-9A-Fa-f]{2}") { createSsnSentence() }
    // Two integer fields and a hex payload of at least one digit, one integer fewer than the
    // CCSUP, CCSBL and CCPUP shape.
    registerHandler("\\\$CCJPG,\\d+,\\d+,[0-9A-Fa-f]+\\*[0-9A-Fa-f]{2}") { createJpgSentence() }
    registerHandler("\\\$BDSFG,[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createSfgSentence() }
    // A count is followed by any number of comma-separated fields, none of them required.
    registerHandler("\\\$BDHCR,\\d+(,[^,]*)*\\*[0-9A-Fa-f]{2}") { createBdhcrSentence() }
    registerHandler("\\\$BDGJS,[01],[01],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createGjsSentence() }
    registerHandler("\\\$CCSZX,[01],\\d*\\*[0-9A-Fa-f]{2}") { createSzxSentence() }
    registerHandler("\\\$CCHCC\\*[0-9A-Fa-f]{2}") { createHccSentence() }
    registerHandler("\\\$CCBLE,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createBleSentence() }
    // The first field is 1 or 2, the same range CCPIN accepts, followed by a 0 or 1 and free text.
    registerHandler("\\\$BDPIN,[12],[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createPinSentence() }
    registerHandler("\\\$CCAJC,[01]\\*[0-9A-Fa-f]{2}") { createAjcSentence() }
    registerHandler("\\\$BDMSG,[01],[^\\*]*\\*[0-9A-Fa-f]{2}") { createMsgSentence() }
    // Both later fields may be empty: $CCSWZ,0,,*4F matches.
    registerHandler("\\\$CCSWZ,[01],[01]?,\\d*\\*[0-9A-Fa-f]{2}") { createSwzSentence() }
    registerHandler("\\\$BDXMS,[01],\\d+,[^\\*]*\\*[0-9A-Fa-f]{2}") { createXmsSentence() }
}
