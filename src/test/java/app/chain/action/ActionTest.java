package app.chain.action;

import static org.junit.Assert.assertEquals;

import app.analytics.AppExtensionsKt;
import app.serial.action.BinaryWriter;

import org.junit.Test;

/** An EOS action packs its account, name and authorizations as the chain reads them: names as their 64-bit value, little-endian. */
public class ActionTest {

    @Test
    public void packsNamesAndAuthorizations() {
        Action action = new Action("eosio.token", "transfer", null, null);
        action.addAuthorizations(new String[] {"eosio@active"});
        BinaryWriter writer = new BinaryWriter(16);
        action.write(writer);
        assertEquals("00a6823403ea3055" + "000000572d3ccdcd" + "01" + "0000000000ea3055" + "00000000a8ed3232" + "00",
                AppExtensionsKt.bytesToHex(writer.toByteArray()));
    }
}
