/*
 * Declares an empty final class implementing the CameraX Quirk interface, with no data.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class IndicatorQuirk implements Quirk {
}
