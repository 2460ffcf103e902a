package app.wallet.keys

/** A credential's seed bytes. */
class Seed(val seed: ByteArray)
