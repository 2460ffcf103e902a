/*
 * Holds a key pair as strings, three BigDecimal amounts named cpu, ram and net, and an active
 * flag, all in public non-final fields that the constructor assigns in argument order without
 * checks.
 */
package app.wallet.model3;

import java.math.BigDecimal;

public final class AccountCredentials {
    public String privateKey;
    public String publicKey;
    public BigDecimal cpu;
    public BigDecimal ram;
    public BigDecimal net;
    public boolean isActive;

    public AccountCredentials(String privateKey, String publicKey, BigDecimal cpu, BigDecimal ram, BigDecimal net, boolean isActive) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.cpu = cpu;
        this.ram = ram;
        this.net = net;
        this.isActive = isActive;
    }
}
