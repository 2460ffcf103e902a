/*
 * Signs a transaction in place. A SHA-256 digest of the chain id, the serialized transaction and,
 * when there is no context-free data, one fixed hash is signed with deterministic ECDSA. The
 * recovery id that reproduces the signer's public key is then attached, and the signature's string
 * form is appended to the signatures list.
 */
package app.chain.action;

import app.analytics.AppExtensionsKt;
import app.wallet.core.eos.chain.key.EcdsaSignature;
import app.crypto.key.EosPrivateKey;
import app.crypto.key.EosPublicKey;
import app.serial.action.BinaryWriter;
import app.serial.action.Sha256Hex;
import app.crypto.hash.Sha256Hash;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dordeza.android.core.crypto.ECKey;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class SignedTransaction extends Transaction{
	@Expose
	@SerializedName("signatures")
	private List<String> signatures = new ArrayList();
	@Expose
	@SerializedName("ctx_free_data")
	private List<String> contextFreeData = new ArrayList();

	public final List<String> getContextFreeData() {
		return this.contextFreeData;
	}

	public final List<String> getSignatures() {
		return this.signatures;
	}

	/**
	 * The given list is stored as is, and later sign calls append to that same list.
	 */
	public final void setSignatures(List<String> list) {
		this.signatures = list;
	}

	/**
	 * Each successful call appends exactly one signature. The chain id is hashed first, so the
	 * same transaction signed for another chain yields a different digest.
	 */
	public final void sign(EosPrivateKey privateKey, Sha256Hex chainId) {
		BinaryWriter binaryWriter = new BinaryWriter(255);
		binaryWriter.writeBytes(chainId.hash.bytes);
		write(binaryWriter);
		// With no context-free data, the Sha256Hash.ZERO bytes close the signed bytes; when data
		// is present nothing is added here.
		if (this.contextFreeData.isEmpty()) {
			binaryWriter.writeBytes(Sha256Hash.ZERO.bytes);
		}

		byte[] msg = Sha256Hash.sha256(binaryWriter.toByteArray());
		BigInteger privKey = privateKey.privKey;
		BigInteger message = new BigInteger(1, msg);
		BigInteger s = BigInteger.ONE;
		X9ECParameters curve = privateKey.curve;
		HMacDSAKCalculator kCalculator = new HMacDSAKCalculator(new SHA256Digest());
		BigInteger r = s;

		// retry with the hash extended by a counter until r and s both encode to 32 bytes
		for (int i = 0; ; ++i) {
			byte[] byteString;
			// Attempt 0 gives the digest itself to the nonce generator. Attempt i gives
			// SHA-256(digest followed by i as big-endian bytes); for example, i = 1 appends the
			// single byte 0x01. The digest used in s itself stays the same.
			if (i > 0) {
				byte[] counter = BigInteger.valueOf(i).toByteArray();
				MessageDigest sha256 = Sha256Hash.newDigest();
				sha256.update(msg);
				sha256.update(counter);
				byteString = sha256.digest();
			} else {
				byteString = msg;
			}

			kCalculator.init(ECKey.CURVE_K1.getN(), privKey, byteString);
			BigInteger nextK = kCalculator.nextK();
			ECPoint ecPoint = curve.getG().multiply(nextK).normalize();
			if (!ecPoint.isInfinity()) {
				r = ecPoint.getAffineXCoord().toBigInteger().mod(curve.getN());
				if (r.signum() != 0) {
					// s = k^-1 * (e + d*r) mod n, where e is the digest and d is the private key.
					s = nextK.modInverse(curve.getN()).multiply(message.add(privKey.multiply(r))).mod(curve.getN());
					s.signum();
				}
			}

			// use the low-s form
			if (s.compareTo(curve.getN().shiftRight(1)) > 0) {
				s = curve.getN().subtract(s);
			}

			// BigInteger.toByteArray prepends a sign byte when the top bit is set and drops
			// leading zeros. A length of exactly 32 therefore means the top bit is clear and the
			// first byte is nonzero; an r with its highest bit set encodes to 33 bytes and forces
			// another attempt.
			if (r.toByteArray().length == 32 && s.toByteArray().length == 32) {
				EcdsaSignature signature = new EcdsaSignature(r, s, curve);
				EosPublicKey publicKey = privateKey.publicKey;

				// find the recovery id whose recovered key matches our public key
				for (int recId = 0; recId <= 3; ++recId) {
					Preconditions.checkArgument(recId >= 0, "recId must be positive");
					BigInteger zero = BigInteger.ZERO;
					Preconditions.checkArgument(signature.r.compareTo(zero) >= 0, "r must be positive");
					Preconditions.checkArgument(signature.s.compareTo(zero) >= 0, "s must be positive");
					BigInteger n = curve.getN();
					// Ids 0 and 1 try x = r, and ids 2 and 3 try x = r + n; a candidate not below
					// the field prime yields no key.
					BigInteger multiple = BigInteger.valueOf((long) recId / 2);
					BigInteger x = signature.r.add(multiple.multiply(n));

					// field prime of the curve
					BigInteger prime;
					if (j.a(curve, ECKey.CURVE_K1)) {
						AppExtensionsKt.checkRadix(16);
						prime = new BigInteger("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F",
								16);
					} else {
						if (!j.a(curve, ECKey.CURVE_R1)) {
							throw new IllegalArgumentException("unknown curve type");
						}
						AppExtensionsKt.checkRadix(16);
						prime = new BigInteger("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff",
								16);
					}

					EosPublicKey recovered;
					if (x.compareTo(prime) < 0) {
						// The low bit of recId picks the y parity, written as compressed-point
						// prefix 2 for even and 3 for odd.
						boolean yOdd = (recId & 1) == 1;
						ECCurve ecCurve = curve.getCurve();
						// For a 256-bit field this is (256 + 7) / 8 + 1 = 33: one prefix byte plus
						// 32 bytes of x.
						int size = (ecCurve.getFieldSize() + 7) / 8 + 1;
						byte[] encoded = x.toByteArray();
						// x is trimmed of extra leading bytes or left-padded with zeros to exactly
						// size bytes, so byte 0 carries no part of x and can take the prefix.
						if (size < encoded.length) {
							byte[] resized = new byte[size];
							System.arraycopy(encoded, encoded.length - size, resized, 0, size);
							encoded = resized;
						} else if (size > encoded.length) {
							byte[] resized = new byte[size];
							System.arraycopy(encoded, 0, resized, size - encoded.length, encoded.length);
							encoded = resized;
						}
						encoded[0] = (byte) (yOdd ? 3 : 2);
						ECPoint point = curve.getCurve().decodePoint(encoded);
						ECPoint check = point.multiply(n);
						if (check.isInfinity()) {
							// The key is r^-1 * (s*R - e*G); negating the digest lets both terms
							// go into one sumOfTwoMultiplies call.
							BigInteger e = zero.subtract(new BigInteger(1, msg)).mod(n);
							BigInteger rInv = signature.r.modInverse(n);
							BigInteger srInv = rInv.multiply(signature.s).mod(n);
							BigInteger eInvrInv = rInv.multiply(e).mod(n);
							byte[] q = ECAlgorithms.sumOfTwoMultiplies(curve.getG(), eInvrInv, point, srInv).getEncoded(true);
							recovered = new EosPublicKey(q, ECKey.CURVE_K1);
						} else {
							recovered = null;
						}
					} else {
						recovered = null;
					}

					if (j.a(publicKey, recovered)) {
						signature.recId = recId;
						break;
					}
				}

				// Reached when none of the four ids produced the signer's key.
				if (signature.recId < 0) {
					throw new IllegalStateException("could not find recid. Was this data signed with this key?");
				}

				signatures.add(signature.toString());
				return;
			}
		}
	}
}
