/*
 * Declares the screen contract for the details of one transaction. A presenter calls these methods
 * and the view renders the result: one show method per transaction model type, paired show and
 * hide calls for the preloader and the fee loading indicator, URL calls for explorers, and
 * Intent-carrying calls for email and sharing.
 */
package app.transactiondetails;

import android.content.Intent;

import com.arellomobile.mvp.MvpView;
import app.wallet.model2.BchTransaction;
import app.wallet.model2.BnbTransaction;
import app.wallet.model2.BtcTransaction;
import app.wallet.model2.BtcvTransaction;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.DogeTransaction;
import app.wallet.model2.ElbeVikTransaction;
import app.wallet.model2.EosTransaction;
import app.wallet.model2.EthTokenTransaction;
import app.wallet.model2.EthTransaction;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.XdcTransaction;

public interface TransactionView extends MvpView {
    /**
     * Paired with hidePreloader. The delegate keeps both calls in its queue, so a view that
     * attaches later ends without the preloader only if the hide came after the show.
     */
    void showPreloader();

    void hideLoadingFee();

    void sendEmail(Intent intent);

    void showBtcTransaction(BtcTransaction btcTransaction);

    void showTonTransaction(TonTransaction tonTransaction);

    /**
     * Both this method and showInBrowser take a URL string, but the delegate records them under
     * different strategies, so only this one is replayed to a view that attaches later.
     */
    void showBlockExplorer(String explorer);

    void showXdcTransaction(XdcTransaction xdcTransaction);

    void showBnbTransaction(BnbTransaction bnbTransaction);

    void showEthTransaction(EthTransaction ethTransaction);

    /**
     * Takes CpuInfo alongside the transaction; showElbeVikTransaction does the same, and both
     * arguments travel together in one command.
     */
    void showEosTransaction(EosTransaction eosTransaction, CpuInfo cpuInfo);

    void showDogeTransaction(DogeTransaction dogeTransaction);

    void shareTransaction(Intent intentShare);

    void showElbeVikTransaction(ElbeVikTransaction elbeVikTransaction, CpuInfo cpuInfo);

    void showLoadingFee();

    void showBtcvTransaction(BtcvTransaction btcvTransaction);

    void showInBrowser(String urlExplorer);

    void showEthTokenTransaction(EthTokenTransaction ethTokenTransaction);

    void hidePreloader();

    void showBchTransaction(BchTransaction bchTransaction);
}
