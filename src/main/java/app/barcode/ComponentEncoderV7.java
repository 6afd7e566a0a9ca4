/*
 * Offers one shared ObjectEncoder for ModelV7 values. When the class initializes, six helper calls
 * run, one per index from 1 to 6, each around an EncoderAnnotationImpl.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderV7 implements ObjectEncoder {

    /**
     * Single shared instance; the class has no instance fields, so it keeps no per-call state.
     */
    public static final ComponentEncoderV7 INSTANCE = new ComponentEncoderV7();

    static {
        // Indices run from 1 to 6 in order, each paired with DefaultEnum.DEFAULT; no result is
        // saved in a field.
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(2, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(3, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(4, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(5, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(6, DefaultEnum.DEFAULT)));
    }

    /**
     * The casts throw ClassCastException unless obj is a ModelV7 and context an
     * ObjectEncoderContext.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelV7 modelV7 = (ModelV7) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
