package com.mimeza.mc.rubric.io;

import com.mimeza.mc.rubric.schema.Schema;
import com.mimeza.mc.rubric.value.ValueTree;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

/**
 * Reads and writes config files with one {@link FormatAdapter}.
 */
public final class FileConfigIO implements ConfigIO {

  private final FormatAdapter adapter;

  /**
   * @param adapter the adapter of the files' format.
   */
  public FileConfigIO(final FormatAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public Optional<ValueTree> read(final Path file) throws IOException {
    // A config that was never saved has no file yet: nothing to read.
    if(!Files.exists(file)) {
      return Optional.empty();
    }
    return Optional.of(adapter.parse(Files.readAllBytes(file)));
  }

  @Override
  public void write(final Path file, final ValueTree tree, final Schema schema) throws IOException {
    Files.createDirectories(file.toAbsolutePath().getParent());
    Files.write(file, adapter.render(tree, schema));
  }

}
