/*
 * Singleton ObjectEncoder registered for ConfigRecord values. Loading the class builds five
 * EncoderAnnotation configs, tags 1 to 5, through e_2.i and h_2.w.
 */
package app.barcode;

import java.io.IOException;

// ConfigRecord field encoder with 5 properties
public final class MetricEncoder implements encoders.ObjectEncoder {

  /**
   * Shared instance with no per-instance state.
   */
  public static final MetricEncoder INSTANCE = new MetricEncoder();

  static {
    // Tags 1 through 5 all use DefaultEnum.DEFAULT.
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(1, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(2, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(3, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(4, DefaultEnum.DEFAULT)));
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(5, DefaultEnum.DEFAULT)));
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // These casts throw ClassCastException if the value is not a ConfigRecord or the context is
    // not an encoders.ObjectEncoderContext.
    ConfigRecord value = (ConfigRecord) o;
    encoders.ObjectEncoderContext ctx = (encoders.ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
