/*
 * Builds a call map from a CallSet, then encode signs it when the signer holds keys and
 * Base64-wraps its JSON; decodeMessageBody reads back only the function name and input, so it
 * reads only bodies made here, while the TON SDK decodes cell-encoded bodies against the ABI
 * argument, which this stub ignores throughout.
 */
package com.radiance.tonclient;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.Hex;

/**
 * Stand-in for the TON SDK's ABI module. A message is the JSON of the call (function, input,
 * header, deploy data), Base64-encoded, with an ed25519 signature of its SHA-256 when a key pair
 * signs it; a deploy's address is "0:" and the SHA-256 of the code and the initial public key.
 */
public final class Abi {
    final TONContext context;

    public Abi(TONContext context) {
        this.context = context;
    }

    public CompletableFuture<ResultOfEncodeMessage> encodeMessage(ABI abi, String address, DeploySet deploySet, CallSet callSet, Signer signer, Integer processingTryIndex) {
        Map<String, Object> call = call(callSet, signer);
        String target = address;
        if (deploySet != null) {
            // The address always takes workchain 0 and leaves out the initial data, unlike the TON
            // SDK, which uses the workchainId given and hashes the initial data into the state
            // init.
            target = "0:" + Hex.toHexString(sha256((deploySet.tvc + deploySet.initialPubkey).getBytes(StandardCharsets.UTF_8)));
            call.put("deploy", deploySet.tvc.length() + ":" + deploySet.initialPubkey);
        }
        call.put("address", target);
        return CompletableFuture.completedFuture(new ResultOfEncodeMessage(encode(call, signer), target));
    }

    public CompletableFuture<ResultOfEncodeMessageBody> encodeMessageBody(ABI abi, CallSet callSet, boolean isInternal, Signer signer, Integer processingTryIndex) {
        Map<String, Object> call = call(callSet, signer);
        call.put("internal", isInternal);
        return CompletableFuture.completedFuture(new ResultOfEncodeMessageBody(encode(call, signer)));
    }

    @SuppressWarnings("unchecked")
    public CompletableFuture<DecodedMessageBody> decodeMessageBody(ABI abi, String body, boolean isInternal) {
        Map<String, Object> call = new Gson().fromJson(new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8), LinkedHashMap.class);
        return CompletableFuture.completedFuture(new DecodedMessageBody((String) call.get("function"), call.get("input")));
    }

    private static Map<String, Object> call(CallSet callSet, Signer signer) {
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("function", callSet.functionName);
        call.put("input", callSet.input == null ? null : new Gson().fromJson(callSet.input, Object.class));
        if (callSet.header != null) {
            call.put("expire", callSet.header.expire);
            call.put("pubkey", callSet.header.pubkey);
        }
        return call;
    }

    private static String encode(Map<String, Object> call, Signer signer) {
        if (signer instanceof Signer.Keys) {
            Crypto.KeyPair keys = ((Signer.Keys) signer).keys;
            byte[] unsigned = new Gson().toJson(call).getBytes(StandardCharsets.UTF_8);
            Ed25519Signer ed25519 = new Ed25519Signer();
            ed25519.init(true, new Ed25519PrivateKeyParameters(Hex.decode(keys.getSecret()), 0));
            byte[] hash = sha256(unsigned);
            ed25519.update(hash, 0, hash.length);
            call.put("pubkey", keys.getPublic());
            call.put("signature", Hex.toHexString(ed25519.generateSignature()));
        }
        return Base64.getEncoder().encodeToString(new Gson().toJson(call).getBytes(StandardCharsets.UTF_8));
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract static class ABI {
        public static final class Serialized extends ABI {
            public final String json;

            public Serialized(String json) {
                this.json = json;
            }
        }
    }

    public static final class DeploySet {
        final String tvc;
        final String initialPubkey;

        public DeploySet(String tvc, Integer workchainId, Map<String, Object> initialData, String initialPubkey) {
            this.tvc = tvc;
            this.initialPubkey = initialPubkey;
        }
    }

    public static final class FunctionHeader {
        final Long expire;
        final String pubkey;

        /**
         * Drops the time argument, which the TON SDK sends in the message header when the ABI
         * declares it.
         */
        public FunctionHeader(Long expire, Long time, String pubkey) {
            this.expire = expire;
            this.pubkey = pubkey;
        }
    }

    public static final class CallSet {
        final String functionName;
        final FunctionHeader header;
        final String input;

        public CallSet(String functionName, FunctionHeader header, String input) {
            this.functionName = functionName;
            this.header = header;
            this.input = input;
        }
    }

    public abstract static class Signer {
        public static final Signer None = new Signer() {
        };

        public static final class Keys extends Signer {
            final Crypto.KeyPair keys;

            public Keys(Crypto.KeyPair keys) {
                this.keys = keys;
            }
        }

        public static final class External extends Signer {
            final String publicKey;

            public External(String publicKey) {
                this.publicKey = publicKey;
            }
        }
    }

    public static final class ResultOfEncodeMessage {
        public final String message;
        public final String address;

        ResultOfEncodeMessage(String message, String address) {
            this.message = message;
            this.address = address;
        }

        public String getMessage() {
            return message;
        }

        public String getAddress() {
            return address;
        }
    }

    public static final class ResultOfEncodeMessageBody {
        public final String body;

        ResultOfEncodeMessageBody(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    public static final class DecodedMessageBody {
        private final String name;
        private final Object value;

        DecodedMessageBody(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }
}
