/*
 * Holds a package-query key request (tag CCGUK) with no parameters.
 */
package unnamed

class MealQueryCommand() : ProtocolMessage() {

    override fun parse(str: String): Boolean {
        // Any input is accepted.
        return true
    }

    override fun toString(): String {
        return """泛终端获取套餐查询KEY(CCGUK) 
[0] 无参数""".trimMargin()
    }

    override fun toCommand(): String {
        return "CCGUK"
    }
}
