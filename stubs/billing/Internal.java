// Stands in for Play Billing's internal copy of protobuf-lite: Internal; only EMPTY_BYTES is read.
package billing;

public final class Internal {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
