/*
 * Registers regex patterns with a PatternRegistry, pairing each one with a factory that builds a
 * new message or pattern object.
 */
@file:JvmName("PatternRegistrar")

package unnamed

/**
 * Registers the known record patterns together with their factories.
 */
fun PatternRegistry.registerPatterns() {
    // Every pattern is anchored at both ends, and several accept one optional trailing
    // 16-character group. \w admits any letter, digit or underscore, not only hex digits.
    register("^0000001C1F46\\w{20}0002\\w{24}\\w{4}(7878787888888888)?$") {
        ReceiptMessage()
    }

    register("^E1\\w{10}\\w+$") {
        VoicePacket()
    }

    register("^\\w{8}1F4C\\w{80}000[01]000[1234]\\w{8}\\w*(7878787888888888)?$") {
        ChatMessage()
    }

    register("^\\w{8}1F4D\\w{64}000[01]\\w{8}\\w+(7878787888888888)?$") {
        MsgType8013Packet()
    }

    register("^[0-3][0-9A-Fa-f]{11}([0-9A-Fa-f]{20})?$") {
        ColorPattern()
    }

    register("^E0\\w{12}\\w+$") {
        GradientPattern()
    }

    register("^F0\\w{14}\\w+$") {
        FirstPacket()
    }

    register("^F1\\w{10}\\w+$") {
        PicturePacket()
    }

    register("^\\w{8}1F4E\\w{84}\\w+(7878787888888888)?$") {
        ReceiptMessage2()
    }

    register("^000000101F4B\\w{24}\\w{4}(7878787888888888)?$") {
        HeartbeatMessage()
    }
}
