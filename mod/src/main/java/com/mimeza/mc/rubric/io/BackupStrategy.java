package com.mimeza.mc.rubric.io;

import java.io.IOException;
import java.nio.file.Path;

/**
 * Backs up a config file.
 *
 * <p>Implementations receive a path to the file to be backed up and return the path to the backup
 * created.
 */
@FunctionalInterface
public interface BackupStrategy {

  /**
   * Creates a backup of {@code file} and returns the path to the backup.
   *
   * @param file the file to back up.
   * @return the path to the newly created backup file.
   * @throws IOException if the backup cannot be created.
   */
  Path backup(Path file) throws IOException;

}
