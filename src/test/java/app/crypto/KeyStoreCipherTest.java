/*
 * Builds the CipherProvider from its factory and checks that a mnemonic string and a seed byte
 * array survive encryption and decryption. It also checks that text without a separator decrypts
 * to an empty string rather than throwing.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The seed cipher of the database: text and seed bytes come back from the key store's AES key; bad input gives "". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyStoreCipherTest {

    @Test
    public void encryptsAndDecryptsSeedAndMnemonic() {
        // The key store provider must be installed before the factory builds the cipher, because
        // the cipher's key lives in the key store.
        AndroidKeyStoreProvider.install();
        CipherProvider cipher = (CipherProvider) new CipherProviderFactory(RuntimeEnvironment::getApplication).get();
        String mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        String sealed = cipher.encryptText(mnemonic);
        assertNotEquals(mnemonic, sealed);
        assertEquals(mnemonic, cipher.decryptText(sealed));

        // The bytes include zero, 0x80, 0xff and a negative value, so the round trip covers the
        // sign bit and both byte extremes.
        byte[] seed = {0, 1, (byte) 0x80, (byte) 0xff, 42, -7};
        byte[] sealedSeed = cipher.encryptBytes(seed);
        assertArrayEquals(seed, cipher.decryptBytes(sealedSeed));

        assertEquals("", cipher.decryptText("no separator"));
    }
}
