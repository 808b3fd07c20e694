// Stand-in for an internal type of the mobile ads SDK (served by no registry); it holds only
// the members that the ads internals in this tree call.
package ads.render;

import android.content.Context;
import android.webkit.CookieManager;
import adutil.SettingsStore;
import util.PermissionChecker;

public final class CoreServices {
    public static final CoreServices instance = new CoreServices();
    public final Object clock = new Object();
    public final SettingsProvider settingsProvider = new SettingsProvider();
    public final PermissionChecker permissionChecker = new PermissionChecker();
    public final Object signalProvider = new Object();
    public final StateMonitor stateMonitor = new StateMonitor();
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final ErrorReporter g = new ErrorReporter();
    public final Cookies e = new Cookies();

    public static final class SettingsProvider {
        private final SettingsStore store = new SettingsStore();

        public SettingsStore getStore() {
            return store;
        }
    }

    public static final class StateMonitor {
        public final Object lock = new Object();
        public boolean active;
    }

    public static final class DeviceInfo {
        public int getNetworkCode(Context context) {
            return -1;
        }
    }

    public static final class ErrorReporter {
        public void g(String where, Throwable error) {
        }
    }

    public static final class Cookies {
        public CookieManager h() {
            return null;
        }
    }
}
