/*
 * Supplies the current user id as a Single, built from the credential stream.
 */
package app.credential;

import app.credential.repository.CredentialRepository;

import io.reactivex.Single;

import r0.s.c.j;

public final class UserIdSource {

  public final CredentialRepository credentialGateway;

  public UserIdSource(CredentialRepository credentialGateway) {
    j.e(credentialGateway, "credentialGateway");
    this.credentialGateway = credentialGateway;
  }

  /** The same stream under the name that the presenters call. */
  public final Single<String> invoke() {
    return observeUserId();
  }

  public final Single<String> observeUserId() {
    // Only the first credential list is used. If the stream completes without emitting,
    // firstOrError makes the Single fail.
    Single<String> userIdSingle =
        credentialGateway.observeCredentials().firstOrError().map(UserIdMapper.instance);
    j.d(userIdSingle, "credentialGateway.getCre\u2026tOrNull()?.userId ?: \"\" }");
    return userIdSingle;
  }
}
