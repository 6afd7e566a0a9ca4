/*
 * Shared ObjectEncoder for ModelU7 values; initializing the class makes three helper calls, for
 * indices 1, 2 and 3.
 */
package app.barcode;

import java.io.IOException;
import jc.ObjectEncoder;
import jc.ObjectEncoderContext;

public final class ComponentEncoderU7 implements ObjectEncoder {

    /**
     * The only instance, and it has no fields to share.
     */
    public static final ComponentEncoderU7 INSTANCE = new ComponentEncoderU7();

    static {
        // Each index is paired with DefaultEnum.DEFAULT and nothing is stored afterward.
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(1, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(2, DefaultEnum.DEFAULT)));
        androidx.appcompat.app.h_2.w(androidx.activity.e_2.i(EncoderAnnotation.class, new EncoderAnnotationImpl(3, DefaultEnum.DEFAULT)));
    }

    /**
     * Casts reject any obj that is not a ModelU7 with ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ModelU7 modelU7 = (ModelU7) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
