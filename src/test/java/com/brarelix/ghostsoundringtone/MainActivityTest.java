/*
 * Robolectric tests drive the app as a user would. Before each test, a media duration is
 * registered for each of three raw sounds, Const.numberClick is reset and MainActivity is launched
 * through the package's launch intent. Tests then tap or long-press tiles through tile,
 * pickFromMenu and openSetScreen. They check tile frames, Const fields, the player bar,
 * interstitial log lines, default ringtone URIs, toasts and banner visibility. openSetScreen
 * builds SetRingtoneActivity from the intent the context menu starts, so every set-screen test
 * also depends on the long-press path.
 */
package com.brarelix.ghostsoundringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Each job as a user starts it: from the launcher's MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the prefix of the URI that Utils.setAs builds, with the package name written out.
     * Adding a raw id gives the key registered with ShadowMediaPlayer and the value compared
     * against the default ringtone settings.
     */
    private static final String SOUNDS = "android.resource://com.brarelix.ghostsoundringtone/";
    private Context app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private GridView grid;

    @Before
    public void startFromLauncher() {
        // The host's media: each sound lasts as many seconds as its row number.
        int[] sounds = {R.raw.snd_whisper, R.raw.snd_howl, R.raw.snd_chains};
        for (int i = 0; i < sounds.length; i++) {
            // (i + 1) * 1000 ms with no preparation delay gives whisper 1 s, howl 2 s and chains 3
            // s.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(SOUNDS + sounds[i])),
                    new ShadowMediaPlayer.MediaInfo((i + 1) * 1000, 0));
        }
        // Const.numberClick is static, so it is reset here so that each test counts taps from
        // zero.
        Const.numberClick = 0;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume and makes the window visible, so the grid gets
        // laid out.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        grid = activity.findViewById(R.id.grid_ringtone);
        // Runs what start-up posted to the main thread before any test reads the grid.
        ShadowLooper.idleMainLooper();
    }

    private ImageView tile(int position) {
        // A grid child index matches the list position only while every row is on screen, which
        // holds for three rows.
        return grid.getChildAt(position).findViewById(R.id.image_thumbnail);
    }

    private static int frame(View view) {
        // Returns the drawable resource the background was created from, for comparison with
        // R.drawable.border or border_active.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Long-presses a tile, checks the menu's header and picks its item: the intent it starts. */
    private Intent pickFromMenu(int position, String name) {
        tile(position).performLongClick();
        // The context menu is shown as an AlertDialog whose title is the header set in
        // onCreateContextMenu.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(name, shadowOf(menu).getTitle().toString());
        // Position 0 is the only item, Set as ringtone, and clicking it starts its intent.
        menu.getListView().performItemClick(null, 0, 0);
        // Takes the started intent off the shadow's queue, so each started intent is returned
        // once.
        return shadowOf(activity).getNextStartedActivity();
    }

    private SetRingtoneActivity openSetScreen() {
        SetRingtoneActivity set = Robolectric.buildActivity(SetRingtoneActivity.class, pickFromMenu(2, "Chains"))
                .setup().get();
        // Runs the callbacks the screen posted while starting, before its views are checked.
        ShadowLooper.idleMainLooper();
        return set;
    }

    @Test
    public void startShowsOneTilePerDatabaseRow() {
        assertEquals(3, grid.getChildCount());
        TextView name = grid.getChildAt(1).findViewById(R.id.title_ringtone);
        assertEquals("Howl", name.getText().toString());
        assertEquals(R.drawable.img_howl, shadowOf(tile(1).getDrawable()).getCreatedFromResId());
        // The list's query cursor is closed once the list is built.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
        }
    }

    @Test
    public void tapPlaysTheTileAndFramesIt() {
        tile(0).performClick();
        tile(1).performClick();

        assertEquals(R.drawable.border, frame(tile(0)));
        assertEquals(R.drawable.border_active, frame(tile(1)));
        assertEquals("snd_howl", Const.selectedSong);
        assertEquals("Howl", Const.selectedRingtoneName);
        // Howl was registered at 2000 ms, which gives 2000 / 60000 = 0 minutes and 2000 / 1000 %
        // 60 = 2 seconds, so it reads 0:02.
        assertEquals("0:02", activity.mTotalTime.getText().toString());
        assertEquals(View.VISIBLE, activity.pause.getVisibility());
        assertEquals(View.GONE, activity.play.getVisibility());
    }

    @Test
    public void everyFourthTapShowsAnInterstitialAndLoadsTheNext() {
        for (int tap = 1; tap <= 8; tap++) {
            // Taps go to tiles 1, 2, 0 in turn. With integer division, taps 1 to 3 expect no line,
            // taps 4 to 7 expect one and tap 8 expects two. show logs only for a loaded ad and
            // then clears it, so the second line proves a new ad was loaded after the first.
            tile(tap % 3).performClick();
            assertEquals(tap / 4, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }

    @Test
    public void longPressMenuOpensTheSetScreenForThatSound() {
        Intent next = pickFromMenu(2, "Chains");

        assertEquals(SetRingtoneActivity.class.getName(), next.getComponent().getClassName());
        // The long press alone has already stored the raw name of tile 2.
        assertEquals("snd_chains", Const.selectedSong);
    }

    @Test
    public void setButtonsMakeThePickTheDefaultOfTheirKind() {
        SetRingtoneActivity set = openSetScreen();
        int[] buttons = {R.id.btn_setringtone, R.id.btn_setalarm, R.id.btn_setnotification};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};
        String[] toasts = {"Ringtone Chains is set", "Alarm ringtone Chains is set", "Notification ringtone Chains is set"};
        for (int i = 0; i < buttons.length; i++) {
            set.findViewById(buttons[i]).performClick();
            // Each button writes the system default for its own type, and the expected value is
            // the URI Utils.setAs builds for snd_chains.
            assertEquals(Uri.parse(SOUNDS + R.raw.snd_chains), RingtoneManager.getActualDefaultRingtoneUri(set, types[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // The interstitial loaded at start shows once, after the first set.
            assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }

    @Test
    public void closeGoesBack() {
        SetRingtoneActivity set = openSetScreen();
        set.findViewById(R.id.btn_close).performClick();
        // isFinishing turns true once finish() has been called on the screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void onlineTheAdMobBannerReplacesStartApps() {
        SetRingtoneActivity set = openSetScreen();
        // Robolectric's default connectivity reports an active, connected network, so
        // NetStatus.isOnline is true here.
        assertEquals(View.VISIBLE, set.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, set.findViewById(R.id.startapp_banner).getVisibility());
    }

    @Test
    public void offlineOnlyStartAppsBannerShows() {
        // A null active network makes NetStatus.isOnline return false. It is set before the screen
        // is built so the screen sees it from the start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SetRingtoneActivity set = openSetScreen();
        assertEquals(View.GONE, set.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, set.findViewById(R.id.startapp_banner).getVisibility());
    }
}
