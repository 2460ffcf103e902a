/*
 * Pairs a ProfileRepository with a TonWalletApi, both checked non-null at construction;
 * ResetDataUseCase clears the TonWalletApi through ClearRepositoryAction and then deletes the
 * default profile through the ProfileRepository.
 */
package app.domain.usecase;

import app.profile.ProfileRepository;

import app.ton.api.TonWalletApi;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileClearUseCase {
    public final ProfileRepository profileGateway;
    public final TonWalletApi repository;

    public ProfileClearUseCase(ProfileRepository profileGateway2, TonWalletApi repository2) {
        Intrinsics.checkNotNullParameter(profileGateway2, "profileGateway");
        Intrinsics.checkNotNullParameter(repository2, "repository");
        this.profileGateway = profileGateway2;
        this.repository = repository2;
    }
}
