package app.file.loader;

import com.google.android.play.core.appupdate.d_2;

import java.io.File;

import z6.v_2;

public final class FileResource implements v_2 {
  public final Object file;

  public FileResource(File file) {
    d_2.p(file);
    this.file = file;
  }

  @Override
  public final Class<File> d() {
    // Gives the runtime class, which can be a subclass of File.
    return (Class<File>) file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int c() {
    // The size is always 1, whatever the file's length.
    return 1;
  }

  @Override
  public final void b() {
    // Do nothing.
  }
}
