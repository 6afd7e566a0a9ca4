/*
 * Wraps one non-null File for Glide; Preconditions.checkNotNull throws NullPointerException if the
 * file is null. The reported size is 1 for every file, and recycling releases nothing.
 */
package app.file.loader;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    Preconditions.checkNotNull(file);
    this.file = file;
  }

  @Override
  public final Class<File> getResourceClass() {
    return (Class<File>) file.getClass();
  }

  @Override
  public final Object get() {
    return file;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public final void recycle() {
    // Do nothing.
  }
}
