/*
 * Lets any implementer hand out a File through one accessor.
 */
package ads.render;

import java.io.File;

public interface FileSource {
    File getFile();
}
