package unnamed;

/**
 * Converts between event payload text and bytes.
 */
public interface StringCodec {
    String bytesToString(byte[] bytes);

    byte[] stringToBytes(String text);
}
