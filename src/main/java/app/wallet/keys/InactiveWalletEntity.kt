package app.wallet.keys

/** Row of inactive_wallets: a wallet of a credential that is not switched on. */
data class InactiveWalletEntity(
    val credentialId: Int,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val colorIndex: Int,
    val sorting: Int
)
