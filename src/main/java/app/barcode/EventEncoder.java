/*
 * Singleton ObjectEncoder registered for EventRecord values. Loading the class builds six
 * EncoderAnnotation configs, tags 1 to 6, through e_2.i and h_2.w.
 */
package app.barcode;

import java.io.IOException;

// EventRecord field encoder with 6 properties
public final class EventEncoder implements encoders.ObjectEncoder {

  /**
   * Shared instance with no per-instance state.
   */
  public static final EventEncoder INSTANCE = new EventEncoder();

  static {
    // Tags 1 through 6 all use DefaultEnum.DEFAULT.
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
    androidx.appcompat.app.h_2.w(
        androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(6, DefaultEnum.DEFAULT)));
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // These casts throw ClassCastException if the value is not an EventRecord or the context is
    // not an encoders.ObjectEncoderContext.
    EventRecord value = (EventRecord) o;
    encoders.ObjectEncoderContext ctx = (encoders.ObjectEncoderContext) objectEncoderContext;
    throw null;
  }
}
