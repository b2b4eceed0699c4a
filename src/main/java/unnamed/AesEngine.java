package unnamed;

/**
 * The AES block cipher: its algorithm name and block size for {@link BufferedBlockCipher}.
 */
final class AesEngine {
    String getAlgorithmName() {
        return "AES";
    }

    int getBlockSize() {
        return 16;
    }
}
