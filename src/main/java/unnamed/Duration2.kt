/*
 * Holds an amount as total months plus days; the other u82 accessors return zero, and
 * serialization goes through o22.
 */
package unnamed

@i37(with = o22::class)
public class Duration2 internal constructor(
    private val totalMonths: Long,
    private val days: Int,
) : u82() {
    override fun h(): Long = totalMonths

    /**
     * Years and months are combined into one month count by monthsOf; days are passed through
     * unchanged and are not folded into months.
     */
    public constructor(years: Int = 0, months: Int = 0, days: Int = 0) : this(monthsOf(years, months), days)

    public override fun b(): Int = days

    public override fun c(): Int = 0

    public override fun d(): Int = 0

    public override fun f(): Int = 0

    public override fun g(): Int = 0

    public override fun i(): Long = 0

    public companion object {
        public fun serializer(): t94<Duration2> = o22
    }
}
