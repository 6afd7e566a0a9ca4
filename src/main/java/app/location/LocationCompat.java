/*
 * Holds static helpers that forward directly to LocationManager for the GNSS hardware year, the
 * GNSS hardware model name, and whether location is enabled.
 */
package app.location;

import android.location.LocationManager;

import java.util.WeakHashMap;

public final class LocationCompat {
    public static final int sParallelMessageFlag;

    static {
        sParallelMessageFlag = 0;
        new WeakHashMap<>();
    }

    // Thin wrappers over LocationManager calls.
    public static final class LocationManagerApi {
        /**
         * Each wrapper adds no checks, so callers must pass a non-null manager on a platform level
         * that provides the called method.
         */
        public static int getHardwareYear(LocationManager locationManager) {
            return locationManager.getGnssYearOfHardware();
        }

        public static String getHardwareModelName(LocationManager locationManager) {
            return locationManager.getGnssHardwareModelName();
        }

        public static boolean isLocationEnabled(LocationManager locationManager) {
            return locationManager.isLocationEnabled();
        }
    }
}
