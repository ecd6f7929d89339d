/*
 * Shows a one-time consent notice that cannot be cancelled and carries a clickable privacy-policy
 * link. Whether it appears depends on a boolean in private preferences. The constructor does all
 * the work: it checks the flag, builds the dialog, and posts its creation to the UI thread.
 * Pressing the button clears the flag, so later constructions skip the dialog.
 */
package com.dalnera.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.jerri.superjerritom.jiri.mouse.jerryadventure.R;
import com.dalnera.managers.GameContext;

public final class CookieConsentDialog {

    AlertDialog.Builder dialogBuilder;

    public CookieConsentDialog(final Activity activity) {
        final SharedPreferences cookiePrefs = activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);

        // Okienko pokazujemy tylko przy pierwszym uruchomieniu
        if (cookiePrefs.getBoolean("isFirstRun", true)) {

            // The message is HTML: the first string, then an anchor wrapping the second string, so
            // only the second string becomes the link text.
            final Spanned message = Html.fromHtml(GameContext.getInstance().activity.getString(R.string.cookies_message1)
                            + "<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> "
                            + GameContext.getInstance().activity.getString(R.string.cookies_message2) + "</a>");

            dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(GameContext.getInstance().activity.getString(R.string.cookies_title));
            dialogBuilder.setMessage(message);
            // Not cancellable, so back presses and outside taps cannot dismiss it; the button is
            // the only way out, and only the button writes the flag.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNeutralButton(GameContext.getInstance().activity.getString(R.string.cookies_close), new DialogInterface.OnClickListener() {

                @Override
                public final void onClick(DialogInterface dialog, int whichButton) {
                    // commit() writes synchronously; until this runs the flag stays at its default
                    // true and the dialog reappears on the next construction.
                    cookiePrefs.edit().putBoolean("isFirstRun", false).commit();
                }
            });

            // Creating and showing the dialog happens on the UI thread, so it is posted there; the
            // builder is kept in a field for the runnable to read.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    final AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                    // The message view is looked up only after show(), when the dialog's views
                    // exist; the movement method makes the anchor respond to taps.
                    final TextView textView = dialog.findViewById(android.R.id.message);
                    textView.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }
    }
}
