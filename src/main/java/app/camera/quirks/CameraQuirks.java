/*
 * Builds the CameraX quirk set for the current device once, at class load. It holds
 * ExcludedDeviceQuirk only when the brand and model match one of two listed pairs, compared
 * case-insensitively, and is empty otherwise.
 */
package app.camera.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;

// Quirks that apply only on the listed device models.
public final class CameraQuirks {
    public static final Quirks quirks;

    static {
        ArrayList arrayList = new ArrayList();
        boolean isAffectedDevice = false;
        boolean isAffectedHuawei = "HUAWEI".equalsIgnoreCase(Build.BRAND) && "SNE-LX1".equalsIgnoreCase(Build.MODEL);
        boolean isAffectedHonor = "HONOR".equalsIgnoreCase(Build.BRAND) && "STK-LX1".equalsIgnoreCase(Build.MODEL);
        if (isAffectedHuawei || isAffectedHonor) {
            isAffectedDevice = true;
        }
        if (isAffectedDevice) {
            arrayList.add(new ExcludedDeviceQuirk());
        }
        quirks = new Quirks(arrayList);
    }
}
