/*
 * Singleton ObjectEncoder registered for SettingsRecord values. Loading the class builds
 * EncoderAnnotation configs for tags 1 to 3 through e_2.i and h_2.w.
 */
package app.barcode;

import java.io.IOException;

// SettingsRecord field encoder with 3 properties
public final class SettingsEncoder implements encoders.ObjectEncoder {

  /**
   * Shared instance with no per-instance state.
   */
  public static final SettingsEncoder INSTANCE = new SettingsEncoder();

  static {
    // Tags 1, 2 and 3 all use DefaultEnum.DEFAULT.
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(1, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(2, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(3, DefaultEnum.DEFAULT)));
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // These casts throw ClassCastException if the value is not a SettingsRecord or the context is
    // not an encoders.ObjectEncoderContext.
    SettingsRecord value = (SettingsRecord) o;
    encoders.ObjectEncoderContext ctx = (encoders.ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
