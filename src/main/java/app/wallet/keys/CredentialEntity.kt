package app.wallet.keys

/** Row of credentials: a profile's seed and mnemonic, kept encrypted in the table. */
data class CredentialEntity(
    val profileEmail: String,
    val seed: Seed,
    val mnemonic: Mnemonic,
    val alias: String,
    val userId: String,
    val id: Int
)
