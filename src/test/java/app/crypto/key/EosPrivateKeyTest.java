package app.crypto.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chain.action.Action;
import app.chain.action.SignedTransaction;
import app.serial.action.Sha256Hex;

import org.junit.Test;

/**
 * Importing an EOS account rests on its private key: a WIF string gives its EOS public key, one with
 * a wrong checksum is refused, and the key signs a transaction in EOS's signature form.
 */
public class EosPrivateKeyTest {
    private static final String WIF = "5KQwrPbwdL6PhXujxW37FSSQZ1JiwsST4cqQzDeyXtP79zkvFD3";

    @Test
    public void readsWifGivesPublicKeyAndSigns() {
        EosPrivateKey key = new EosPrivateKey(WIF);
        assertEquals("EOS6MRyAjQq8ud7hVNYcfnVPJqcVpscN5So8BhtHuGYqET5GDW5CV", key.publicKey.toString());

        SignedTransaction transaction = new SignedTransaction();
        transaction.setRefBlockId("0000000a1b2c3d4e5f60718293a4b5c6d7e8f901234567890abcdef0123456789");
        Action action = new Action("eosio", "buyrambytes", null, null);
        action.addAuthorizations(new String[] {"eosio@active"});
        action.setData("0000000000ea30550000000000ea305500100000");
        transaction.addAction(action);
        transaction.setExpiration("2026-12-16T09:00:00.000");
        transaction.sign(key, new Sha256Hex("aca376f206b8fc25a6ed44dbdc66547c36c6c33e3a119ffbeaef943642f0e906"));
        assertEquals(1, transaction.getSignatures().size());
        assertTrue(transaction.getSignatures().get(0).startsWith("SIG_K1_"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void wrongChecksumIsRefused() {
        new EosPrivateKey(WIF.substring(0, WIF.length() - 1) + "4");
    }
}
