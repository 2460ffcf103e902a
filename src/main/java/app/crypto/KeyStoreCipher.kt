/*
 * Encrypts and decrypts text with an AES key held in the Android Keystore. The constructor loads
 * the keystore and makes sure two entries exist under fixed aliases, an RSA signing key pair and
 * an AES/CBC key, creating whichever is missing, then keeps the AES key in secretKey. encryptText
 * and decryptText share that key and a text format of IV and ciphertext joined by ']', and both
 * run their bytes through applyCipher. The byte methods reuse the text methods through string
 * conversion helpers, and exceptions are caught inside each method rather than passed to callers.
 */
package app.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.analytics.bytesToString
import app.analytics.toByteArrayFromChars
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Calendar
import java.util.GregorianCalendar
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.security.auth.x500.X500Principal

class KeyStoreCipher(val context: Context) : CipherProvider {
    val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
    var secretKey: SecretKey? = null
    init {
        // The AndroidKeyStore must be loaded before it can be queried. Otherwise the isKeyEntry
        // and getKey calls below throw.
        keyStore.load(null)
        val hasKeyPair = try {
            containsKey("LUMI_KEY", keyStore)
        } catch (e: Exception) { false }
        if (hasKeyPair) {
            try {
                val privateKey = keyStore.getKey("LUMI_KEY", null) as? PrivateKey
                if (privateKey != null) {
                    val publicKey = keyStore.getCertificate("LUMI_KEY").publicKey
                    KeyPair(publicKey, privateKey)
                }
            } catch (e: Exception) {}
        } else {
            // Generates an RSA pair for signing with SHA-256 and PKCS#1 padding. Its self-signed
            // certificate is valid from now until 25 years later, and generateKeyPair saves the
            // pair in the keystore under the alias.
            val keyPairGenerator =
                KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
            val settingEnd = GregorianCalendar()
            val start = GregorianCalendar()
            settingEnd.add(Calendar.YEAR, 25)

            val spec = KeyGenParameterSpec.Builder(
                "LUMI_KEY",
                KeyProperties.PURPOSE_SIGN
            )
                .setCertificateSubject(X500Principal("CN=LUMI_KEY"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setCertificateSerialNumber(BigInteger.valueOf(7777))
                .setCertificateNotBefore(start.time)
                .setCertificateNotAfter(settingEnd.time)
                .build()
            keyPairGenerator.initialize(spec)
            keyPairGenerator.generateKeyPair()
        }
        // If the AES entry is absent, or the check throws, a 256-bit CBC/PKCS7 key is generated.
        // Keystore keys require randomized encryption by default, which is why encryptText lets
        // the cipher choose the IV.
        val hasSecretKey = try {
            containsKey("LUMI_VALUE", keyStore)
        } catch (e: Exception) { false }
        val secret = try {
            if (!hasSecretKey) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                keyGenerator.init(KeyGenParameterSpec.Builder("LUMI_VALUE", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(256)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build())
                keyGenerator.generateKey()
                    } else {
                        keyStore.getKey("LUMI_VALUE", null) as SecretKey?
                    }
                } catch (e: Exception) { null }
        secretKey =  secret
    }

    // Output format: base64(iv) + "]" + base64(ciphertext)
    override fun encryptText(data: String): String {
        var iv = ""
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher!!.init(Cipher.ENCRYPT_MODE, secretKey)
            // No IV is passed to init, so the cipher creates a random one (16 bytes for AES); it
            // is sent with the output. Base64.NO_WRAP keeps each part on one
            // line.
            iv = "${Base64.encodeToString(cipher.iv, Base64.NO_WRAP)}]"
            iv = "$iv${Base64.encodeToString(applyCipher(cipher, data.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)}"

        } catch (e: Exception) {
        }
        return iv
    }

    override fun decryptBytes(data: ByteArray): ByteArray? {
       // Converts the bytes to a string, decrypts it as text and converts the result back. The
       // input must be the byte form of text produced by encryptBytes.
       return decryptText(data.bytesToString()).toByteArrayFromChars()
    }

    override fun encryptBytes(data: ByteArray): ByteArray? {
       return encryptText(data.bytesToString()).toByteArrayFromChars()
    }

    override fun decryptText(data: String): String {
        var decrypt = ""
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // Empty pieces after the last non-empty one are dropped, and the rest is split into IV
            // and ciphertext. For example, "AAA]BBB]" gives ["AAA", "BBB", ""], which is trimmed
            // to ["AAA", "BBB"]. Input without ']' leaves no second piece, and the caught
            // exception makes the method return "".
            val arr = data.split("]")
            val lastNonEmptyIndex = arr.indexOfLast { it.isNotEmpty() }
            val split = if (lastNonEmptyIndex >= 0) arr.take(lastNonEmptyIndex + 1) else emptyList()
            val iv = IvParameterSpec(
                Base64.decode(
                    split[0],
                    2
                )
            )
            // In CBC decrypt mode the IV must be supplied, so it is taken from the first piece.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            decrypt =
                applyCipher(cipher, Base64.decode(split[1], Base64.NO_WRAP)).let { String(it, StandardCharsets.UTF_8) }
        } catch (e: Exception) {}
        return decrypt
    }

    fun applyCipher(cipher: Cipher, arr: ByteArray): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(byteArrayOutputStream, cipher)
        cipherOutputStream.write(arr)
        // Closing the stream runs the final cipher step, which adds or removes padding. Without it
        // the last block would be missing; for example, 5 plaintext bytes become 16 ciphertext
        // bytes.
        cipherOutputStream.close()
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Returns false for a null store, and counts only key entries, not certificate-only entries.
     */
    fun containsKey(key: String, keyS: KeyStore?) =
        keyS!=null && keyS.isKeyEntry(key)


}
