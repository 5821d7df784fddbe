/*
 * Enumerates the storage formats a config can declare; Config defaults to TOML.
 */
package com.mimeza.mc.rubric.api;

/**
 * Storage format.
 */
public enum Format {

  TOML,

  JSON,

  JSON5

}
