/*
 * Derives a 24-byte AES key and a 16-byte IV from a secret by chaining MD5 digests over its UTF-8
 * bytes, copying digest bytes into the key first and then into the IV until both are full.
 */
package app.ui;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import r0.s.c.j;

/**
 * AES key and IV derived from a secret.
 */
public final class AesKeyParams {

    public final SecretKeySpec key;
    public final IvParameterSpec iv;

    /**
     * Derives the key and IV like OpenSSL's EVP_BytesToKey with MD5, no salt and a single iteration.
     */
    public AesKeyParams(String secret) throws Exception {
        j.e(secret, "secret");

        byte[] passwordBytes = secret.getBytes(Charset.forName("UTF-8"));
        MessageDigest md = MessageDigest.getInstance("md5");

        // Sizes are in bits; dividing by 8 gives 24 key bytes (AES-192) and 16 IV bytes.
        int keySize = 192;
        int ivSize = 128;
        byte[][] keyAndIV = new byte[2][];

        keyAndIV[0] = new byte[keySize/8];
        keyAndIV[1] = new byte[ivSize/8];
        byte[] keyBytes = keyAndIV[0];
        byte[] ivBytes = keyAndIV[1];

        byte[] contents = null;
        int k = 0, keyIndex = 0, ivIndex = 0, i = 0;

        while (true) {
            md.reset();

            // From the second round on, the previous digest is hashed before the secret. With
            // 16-byte digests, round 1 fills key bytes 0-15, round 2 fills key bytes 16-23 and IV
            // bytes 0-7, and round 3 fills IV bytes 8-15.
            if (i++ > 0) {
                md.update(contents);
            }

            md.update(passwordBytes);
            contents = md.digest();
            k = 0;

            if (keyIndex < keySize/8) {
                while (true) {
                    if (keyIndex == keySize/8) break;
                    j.c(contents);
                    if (k == contents.length) break;
                    keyBytes[keyIndex++] = contents[k++];
                }
            }

            if (ivIndex < ivSize/8 && contents != null && k != contents.length) {
                while (true) {
                    if (ivIndex == ivSize/8) break;
                    if (k == contents.length) break;
                    ivBytes[ivIndex++] = contents[k++];
                }
            }

            // Only the last digest buffer is zeroed; the specs are built from the key and IV
            // arrays.
            if (keyIndex >= keySize/8 && ivIndex >= ivSize/8) {
                for (int j2 = 0; j2 < contents.length; j2++) {
                    j.c(contents);
                    contents[j2] = 0;
                }

                key = new SecretKeySpec(keyAndIV[0], "AES");
                iv = new IvParameterSpec(keyAndIV[1]);
                return;
            }
        }
    }
}
