/*
 * Singleton ObjectEncoder registered for ScanRecord values. Loading the class builds
 * EncoderAnnotation configs for tags 1 and 2 through e_2.i and h_2.w.
 */
package app.barcode;

import java.io.IOException;

// ScanRecord field encoder with 2 properties
public final class ScanEncoder implements encoders.ObjectEncoder {

  /**
   * Shared instance with no per-instance state.
   */
  public static final ScanEncoder INSTANCE = new ScanEncoder();

  static {
    // Both tags use DefaultEnum.DEFAULT.
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(1, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(2, DefaultEnum.DEFAULT)));
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // These casts throw ClassCastException if the value is not a ScanRecord or the context is not
    // an encoders.ObjectEncoderContext.
    ScanRecord value = (ScanRecord) o;
    encoders.ObjectEncoderContext ctx = (encoders.ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
