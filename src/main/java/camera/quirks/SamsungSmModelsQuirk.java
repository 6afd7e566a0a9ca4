/*
 * Declares a CameraX quirk type holding a static list of two model names.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class SamsungSmModelsQuirk implements Quirk {
    public static final List<String> models = Arrays.asList("SM-J710MN", "SM-T580");
}
