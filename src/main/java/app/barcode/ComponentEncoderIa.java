/*
 * Shared ObjectEncoder for ModelIa values; class initialization makes two helper calls with
 * EncoderAnnotationImpl indices 1 and 2.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderIa implements ObjectEncoder {

    /**
     * The only instance, and it holds no state.
     */
    public static final ComponentEncoderIa INSTANCE = new ComponentEncoderIa();

    static {
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(2, DefaultEnum.DEFAULT)));
    }

    /**
     * Casts fail with ClassCastException unless obj is a ModelIa and context an
     * ObjectEncoderContext.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelIa modelIa = (ModelIa) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
