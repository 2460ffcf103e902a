/*
 * Wraps a 33-byte public key with its curve and a 32-bit fingerprint, taken as the first four
 * bytes of the key's RIPEMD-160 digest read little-endian. equals compares key bytes and hashCode
 * returns the fingerprint, so neither uses the curve; toString renders the key through KeyEncoder.
 */
package app.crypto.key;

import app.analytics.AppExtensionsKt;
import com.dordeza.android.core.crypto.ECKey;

import java.util.Arrays;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;

import r0.s.c.j;

public final class EosPublicKey  {
    public final byte[] bytes;
    public final org.bouncycastle.asn1.x9.X9ECParameters curve;
    public final long fingerprint;

    public EosPublicKey(byte[] data, org.bouncycastle.asn1.x9.X9ECParameters curve) {
        // Longer input is truncated and shorter input zero-padded to 33 bytes, so keys whose first
        // 33 bytes match are equal.
        byte[] copy = Arrays.copyOf(data, 33);
        this.bytes = copy;
        this.curve = curve;
        byte[] input = this.bytes;
        RIPEMD160Digest ripemd160 = new RIPEMD160Digest();
        ripemd160.update(input, 0, input.length);
        byte[] res = new byte[20];
        ripemd160.doFinal(res, 0);
        this.fingerprint = AppExtensionsKt.readUint32LittleEndian(res, 0);
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq = true;
        if (this != obj) {
            if (obj != null && j.a(EosPublicKey.class, obj.getClass())) {
                byte[] arr1 = this.bytes;
                byte[] arr2 = ((EosPublicKey) obj).bytes;
                if (arr1 == null && arr2 == null) {
                    eq = true;
                } else if (arr1 == null || arr2 == null || arr1.length != arr2.length) {
                    eq = false;
                } else {
                    for (int i = 0; i < arr1.length; i++) {
                        if (arr1[i] != arr2[i]) {
                            eq = false;
                            break;
                        }
                    }
                }
            } else {
                eq = false;
            }
        }
        return eq;
    }

    @Override
    public int hashCode() {
        return (int) (this.fingerprint & 0xFFFFFFFFL);
    }

    @Override
    public String toString() {
        boolean r1 = j.a(this.curve, ECKey.CURVE_R1);
        // R1 keys print as "PUB_R1_" plus Base58. Any other curve passes no curve, giving "EOS"
        // plus Base58 with a checksum over no suffix.
        return KeyEncoder.encode(r1 ? "PUB" : "EOS", r1 ? this.curve : null, this.bytes);
    }

}
