/*
 * Provides one shared ObjectEncoder for ModelHa values. Initializing the class, for example on the
 * first read of INSTANCE, runs twelve helper calls, one per index from 1 to 12, each built around
 * an EncoderAnnotationImpl; their results are not stored here.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderHa implements ObjectEncoder {

    /**
     * Single shared instance. The class has no instance fields, so callers share no per-object
     * state.
     */
    public static final ComponentEncoderHa INSTANCE = new ComponentEncoderHa();

    static {
        // Each line passes EncoderAnnotation.class and an EncoderAnnotationImpl carrying the next
        // index with DefaultEnum.DEFAULT to e_2.i, then hands that result to h_2.w. The indices
        // run in order without gaps.
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(2, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(3, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(4, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(5, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(6, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(7, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(8, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(9, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(10, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(11, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(12, DefaultEnum.DEFAULT)));
    }

    /**
     * The casts throw ClassCastException unless obj is a ModelHa and context an
     * ObjectEncoderContext.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelHa modelHa = (ModelHa) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
