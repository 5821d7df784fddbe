package com.mimeza.mc.rubric.io;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Watches a config file for external changes and fires a callback when the file is modified.
 */
public interface FileWatchService extends AutoCloseable {

  /**
   * Starts watching {@code file} for modifications and invokes {@code callback} when the file
   * changes.
   *
   * @param file     the file to watch.
   * @param callback the callback to invoke on file modification.
   * @throws IOException if the watch cannot be established.
   */
  void watch(Path file, Runnable callback) throws IOException;

  /**
   * Stops the watch service and releases associated resources.
   */
  @Override
  void close();

}
