/*
 * Runs the pearl-chaining game: onCreate checks the package name, a slice of the signing
 * certificate, the requested permissions and the declared activities, and finishes on any
 * mismatch, while onStart holds sign-in back until a stored consent flag is cleared.
 * onLoadGameResources builds textures and the static game parts, and onLoadGameScene hands them to
 * five GameLayer objects and returns MainMenu.scene, so the resources method must run first. The
 * a_ touch handler keeps a chain in PlayField.selected, using touchState 0 or 1 for idle or
 * chaining, and pops it only when it covers all of Board.connected. A winning pop starts the
 * curtain modifier whose levelLoader callback sets ScreenManager.setLoadNext(true), and
 * restartLevel or startNewLevel then reset the shared static state. Google Play Games results are
 * pushed from PlayGamesData in syncAchievements.
 */
package dorsavia.games.pearls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.f.c;

import dorsavia.games.pearls.ads.AdManager;
import dorsavia.games.pearls.hud.PopCounter;
import dorsavia.games.pearls.resources.Graphics;
import dorsavia.games.pearls.screens.InfoScreen;
import dorsavia.games.pearls.screens.PauseScreen;
import dorsavia.games.pearls.screens.TransitionScreen;
import dorsavia.games.pearls.ui.MenuButton;
import dorsavia.games.pearls.ui.MenuButtonListener;
import dorsavia.games.pearls.ui.SpriteButton;
import dorsavia.games.pearls.ui.SpriteButtonListener;
import dorsavia.games.pearls.utils.AppActions;

/**
 * The instance is passed as the b.b_2 argument to engineScene.a at scene load and at every level
 * start, and a null b.b_2 replaces it on a win; the two listener interfaces serve the pause sprite
 * button and the main menu buttons.
 */
public class PearlsActivity extends LoadingScreen implements b.b_2, SpriteButtonListener, MenuButtonListener {

    /* #region fields */
    public static long lastLevelStartTime;
    /**
     * Static and built in onLoadGameScene at 0,0 with size 480 by 800; its d method gets 1 there
     * and 0 at each level start or restart.
     */
    public static org.anddev.andengine.d.c.b backdrop;
    /**
     * Tag for the Log calls in onCreate and checkPlayServices.
     */
    private static String LOG_TAG = "PearlsActivity";

    /**
     * Loaded in onStart from the "isFirstRunForAdConsent" preference, which defaults to true;
     * while it stays true, onPause finishes the activity instead of pausing it, and only the
     * Accept button sets it false.
     */
    private boolean isFirstRun;

    /**
     * All four are created in onLoadGameResources: three at 512 by 512 and smallTexture at 32 by
     * 32, and each is then passed to engine.i().a along with the popup textures.
     */
    private org.anddev.andengine.opengl.c.a.a.a_2 backgroundTexture, smallTexture, fontTexture,
            layerTexture;
    /**
     * Region cut from layerTexture at 0,0 out of gfx/pearls/pearl_layer.png, used for the single
     * sprite added to effectsLayer.
     */
    private org.anddev.andengine.opengl.c.d.b pearlLayerRegion;

    /**
     * Built in onLoadGameScene; on a win it is wrapped in a g modifier on the curtain, and its
     * callback posts a Runnable that resets effectsLayer and sets the load-next flag.
     */
    private org.anddev.andengine.d.a.i.a levelLoader;

    /**
     * Created as a 480 by 800 object in onLoadGameResources, so it must exist before
     * onLoadGameScene colours it and adds it to overlayLayer.
     */
    private org.anddev.andengine.d.c.b curtain;

    private Facebook facebook;

    /**
     * Kept so onStart does not build a second dialog while one is still showing.
     */
    public AlertDialog consentDialog;
    /**
     * Null until onLoadGameScene runs; the touch handler, onBackPressed and both level-start
     * methods dereference it.
     */
    public b engineScene;
    /**
     * Created in onLoadGameResources before MainMenu.create and Effects.create take it, and later
     * passed to engineScene.a and Scenery.attach.
     */
    public org.anddev.andengine.d.d.a.a background;
    /* #endregion fields */

    /* #region layer fields */
    private int pearlsChained = 0;
    /**
     * Starts a chain only from 0 or below; the single increment in a_ takes it to 1, and the h()
     * and release blocks act only when it is exactly 1, so a lone pearl, a g() event or an i()
     * cancel puts it back to 0.
     */
    private int touchState = 0; // 0 is idle, 1 while a chain is being drawn
    /**
     * The five layers are created once in the constructor and handed to engineScene.b in the order
     * rootLayer, effectsLayer, overlayLayer, hudLayer, menuLayer.
     */
    private GameLayer rootLayer, overlayLayer, menuLayer;
    /**
     * Receives the pearl sprite, the PlayField and the Highlight parts, and is the layer given the
     * shake modifier on a win.
     */
    GameLayer effectsLayer;
    /**
     * Receives the timer, level, trail, level-complete panel, pop counter and tutorial parts in
     * onLoadGameScene.
     */
    public GameLayer hudLayer;
    /**
     * Static so onButtonUp can match the clicked button against it by identity.
     */
    private static SpriteButton pauseButton;
    /* #endregion layer fields */

    final int maxPearls = 25;
    /**
     * Prepared in onLoadGameScene and stopped when a chain ends or is cancelled.
     */
    private SoundHelper soundHelper;

    /* #region constructor */
    public PearlsActivity() {
        // The layers and helpers are created before any lifecycle callback, because
        // onLoadGameResources and onLoadGameScene use them without null checks.
        rootLayer = new GameLayer();
        effectsLayer = new GameLayer();
        hudLayer = new GameLayer();
        overlayLayer = new GameLayer();
        menuLayer = new GameLayer();

        soundHelper = new SoundHelper();
        // The random field is declared later without an initializer, so this assignment is the
        // value it keeps; it picks a reward when a letter pearl pops.
        random = new Random();
    }

    /* #endregion constructor */

    @Override
    public final void onResumeGame() {
        // The parent resume runs first, then the stored sound setting picks 1.0 or 0.0 for
        // engine.g().a and mirrors into Flags.soundEnabled, which every Sounds play call in this
        // class checks.
        super.onResumeGame();
        // apply the sound setting
        try {
            if (Preferences.getBoolean("setting_sound")) {
                engine.g().a(1.0f);
                Flags.soundEnabled = true;
            } else {
                engine.g().a(0.0f);
                Flags.soundEnabled = false;
            }
        } catch (IllegalStateException ex) {
            // On IllegalStateException the trace is printed and Flags.soundEnabled keeps its
            // previous value.
            ex.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent arriving while this activity is not the task root would put a
        // second copy of the game on top of the existing task, so that copy finishes at once and
        // returns before any other setup.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null
                && intentAction.equals(Intent.ACTION_MAIN)) {
                Log.w(LOG_TAG, "Main Activity is not the root."
                    + "  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        // Runs before the checks below, so it takes effect even when a check later finishes the
        // activity.
        Vibration.init(this);

        // One shared exception object is thrown by every failed check; the single catch below
        // turns each one into finish().
        Exception ex1 = new Exception("data corrupted");

        // Any exception in this block ends in finish(), including a missing package, a certificate
        // char string shorter than 106 characters for the substring call, or an index error.
        try {
            PackageManager manager = this.getPackageManager();

            // package name check
            if (!this.getPackageName().equals("dorsavia.games.pearls"))
                throw ex1;

            PackageInfo signInfo;
            // The three flags fetch exactly what the later checks read: signatures, requested
            // permissions and declared activities.
            signInfo = manager.getPackageInfo(this.getPackageName(),
                PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS
                    | PackageManager.GET_ACTIVITIES);

            // signing certificate check
            String substring = signInfo.signatures[0].toCharsString().substring(86,
                86 + 20);
            // The 20 characters at offsets 86 to 105 of the first signature's char string must
            // equal this literal; on a match the slice is kept in AppSignature.value.
            if (!substring.equals("040713094c6a75626c6a"))
                throw ex1;
            else
                AppSignature.value = substring;

            // only these permissions may be requested
            ArrayList<String> allowPermission = new ArrayList<String>();
            // The seven entries below form the complete allow list; every permission in the
            // manifest has to appear here.
            allowPermission.add("android.permission.VIBRATE");
            allowPermission.add("android.permission.INTERNET");
            allowPermission.add("android.permission.ACCESS_NETWORK_STATE");
            allowPermission.add("android.permission.ACCESS_COARSE_LOCATION");
            allowPermission.add("android.permission.WRITE_EXTERNAL_STORAGE");
            allowPermission.add("android.permission.READ_EXTERNAL_STORAGE");
            allowPermission.add("android.permission.ACCESS_WIFI_STATE");

            // Walks every requested permission and throws on the first one missing from the list,
            // so a single extra permission is enough to end the activity.
            int i = 0;
            while (i < signInfo.requestedPermissions.length) {
                // The index is advanced inside the condition, so the loop needs no separate
                // increment.
                if (!allowPermission.contains(signInfo.requestedPermissions[i++]))
                    throw ex1;
            }

            // only the game's own and the ad SDK activities may be declared
            int p = 0;
            // p++ in the first test reads the current activity and advances, and the other three
            // tests read p - 1, the same entry; for example, with p at 0 all four tests see
            // activities[0] and p is then 1.
            while (p < signInfo.activities.length) {
                if (!signInfo.activities[p++].name.startsWith("dorsavia.games.pearls")
                    && !signInfo.activities[p - 1].name.startsWith("com.startapp")
                    && !signInfo.activities[p - 1].name.startsWith("com.appbrain")
                    && !signInfo.activities[p - 1].name.startsWith(
                    "com.google.android.gms.ads"))
                    throw ex1;
            }

            // The SDK setup, LevelProgress.sync and the PlayGamesData load run only after every
            // check has passed.
            com.appbrain.c_2.a(this);
            StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
            LevelProgress.sync(this);
            PlayGamesData.getInstance().load();

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure above, including errors thrown by the setup calls, closes the activity.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Mode 0 opens a private preference file shared with the Accept handler below.
        final SharedPreferences prefs = this.getSharedPreferences("localPreferences", 0);

        isFirstRun = prefs.getBoolean("isFirstRunForAdConsent", true);
        // On a first run sign-in waits for Accept; otherwise signInSilently runs at once.
        if (isFirstRun) {
            // display consent dialog
            if (consentDialog == null || !consentDialog.isShowing()) {

                // Cannot be dismissed by back or by tapping outside. Accept stores the flag and
                // continues with signInSilently(). Decline finishes the activity.
                consentDialog = new AlertDialog.Builder(this).setTitle("Pearls Device Identifiers")
                    .setMessage(R.string.cookielink)
                    .setPositiveButton("Accept", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // commit writes the flag synchronously before sign-in starts, and
                            // clearing isFirstRun stops onPause from finishing the activity.
                            prefs.edit().putBoolean("isFirstRunForAdConsent", false).commit();
                            isFirstRun = false;

                            PearlsActivity.this.signInSilently();
                        }
                    }).setNegativeButton("Decline", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining ends the activity, so consent is asked again on the next
                            // start because the flag stays true.
                            PearlsActivity.this.finish();
                            return;
                        }
                    }).setCancelable(false).create();

                // The message view exists only after show(), so findViewById must come afterwards;
                // the movement method lets the links in R.string.cookielink respond to taps.
                consentDialog.show();
                ((TextView) consentDialog.findViewById(android.R.id.message)).setMovementMethod(
                    LinkMovementMethod.getInstance());
            }
        } else {
            // Consent was already given earlier, so sign-in is attempted with no dialog.
            this.signInSilently();
        }

    }

    @Override
    public final void initContext() {
        // Uses the application context.
        ContextSetup.init(getApplicationContext());
    }

    // ============================================================================================
    @Override
    public final boolean a_(org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
        // The whole handler holds the Board.pearls monitor; the nested synchronized blocks on the
        // same object re-enter the lock Java already holds, so they cannot deadlock against it.
        synchronized (Board.pearls) {

            // The f() branch starts a chain, but only when no chain is active.
            if (pSceneTouchEvent.f()) {

                if (touchState <= 0) {

                    synchronized (Board.pearls) {

                        // Any selection left from an earlier gesture is dropped before the new
                        // first pearl is looked up.
                        PlayField.selected.clear();
                        // The event's b() and c() values select the cell; null means no pearl
                        // there, and the branch then does nothing.
                        Pearl touched = Board.pearlAt(pSceneTouchEvent.b(), pSceneTouchEvent.c());
                        // Resetting to zero makes the first pearl use Trail slot 0.
                        pearlsChained = 0; // set to zero for chaining

                        if (touched != null && !PlayField.selected.contains(touched)) {

                            PlayField.selected.add(touched);
                            // make trail
                            Trail.addPoint(pearlsChained, touched.column, touched.row, touched.getColor());
                            Highlight.toggle(touched.column, touched.row);

                            // touchState goes from 0 to 1 here, which lets the h() and release
                            // blocks act.
                            touchState++;
                            // collect all pearls connected to the touched one by color
                            synchronized (Board.pearls) {
                                if (Flags.soundEnabled)
                                    Sounds.getInstance().play("SPLASH");

                                Board.connected.clear();
                                // findConnected fills Board.connected from the touched pearl and
                                // its colour; later moves may add only pearls in this set.
                                Board.findConnected(touched, touched.getColor());
                            }
                            // a lone pearl cannot be chained
                            if (Board.connected.size() <= 1) {
                                // Returning with touchState back at 0 makes the h() and release
                                // blocks ignore the rest of this gesture.
                                touchState = 0;
                                // The tutorial hint runs only on level 1.
                                if (Level.number == 1)
                                    Tutorial.onLonePearl();
                                if (Flags.soundEnabled)
                                    Sounds.getInstance().play("ERROR");
                                return true;
                            }

                            // animate all pearls of the connected group
                            synchronized (Board.pearls) {
                                // Scans the fixed 8 by 8 grid and acts on cells whose Board.marks
                                // entry is not -1; each such pearl gets i*60 and j*60, so the cell
                                // at 3,2 gets 180 and 120, followed by j() and a new p modifier.
                                for (int i = 0; i < 8; i++) {
                                    for (int j = 0; j < 8; j++) {
                                        if (Board.marks[i][j] != -1) {
                                            Board.pearls[i][j].a_(i * 60,
                                                j * 60);
                                            Board.pearls[i][j].j();
                                            Board.pearls[i][j].a(
                                                new org.anddev.andengine.d.a.p(0.75f, 1.00f, 0.5f,
                                                    org.anddev.andengine.f.a.a.b.a()));
                                            // A letter pearl's letter is looked up in
                                            // PlayField.letters by its letterIndex and gets the
                                            // same j() call and p modifier values.
                                            if (Board.pearls[i][j].hasLetter) {
                                                /* animate the bonus letter as well */
                                                org.anddev.andengine.d.f.a letter = PlayField.letters
                                                    .get(Board.pearls[i][j].letterIndex);
                                                letter.j();
                                                letter.a(
                                                    new org.anddev.andengine.d.a.p(0.75f, 1.00f, 0.5f,
                                                        org.anddev.andengine.f.a.a.b.a()));
                                            }
                                        }
                                    }
                                }
                            }
                            // At this point the selection holds one pearl, so the trail length is
                            // 1.
                            Trail.setLength(PlayField.selected.size());
                        }
                    }

                }

            } else if (pSceneTouchEvent.h() && touchState == 1) {
                synchronized (Board.pearls) {

                    // Same lookup as the start branch; a null result leaves the chain unchanged.
                    Pearl touched = Board.pearlAt(pSceneTouchEvent.b(), pSceneTouchEvent.c());
                    if (touched != null) {
                        // only pearls of the touched color group can be added
                        if (!(PlayField.selected.contains(touched)) && Board.connected.contains(touched)) {

                            // current touch pos
                            final int touchPosX = touched.column;
                            final int touchPosY = touched.row;
                            // Protects the last-element lookup in case the selection has been
                            // cleared.
                            if (PlayField.selected.size() > 0) {
                                // last touch pos
                                final int lastPosX = PlayField.selected.get(PlayField.selected.size() - 1).column;
                                final int lastPosY = PlayField.selected.get(PlayField.selected.size() - 1).row;

                                // add the pearl if it is a direct neighbour of the last one
                                if ((touchPosX == lastPosX - 1 && touchPosY == lastPosY)
                                    || (touchPosX == lastPosX + 1 && touchPosY == lastPosY)
                                    || (touchPosX == lastPosX && touchPosY == lastPosY - 1)
                                    || (touchPosX == lastPosX && touchPosY == lastPosY + 1)) {
                                    // The counter rises before addPoint so that the trail slot
                                    // equals the selection size minus one; the second pearl uses
                                    // slot 1 when the size becomes 2.
                                    pearlsChained++;
                                    Trail.addPoint(pearlsChained, touched.column, touched.row, touched
                                        .getColor());
                                    Highlight.toggle(touched.column, touched.row);
                                    PlayField.selected.add(touched);

                                    Trail.setLength(PlayField.selected.size());
                                    if (Flags.soundEnabled)
                                        Sounds.getInstance().play("WHIZ");
                                }
                            }
                        } else if (PlayField.selected.size() > 1
                            && touched == PlayField.selected.get(PlayField.selected.size() - 2)) {
                            // moving back to the previous pearl removes the last one
                            Pearl dropped = PlayField.selected.remove(PlayField.selected.size() - 1);
                            // Moving onto the second-to-last pearl undoes one step: with chain
                            // A,B,C and pearlsChained 2, touching B removes C, passes false to
                            // dots[2], lowers the counter to 1, sets the length to 2 and toggles
                            // C's highlight back.
                            Trail.dots[pearlsChained].a(false);
                            pearlsChained--;
                            Trail.setLength(PlayField.selected.size());
                            Highlight.toggle(dropped.column, dropped.row);
                        }
                    }
                }

            } else if (pSceneTouchEvent.g()) {
                // The g() branch runs only when neither earlier branch matched; it clears every
                // highlight and passes false to all 64 trail dots, one for each cell of the 8 by 8
                // board.
                Highlight.clear();
                for (int i = 0; i < 64; i++) {
                    Trail.dots[i].a(false);
                }
            }

            // finger released
            if (pSceneTouchEvent.g() && touchState == 1) {
                // This is a separate if rather than part of the else chain, so on a g() event it
                // runs after the clearing above.
                synchronized (Board.pearls) {
                    synchronized (PlayField.selected) {

                        // check if the release position adds one more pearl
                        Pearl touched = Board.pearlAt(pSceneTouchEvent.b(), pSceneTouchEvent.c());

                        // The release position gets the same membership and orthogonal-neighbour
                        // test as the h() branch, so a neighbour under the final position still
                        // joins the chain.
                        if (touched != null && !(PlayField.selected.contains(touched))
                            && Board.connected.contains(touched) && !PlayField.selected.isEmpty()) {
                            // current touch pos
                            final int touchPosX = touched.column;
                            final int touchPosY = touched.row;
                            // last touch pos
                            final int lastPosX = PlayField.selected.get(PlayField.selected.size() - 1).column;
                            final int lastPosY = PlayField.selected.get(PlayField.selected.size() - 1).row;

                            if ((touchPosX == lastPosX - 1 && touchPosY == lastPosY)
                                || (touchPosX == lastPosX + 1 && touchPosY == lastPosY)
                                || (touchPosX == lastPosX && touchPosY == lastPosY - 1)
                                || (touchPosX == lastPosX && touchPosY == lastPosY + 1)) {
                                pearlsChained++;

                                // The dot is placed at column*60+20 and row*60+10; for column 2,
                                // row 5 that gives 140 and 310.
                                Trail.dots[pearlsChained].a_(touched.column * 60 + 20, touched.row * 60 + 10);
                                Trail.dots[pearlsChained].a(true);
                                Highlight.toggle(touched.column, touched.row);
                                PlayField.selected.add(touched);
                            }
                        }

                        soundHelper.stop();

                        // Trail and sound are cleared whether the chain turns out good or bad.
                        Trail.clear();

                        // A chain needs at least two pearls; anything shorter goes to the
                        // bad-selection branch at the end.
                        if (PlayField.selected.size() > 1) {

                            synchronized (Board.pearls) {

                                if (Flags.soundEnabled)
                                    Sounds.getInstance().play("BUBBLES");

                                // the whole connected group has to be selected
                                if (PlayField.selected.size() > 1
                                    && PlayField.selected.size() == Board.connected.size()) {
                                    // The popup gets the chain colour and its length.
                                    BonusPopup.show(
                                        PlayField.selected.get(0).getColor(),
                                        PlayField.selected.size());
                                    Effects.onMatch();

                                    boolean letterPopped = false;
                                    for (int i = 0; i < PlayField.selected.size(); i++) {
                                        Pearl popped = PlayField.selected.get(i);

                                        // Each pearl gets a(false) and b(true), is removed from
                                        // the Board, and then gets -100,-100.
                                        popped.a(false);
                                        popped.b(true);
                                        Board.remove(popped);
                                        popped.a_(-100,
                                            -100);
                                        // a popped bonus letter activates a random reward
                                        if (popped.hasLetter) {
                                            // A letter pearl also shows a popup with 0 and 1,
                                            // releases its letter, and shows one random entry of
                                            // PlayField.rewards; nextInt throws
                                            // IllegalArgumentException if that list is empty.
                                            BonusPopup.show(0, 1);
                                            popped.releaseLetter();
                                            int letter = random.nextInt(PlayField.rewards.size());
                                            PlayField.rewards.get(letter).show();
                                            letterPopped = true;
                                        }
                                    }

                                    // The pop count and whether any letter popped are recorded
                                    // before the win test reads Level.
                                    Level.addPop(PlayField.selected.size(), letterPopped);
                                    PopCounter.onPopped(PlayField.selected.size());

                                    boolean win = Level.isComplete(
                                        PlayField.selected.size());

                                    // Stored for onBackPressed, which advances the level, and for
                                    // onWindowFocusChanged, which skips the pause screen.
                                    ScreenManager.getInstance().levelWon = win;

                                    // The collapse runs after all removals and before the win
                                    // effects, whatever the result.
                                    Board.collapse();
                                    if (win) {

                                        // shake the board
                                        {
                                            float pDuration = 0.5f; // duration
                                            // The builder receives eight points, matching the
                                            // count of 8 given to its constructor, alternating 10
                                            // and -10 on the first coordinate and ending at 0,0 so
                                            // the layer finishes at its start; the modifier lasts
                                            // 0.5.
                                            int pShakeCount = 8;
                                            float pDeltaX1 = 10;
                                            float pDeltaY1 = 0;
                                            org.anddev.andengine.d.a.o.b modifyBuilder = new org.anddev.andengine.d.a.o.b(
                                                pShakeCount).a(pDeltaX1, pDeltaY1)
                                                .a(-pDeltaX1, pDeltaY1)
                                                .a(pDeltaX1, pDeltaY1)
                                                .a(-pDeltaX1, pDeltaY1)
                                                .a(pDeltaX1, pDeltaY1)
                                                .a(-pDeltaX1, pDeltaY1)
                                                .a(pDeltaX1,
                                                    pDeltaY1)
                                                .a(0,
                                                    0);

                                            Effects.onWin();
                                            effectsLayer.a(
                                                new org.anddev.andengine.d.a.o(pDuration, modifyBuilder));
                                        }
                                        if (Flags.soundEnabled)
                                            Sounds.getInstance().play("YOUDIDIT");
                                        if (Flags.vibrationEnabled)
                                            Vibration.vibrate();
                                        // null replaces this as the b.b_2 passed to engineScene.a;
                                        // restartLevel and startNewLevel pass this again.
                                        engineScene.a((b.b_2) null);
                                        overlayLayer.a(true);

                                        // The curtain modifier is built around levelLoader, whose
                                        // callback flags the next level for loading.
                                        curtain.a(new org.anddev.andengine.d.a.g(levelLoader));

                                    }

                                    // The timer is reset from Level.timeLeft after every good pop,
                                    // not only on a win.
                                    LevelTimer.setTime(Level.timeLeft);

                                } else { // selection is bad
                                    // A chain that misses part of its group is dropped with no
                                    // pop.
                                    PlayField.selected.clear();
                                    if (Level.number == 1)
                                        Tutorial.onBadSelection();
                                    if (Flags.soundEnabled)
                                        Sounds.getInstance().play("ERROR");
                                }
                                // Inside the good-length branch touchState is reset here; the g()
                                // check below resets it in every other case.
                                touchState = 0;
                            }
                        } else {// selection is bad

                            // A single-pearl chain lands here.
                            if (Level.number == 1)
                                Tutorial.onBadSelection();
                            if (Flags.soundEnabled)
                                Sounds.getInstance().play("ERROR");
                        }

                    }
                }

            }

            if (pSceneTouchEvent.g()) {
                // A g() event always ends the gesture; an i() event clears the selection without
                // popping, but only while a chain is active.
                touchState = 0;
            } else if (pSceneTouchEvent.i()) {

                if (touchState == 1) {
                    // cancel selection
                    soundHelper.stop();
                    PlayField.selected.clear();
                    touchState = 0;
                }
            }

            return true;
        }
    }

    // ============================================================================================
    public final void restartLevel() {
        // Shares its steps with startNewLevel, but passes true to Level.reset, calls Board.restart
        // rather than Board.reset and passes true to Effects.start; this is registered again with
        // engineScene.a after a win had removed it.
        AdManager.getInstance().onLevelStart();
        effectsLayer.a(false);

        Level.reset(true);

        engineScene.a(this);

        overlayLayer.a(false);
        curtain.j();
        effectsLayer.j();

        PopCounter.reset();
        Highlight.clear();
        Tutorial.reset();
        // backdrop is static, so this fails if onLoadGameScene has not run yet.
        PearlsActivity.backdrop.d(0);

        PlayField.reset();

        Board.restart();
        ScreenManager.getInstance().replay = false;

        LevelTimer.setTime(Level.timeLeft);

        if (Flags.soundEnabled)
            Sounds.getInstance().play("NEW_LEVEL");
        effectsLayer.a(true);
        Effects.start(true);
        // Both start times are taken last, after all resets, from two separate clock reads.
        BonusPopup.levelStartTime = System
            .currentTimeMillis();
        lastLevelStartTime = System
            .currentTimeMillis();
    }

    /**
     * Same order as restartLevel, but passes false to Level.reset and Effects.start and calls
     * Board.reset.
     */
    final void startNewLevel() {
        AdManager.getInstance().onLevelStart();
        effectsLayer.a(false);
        Level.reset(false);

        engineScene.a(this);
        overlayLayer.a(false);
        curtain.j();
        effectsLayer.j();

        PopCounter.reset();
        Highlight.clear();
        Tutorial.reset();

        PearlsActivity.backdrop.d(0);
        PlayField.reset();

        Board.reset();
        ScreenManager.getInstance().replay = false;

        LevelTimer.setTime(Level.timeLeft);

        if (Flags.soundEnabled)
            Sounds.getInstance().play("NEW_LEVEL");
        effectsLayer.a(true);
        Effects.start(false);
        BonusPopup.levelStartTime = System
            .currentTimeMillis();
        lastLevelStartTime = System
            .currentTimeMillis();
    }

    /* #region mobile life cycle */
    @Override
    protected synchronized void onPause() {
        // During the consent phase, pausing ends the activity, so the game cannot continue without
        // an answer.
        if (isFirstRun) {

            super.onPause();
            finish();

        } else {
            try
            {
                // Ad pause errors are printed and do not stop the lifecycle call below.
                AdManager.getInstance().pause();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // the game keeps running unless pausing is allowed
            if (Flags.pauseAllowed)

            {
                // onResume sets Flags.pauseAllowed to false, so super.onPause runs here only if it
                // has been set true since the last onResume; otherwise super.onResume is called
                // instead.
                super.onPause();
            }
            else {
                super.onResume();
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Passes straight to the parent.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {

        // While loading, the back key is ignored.
        if (loading) {
            return;
        }

        // Outside the main menu, back calls engineScene.q(), stamps BonusPopup.levelStartTime and
        // calls engine.b() when engine.a() is false, clears all screens and runs a 0.2 transition
        // whose listener rebuilds the menu state.
        if (!MainMenu.isVisible) {
            engineScene.q();
            if (!engine.a()) {
                BonusPopup.levelStartTime = System
                    .currentTimeMillis();
                engine.b();
            }
            ScreenManager.getInstance().clear();
            TransitionScreen transition = new TransitionScreen();
            ScreenManager.getInstance().show(transition);

            transition.a(new org.anddev.andengine.d.a.b(0.2f,
                new org.anddev.andengine.d.a.i.a() {

                    @Override
                    public void a(Object pReason) {
                    }

                    @Override
                    public void a(org.anddev.andengine.f.a.f pPathModifier,
                                  Object pObject) {
                        // The listener does its work through runOnUpdateThread rather than
                        // directly inside the modifier callback.
                        PearlsActivity.this.runOnUpdateThread(new Runnable() {

                            @Override
                            public void run() {

                                Effects.banner.h();
                                // The level-complete panel is reset with j() calls, the three
                                // stars get a(false) and the background gets 200,-200.
                                LevelCompletePanel.background.j();
                                LevelCompletePanel.firstStar.j();
                                LevelCompletePanel.secondStar.j();
                                LevelCompletePanel.thirdStar.j();
                                LevelCompletePanel.firstStar.a(false);
                                LevelCompletePanel.secondStar.a(false);
                                LevelCompletePanel.thirdStar.a(false);
                                LevelCompletePanel.background.a_(
                                    200, -200);

                                // The flag is cleared before Level.advance and Board.advance, so a
                                // later back press cannot advance twice.
                                if (ScreenManager.getInstance().levelWon) {
                                    ScreenManager.getInstance().levelWon = false;

                                    Level.advance();
                                    Board.advance();
                                }
                                if (ScreenManager.getInstance().replay) {
                                    ScreenManager.getInstance().replay = false;
                                    // A replay clears the stored progress instead of syncing it.
                                    LevelProgress.clear(Globals.context);
                                }
                                else {
                                    // Errors from collapse, sync or the popup restart are
                                    // swallowed, so the star update and the menu below still run.
                                    try {
                                        Board.collapse();
                                        LevelProgress.sync(Globals.context);
                                        BonusPopup.resumeTime = System
                                            .currentTimeMillis();
                                        BonusPopup.start();
                                    } catch (Exception ex) {
                                        // ignored
                                    }
                                }

                                BonusPopup.update(Level.stars);

                                BonusPopup.refresh();

                                ScreenManager.closeCurrent();
                                MainMenu.show();

                            }
                        });
                    }

                }));

        } else if (InfoScreen.isShown) {
            // Branches are tested in order and only the first match acts; with InfoPopup and
            // BonusPopup both showing, one press closes only InfoPopup.
            ScreenManager.closeCurrent();
            InfoScreen.isShown = false;

        } else if (MainMenu.scene != null && MainMenu.scene.o()) {
            // When MainMenu.scene.o() is true, the scene from p() gets n(), then the current
            // screen closes, with errors printed.
            MainMenu.scene.p().n();
            try {
                ScreenManager.closeCurrent();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (InfoPopup.isShowing) {
            InfoPopup.close();

        } else if (BonusPopup.isShowing) {
            BonusPopup.close();
        } else if (MainMenu.submenuOpen) {
            // Closing the submenu only clears the flag, while closing settings also shows the main
            // menu again.
            MainMenu.submenuOpen = false;
        } else if (MainMenu.settingsOpen) {
            MainMenu.settingsOpen = false;
            MainMenu.show();
        } else {
            // With nothing open, the press goes to AppActions.onMenuBack.
            AppActions.onMenuBack();
        }

    }

    /* #endregion mobile life cycle */

    private Random random;

    /* #region load resources */

    int initialCount = 0;

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 12 and id 13 give non-cancelable progress dialogs with different messages; any other
        // id returns null.
        Dialog dialog = null;
        switch (id) {

            case 12:
                dialog = createProgressDialog("Please wait ...");
                break;

            case 13:
                dialog = createProgressDialog("Submitting score ...");
                break;

        }

        return dialog;
    }

    @SuppressWarnings("deprecation")
    private Dialog createProgressDialog(String message) {

        ProgressDialog progress = new ProgressDialog(this);
        // Back cannot close the dialog, so whatever shows it has to dismiss it.
        progress.setCancelable(false);
        progress.setMessage(message);
        return progress;
    }

    @Override
    protected synchronized void onResume() {
        // Clearing the flag here means later onPause calls fall to super.onResume until something
        // sets it again.
        Flags.pauseAllowed = false;
        // Volume keys act on the music stream while the game is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        try {
            AdManager.getInstance().resume();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try
        {
            // Preferences.init comes before super.onResume; on any exception both run once more,
            // and a second failure is not caught.
            Preferences.init(this);
            super.onResume();
        }
        catch (Exception ignore) {
            ignore.printStackTrace();
            Preferences.init(this);
            super.onResume();
        }

    }

    @Override
    protected final b onLoadGameScene() {

        // Depends on onLoadGameResources: curtain, background and the static parts must already
        // exist.
        effectsLayer.a(false);

        engineScene = new b();

        overlayLayer.a(false);
        // The curtain gets 0,0,0 and 1, then goes to overlayLayer.
        curtain.a(0, 0, 0);
        curtain.d(1);
        overlayLayer.b(curtain);
        BonusPopup.prepare();
        engineScene.a(background);
        LevelTimer.attachTo(hudLayer);
        Level.attachTo(hudLayer);

        // The hud parts go to hudLayer in this order, and the trail dots go separately to
        // menuLayer.
        Trail.attachTo(hudLayer);
        Effects.attachTo(hudLayer, engineScene);

        hudLayer.b(LevelCompletePanel.background);
        hudLayer.b(LevelCompletePanel.firstStar);
        hudLayer.b(LevelCompletePanel.secondStar);
        hudLayer.b(LevelCompletePanel.thirdStar);

        PopCounter.attachTo(hudLayer);
        Tutorial.prepare();
        Tutorial.attachTo(hudLayer);

        // The handler is registered before levelLoader is built; a win later replaces it with
        // null.
        engineScene.a(this);
        Trail.attachDotsTo(menuLayer);
        Highlight.attachTo(effectsLayer);
        levelLoader = new org.anddev.andengine.d.a.i.a() {

            @Override
            public void a(Object pReason) {
            }

            @Override
            public void a(org.anddev.andengine.f.a.f pPathModifier, Object pObject) {

                // The callback hands a Runnable to the engine's a method, where effectsLayer gets
                // j() and 0,0 before the load-next flag is set.
                ScreenManager.getInstance().getEngine().a(new Runnable() {

                    @Override
                    public void run() {

                        effectsLayer.j();

                        effectsLayer.a_(0, 0);

                        /* flag to tell the thread to load the next level */
                        ScreenManager.setLoadNext(true);
                    }
                });
            }

        };

        // Prepared before any chain can stop it.
        soundHelper.prepare();

        effectsLayer.a(true);

        engineScene.s();

        // Sized to the full 480 by 800 area and added to rootLayer, the first layer passed below.
        PearlsActivity.backdrop = new org.anddev.andengine.d.c.b(0, 0, 480, 800);
        backdrop.a(0, 0, 0);
        backdrop.d(1);

        rootLayer.b(backdrop);

        Scenery.attach(background);

        // The pause button sits at 10,620 with the BUTTON_PAUSE region, using this as its
        // listener, so onButtonUp receives its clicks.
        pauseButton = new SpriteButton(10, 620,
            Graphics.getInstance().getRegion("BUTTON_PAUSE"), this, engineScene);

        menuLayer.b(PearlsActivity.pauseButton);

        // The five layers are passed in a fixed order, with rootLayer first and menuLayer last.
        engineScene.b(rootLayer);
        engineScene.b(effectsLayer);
        engineScene.b(overlayLayer);
        engineScene.b(hudLayer);
        engineScene.b(menuLayer);

        // InfoPopup.hud goes to camera.a.
        camera.a(InfoPopup.hud);

        AdManager.getInstance().onSceneLoaded();

        // Clearing loading here enables the back key and lets focus loss show the pause screen.
        loading = false;

        // Returns the menu scene, not engineScene, so the game opens on the main menu.
        return MainMenu.scene;
    }

    public final void shareGame() {
        // Sends a plain-text subject and message through a chooser with an empty title.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Pearls Deluxe");
        String text = "Check out this amazing game! https://play.google.com/store/apps/details?id=com.example.pearlsdx";
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, ""));

    }

    // ====================================================================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the facebook field only when it is non-null.
        super.onActivityResult(requestCode, resultCode, data);
        if (facebook != null)
            facebook.authorizeCallback(requestCode, resultCode, data);
    }

    /**
     * Loads the fonts, textures and sounds and creates all game parts. Objects used by later
     * create calls must exist first: background before MainMenu.create and Effects.create, and
     * Graphics before MainMenu.create.
     */
    @Override
    protected final void onLoadGameResources() {

        // Set at the start of loading, so a focus loss during the load does not bring up the pause
        // screen.
        MainMenu.isVisible = true;

        // Ad attachment is posted to the UI thread rather than run in line with the loading below.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().attach(PearlsActivity.this);

            }
        });

        // Flags is initialised before Sounds and the other parts are loaded.
        Flags.init();
        Sounds.getInstance().load();
        curtain = new org.anddev.andengine.d.c.b(0, 0, 480, 800);

        effectsLayer.a(false);

        Scenery.loadResources(this, this.engine);

        /* #region Main textures **/
        this.layerTexture = new org.anddev.andengine.opengl.c.a.a.a_2(
            512,
            512,
            org.anddev.andengine.opengl.c.d_2.f);
        org.anddev.andengine.opengl.c.a.a.b.a(
            this.layerTexture,
            this,
            "gfx/empty/empty_512_512.png", 0, 0);
        this.pearlLayerRegion = org.anddev.andengine.opengl.c.a.a.b.a(
            this.layerTexture, this,
            "gfx/pearls/pearl_layer.png", 0, 0);

        this.backgroundTexture = new org.anddev.andengine.opengl.c.a.a.a_2(
            512,
            512,
            org.anddev.andengine.opengl.c.d_2.f);
        org.anddev.andengine.opengl.c.a.a.b.a(
            this.backgroundTexture,
            this,
            "gfx/empty/empty_512_512.png",
            0,
            0);

        // Four parts load their images into the shared backgroundTexture, so together they must
        // fit its 512 by 512 area.
        Tutorial.loadResources(backgroundTexture, this);
        LevelTimer.loadResources(backgroundTexture, this);
        PlayField.loadResources(backgroundTexture, this);
        Level.loadResources(backgroundTexture, this);

        this.smallTexture = new org.anddev.andengine.opengl.c.a.a.a_2(
            32,
            32,
            org.anddev.andengine.opengl.c.d_2.f);
        org.anddev.andengine.opengl.c.a.a.b.a(
            this.smallTexture,
            this,
            "gfx/empty/empty_32_32.png", 0, 0);
        // Highlight uses the 32 by 32 texture on its own.
        Highlight.loadResources(this.smallTexture, this);
        PopCounter.loadResources();
        InfoPopup.loadResources(this, this.engine);

        BonusPopup.loadResources(this, this.engine);
        LevelCompletePanel.loadResources(this);

        this.fontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(
            512,
            512,
            org.anddev.andengine.opengl.c.d_2.f);
        org.anddev.andengine.opengl.c.a.a.b.a(
            this.fontTexture,
            this,
            "gfx/empty/empty_512_512.png", 0, 0);

        // Tutorial.font uses slugfest.otf at size 30 in rgb 0,6,255, drawn into fontTexture.
        Tutorial.font = org.anddev.andengine.opengl.b.b.a(
            this.fontTexture, this,
            "slugfest.otf", 30,
            Color.rgb(0, 6, 255));

        // The popup and panel textures in this call come from their loadResources calls above, so
        // those must run first.
        this.engine.i().a(
            this.backgroundTexture,
            this.smallTexture,
            this.layerTexture,
            this.fontTexture,
            InfoPopup.texture, InfoPopup.buttonTexture, BonusPopup.texture, LevelCompletePanel.texture);
        this.engine.j().a(Tutorial.font);

        /* #endregion Textures **/

        Graphics.getInstance().load();

        this.background = new org.anddev.andengine.d.d.a.a();

        MainMenu.create(this, this.engine);

        // effectsLayer gets g() before the pearl layer sprite is added at 0,0.
        this.effectsLayer.g();
        final c pearlSprite = new c(0, 0, this.pearlLayerRegion);
        this.effectsLayer.b(pearlSprite);

        LevelTimer.create();

        PlayField.create();
        Level.create(font);
        Trail.create(font, PlayField.letterLayout);
        Effects.create(effectsLayer, this.overlayLayer, this.background,
            this.curtain, font);
        Tutorial.create();
        Trail.createLabels(font);
        Highlight.create();

        PopCounter.create();

        InfoPopup.create(this.camera, font);

        BonusPopup.create(this.camera, font);

        // PlayField is created above before being given effectsLayer.
        PlayField.attachTo(this.effectsLayer);
        LevelCompletePanel.create();

        // AppActions.init runs before AppActions.load.
        AppActions.init();
        AppActions.load();

    }

    @Override
    public final org.anddev.andengine.c.a_2 onLoadEngine() {

        // Returns the parent's engine without change.
        return super.onLoadEngine();
    }

    @Override
    public final void onLoadResources() {
        super.onLoadResources();
    }

    @Override
    public final b onLoadScene()
    {
        // engine.i().a() runs before the parent builds the scene.
        this.engine.i().a();

        return super.onLoadScene();
    }

    @Override
    public final void onLoadComplete() {
        // The loading scene shows: the game is built behind it.
        super.loadGame();
    }

    /* #endregion load resources */

    /* #region kill process */
    @Override
    protected void onDestroy() {
        // On the normal path the parent, the engine l() call, the ads and the graphics are torn
        // down in that order.
        try {

            super.onDestroy();
            engine.l();

            AdManager.getInstance().destroy();

            Graphics.getInstance().unload();
            Graphics.getInstance().release();
        } catch (Exception ex) {
            ex.printStackTrace();

            try {

                // Only when teardown throws: the sounds are released and the process is killed, so
                // later steps in the try block are skipped.
                Sounds.getInstance().release();
            } catch (Exception inner) {
                inner.printStackTrace();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    /* #endregion kill process */

    /* #region getters and setters */
    public final org.anddev.andengine.d.c.b getCurtain() {
        // Gives outside callers the curtain created in onLoadGameResources.
        return curtain;
    }

    public final GameLayer getOverlayLayer() {
        // Gives outside callers the overlay layer created in the constructor.
        return overlayLayer;
    }

    /* #endregion getters and setters */

    /* #region button interface implementations */
    @Override
    public final boolean onButtonDown(SpriteButton pButton) {
        // not used
        return false;
    }

    @Override
    public final boolean onButtonUp(SpriteButton buttonClicked) {
        // Only the pause button is handled, by opening a PauseScreen; every other button returns
        // false.
        if (buttonClicked == PearlsActivity.pauseButton) {
            PauseScreen pauseScene = new PauseScreen();
            ScreenManager.getInstance().show(pauseScene);
            return true;
        }
        return false;
    }

    /* #endregion button interface implementations */

    /* #region MISC */
    @Override
    protected final void onSetContentView() {
        super.onSetContentView();
        // ScreenManager receives the activity once the content view is set.
        ScreenManager.getInstance().setActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus resumes the game only if the parent's paused flag is set.
        if (hasFocus) {
            if (paused) {
                this.doResume();
            }

            // Records whether the window has focus.
            windowFocused = true;

        } else {
            // show the pause screen unless a menu or popup is already up
            if (!MainMenu.isVisible && !InfoPopup.isShowing && !BonusPopup.isShowing && !Flags.overlayActive
                && !ScreenManager.getInstance().replay && !ScreenManager.getInstance().levelWon && !loading)
            {
                PauseScreen pauseScreen = new PauseScreen();
                ScreenManager.getInstance().show(pauseScreen);

            }
            windowFocused = false;

        }
    }

    /* #region game results */
    @Override
    public final void onSignInFailed() {
        // Menu errors are printed and not passed on.
        try {
            MainMenu.onSignedOut();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /* #endregion game results */

    @Override
    public final void onSignInSucceeded() {

        // Separate try blocks let the achievement sync run even if the menu update throws.
        try {
            MainMenu.onSignedIn();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            syncAchievements();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Submits pending leaderboard scores and unlocked achievements when signed in,
     * otherwise only stores the pending data.
     */
    public final void syncAchievements() {
        // When signed out, pending data is saved for a later sync and nothing is sent.
        final PlayGamesData data = PlayGamesData.getInstance();

        if (!isSignedIn()) {
            data.save();
            return;
        }

        this.runOnUiThread(new Runnable() {
            public void run() {
                // Each positive pending score goes to its LeaderboardIds entry, index 0 or 1, and
                // is then zeroed so it is not sent again.
                if (data.firstPendingScore > 0) {
                    com.google.android.gms.games.b.j.a(getClient(), LeaderboardIds.ids[0],
                        PlayGamesData.getInstance().firstPendingScore);
                    PlayGamesData.getInstance().firstPendingScore = 0;
                }
                if (data.secondPendingScore > 0) {
                    com.google.android.gms.games.b.j.a(getClient(), LeaderboardIds.ids[1],
                        PlayGamesData.getInstance().secondPendingScore);
                    PlayGamesData.getInstance().secondPendingScore = 0;
                }
                // Only unlocked, unreported achievements are sent: with unlocked {true,true,false}
                // and reported {true,false,false} only index 1 goes out; reported is set even when
                // the call throws.
                for (int i = 0; i < data.unlocked.length; i++) {
                    if (!data.unlocked[i] || data.reported[i])
                        continue;

                    try {
                        com.google.android.gms.games.b.g.a(getClient(),
                            AchievementIds.ids[i]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    data.reported[i] = true;

                }
                // Saved after the loop, keeping the zeroed scores and the reported flags.
                data.save();
            }
        });

    }

    /* #region login */
    @Override
    public final boolean onMenuButtonClicked(MenuButton pButton) {
        // Always returns true, whether or not a button was handled.
        try {
            if (pButton == MainMenu.signInButton)
            {
                try {
                    // Sign-in and sign-out are both skipped when Google Play services are not
                    // ready.
                    if (checkPlayServices()) {
                        if (!isSignedIn()) {
                            // start the sign in flow
                            this.runOnUiThread(new Runnable() {
                                public void run() {
                                    PearlsActivity.this.beginUserInitiatedSignIn();
                                }
                            });
                        } else {
                            // sign out
                            this.runOnUiThread(new Runnable() {
                                public void run() {
                                    PearlsActivity.this.signOut();
                                }
                            });
                            // The menu switches to signed-out state right away on this thread,
                            // while signOut() is still waiting to run on the UI thread.
                            try {
                                MainMenu.onSignedOut();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else if (pButton == MainMenu.moreButton) {
                AppActions.onMoreButton();
            } else if (pButton == MainMenu.achievementsButton) {
                try {
                    // Opens the achievements screen with request code 5001, but only when services
                    // are ready and the user is signed in.
                    if (checkPlayServices() && isSignedIn()) {
                        // google play achievements
                        startActivityForResult(
                            com.google.android.gms.games.b.g.a(getClient()), 5001);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Any other menu button is accepted with no action.
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return true;
    }

    private boolean checkPlayServices() {

        // A nonzero code returns false; e.b decides whether the e.a dialog is shown on the UI
        // thread or only a log line is written.
        final int resultCode = com.google.android.gms.common.e.a(this);
        if (resultCode != 0) { // 0 means Google Play services are available
            if (com.google.android.gms.common.e.b(resultCode)) {
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        com.google.android.gms.common.e.a(resultCode,
                            PearlsActivity.this).show();

                    }
                });
            } else {
                Log.i(
                    LOG_TAG,
                    "This device is not supported.");
            }
            return false;
        }
        return true;
    }
    /* #endregion login */

    /* #endregion MISC */
}
