package app.file.loader;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/** Decoder that accepts any {@link File} and hands it back as a {@link FileResource}. */
public final class FileLoaderFactory implements ResourceDecoder {
  /**
   * Every source is accepted. A source that is not a File throws ClassCastException instead of
   * returning false.
   */
  @Override
  public final boolean handles(Object source, Options options) throws IOException {
    File file = (File) source;
    return true;
  }

  @Override
  public final Resource decode(Object source, int width, int height, Options options) throws IOException {
    // Width, height and options are ignored.
    File file = (File) source;
    return new FileResource(file);
  }
}
