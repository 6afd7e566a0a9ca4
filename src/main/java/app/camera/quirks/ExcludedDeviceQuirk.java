/*
 * Marker quirk whose presence in CameraQuirks flags an excluded device.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class ExcludedDeviceQuirk implements Quirk {
}
