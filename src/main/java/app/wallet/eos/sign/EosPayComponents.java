/*
 * Holds the services that the EOS pay signing chain uses. EosPaySigner reads the preferences, the
 * API service and the context. FilterResultMapper listens on the event bus subject, and
 * SignatureRequestMapper calls the wallet creation use case.
 */
package app.wallet.eos.sign;

import android.content.Context;

import app.eos.api.EosApiService;
import app.eos.repository.TokenRepository;
import app.eos.wallet.usecase.CreateEosWalletUseCase;
import app.prefs.PrefsHolder;
import app.ui.RxEventBus;

import r0.s.c.j;

public final class EosPayComponents {
    public final Context context;
    public final CreateEosWalletUseCase createEosWalletUseCase;
    public final EosApiService eosApiService;
    public final TokenRepository eosGateway;
    public final PrefsHolder preferencesHelper;
    public final RxEventBus rxEventBus;

    public EosPayComponents(EosApiService eosApiService, PrefsHolder preferencesHelper, Context context, RxEventBus mRxEventBus, TokenRepository eosGateway, CreateEosWalletUseCase createEosWalletUseCase) {
        j.e(eosApiService, "eosApiService");
        j.e(preferencesHelper, "preferencesHelper");
        j.e(context, "context");
        j.e(mRxEventBus, "mRxEventBus");
        j.e(eosGateway, "eosGateway");
        j.e(createEosWalletUseCase, "createEosWalletUseCase");
        this.eosApiService = eosApiService;
        this.preferencesHelper = preferencesHelper;
        this.context = context;
        // The constructor's mRxEventBus argument is stored as rxEventBus, the field the signing
        // chain reads.
        this.rxEventBus = mRxEventBus;
        this.eosGateway = eosGateway;
        this.createEosWalletUseCase = createEosWalletUseCase;
    }
}
