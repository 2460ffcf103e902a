package app.sign.personal;

import static app.sign.message.SignMessageFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.sign.message.SignMessageFragmentTest;
import browser.common.message.Message;

import com.dordeza.android.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/** Pending, as SignMessageFragmentTest. The page's personal_sign request is shown as text; on confirm the answer is a signature by the wallet's key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignPersonalMessageFragmentTest {

    @Test
    public void confirmAnswersWithTheWalletsSignature() throws Exception {
        List<Pair<String, b.j.b.a.a<String>>> answers = SignMessageFragmentTest.walletAndAnswers();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SignPersonalMessageFragment fragment = new SignPersonalMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("message", new Message<>("0x4869", 9, "http://127.0.0.1/dapp"));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> "Hi".contentEquals(((TextView) fragment.requireView().findViewById(R.id.fragmentSignPersonalMessageText)).getText()));

        fragment.requireView().findViewById(R.id.fragmentSignPersonalMessageConfirm).performClick();
        new SignAnimationListener(fragment).onAnimationEnd(null);
        waitFor(() -> !answers.isEmpty());

        assertEquals("sign_personal_message", answers.get(0).getFirst());
        assertEquals(9, answers.get(0).getSecond().z);
        byte[] signature = Numeric.hexStringToByteArray(answers.get(0).getSecond().y);
        byte[] prefixed = "\u0019Ethereum Signed Message:\n2Hi".getBytes(StandardCharsets.UTF_8);
        BigInteger key = Sign.signedMessageToKey(prefixed, new Sign.SignatureData(signature[64],
                Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64)));
        assertEquals(SignMessageFragmentTest.address, Keys.getAddress(key));
    }
}
