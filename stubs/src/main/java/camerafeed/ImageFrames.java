// Stand-in for the camera's frames: CameraX delivers none on this host (there is no camera), so this hands an
// ImageAnalysis.Analyzer a frame made from an image, the way CameraX hands it a preview frame: a YUV_420_888
// ImageProxy whose Y plane holds the image's grey levels (the colour planes are neutral).
package camerafeed;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Converts a Bitmap into one YUV_420_888 frame and passes it to an analyzer on the calling thread,
 * then returns the frame so the caller can check isClosed afterwards. Each pixel's grey level uses
 * the BT.601 limited-range sum, so black gives 16 and white gives 235. The two colour planes hold
 * 128, and each is a quarter size rounded up, so 5x3 pixels give 3x2 bytes. Unlike a CameraX
 * frame, close only sets a flag, and the reported timestamp and rotation are always 0.
 */
public final class ImageFrames {
    private ImageFrames() {
    }

    /** Hands the analyzer one frame showing the image; returns the frame, to see whether it was closed. */
    public static Frame feed(ImageAnalysis.Analyzer analyzer, Bitmap image) {
        Frame frame = new Frame(image);
        analyzer.analyze(frame);
        return frame;
    }

    /** One camera frame: an ImageProxy over a media Image of three planes. */
    public static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final YuvImage image;
        private Rect cropRect;
        private boolean closed;

        Frame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] argb = new int[width * height];
            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] luma = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int p = argb[i];
                luma[i] = (byte) ((66 * ((p >> 16) & 0xff) + 129 * ((p >> 8) & 0xff) + 25 * (p & 0xff) + 128 >> 8) + 16);
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            image = new YuvImage(width, height, new YuvPlane(luma, width), new YuvPlane(chroma, (width + 1) / 2),
                new YuvPlane(chroma.clone(), (width + 1) / 2));
            cropRect = new Rect(0, 0, width, height);
        }

        public boolean isClosed() {
            return closed;
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            return image.planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return 0;
                }

                @Override
                public int getRotationDegrees() {
                    return 0;
                }

                @Override
                public void populateExifData(ExifData.Builder builder) {
                }
            };
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    private static final class YuvPlane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final byte[] bytes;
        private final int rowStride;

        YuvPlane(byte[] bytes, int rowStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(bytes);
        }
    }

    private static final class YuvImage extends Image {
        private final int width;
        private final int height;
        final YuvPlane[] planes;

        YuvImage(int width, int height, YuvPlane... planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Image.Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
