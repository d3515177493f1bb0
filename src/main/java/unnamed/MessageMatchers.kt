/*
 * Maps regular-expression patterns over message strings to factories that build empty message
 * objects, through an extension on PatternRegistry. Each register call pairs one pattern with a
 * lambda that calls a private factory further down. The JvmName annotation names the generated
 * class MessageMatchers for Java callers.
 */
@file:JvmName("MessageMatchers")

package unnamed

// Registers a factory for the message type matched by each pattern.
fun PatternRegistry.registerMessagePatterns() {
    // The leading \w{4} takes a four-character prefix before the two-character type code, here 34.
    register("^\\w{4}34\\w{156,158}") { createMessage34() }

    register("^(CC)?FF160000\\w{36}") { createSetupConfirmationMessage() }

    register("^\\w{4}35\\w{8}") { createMessage35() }

    register("^(CC)?EE160000\\w{36}") { createEe16Message() }

    // The alternation tries 306, then 74, then 10 characters, and has no end anchor.
    register("^\\w{4}37(\\w{306}|\\w{74}|\\w{10})") { createMessage37() }

    register("^\\w{4}36\\w{8}") { createMessage36() }

    // (CC)? allows an optional CC prefix, followed by one to three 296-character blocks.
    register("^(CC)?DB114[123]\\w{2}0[123]\\w{14}(\\w{296}){1,3}") { createDb11Message() }

    register("^\\w{4}33\\w{28,}") { createMessage33() }

    register("^\\w{4}3B\\w{58}") { createMessage3B() }

    register("^\\w{4}32\\w{26,}") { createMessage32() }

    // Only this pattern ends in $, so the whole string is exactly 296 characters: 4, one digit 1
    // to 4, then 294 hex digits.
    register("^4[1-4][0-9a-fA-F]{294}$") { createMessage4x() }

    register("^(CC)?FCC50000\\w{68}FD\\w{16}FD\\w{36}FD\\w{14}") { createFcc5Message() }

    register("^\\w{4}39\\w{38,}") { createMessage39() }

    register("^\\w{4}38\\w{16}") { createMessage38() }

    register("^\\w{4}3A\\w{32}") { createMessage3A() }

    register("^\\w{4}31\\w{46}") { createMessage31() }
}

/**
 * Each factory returns a new, default-constructed instance on every call.
 */
private fun createMessage34(): CardDataPacket = CardDataPacket()

private fun createSetupConfirmationMessage(): BuoyInfoPacket = BuoyInfoPacket()

private fun createMessage4x(): BuoyData = BuoyData()

private fun createFcc5Message(): DeviceSelfCheckFCC5 = DeviceSelfCheckFCC5()

private fun createMessage39(): Message39 = Message39()

private fun createMessage38(): WeatherQueryPacket = WeatherQueryPacket()

private fun createMessage3A(): DiveRecord = DiveRecord()

private fun createMessage31(): SlotSpec = SlotSpec()

private fun createMessage35(): Message35 = Message35()

private fun createEe16Message(): BuoyReport = BuoyReport()

private fun createMessage37(): BuoyMessage = BuoyMessage()

private fun createMessage36(): BuoyCardMessage = BuoyCardMessage()

private fun createDb11Message(): Db11Message = Db11Message()

private fun createMessage33(): VoiceMessage4 = VoiceMessage4()

private fun createMessage3B(): BuoyDataPacket = BuoyDataPacket()

private fun createMessage32(): Message32 = Message32()
