/*
 * Orders byte arrays by length, shorter first; subtracting two non-negative lengths cannot
 * overflow an int.
 */
package ads.render;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        byte[] firstBytes = (byte[]) first;
        byte[] secondBytes = (byte[]) second;
        // For a 3-byte and a 5-byte array this gives -2; a null or non-array argument throws.
        return firstBytes.length - secondBytes.length;
    }
}
