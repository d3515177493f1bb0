package unnamed

/**
 * Speech compression levels; [level] is handed straight to the native SpeechCompress codec.
 */
enum class AudioFormat(val level: Int) {
    L10(10)
}
