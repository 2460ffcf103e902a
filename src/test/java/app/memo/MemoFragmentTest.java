/*
 * Adds the memo fragment to a bare activity with a "memo" argument, checks that the edit field
 * shows it, then edits the field and checks that the host's listener received the new text.
 */
package app.memo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;

import com.dordeza.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The memo field of a send, added as the TON amount screen adds it: it shows the memo it is given and hands each edit to its host. */
@RunWith(RobolectricTestRunner.class)
public class MemoFragmentTest {

    /**
     * The host activity implements the fragment's listener, and memo keeps the last text it was
     * given.
     */
    public static class Host extends FragmentActivity implements MemoFragment.MemoListener {
        String memo;

        @Override
        public void onMemoUpdated(String memo) {
            this.memo = memo;
        }
    }

    @BeforeClass
    public static void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void showsTheMemoAndHandsOnEdits() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MemoFragment fragment = new MemoFragment();
        Bundle arguments = new Bundle();
        // The fragment shows this argument in its memo field.
        arguments.putString("memo", "invoice 7");
        fragment.setArguments(arguments);
        // commitNow makes the view available right away, so no looper idling is needed before
        // reading the field.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "MemoFragment").commitNow();

        EditText memo = fragment.requireView().findViewById(R.id.edit_memo);
        assertEquals("invoice 7", memo.getText().toString());
        // The host's memo is asserted right after setText with no looper run, so the fragment must
        // pass each edit on synchronously.
        memo.setText("invoice 8");
        assertEquals("invoice 8", host.memo);
    }
}
