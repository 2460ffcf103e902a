package app.wallet.keys

/** Row of credentials: a profile's seed and mnemonic, kept encrypted in the table. */
data class CredentialEntity(
    val profileEmail: String,
    val seed: Seed,
    val mnemonic: Mnemonic,
    val alias: String,
    val userId: String,
    val id: Int
) {
    /** Kotlin's default-argument form as Java callers pass it: bit 8 gives an empty alias, bit 32 id 0 (the table assigns it). */
    constructor(profileEmail: String, seed: Seed, mnemonic: Mnemonic, alias: String?, userId: String, id: Int, mask: Int, marker: Any?) :
        this(profileEmail, seed, mnemonic, if (mask and 8 != 0) "" else alias!!, userId, if (mask and 32 != 0) 0 else id)
}
