/*
 * Wraps an AesEngine in a BufferedBlockCipher with a block size of 16 and passes init and doFinal
 * through to it. The static decrypt helper builds a fresh instance, initialises it for decryption
 * with the given key and IV, and runs the whole input through it in one call. init has to be
 * called before doFinal, and every init is given the shared SecureRandom.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class AesCipher {
    /**
     * One generator is shared by all instances and handed to the buffered cipher on each init.
     */
    public static final SecureRandom random = new SecureRandom();
    private BufferedBlockCipher cipher = null;

    public AesCipher()
    {
        this.cipher = new BufferedBlockCipher(new AesEngine(), 16);
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Each call gets its own instance and so its own BufferedBlockCipher, which means
        // concurrent decrypt calls share no cipher state.
        AesCipher cipher = new AesCipher();
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /**
     * Populate the cipher parameters.
     * @param mode operation mode
     */
    public void init(int mode, byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException {
        this.cipher.init(mode, key, iv, random);
    }

    /**
     * Does the final encryption or decryption of the data.
     */
    public final byte[] doFinal(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        // A null input fails here with IllegalArgumentException, before input.length is read.
        if (input == null) {
            throw new IllegalArgumentException("Null input buffer");
        }
        // The whole array, from offset 0 through input.length, is processed in a single final
        // call.
        return this.cipher.doFinal(input, 0, input.length);
    }
}
