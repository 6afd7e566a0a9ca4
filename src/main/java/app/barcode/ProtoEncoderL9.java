/*
 * Provides one shared ObjectEncoder for ProtoMessageL9 values whose class initialization makes
 * three createAndSetAnnotation calls, each for EncoderAnnotation with a config pairing a tag from
 * 1 upward with DefaultEnum.DEFAULT.
 */
package app.barcode;

import androidx.activity.AnnotationMaps;
import androidx.appcompat.app.ConfigRegistry;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;

public final class ProtoEncoderL9 implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the calls below;
     * both run once when the class is first used.
     */
    public static final ProtoEncoderL9 INSTANCE = new ProtoEncoderL9();

    // Builds the descriptors for tags 1 to 3; the results are not kept.
    static {
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(1, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(2, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(3, DefaultEnum.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting throws ClassCastException when callers pass another message or context type.
        ProtoMessageL9 ProtoMessageL9 = (ProtoMessageL9) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
