package device;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The device: an id made from its build properties, the same on every start. */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        // Built only from build properties, so a reinstall keeps the id; a system update changes
        // FINGERPRINT and with it the id.
        String build = Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
