/*
 * Encodes key bytes as a prefix plus Base58 of the bytes followed by a 4-byte RIPEMD-160 checksum.
 * A recognised curve adds a "K1" or "R1" tag that enters both the checksum input and the text
 * prefix.
 */
package app.crypto.key;

import app.crypto.hash.Base58;
import com.dordeza.android.core.crypto.ECKey;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.RIPEMD160Digest;

import r0.s.c.j;

public final class KeyEncoder {
	public static final String encode(String prefix, org.bouncycastle.asn1.x9.X9ECParameters curve, byte[] data) {
		String suff = "";
		if(curve != null) {
			if(j.a(curve, ECKey.CURVE_K1)) {
				suff = "K1";
			} else if(j.a(curve, ECKey.CURVE_R1)) {
				suff = "R1";
			}
		}
		// The tag is hashed but not stored in the payload; it is ASCII, so its UTF-8 length equals
		// suff.length().
		int len = data.length + suff.length();
		byte[] bytesWithSuff = new byte[len];
		System.arraycopy(data, 0, bytesWithSuff, 0, data.length);
		if(suff.length() > 0) {
			byte[] suffBytes = suff.getBytes(StandardCharsets.UTF_8);
			System.arraycopy(suffBytes, 0, bytesWithSuff,
					data.length, suff.length());
		}
		byte[] content = new byte[data.length + 4];
		// checksum: first 4 bytes of the RIPEMD-160 digest of data and suffix
		RIPEMD160Digest ripemd160 = new RIPEMD160Digest();
		ripemd160.update(bytesWithSuff, 0, len);
		byte[] res = new byte[20];
		ripemd160.doFinal(res, 0);
		System.arraycopy(data, 0, content, 0, data.length);
		System.arraycopy(res, 0, content, data.length, 4);
		String base58 = Base58.encode(content);
		StringBuilder sb = new StringBuilder();
		boolean isEmptySuffix = suff.length() == 0;
		// Prefix "PUB" with an R1 curve gives "PUB_R1_" before the Base58; with no curve or an
		// unrecognised one, the prefix stands alone.
		if(!isEmptySuffix) {
			sb.append(prefix + "_" + suff + "_");
		}
		else {
			sb.append(prefix);
		}
		sb.append(base58);
		return sb.toString();
	}
}
