/*
 * Fixes the CESQ command name, its description, four flags and TEST mode; toString returns
 * describe().
 */
package unnamed;

public final class CesqSignalQualityCommand extends AtCommand {

    public CesqSignalQualityCommand() {
        super("CESQ", "查询卫星信号质量", true, true, false, false, CommandMode.TEST);
    }

    @Override
    public String toString() {
        return this.describe();
    }
}
