/*
 * Turns a list of EOS wallets into one stored ElbeVik token. As an RxJava Function it fits a
 * flatMap: it builds the token from the first wallet's account name and the injected asset, then
 * emits the token after the gateway's insert Completable chain finishes.
 */
package app.wallet.usecase

import app.wallet.model2.Asset
import app.wallet.model3.ElbeVik
import app.wallet.model3.EosWallet
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigInteger

internal class ElbeVikInserter(
    private val eosServices: InsertWalletUseCase,
    private val asset: Asset
) : Function<List<EosWallet>, Single<ElbeVik>> {

    /**
     * An empty list yields an IllegalStateException error Single; any wallets after the first are
     * ignored.
     */
    override fun apply(eosWallets: List<EosWallet>): Single<ElbeVik> {
        val result: Single<ElbeVik>

        val firstWallet = eosWallets.firstOrNull()

        if (firstWallet != null) {
            val eosWallet: EosWallet = firstWallet
            // Random in 3..19 without a contract, otherwise derived from the contract bytes
            val tokenDecimals = if (asset.contract.isEmpty()) {
                (3..19).random()
            } else {
                // The bytes are read as a signed number, but mod always returns 0..15, so this
                // gives 3..18; for example "A" is byte 65, 65 mod 16 = 1, giving 4.
                BigInteger(asset.contract.toByteArray())
                        .mod(BigInteger.valueOf(16))
                        .toInt()
                        .plus(3)
            }
            val token = ElbeVik(
                accountName = eosWallet.accountName,
                contract = asset.contract,
                name = asset.name,
                shortName = asset.shortName,
                tokenDecimals = tokenDecimals,
                decimals = asset.decimals
            )

            val insertElbeVikUseCase = eosServices.insertElbeVikUseCase

            val insertCompletable: Completable = insertElbeVikUseCase.elbeVikGateway
                    .insertElbeVik(token)
                    .h { insertElbeVikUseCase.sendConfigUseCase() }

            // If the insert chain errors, the Single ends with that error and the token is never
            // emitted.
            result = insertCompletable.andThen(Single.just(token))
        } else {
            result = Single.error(IllegalStateException())
        }

        return result
    }
}
