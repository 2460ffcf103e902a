package app.wallet.inactive;

import app.wallet.model3.InactiveWallet;

import java.util.List;

import o0.b.b_2;
import o0.b.g;

/**
 * Storage for inactive wallets. Deletion is by full name, and sorting updates are by id.
 */
public interface InactiveWalletRepository {
    b_2 addInactiveWallet(InactiveWallet inactiveWallet);

    b_2 deleteInactiveWallet(String fullName);

    g<List<InactiveWallet>> getInactiveWallets();

    b_2 updateInactiveWallet(int id);
}
