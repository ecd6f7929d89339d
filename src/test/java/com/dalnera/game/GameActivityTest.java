/*
 * Launches GameActivity under Robolectric and checks the shared context and the connected client.
 * It then checks the cookie notice: its title, a single link whose text is the second message
 * string, a back press that leaves it open, and a close button that dismisses it and stores the
 * first-run flag as false. A second launch therefore shows nothing new.
 */
package com.dalnera.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.TextView;

import com.dalnera.managers.GameContext;
import com.jerri.superjerritom.jiri.mouse.jerryadventure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void startShowsTheCookieNoticeOnFirstLaunchOnly() {
        final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertSame(activity, GameContext.getInstance().activity);
        // setup() runs onCreate and then onStart, so connect() has already been called.
        assertTrue(GameContext.getInstance().googleApiClient.isConnected());

        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cookies_title), shadowOf(dialog).getTitle());
        final TextView message = dialog.findViewById(android.R.id.message);
        final Spanned text = (Spanned) message.getText();
        final URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(activity.getString(R.string.cookies_message2),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString().trim());
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        final Button close = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(activity.getString(R.string.cookies_close), close.getText().toString());
        close.performClick();
        // Idling the main looper runs the work posted by the click before the dialog state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The default is true, so a false here proves the close button wrote the flag.
        assertFalse(activity.getSharedPreferences("cookie_google_play_policy", 0).getBoolean("isFirstRun", true));

        Robolectric.buildActivity(GameActivity.class).setup();
        // The count still holds only the first dialog, so the second launch read the stored flag
        // and skipped the notice.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
