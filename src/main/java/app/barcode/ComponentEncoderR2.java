/*
 * Holds a shared ObjectEncoder for ModelR2 values; initializing the class makes five helper calls,
 * one for each index from 1 to 5.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderR2 implements ObjectEncoder {

    /**
     * The only instance; having no instance fields, it keeps no state between encode calls.
     */
    public static final ComponentEncoderR2 INSTANCE = new ComponentEncoderR2();

    static {
        // Indices go from 1 through 5 in order, each paired with DefaultEnum.DEFAULT; nothing is
        // saved in a field.
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(2, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(3, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(4, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(5, DefaultEnum.DEFAULT)));
    }

    /**
     * Any obj that is not a ModelR2 fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelR2 modelR2 = (ModelR2) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
