/*
 * Turns a text derivation path into a key by starting at the seed's BIP-32 master key and taking
 * one child step for each path part, in order from the master key down, so that "m/44'/60'/0'/0/0"
 * takes five steps.
 */
package app.bitflag;

/** Derives a key from a seed along a path such as "44'/60'/0'/0/0" (an apostrophe marks a hardened index). */
public final class Bip44 {
    public static final Bip44 INSTANCE = new Bip44();
    public static final Bip44 bip44 = INSTANCE;

    public static DeterministicKey derive(String path, byte[] seed) {
        DeterministicKey key = HdKeyGenerator.INSTANCE.masterKeyFromSeed(seed);
        // A leading "m" or "m/" is stripped and empty parts are skipped, so "m" or "" gives the
        // master key itself and a trailing slash adds no step.
        for (String part : path.replaceFirst("^m/?", "").split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            // Both "44'" and "44H" mean hardened index 44. A part that is not a number makes
            // parseInt throw NumberFormatException.
            boolean hardened = part.endsWith("'") || part.endsWith("H");
            int index = Integer.parseInt(hardened ? part.substring(0, part.length() - 1) : part);
            key = key.getChild(new FlaggedInt(index, hardened).bits);
        }
        return key;
    }

    public static DeterministicKey deriveKey(String path, byte[] seed) {
        return derive(path, seed);
    }
}
