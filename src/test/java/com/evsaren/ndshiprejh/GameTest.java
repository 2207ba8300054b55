/*
 * Robolectric tests that drive the launcher screen and the dress-up game activity, and check them
 * through views, recorded intents, shadow media players, toasts and log lines tagged AdMob and
 * StartApp. Before each test a media provider is set and a fully set-up game activity is built;
 * the helpers then find views and drawables by resource name, click them, and read what each
 * clothing layer shows. The four arrays share one index order, so index 2 means the Dress menu,
 * the Dress panel and the Dress layer.
 */
package com.evsaren.ndshiprejh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * These names, with a number 1 to 6 added, are both view ids and, once lowercased, drawable
	 * names, so "Shoe4" clicks the view that should show shoe4.
	 */
	static final String[] CATEGORIES = {"Hair", "Shirt", "Dress", "Trouser", "Shoe", "Accesoire"};
	static final int[] MENUS = {R.id.HairMenu, R.id.ShirtMenu, R.id.DressMenu, R.id.TrouserMenu, R.id.ShoeMenu, R.id.AccesoireMenu};
	static final int[] PANELS = {R.id.HairIteam, R.id.ShirtItem, R.id.DressItem, R.id.TrouserIteam, R.id.ShoeIteam, R.id.AccesoireIteam};
	static final int[] LAYERS = {R.id.Hair, R.id.Shirt, R.id.Dress, R.id.Trouser, R.id.Shoe, R.id.Accesoire};

	ActivityController<game> controller;
	game g;

	@Before
	public void open() {
		// Every data source gets a duration of 3,600,000 ms and no preparation delay, so the
		// game's players can prepare and start under the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		// setup() runs create, start, post-create and resume, so each test begins on a visible,
		// resumed game.
		controller = Robolectric.buildActivity(game.class).setup();
		g = controller.get();
	}

	/**
	 * getIdentifier gives 0 for an unknown name, and click then fails on a null view, which
	 * catches a misspelled id.
	 */
	int res(String name, String type) {
		return g.getResources().getIdentifier(name, type, g.getPackageName());
	}

	void click(String id) {
		g.findViewById(res(id, "id")).performClick();
	}

	/** The drawable resource that a layer shows, or 0 when it is empty. */
	int shows(int layer) {
		ImageView v = g.findViewById(layer);
		// The shadow drawable keeps the resource it was loaded from, so layers can be compared
		// with R.drawable ids.
		return v.getDrawable() == null ? 0 : shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	int visibility(int id) {
		return g.findViewById(id).getVisibility();
	}

	/**
	 * Only message texts are kept, in the order they were logged, so tests can compare whole
	 * sequences.
	 */
	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void startOpensHomeAndPlayEntersTheGame() throws Exception {
		// The launch intent comes from the package manager, so this test checks which activity the
		// manifest starts, not a hard-coded class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evsaren.ndshiprejh");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		home.findViewById(R.id.play).performClick();
		// This is the intent that startActivity recorded; the test then builds the game from it,
		// extras and all.
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(game.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
		game started = Robolectric.buildActivity(game.class, next).setup().get();
		assertTrue(started.findViewById(R.id.FinalPic).isShown());
	}

	@Test
	public void gameScreenOpensFullScreenWithMusicAndAnimation() {
		assertTrue(g.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(shadowOf(g.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertEquals(R.raw.bg_sound, shadowOf(g.mp).getSourceResId());
		assertTrue(g.mp.isPlaying());
		assertTrue(g.mp.isLooping());
		// the animation is cleared once it has run, so it is looked at right after onCreate
		game created = Robolectric.buildActivity(game.class).create().get();
		assertNotNull(created.Control.getAnimation());
		// Both views hold the same Animation object.
		assertSame(created.Control.getAnimation(), created.clothesMenu.getAnimation());
	}

	@Test
	public void eyeBlinksEverySecond() {
		// Each second of main-looper time flips the eye, starting from visible: GONE, VISIBLE,
		// GONE, VISIBLE.
		int[] expected = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
		for (int state : expected) {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals(state, visibility(R.id.eyeanima));
		}
		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// After destroy, another second leaves the eye as it was, so the blinking has stopped.
		assertEquals(View.VISIBLE, visibility(R.id.eyeanima));
	}

	@Test
	public void adsLoadWhenTheScreenOpens() {
		String appId = g.getString(R.string.StartApp_ID);
		String unit = g.getString(R.string.Admob_Interstitial);
		List<String> startApp = log("StartApp");
		assertTrue(startApp.contains("init " + appId));
		assertTrue(startApp.contains("showSlider"));
		// The exact order matters: the interstitial is shown only after its load callback, which
		// setup() let the main looper run.
		assertEquals(List.of("banner loadAd", "interstitial loadAd " + unit, "interstitial loaded " + unit,
				"interstitial show " + unit), log("AdMob"));
	}

	@Test
	public void eachMenuShowsOnlyItsOwnPanel() {
		for (int m = 0; m < MENUS.length; m++) {
			g.findViewById(MENUS[m]).performClick();
			for (int p = 0; p < PANELS.length; p++) {
				// The message names the menu and panel, so a failure shows which pair broke.
				assertEquals("menu " + m + " panel " + p, p == m ? View.VISIBLE : View.GONE, visibility(PANELS[p]));
			}
		}
	}

	@Test
	public void eachItemPutsItsPictureOnItsLayer() {
		for (int c = 0; c < CATEGORIES.length; c++) {
			for (int n = 1; n <= 6; n++) {
				click(CATEGORIES[c] + n);
				assertEquals(CATEGORIES[c] + n, res(CATEGORIES[c].toLowerCase() + n, "drawable"), shows(LAYERS[c]));
			}
		}
	}

	@Test
	public void itemsClearTheLayersTheyExclude() {
		// Worked case: the dress empties the shirt and trouser layers but keeps shoe and
		// accessory; a shirt or trouser then empties the dress; shoes and accessories touch
		// neither; hair stays at its default hair1.
		click("Shirt2");
		click("Trouser3");
		click("Shoe1");
		click("Accesoire1");
		click("Dress4");
		assertEquals(0, shows(R.id.Shirt));
		assertEquals(0, shows(R.id.Trouser));
		assertEquals(R.drawable.shoe1, shows(R.id.Shoe));
		assertEquals(R.drawable.accesoire1, shows(R.id.Accesoire));
		click("Shirt5");
		assertEquals(0, shows(R.id.Dress));
		click("Dress1");
		click("Trouser6");
		assertEquals(0, shows(R.id.Dress));
		click("Shirt1");
		click("Trouser2");
		assertEquals(R.drawable.shirt1, shows(R.id.Shirt));
		click("Shoe4");
		click("Accesoire6");
		assertEquals(R.drawable.shirt1, shows(R.id.Shirt));
		assertEquals(R.drawable.trouser2, shows(R.id.Trouser));
		assertEquals(R.drawable.hair1, shows(R.id.Hair));
	}

	@Test
	public void newResetsTheLayers() {
		// Every layer is changed first, so the reset must both restore hair1 and empty the other
		// five.
		click("Hair4");
		click("Dress2");
		click("Shoe3");
		click("Accesoire5");
		click("New");
		assertEquals(R.drawable.hair1, shows(R.id.Hair));
		for (int layer : new int[] {R.id.Shirt, R.id.Dress, R.id.Trouser, R.id.Shoe, R.id.Accesoire}) {
			assertEquals(0, shows(layer));
		}
	}

	@Test
	public void doneShowsTheFinishedLook() {
		click("Done");
		// Done hides the dressing area, swaps in the finish background and shows the new-outfit
		// button.
		assertEquals(View.GONE, visibility(R.id.LinearLayout2));
		assertEquals(R.drawable.bgfinish, shows(R.id.FinalPic_Background));
		assertEquals(View.VISIBLE, visibility(R.id.new1));
	}

	@Test
	public void saveWritesThePictureAsPng() {
		click("Save");
		File[] files = Environment.getExternalStorageDirectory()
				.listFiles((dir, name) -> name.matches(g.getString(R.string.app_name) + "\\d+\\.png"));
		assertEquals(1, files.length);
		Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
		// The picture is the FinalPic view at its own size.
		assertEquals(g.FinalPic.getWidth(), saved.getWidth());
		assertEquals(g.FinalPic.getHeight(), saved.getHeight());
		int finish = BitmapFactory.decodeResource(g.getResources(), R.drawable.bgfinish).getPixel(0, 0);
		assertEquals(finish, saved.getPixel(0, 0));
		// where the item panel stands while dressing up, the saved picture shows the background
		assertEquals(finish, saved.getPixel(saved.getWidth() - 5, 5));
		assertEquals("Image Saved successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, visibility(R.id.new1));
		// where the picture can't be written, no success is told
		ShadowEnvironment.setExternalStorageDirectory(new File(files[0], "sd").toPath());
		int toasts = ShadowToast.shownToastCount();
		click("Save");
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void newOutfitRestoresTheGameAndShowsAnInterstitial() {
		click("Dress3");
		click("Done");
		// The log is cleared so only what new1 causes is checked.
		ShadowLog.clear();
		click("new1");
		assertEquals(0, shows(R.id.Dress));
		assertEquals(R.drawable.hair1, shows(R.id.Hair));
		assertEquals(R.drawable.gamebackground, shows(R.id.FinalPic_Background));
		assertEquals(View.VISIBLE, visibility(R.id.LinearLayout2));
		assertEquals(View.GONE, visibility(R.id.new1));
		String unit = g.getString(R.string.Admob_Interstitial);
		// Right after the click, no show is logged; it comes only once the main looper runs the
		// posted load.
		assertFalse(log("AdMob").contains("interstitial show " + unit));
		ShadowLooper.idleMainLooper();
		assertTrue(log("AdMob").contains("interstitial show " + unit));
	}

	@Test
	public void newOutfitAdsFollowTheirCadence() {
		ShadowLog.clear();
		for (int press = 1; press <= 16; press++) {
			click("new1");
			ShadowLooper.idleMainLooper();
			List<String> admob = log("AdMob");
			List<String> startApp = log("StartApp");
			// Presses 1, 5, 9 and 13 show an interstitial; presses 3, 7, 11 and 15 show and then
			// load a StartApp ad; even presses show nothing.
			boolean interstitial = press % 4 == 1;
			boolean other = press % 4 == 3;
			assertEquals("press " + press, interstitial ? 1 : 0, admob.stream().filter(l -> l.startsWith("interstitial show")).count());
			assertEquals("press " + press, other ? List.of("showAd", "loadAd") : List.of(), startApp);
			ShadowLog.clear();
		}
		// The 17th press would fit the pattern for an interstitial, yet nothing is logged, so ads
		// stop after sixteen presses.
		click("new1");
		ShadowLooper.idleMainLooper();
		assertTrue(log("AdMob").isEmpty());
		assertTrue(log("StartApp").isEmpty());
	}

	@Test
	public void soundTogglesMusicAndClicks() {
		click("Sound");
		assertFalse(g.mp.isPlaying());
		assertEquals(R.drawable.soundoff, shows(R.id.Sound));
		click("Hair2");
		click("HairMenu");
		// With sound off, item and menu clicks create no click player.
		assertNull(g.soundbtn);
		click("Sound");
		assertTrue(g.mp.isPlaying());
		assertEquals(R.drawable.soundon, shows(R.id.Sound));
		click("Hair2");
		assertEquals(R.raw.btnsound, shadowOf(g.soundbtn).getSourceResId());
		assertTrue(g.soundbtn.isPlaying());
		// Completion must release the player, which the shadow marks as END.
		shadowOf(g.soundbtn).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(g.soundbtn).getState());
	}

	@Test
	public void leavingAndComingBackPausesAndResumes() {
		ShadowLog.clear();
		// Going to the background pauses the StartApp ad, stops the music and shows the sound-off
		// icon; coming back undoes all three.
		controller.pause().stop();
		assertEquals(List.of("onPause"), log("StartApp"));
		assertFalse(g.mp.isPlaying());
		assertEquals(R.drawable.soundoff, shows(R.id.Sound));
		controller.start().resume();
		assertEquals(List.of("onPause", "onResume"), log("StartApp"));
		assertTrue(g.mp.isPlaying());
		assertEquals(R.drawable.soundon, shows(R.id.Sound));
	}

	@Test
	public void backOpensHomeAndFinishesTheGame() {
		// Back stops the music, starts home and finishes the game.
		g.onBackPressed();
		assertFalse(g.mp.isPlaying());
		assertEquals(home.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		assertTrue(g.isFinishing());
	}
}
