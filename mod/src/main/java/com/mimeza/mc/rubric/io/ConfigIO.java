package com.mimeza.mc.rubric.io;

import com.mimeza.mc.rubric.schema.Schema;
import com.mimeza.mc.rubric.value.ValueTree;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;

/**
 * Reads and writes config files on disk.
 */
public interface ConfigIO {

  /**
   * Reads the config file at {@code file}.
   *
   * @param file the file to read.
   * @return a {@link ValueTree} representing the file contents, or empty if there is nothing to
   * read.
   * @throws IOException if the file cannot be read.
   */
  Optional<ValueTree> read(Path file) throws IOException;

  /**
   * Reads the config file at {@code file} with access to {@code schema}.
   *
   * <p>The default implementation ignores {@code schema} and delegates to {@link #read(Path)}.
   *
   * @param file   the file to read.
   * @param schema the schema of the config.
   * @return a {@link ValueTree} representing the file contents, or empty if there is nothing to
   * read.
   * @throws IOException if the file cannot be read.
   */
  default Optional<ValueTree> read(final Path file, final Schema schema) throws IOException {
    // Schema is dropped here, so an implementation that overrides only read(Path) returns the same
    // result for every schema. Formats that need schema information while parsing must override
    // this overload. Any IOException or empty result from read(Path) passes through unchanged.
    return read(file);
  }

  /**
   * Renders {@code tree} against {@code schema} and writes the bytes to {@code file}.
   *
   * @param file   the destination file.
   * @param tree   the tree to write.
   * @param schema the schema used during rendering.
   * @throws IOException if the file cannot be written.
   */
  void write(Path file, ValueTree tree, Schema schema) throws IOException;

}
