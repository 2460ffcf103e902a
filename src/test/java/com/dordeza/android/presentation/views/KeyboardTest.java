/*
 * Checks what the mnemonic keyboard's keys send to its listener, collecting key presses into a
 * buffer and trimming it on backspace.
 */
package com.dordeza.android.presentation.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dordeza.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The letter keyboard of mnemonic entry: what each key hands its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardTest {

    @Test
    public void keysTypeLettersShiftSpaceAndBackspace() {
        // Built from code with no attribute set, so its keys come from its own layout.
        Keyboard keyboard = new Keyboard(RuntimeEnvironment.getApplication(), null);
        StringBuilder typed = new StringBuilder();
        keyboard.setListener(new Keyboard.KeyboardListener() {
            @Override
            public void onKeyPressed(String ch) {
                typed.append(ch);
            }

            @Override
            public void onBackspace() {
                // Assumes at least one typed character; in this sequence backspace follows "d".
                typed.setLength(typed.length() - 1);
            }
        });

        keyboard.findCachedView(R.id.btA).performClick();
        keyboard.findCachedView(R.id.btShift).performClick();
        keyboard.findCachedView(R.id.btB).performClick();
        keyboard.findCachedView(R.id.btShift).performClick();
        keyboard.findCachedView(R.id.btC).performClick();
        keyboard.findCachedView(R.id.btSpace).performClick();
        keyboard.findCachedView(R.id.btD).performClick();
        keyboard.findCachedView(R.id.btBackspace).performClick();

        // a, then shift gives B, the second shift returns to c, space adds " ", and d is removed
        // by backspace: "aBc ".
        assertEquals("aBc ", typed.toString());
    }
}
