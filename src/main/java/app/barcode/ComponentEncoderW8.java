/*
 * Shared ObjectEncoder for ModelW8 values; initializing the class makes one helper call with index
 * 1.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderW8 implements ObjectEncoder {

    /**
     * Sole instance, holding no state.
     */
    public static final ComponentEncoderW8 INSTANCE = new ComponentEncoderW8();

    static {
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
    }

    /**
     * The cast throws ClassCastException if obj is not a ModelW8.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelW8 modelW8 = (ModelW8) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
