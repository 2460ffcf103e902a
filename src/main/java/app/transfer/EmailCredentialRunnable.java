package app.transfer;

public final class EmailCredentialRunnable implements o0.b.d0.a {
    public final CreateSeedWalletsMapper mapper;

    public EmailCredentialRunnable(CreateSeedWalletsMapper createSeedWalletsMapper) {
        this.mapper = createSeedWalletsMapper;
    }

    @Override // o0.b.d0.a
    public final void run() {
        // This is the same fixed address passed to addProfile and WalletCredential in
        // CreateSeedWalletsMapper, so change them together.
        this.mapper.source.parent.dependencies.generalGateway.setDeviceId("default@acmeapp.example");
    }
}
