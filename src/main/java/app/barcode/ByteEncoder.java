/*
 * Turns the event built around sink into bytes in one of two ways, chosen by the format argument.
 * Each call first rewrites config and gives sink a new v9_2 over it. The registry k9.i8_2.n then
 * configures one of two things. It can fill a u1_2 builder, whose encoder maps drive a binary
 * encoding into a byte stream. Otherwise it fills lc.e_2 options, which drive a JSON writer whose
 * text is then converted to UTF-8.
 */
package app.barcode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Serializes the event built from {@link #sink}, as UTF-8 JSON when the requested format is 0 and
 * in binary form otherwise.
 */
public final class ByteEncoder {
  public final s7_2 sink;

  public final int mode;

  public u9_2 config = new u9_2();

  public ByteEncoder(s7_2 sink, int mode) {
    this.sink = sink;

    // Creates db_2.a lazily, once; locking on the class stops two threads from both creating it.
    synchronized (db_2.class) {
      if (db_2.a == null) {
        db_2.a = new db_2();
      }
    }

    this.mode = mode;
  }

  /** Produces the serialized form of the event. */
  public byte[] encodeToBytes(int utf) {
    // config.i is true only for format 0, the JSON path. Every call overwrites config and sink.a,
    // so all calls on one instance share that state.
    config.i = (utf == 0);
    config.g = Boolean.FALSE;
    sink.a = new v9_2(config);

    try {
      synchronized (db_2.class) {
        if (db_2.a == null) {
          db_2.a = new db_2();
        }
      }
      k9.i8_2 registry = k9.i8_2.n;
      if (utf != 0) {
        i8_2 event = new i8_2(sink);
        u1_2 builder = new u1_2();
        registry.u(builder);
        // The context gets copies of the builder's two maps rather than the builder's own maps.
        HashMap map = new HashMap<>(builder.a);
        HashMap propertiesMap = new HashMap<>(builder.b);
        t1_2 fallbackEncoder = builder.c;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
          s1_2 context = new s1_2(byteArrayOutputStream, map, propertiesMap, fallbackEncoder);
          jc.a_2 propEncoder = (jc.d_2) map.get(i8_2.class);
          // If no encoder is registered for i8_2, the call throws jc.b_2 naming that class.
          if (propEncoder == null) {
            throw new jc.b_2("No encoder for ".concat(String.valueOf(i8_2.class)));
          }
          propEncoder.a(event, context);
        } catch (IOException e) {
          // ByteArrayOutputStream doesn't throw IOExceptions when writing.
        }
        return byteArrayOutputStream.toByteArray();
      }

      i8_2 event = new i8_2(sink);
      lc.e_2 formattingOptions = new lc.e_2();
      registry.u(formattingOptions);
      formattingOptions.d = true;
      StringWriter stringWriter = new StringWriter();
      try {
        lc.f_2 jsonWriter =
            new lc.f_2(
                stringWriter,
                formattingOptions.a,
                formattingOptions.b,
                formattingOptions.c,
                formattingOptions.d);
        jsonWriter.g(event);
        jsonWriter.i();
        jsonWriter.b.flush();
      } catch (IOException e) {
        // StringWriter doesn't throw IOExceptions when writing.
      }
      return stringWriter.toString().getBytes("utf-8");
    } catch (UnsupportedEncodingException e) {
      throw new UnsupportedOperationException(
          "Failed to covert logging to UTF-8 byte array",
          e);
    }
  }

}
