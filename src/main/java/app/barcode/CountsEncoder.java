/*
 * Encodes a ScanRequest as three named, tagged fields: options under "logEventKey" (tag 1), count
 * under "eventCount" (tag 2) and scanner under "inferenceDurationStats" (tag 3). The three
 * descriptors are built once when the class loads.
 */
package app.barcode;

import java.io.IOException;

// ScanRequest field encoder with 3 properties
public final class CountsEncoder implements encoders.ObjectEncoder {

  public static final CountsEncoder INSTANCE = new CountsEncoder();

  /**
   * The name written to the output is the string given to FieldDescriptor, not the name of the
   * constant that holds it.
   */
  public static final encoders.FieldDescriptor MODEL_HASH_FIELD_DESCRIPTOR =
      new encoders.FieldDescriptor("logEventKey",
          androidx.appcompat.app.h_2.t(
              androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(1, DefaultEnum.DEFAULT))));

  public static final encoders.FieldDescriptor MODEL_TYPE_FIELD_DESCRIPTOR =
      new encoders.FieldDescriptor("eventCount",
          androidx.appcompat.app.h_2.t(
              androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(2, DefaultEnum.DEFAULT))));

  public static final encoders.FieldDescriptor EVENT_COUNTS_FIELD_DESCRIPTOR =
      new encoders.FieldDescriptor("inferenceDurationStats",
          androidx.appcompat.app.h_2.t(
              androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderConfig(3, DefaultEnum.DEFAULT))));

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // The casts throw ClassCastException for a value other than a ScanRequest or a context other
    // than encoders.ObjectEncoderContext.
    ScanRequest value = (ScanRequest) o;
    encoders.ObjectEncoderContext ctx = (encoders.ObjectEncoderContext) objectEncoderContext;
    // Fields are added in tag order 1, 2, 3; nothing is caught here, so any IOException from the
    // context reaches the caller.
    ctx.add(MODEL_HASH_FIELD_DESCRIPTOR, value.options);
    ctx.add(MODEL_TYPE_FIELD_DESCRIPTOR, value.count);
    ctx.add(EVENT_COUNTS_FIELD_DESCRIPTOR, value.scanner);
  }
}
