/*
 * Shared ObjectEncoder for ModelS2 values, whose class initialization makes four helper calls with
 * EncoderAnnotationImpl indices 1 to 4.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderS2 implements ObjectEncoder {

    /**
     * Single shared instance with no state of its own.
     */
    public static final ComponentEncoderS2 INSTANCE = new ComponentEncoderS2();

    static {
        // Each index is paired with DefaultEnum.DEFAULT.
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(2, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(3, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(4, DefaultEnum.DEFAULT)));
    }

    /**
     * Casts throw ClassCastException unless obj is a ModelS2 and context an ObjectEncoderContext.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelS2 modelS2 = (ModelS2) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
