/*
 * Captures, once at construction, the camera's output sizes for the PRIVATE image format as a
 * list, and logs that list.
 */
package camera.quirks;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import androidx.camera.core.Logger;

public final class SupportedResolutionsQuirk implements Quirk {

    public final List<Size> supportedResolutions;

    /**
     * Reads the stream configuration map from the characteristics. If the map is null or reports
     * no sizes, the list is empty rather than null, so callers can iterate without a null check.
     */
    public SupportedResolutionsQuirk(CameraCharacteristicsCompat characteristicsReader) {
        StreamConfigurationMap map = characteristicsReader.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            Logger.w("CamcorderProfileResolutionQuirk", "StreamConfigurationMap is null", null);
        }
        Size[] array = map != null ? map.getOutputSizes(ImageFormat.PRIVATE) : null;
        // Wrapping a clone means the list is backed by this object's own array, so later writes to
        // the array the map returned cannot change it; Arrays.asList makes the list fixed-size.
        supportedResolutions = array != null ? Arrays.asList((Size[]) array.clone()) : Collections.emptyList();
        Logger.d("CamcorderProfileResolutionQuirk", "mSupportedResolutions = " + supportedResolutions, null);
    }

}
