/*
 * Marker interface that tags CameraX quirks as this app's own quirk type.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface CameraQuirk extends Quirk {
}
