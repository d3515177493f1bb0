/*
 * Exposes device and app facts as static calls, each delegating directly to the app manager or
 * system manager helpers. The app version code and name come from the first; the phone
 * manufacturer, model and system version come from the second.
 */
package unnamed;

import com.renvorix.app.managers.AppManagerKt;
import com.renvorix.app.managers.SystemManagerKt;

public abstract class DeviceInfo {
    public static final long getAppVersionCode() {
        return AppManagerKt.getAppVersionCode();
    }

    public static final String getAppVersion() {
        return AppManagerKt.getAppVersion();
    }

    public static final String getPhoneManufacturer() {
        return SystemManagerKt.getPhoneManufacturer();
    }

    public static final String getPhoneModel() {
        return SystemManagerKt.getPhoneModel();
    }

    public static final String getSystemVersion() {
        return SystemManagerKt.getSystemVersion();
    }
}
