/*
 * Defines the CGSN AT command, which queries the product serial number; toString returns
 * describe().
 */
package unnamed;

public final class CgsnStringCode extends AtCommand {
    public CgsnStringCode() {
        super("CGSN", "查询产品序列号", true, true, false, false, CommandMode.TEST);
    }

    @Override
    public String toString() {
        return this.describe();
    }
}
