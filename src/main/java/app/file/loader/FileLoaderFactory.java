package app.file.loader;

import java.io.File;
import java.io.IOException;

import w6.h_2;
import w6.j_2;

import z6.v_2;

/** Decoder that accepts any {@link File} and hands it back as a {@link FileResource}. */
public final class FileLoaderFactory implements j_2 {
  /**
   * Every source is accepted. A source that is not a File throws ClassCastException instead of
   * returning false.
   */
  @Override
  public final boolean a(Object source, h_2 options) throws IOException {
    File file = (File) source;
    return true;
  }

  @Override
  public final v_2 b(Object source, int width, int height, h_2 options) throws IOException {
    // Width, height and options are ignored.
    File file = (File) source;
    return new FileResource(file);
  }
}
