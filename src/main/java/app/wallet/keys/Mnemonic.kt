package app.wallet.keys

/** A credential's mnemonic phrase. */
data class Mnemonic(val mnemonic: String)
