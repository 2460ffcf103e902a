package app.wallet.usecase;

/**
 * Holds a single WalletsUseCase reference and adds no behaviour of its own.
 */
public final class WalletsUseCaseHolder {

    public final WalletsUseCase getAllWalletsUseCase;

    public WalletsUseCaseHolder(final WalletsUseCase getAllWalletsUseCase) {
        this.getAllWalletsUseCase = getAllWalletsUseCase;
    }
}
