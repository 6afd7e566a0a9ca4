/*
 * Provides one shared ObjectEncoder for ProtoMessageK8 values whose class initialization makes
 * nine createAndSetAnnotation calls, each for EncoderAnnotation with a config pairing a tag from 1
 * upward with DefaultEnum.DEFAULT.
 */
package app.barcode;

import androidx.activity.AnnotationMaps;
import androidx.appcompat.app.ConfigRegistry;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;

public final class ProtoEncoderK8 implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance exists before the calls below;
     * both run once when the class is first used.
     */
    public static final ProtoEncoderK8 INSTANCE = new ProtoEncoderK8();

    // Builds the descriptors for tags 1 to 9; the results are not kept.
    static {
        // Each AnnotationMaps.of result is passed straight to
        // ConfigRegistry.createAndSetAnnotation, one call per tag, and the lines differ only in
        // the tag number.
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(1, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(2, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(3, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(4, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(5, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(6, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(7, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(8, DefaultEnum.DEFAULT)));
        ConfigRegistry.createAndSetAnnotation(AnnotationMaps.of(EncoderAnnotation.class, new EncoderConfig(9, DefaultEnum.DEFAULT)));
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Casting throws ClassCastException when callers pass another message or context type.
        ProtoMessageK8 ProtoMessageK8 = (ProtoMessageK8) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
