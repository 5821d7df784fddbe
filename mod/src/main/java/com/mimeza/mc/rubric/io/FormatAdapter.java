package com.mimeza.mc.rubric.io;

import com.mimeza.mc.rubric.api.Format;
import com.mimeza.mc.rubric.schema.Schema;
import com.mimeza.mc.rubric.value.ValueTree;

/**
 * Parses and renders a single serialisation format.
 */
public interface FormatAdapter {

  /**
   * Returns the {@link Format} this adapter handles.
   *
   * @return the format.
   */
  Format format();

  /**
   * Parses {@code bytes} and returns a {@link ValueTree} representing its contents.
   *
   * @param bytes the raw bytes to parse.
   * @return a {@link ValueTree} representing the file contents.
   * @throws com.mimeza.mc.rubric.io.SerializationException if the bytes cannot be parsed.
   */
  ValueTree parse(byte[] bytes);

  /**
   * Renders {@code tree} to bytes using {@code schema}.
   *
   * @param tree   the tree to render.
   * @param schema the schema of the config.
   * @return the rendered bytes.
   * @throws com.mimeza.mc.rubric.io.SerializationException if rendering fails.
   */
  byte[] render(ValueTree tree, Schema schema);

}
