/*
 * Declares a CameraQuirk type holding a static set of two device identifier strings.
 */
package camera.quirks;

import app.camera.quirks.CameraQuirk;

import java.util.Arrays;
import java.util.HashSet;

public final class HeroQlteDeviceQuirk implements CameraQuirk {
    public static final HashSet<String> devices = new HashSet<>(Arrays.asList("heroqltevzw", "heroqltetmo"));
}
