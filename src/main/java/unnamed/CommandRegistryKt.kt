/*
 * Binds three sentence patterns to a RegexHandlerRegistry, each paired with a factory that builds
 * a fresh Message.
 */
@file:JvmName("CommandRegistryKt")

package unnamed

fun RegexHandlerRegistry.registerCommands() {
    // Each pattern matches a literal '$', the fields, then '*' plus two hex digits, e.g.
    // $CCSWI,1,20,5*3A.
    registerHandler("\\\$CCSWI,\\d,\\d*,\\d*\\*[0-9A-Fa-f]{2}") { createSwiCommand() }
    registerHandler("\\\$BDSWP,\\d*,\\d*\\*[0-9A-Fa-f]{2}") { createSwpCommand() }
    registerHandler("\\\$SETSYS,\\w*") { createSysCommand() }
}

private fun createSwiCommand(): Message = CardWorkModeCommand()
private fun createSwpCommand(): Message = PosCardConfig()
private fun createSysCommand(): Message = SystemCommand()
