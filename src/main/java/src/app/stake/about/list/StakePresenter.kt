package app.stake.about.list

import app.analytics.addToComposite
import app.analytics.formatAmount
import app.base.mvp.BasePresenter
import app.di.AppComponent
import app.di.application.ApplicationContextProvider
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
    val wallet: Coin
) : BasePresenter<AddStakeView>() {

    var mValue: BigDecimal = BigDecimal.ZERO
    var minAmount: BigDecimal
    lateinit var getPoolInfo: PoolInfoFactory
    lateinit var stakeTon: StakeTon

    init {
        val component = App.appComponent() as AppComponent
        // fetched but not kept
        component.preferences
        disposables = component.compositeDisposable
        settingsUseCase = component.settingsUseCase
        notificationUseCase = component.notificationUseCase
        historyUseCase = component.historyUseCase

        // Stays zero until pool info arrives, so an early stake passes zero as the minimum.
        minAmount = BigDecimal.ZERO
        getPoolInfo = PoolInfoFactory(component.tonGateway, ApplicationContextProvider.provideContext(component.applicationModule))
        stakeTon = StakeTon(component.transferContract)
    }

    override fun loadPoolInfo() {
        // The fee is a fixed constant, shown before the pool request finishes.
        val fee = StakeTon.STAKE_STATIC_FEE.toPlainString()
        view.showWalletAndFee(wallet, fee)
        // A failed request is only printed, so the screen keeps no pool info or minimum.
        val disposable = getPoolInfo.tonGateway.getTonBriveRix()
            .map(PoolInfoMapper(getPoolInfo))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ poolInfoOptional ->
                val poolInfo = poolInfoOptional.value
                if (poolInfo != null) {
                    view.showPoolInfo(poolInfo)

                    val minStake = poolInfo.minStake
                    view.showMinAmount(formatAmount(minStake) + " " + wallet.getShortName())
                    // Updated only when pool info is present; an empty result keeps the previous
                    // minimum.
                    minAmount = minStake
                }
            }, ErrorLogger)
        addToComposite(disposable, compositeDisposable)
    }

    fun stake() {
        // Unchecked cast: a Coin that is not a TonWallet throws before loading is shown.
        if ((wallet as TonWallet).accountType != 1L) {
            view.showNotTonWallet(wallet)
            return
        }
        view.showLoading()
        // mValue and minAmount are passed at subscription time, so later changes do not alter this
        // stake.
        val disposable = Completable.fromCallable(StakeTransactionCallable(stakeTon, mValue, wallet, minAmount))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {
                // Reads mValue again, which may differ from the amount actually staked.
                view.showStakeSuccess(mValue, wallet)
                view.hideLoading()
            }, Consumer<Throwable> {
                it.printStackTrace()
                // Any other error is only printed; loading is hidden in every case.
                if (it is TonTransferValidator.NegativeAmountError) {
                    view.showNegativeAmount()
                } else if (it is TonTransferValidator.InsufficientBalanceError) {
                    view.showInsufficientBalance()
                }
                view.hideLoading()
            })
        addToComposite(disposable, compositeDisposable)
    }
}
