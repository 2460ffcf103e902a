/*
 * Presenter for staking TON from one wallet. On start it shows the wallet and static fee, then
 * loads pool info to learn the minimum stake. stake() checks the account type, runs the stake
 * callable on an IO thread and reports the result on the main thread. mValue and minAmount are the
 * state shared between the two paths: minAmount comes from the pool load.
 */
package app.stake.about.list

import app.analytics.addToComposite
import app.analytics.formatAmount
import app.base.mvp.BasePresenter
import app.di.AppComponent
import app.ton.transfer.TonWithdrawParams
import app.wallet.model2.Optional
import app.ton.briverix.PoolInfoFactory.PoolInfo
import app.ton.briverix.PoolInfoFactory
import app.ton.briverix.PoolInfoMapper
import app.ton.transfer.StakeTon
import app.ton.transfer.StakeTransactionCallable
import app.ton.transfer.TonTransferValidator
import app.wallet.model3.Coin
import app.wallet.model3.TonWallet
import com.dordeza.android.App
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class StakePresenter(
    @JvmField val wallet: Coin
) : BasePresenter<AddStakeView>() {

    /**
     * Amount to stake. Nothing here assigns it beyond its zero default, so callers set it before
     * stake().
     */
    @JvmField var mValue: BigDecimal = BigDecimal.ZERO
    /**
     * Stays zero until pool info arrives, so a stake() before then passes zero as the minimum to
     * the callable.
     */
    var minAmount: BigDecimal
    lateinit var getPoolInfo: PoolInfoFactory
    lateinit var stakeTon: StakeTon

    init {
        val component = App.getAppComponent()
        // fetched but not kept
        component.preferences
        notificationUseCase = component.notificationUseCaseProvider.get()

        minAmount = BigDecimal.ZERO
        getPoolInfo = PoolInfoFactory(component.tonGateway.get(), component.routerProvider.get())
        stakeTon = StakeTon(TonWithdrawParams(component.networkExecutorProvider.get()))
    }

    /**
     * Delegates straight to loadPoolInfo().
     */
    override fun d() = loadPoolInfo()

    /**
     * The fee is shown before any network work. The balance result is mapped through
     * PoolInfoMapper into an Optional, and an empty value leaves the view and minAmount untouched.
     */
    fun loadPoolInfo() {
        val fee = StakeTon.STAKE_STATIC_FEE.toPlainString()
        view.showWallet(wallet, fee)
        val disposable = getPoolInfo.tonGateway.getBalance()
            .map(PoolInfoMapper<Any, Any>(getPoolInfo))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ poolInfoOptional ->
                val poolInfo = (poolInfoOptional as Optional<*>).value as PoolInfo?
                if (poolInfo != null) {
                    view.showInfo(poolInfo)

                    val minStake = poolInfo.minStake
                    view.showMinAmount(minStake.formatAmount() + " " + wallet.shortName)
                    // The value shown to the user is the same one later checked in stake().
                    minAmount = minStake
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(compositeDisposable)
    }

    fun stake() {
        // Any account type other than 1 shows the deploy dialog and stops, so no stake is
        // attempted.
        if ((wallet as TonWallet).accountType != 1) {
            view.showDeployTonDialog(wallet as TonWallet)
            return
        }
        view.showLoading()
        val disposable = Completable.fromCallable(StakeTransactionCallable(stakeTon, mValue, wallet, minAmount))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                view.showSuccessfulView(mValue, wallet as TonWallet)
                view.hideLoading()
            }, Consumer<Throwable> {
                it.printStackTrace()
                // Only these two validation errors get their own message. Any other failure just
                // hides loading.
                if (it is TonTransferValidator.NegativeAmountError) {
                    view.showErrorMinimumAmount()
                } else if (it is TonTransferValidator.InsufficientBalanceError) {
                    view.showErrorNotEnoughMoney()
                }
                // Loading is hidden on both the success and the error path, so the view never
                // stays in its loading state.
                view.hideLoading()
            })
        disposable.addToComposite(compositeDisposable)
    }
}
