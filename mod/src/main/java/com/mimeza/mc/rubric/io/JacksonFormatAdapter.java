/*
 * Converts config bytes to and from a ValueTree through one Jackson mapper picked by format. parse
 * reads the whole document as a string-keyed map and rebuilds it as Sections and Leafs. render
 * walks the tree back into plain maps for the same mapper. Jackson's IOExceptions are wrapped in
 * SerializationException naming the format, and neither method declares a checked exception.
 */
package com.mimeza.mc.rubric.io;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.dataformat.toml.TomlMapper;
import com.mimeza.mc.rubric.api.Format;
import com.mimeza.mc.rubric.schema.Schema;
import com.mimeza.mc.rubric.value.Section;
import com.mimeza.mc.rubric.value.ValueNode;
import com.mimeza.mc.rubric.value.ValueTree;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link FormatAdapter} on Jackson. A table or object becomes a {@link Section}; JSON5 is read as
 * JSON with comments, unquoted keys, single quotes and trailing commas, and written as plain JSON.
 */
public final class JacksonFormatAdapter implements FormatAdapter {

  private final Format format;
  private final ObjectMapper mapper;

  private JacksonFormatAdapter(final Format format, final ObjectMapper mapper) {
    this.format = format;
    this.mapper = mapper;
  }

  /**
   * Returns the adapter of {@code format}.
   *
   * @param format the format.
   * @return its adapter.
   */
  public static JacksonFormatAdapter of(final Format format) {
    // A null format fails here with NullPointerException, because switching on a null enum throws.
    return new JacksonFormatAdapter(format, switch(format) {
      case TOML -> new TomlMapper();
      case JSON -> JsonMapper.builder().enable(SerializationFeature.INDENT_OUTPUT).build();
      // Only reading is relaxed: output is the same indented plain JSON that the JSON mapper
      // writes.
      case JSON5 -> JsonMapper.builder().enable(SerializationFeature.INDENT_OUTPUT)
          .enable(JsonReadFeature.ALLOW_JAVA_COMMENTS, JsonReadFeature.ALLOW_UNQUOTED_FIELD_NAMES,
              JsonReadFeature.ALLOW_SINGLE_QUOTES, JsonReadFeature.ALLOW_TRAILING_COMMA)
          .build();
    });
  }

  @Override
  public Format format() {
    return format;
  }

  @Override
  public ValueTree parse(final byte[] bytes) {
    try {
      // The anonymous TypeReference keeps the Map<String, Object> type. A document whose top level
      // is not an object fails here and is wrapped below.
      return new ValueTree(toSection(mapper.readValue(bytes, new TypeReference<Map<String, Object>>() { })));
    } catch(final IOException e) {
      throw new SerializationException("Cannot parse " + format + ": " + e.getMessage(), e);
    }
  }

  @Override
  public byte[] render(final ValueTree tree, final Schema schema) {
    try {
      return mapper.writeValueAsBytes(toMap(tree.root()));
    } catch(final IOException e) {
      throw new SerializationException("Cannot render " + format + ": " + e.getMessage(), e);
    }
  }

  private static Section toSection(final Map<?, ?> map) {
    final Section section = new Section();
    // Nested maps become nested Sections, and anything else, lists included, becomes one Leaf. For
    // example, {display: {color: red}} yields a display Section holding Leaf red.
    map.forEach((key, value) -> section.put(String.valueOf(key),
        value instanceof Map<?, ?> table ? toSection(table) : new ValueNode.Leaf(value)));
    return section;
  }

  private static Map<String, Object> toMap(final Section section) {
    final Map<String, Object> map = new LinkedHashMap<>();
    // Every node that is not a Section is cast to Leaf, so any other ValueNode type would throw
    // ClassCastException. The LinkedHashMap keeps the section's key order in the output.
    section.entries().forEach((key, node) ->
        map.put(key, node instanceof Section table ? toMap(table) : ((ValueNode.Leaf) node).value()));
    return map;
  }

}
