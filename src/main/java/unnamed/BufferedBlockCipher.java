/*
 * Wraps a javax.crypto Cipher whose transformation is the engine's algorithm name plus CBC and
 * PKCS#5 padding. Callers init it once for one direction with a key and IV, then call doFinal once
 * per whole message.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A block cipher in CBC mode with PKCS#5 padding, over the platform's crypto provider.
 */
final class BufferedBlockCipher {
    private final AesEngine engine;
    private final int blockSize;
    private final Cipher cipher;

    BufferedBlockCipher(AesEngine engine, int blockSize) {
        this.engine = engine;
        this.blockSize = blockSize;
        try {
            // If the platform lacks this transformation, construction fails with an unchecked
            // exception.
            this.cipher = Cipher.getInstance(engine.getAlgorithmName() + "/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new IllegalStateException(e);
        }
    }

    int getBlockSize() {
        return blockSize;
    }

    /** @param mode Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE */
    void init(int mode, byte[] key, byte[] iv, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        // The IV length must equal the cipher's block size, otherwise init throws
        // InvalidAlgorithmParameterException.
        cipher.init(mode, new SecretKeySpec(key, engine.getAlgorithmName()), new IvParameterSpec(iv), random);
    }

    byte[] doFinal(byte[] input, int offset, int length) throws IllegalBlockSizeException, BadPaddingException {
        // Padding rounds encrypted output up to the next whole block; with 16-byte blocks, 20
        // bytes give 32 and 16 give 32. Afterwards the cipher is back in its initialised state, so
        // it can take the next message.
        return cipher.doFinal(input, offset, length);
    }
}
