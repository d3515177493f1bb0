/*
 * Maps frame patterns to message factories. Each regex is registered on a PatternRegistry with a
 * lambda that builds a new, empty BinaryMessage subtype through a private factory. Most patterns
 * key on a two-character type code after a four-character prefix; others match a leading code D1
 * to D5 or a fixed header followed by groups ending in 2C. JvmName exposes the extension to Java
 * as a static ResponseParsers method taking the registry first.
 */
@file:JvmName("ResponseParsers")

package unnamed

/**
 * 响应解析器注册函数
 */
fun PatternRegistry.registerParsers() {
    // Anchored at both ends, so the length is fixed at 4 + 2 + 48k + 2 for k from 1 to 3: 56, 104
    // or 152 characters. The 66-character EE pattern below never fits these lengths.
    register("^\\w{4}EE(\\w{48}){1,3}\\w{2}$") { createLocationListReportParser() }
    // Patterns with ^ but no $ fix only a prefix and a minimum length. Here any frame of at least
    // 30 characters with B3 at offset 4 matches, whatever follows.
    register("^\\w{4}B3\\w{24,}") { createEimVoiceMessageParser() }
    register("^D1\\w{8}(\\w{2}|\\w{16})\\w{10}\\w+$") { createTextMessageParser() }
    register("^\\w{4}A5\\w{8}") { createFlightStatusReportParser() }
    // Seven groups, each ending in 2C, follow the fixed header, then one last group. Because \w*
    // allows empty groups, adjacent 2C pairs also match.
    register("^534146453A(\\w*2C){7}\\w*$") { createSafeTextMessageParser() }
    register("^\\w{4}A4\\w{12,}") { createMessageQueryRequestParser() }
    register("^504F533A(\\w+2C){6}\\w{0,8}$") { createPosTextMessageParser() }
    register("^\\w{4}B2\\w{22,}") { createEimTextMessageParser() }
    register("^\\w{4}A6\\w{44,}") { createLocationReport6Parser() }
    register("^\\w{4}B9\\w{34,}") { createPictureMessageParser() }
    register("^534F533A(\\w*2C){7}\\w*$") { createSosTextMessageParser() }
    register("^D2\\w{8}(\\w{30}|\\w{16}|\\w{2})\\w+$") { createVoiceMessage3Parser() }
    register("^\\w{4}B0\\w{22,}") { createVoiceMessageParser() }
    register("^\\w{4}BA\\w{18,}") { createPicMessageParser() }
    register("^D3\\w{8}(\\w{30}|\\w{16}|\\w{2})\\w+$") { createImagePacketParser() }
    // Matches A4 at offset 0, unlike the offset-4 A4 pattern above, so one frame can satisfy both.
    register("^A4\\w{20,}2C(\\w+2C){3}\\w+$") { createGpsLocationDataParser() }
    register("^\\w{4}B1\\w{44,}") { createLocationReportParser() }
    // Length runs from 6 + 29 + 1 + 32 = 68 up to 108 characters, and the character at offset 35
    // must be 0, 1 or 3.
    register("^534F53\\w{29}[013]\\w{32,72}$") { createSosMessageParser() }
    register("^\\w{4}A7\\w{44,}") { createLocationPacket3Parser() }
    register("^\\w{4}B8\\w{28,}") { createVoiceMessage2Parser() }
    register("^\\w{4}A2\\w{22,}") { createEimTextMessage2Parser() }
    // Length is 20 + 34k for k from 1 to 4: 54, 88, 122 or 156. The other 5A pattern gives 58, 106
    // or 154, so the two never match the same frame.
    register("^\\w{4}5A\\w{10}(\\w{34}){1,4}\\w{4}$") { createLocationReport4Parser() }
    register("^\\w{4}B4\\w{28,}") { createEimPictureMessageParser() }
    // Exactly 38 or 102 characters: the 6-character head plus either 32 or 96.
    register("^\\w{4}51(\\w{96}|\\w{32})$") { createLocationReport2Parser() }
    register("^\\w{4}B5\\w{48,}") { createEimB5MessageParser() }
    register("^\\w{4}A3\\w{10}") { createA3MessageParser() }
    register("^\\w{4}B7\\w{26,}") { createSmsForwardMessageParser() }
    register("^D5\\w{8}(\\w{2}|\\w{16})\\w{2}\\w+$") { createReceivedMessageD5Parser() }
    register("^\\w{4}5B\\w{10}(\\w{34}){1,}\\w{4}$") { createLocationReportPacketParser() }
    register("^\\w{4}A8\\w{44,}") { createA8MessageParser() }
    register("^\\w{4}EE\\w{60}$") { createShortEeMessageParser() }
    register("^\\w{4}A1\\w{6}") { createA1MessageParser() }
    register("^\\w{4}5A(\\w{48}){1,3}\\w{4}$") { createFrame5AMessageParser() }
    register("^\\w{4}A0\\w{8}") { createA0MessageParser() }
    register("^\\w{4}B6\\w{48,}") { createSosMessage2Parser() }
    register("^D4\\w{8}(\\w{2}|\\w{16})(\\w{32}|\\w{22}|\\w{12})\\w+$") { createTextMessage2Parser() }
    // Length is 12 + 36k for k of at least 1, optionally plus 6. For example, one group gives 48
    // or 54 characters.
    register("^\\w{4}5C\\w{2}(\\w{36}){1,}\\w{4}(\\w{6})?$") { createLocationReport5Parser() }
    register("^\\w{4}A9\\w{28,}") { createImagePacket2Parser() }
}

// ==================== 响应消息工厂 ====================

private fun createLocationListReportParser(): BinaryMessage = LocationListReport()
/**
 * Every factory constructs a new object on each call and returns it typed as BinaryMessage.
 */
private fun createEimVoiceMessageParser(): BinaryMessage = EimVoiceMessage()
private fun createSosTextMessageParser(): BinaryMessage = SosTextMessage()
private fun createVoiceMessage3Parser(): BinaryMessage = VoiceMessage3()
private fun createVoiceMessageParser(): BinaryMessage = VoiceMessage()
private fun createPicMessageParser(): BinaryMessage = PicMessage()
private fun createImagePacketParser(): BinaryMessage = ImagePacket()
private fun createGpsLocationDataParser(): BinaryMessage = GpsLocationData()
private fun createLocationReportParser(): BinaryMessage = LocationReport()
private fun createSosMessageParser(): BinaryMessage = SosMessage()
private fun createLocationPacket3Parser(): BinaryMessage = LocationPacket3()
private fun createVoiceMessage2Parser(): BinaryMessage = VoiceMessage2()
private fun createTextMessageParser(): BinaryMessage = TextMessage()
private fun createEimTextMessage2Parser(): BinaryMessage = EimTextMessage2()
private fun createLocationReport4Parser(): BinaryMessage = LocationReport4()
private fun createEimPictureMessageParser(): BinaryMessage = EimPictureMessage()
private fun createLocationReport2Parser(): BinaryMessage = LocationReport2()
private fun createEimB5MessageParser(): BinaryMessage = EimB5Message()
/**
 * Named after the A3 pattern it serves, not the OfflineMessageQuery type it builds.
 */
private fun createA3MessageParser(): BinaryMessage = OfflineMessageQuery()
private fun createSmsForwardMessageParser(): BinaryMessage = SmsForwardMessage()
private fun createReceivedMessageD5Parser(): BinaryMessage = ReceivedMessageD5()
private fun createLocationReportPacketParser(): BinaryMessage = LocationReportPacket()
private fun createA8MessageParser(): BinaryMessage = A8Message()
private fun createFlightStatusReportParser(): BinaryMessage = FlightStatusReport()
private fun createShortEeMessageParser(): BinaryMessage = ShortEeMessage()
private fun createA1MessageParser(): BinaryMessage = A1Message()
private fun createFrame5AMessageParser(): BinaryMessage = Frame5AMessage()
private fun createA0MessageParser(): BinaryMessage = EimReceipt()
private fun createSosMessage2Parser(): BinaryMessage = SosMessage2()
private fun createTextMessage2Parser(): BinaryMessage = TextMessage2()
private fun createLocationReport5Parser(): BinaryMessage = LocationReport5()
private fun createImagePacket2Parser(): BinaryMessage = ImagePacket2()
private fun createSafeTextMessageParser(): BinaryMessage = SafeMessage()
private fun createMessageQueryRequestParser(): BinaryMessage = MessageQueryRequest()
private fun createPosTextMessageParser(): BinaryMessage = PosTextMessage()
private fun createEimTextMessageParser(): BinaryMessage = EimTextMessage()
private fun createLocationReport6Parser(): BinaryMessage = LocationReport6()
private fun createPictureMessageParser(): BinaryMessage = PictureMessage()
