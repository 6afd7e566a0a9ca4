/*
 * Declares an interface that extends the CameraX Quirk interface and adds no members of its own.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface QuirkBase extends Quirk {
}
