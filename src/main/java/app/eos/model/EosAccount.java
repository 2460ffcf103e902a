package app.eos.model;

import java.math.BigDecimal;

/**
 * The signed-in EOS account as the resource, stake and RAM screens use it: its name, its key pair
 * (the private key in WIF, the public key in EOS form) and its balance.
 */
public final class EosAccount {
    private final String accountName;
    private final String privateKey;
    private final String publickKey;
    private final BigDecimal balance;

    public EosAccount(String accountName, String privateKey, String publickKey, BigDecimal balance) {
        this.accountName = accountName;
        this.privateKey = privateKey;
        this.publickKey = publickKey;
        this.balance = balance;
    }

    public final String getAccountName() {
        return accountName;
    }

    public final String getPrivateKey() {
        return privateKey;
    }

    public final String getPublickKey() {
        return publickKey;
    }

    public final BigDecimal getBalance() {
        return balance;
    }
}
