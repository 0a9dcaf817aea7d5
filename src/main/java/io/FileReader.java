/*
 * Reads a whole file at a path into one string, decoded as UTF-8.
 */
package io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileReader {

    public static String readText(String path) throws IOException {
        // Throws IOException for a missing or unreadable file; malformed bytes become replacement
        // characters.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
