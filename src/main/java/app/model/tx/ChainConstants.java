/*
 * Shared chain constants: 10^18 wei per ether and a boxed default gas limit of 2500.
 */
package app.model.tx;

import java.math.BigInteger;

public final class ChainConstants {

    public static final BigInteger WEI_PER_ETHER = new BigInteger("1000000000000000000");
    public static final Long DEFAULT_GAS_LIMIT = (long)2500;
}
