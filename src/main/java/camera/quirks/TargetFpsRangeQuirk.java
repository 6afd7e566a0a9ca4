/*
 * Picks, once at construction, a target AE frame-rate range from the camera's advertised ranges,
 * normalising bounds before comparing them.
 */
package camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.core.impl.Quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public final class TargetFpsRangeQuirk implements Quirk {

    /**
     * The chosen range whose upper bound is 30 and whose lower bound is lowest, or null if no
     * advertised range has an upper bound of 30.
     */
    public final Range<Integer> fpsRange;

    public TargetFpsRangeQuirk(CameraCharacteristicsCompat characteristicsReader) {
        Range<Integer>[] availableFpsRanges = (Range<Integer>[]) characteristicsReader.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        Range<Integer> max60Fps = null;
        // A null or empty array skips the loop and leaves fpsRange null.
        if (availableFpsRanges != null && availableFpsRanges.length != 0) {
            for (Range<Integer> range : availableFpsRanges) {
                // Some devices report the bounds scaled by 1000
                Range<Integer> copy = new Range<>(
                        range.getLower() < 1000 ? range.getLower() : range.getLower() / 1000,
                        range.getUpper() < 1000 ? range.getUpper() : range.getUpper() / 1000);
                // Only ranges whose normalised upper bound is exactly 30 qualify, and a strictly
                // lower lower bound replaces the current pick, so the first of two equal
                // candidates is kept. For [15,30], [30,30] and [7000,30000], the third normalises
                // to [7,30] and is chosen.
                if (copy.getUpper() == 30 && (max60Fps == null || copy.getLower() < max60Fps.getLower())) {
                    max60Fps = copy;
                }
            }
        }
        fpsRange = max60Fps;
    }

}
