package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.credential.UserIdSource;
import app.ui.SchedulerProvider;

import javax.inject.Provider;

public final class SendEthAccountsUseCaseProvider implements Provider<SendEthAccountsUseCase> {
    public final Provider<WalletApi> ethereumGatewayProvider;
    public final Provider<WalletAccountsCombiner> getEthAccountsUseCaseProvider;
    public final Provider<UserIdSource> getUserIdUseCaseProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public SendEthAccountsUseCaseProvider(Provider<WalletApi> aVar, Provider<WalletAccountsCombiner> aVar2, Provider<UserIdSource> aVar3, Provider<SchedulerProvider> aVar4) {
        this.ethereumGatewayProvider = aVar;
        this.getEthAccountsUseCaseProvider = aVar2;
        this.getUserIdUseCaseProvider = aVar3;
        this.schedulerProvider = aVar4;
    }

    @Override
    public SendEthAccountsUseCase get() {
        // Every call builds a new use case. Each one subscribes to its own subject, so separate
        // instances send updates independently.
        return new SendEthAccountsUseCase((WalletApi) this.ethereumGatewayProvider.get(), (WalletAccountsCombiner) this.getEthAccountsUseCaseProvider.get(), (UserIdSource) this.getUserIdUseCaseProvider.get(), (SchedulerProvider) this.schedulerProvider.get());
    }
}
