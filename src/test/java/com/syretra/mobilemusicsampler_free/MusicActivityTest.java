package com.syretra.mobilemusicsampler_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.revmob.ads.banner.RevMobBanner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

	/**
	 * Must match the locked entries' alert message exactly, since the test compares the full text.
	 */
	private static final String LOCKED = "Please download paid version to unlock this .";
	/**
	 * Category buttons in screen order; the parallel arrays in the tests are indexed by position
	 * in this array.
	 */
	private static final int[] BUTTONS = {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5,
			R.id.Button6};

	/** The device's pool, which also keeps the stream ids that stop is given. */
	@Implements(SoundPool.class)
	public static class StoppingSoundPool extends ShadowSoundPool {
		/**
		 * Stream ids in the order stop was called; the stop test compares this list as a whole.
		 */
		final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}

	/**
	 * Kept so that a test can call recreate(), after which activity must be fetched again from it.
	 */
	private ActivityController<MusicActivity> controller;
	private MusicActivity activity;

	/** The player state is static: each test starts as a new process would. */
	@Before
	public void start() {
		// These fields outlive an activity, so without this reset a pool and load count from an
		// earlier test would carry into onCreate and throw off the counts below.
		ReflectionHelpers.setStaticField(MusicActivity.class, "soundPool", null);
		ReflectionHelpers.setStaticField(MusicActivity.class, "plays", false);
		ReflectionHelpers.setStaticField(MusicActivity.class, "soundPoolSongId", 0);
		ReflectionHelpers.setStaticField(MusicActivity.class, "soundPoolStreamId", 0);
		ReflectionHelpers.setStaticField(MusicActivity.class, "soundID", 0);
		MusicActivity.loaded = false;
		MusicActivity.musicSelected = null;
		MusicActivity.counter = 1;
		controller = Robolectric.buildActivity(MusicActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * The pool is a private static field, so it is read by reflection; after a pick during
	 * playback this returns the new pool.
	 */
	private SoundPool pool() {
		return ReflectionHelpers.getStaticField(MusicActivity.class, "soundPool");
	}

	private ShadowSoundPool device() {
		return shadowOf(pool());
	}

	/** How many times the current pool was asked to load the resource. */
	private int loads(int resId) {
		// The shadow adds one entry per load call, mapping a sample id to its resource, so
		// counting entries with resId counts loads into the current pool only.
		SparseIntArray idToRes = ReflectionHelpers.getField(device(), "idToRes");
		int count = 0;
		for (int i = 0; i < idToRes.size(); i++) {
			if (idToRes.valueAt(i) == resId) {
				count++;
			}
		}
		return count;
	}

	private String label() {
		return ((TextView) activity.findViewById(R.id.txtMusicSelected)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private ListView openCategory(int button) {
		click(button);
		// The click has just shown the category dialog, so it is the latest one and holds the
		// list.
		return ShadowDialog.getLatestDialog().findViewById(R.id.musicList);
	}

	private void pick(int button, int pos) {
		ListView list = openCategory(button);
		// A null convertView makes the adapter build a fresh row; pos is passed as both the
		// position and the row id.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	private void loadAndStart(int resId) {
		// Reporting a successful load fires the pool's load listener, which has to happen before
		// Start can play.
		device().notifyResourceLoaded(resId, true);
		click(R.id.btnStart);
	}

	@Test
	public void launchShowsTheScreenWithTheFirstRockSampleLoading() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(activity.getActionBar());
		String[] words = {"Rock", "Hip-Hop & Disco", "Reggae & Latin", "House & Trance", "Swing & Jazz", "Bonus"};
		for (int i = 0; i < BUTTONS.length; i++) {
			assertEquals(words[i], ((Button) activity.findViewById(BUTTONS[i])).getText().toString());
		}
		assertEquals("Start", ((Button) activity.findViewById(R.id.btnStart)).getText().toString());
		assertEquals("Stop", ((Button) activity.findViewById(R.id.btnStop)).getText().toString());
		// At launch the first Rock sample is both selected and loaded exactly once.
		assertEquals("RP_beat_01", label());
		assertEquals(1, loads(R.raw.rp_beat_01));
	}

	@Test
	public void eachCategoryButtonListsItsSamplesInOrder() {
		// Each last name is checked at counts[i] - 1; for example Rock has 33 rows, so its last
		// row is at index 32.
		int[] counts = {33, 19, 17, 34, 35, 26};
		String[] first = {"RP_beat_01", "Disco_808 Beat", "R&L_01", "HT_DarkBeat_01", "JS_AZ01", "B_60sBeat"};
		String[] last = {"RP_Slow", "Hip_Verify", "R&L_17", "HT_Zapper Beat", "JS_soft04", "B_Zodiac"};
		for (int i = 0; i < BUTTONS.length; i++) {
			ListView list = openCategory(BUTTONS[i]);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(counts[i], list.getAdapter().getCount());
			assertEquals(first[i], list.getAdapter().getItem(0));
			assertEquals(last[i], list.getAdapter().getItem(counts[i] - 1));
			// Dismissing here makes the next click's dialog the latest one again.
			ShadowDialog.getLatestDialog().dismiss();
		}
	}

	@Test
	public void pickingWhileStoppedLoadsThatSampleIntoThePool() {
		SoundPool before = pool();
		pick(R.id.Button2, 3);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Disco_Deep Drums", label());
		// While stopped, the existing pool is reused and the pick adds one load to it.
		assertSame(before, pool());
		assertEquals(1, loads(R.raw.disco_deep_drums));
		loadAndStart(R.raw.disco_deep_drums);
		assertTrue(device().wasResourcePlayed(R.raw.disco_deep_drums));
	}

	@Test
	public void pickingWhilePlayingMakesANewPoolThatLoopsTheNewSample() {
		loadAndStart(R.raw.rp_beat_01);
		SoundPool before = pool();
		pick(R.id.Button5, 2);
		assertNotSame(before, pool());
		assertEquals("JS_bango_fast01", label());
		// The new pool plays nothing until its load is reported; then it plays once with loop -1,
		// which SoundPool treats as repeat forever.
		assertFalse(device().wasResourcePlayed(R.raw.js_bango_fast01));
		device().notifyResourceLoaded(R.raw.js_bango_fast01, true);
		List<ShadowSoundPool.Playback> plays = device().getResourcePlaybacks(R.raw.js_bango_fast01);
		assertEquals(1, plays.size());
		assertEquals(-1, plays.get(0).loop);
	}

	@Test
	public void lockedEntriesOpenThePaidVersionAlertAndChangeNothing() {
		// Each locked row sits one past the last free row; for example Rock row 16 is RP_Hithat
		// and row 17 is the locked rp_izo.
		int[] lastFree = {16, 9, 8, 17, 17, 13};
		String[] lastFreeName = {"RP_Hithat", "Hip_Clapper", "R&L_09", "HT_Tchacka Beat_01", "JS_light02", "B_Indian03"};
		int[] firstLocked = {R.raw.rp_izo, R.raw.hip_glashouse, R.raw.rl_10, R.raw.ht_tchacka_beat_02,
				R.raw.js_light03, R.raw.b_jungle};
		for (int i = 0; i < BUTTONS.length; i++) {
			pick(BUTTONS[i], lastFree[i]);
			assertEquals(lastFreeName[i], label());
			SoundPool before = pool();
			pick(BUTTONS[i], lastFree[i] + 1);
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(alert.isShowing());
			assertEquals(LOCKED, shadowOf(alert).getMessage().toString());
			alert.dismiss();
			assertEquals(lastFreeName[i], label());
			assertSame(before, pool());
			// A locked pick leaves the label and pool unchanged and loads nothing.
			assertEquals(0, loads(firstLocked[i]));
		}
	}

	@Test
	public void startLoopsTheLoadedSampleOnceAndOnlyAfterALoad() {
		// Start before any load has been reported plays nothing.
		click(R.id.btnStart);
		assertFalse(device().wasResourcePlayed(R.raw.rp_beat_01));
		loadAndStart(R.raw.rp_beat_01);
		// A second Start while already playing adds no playback, so the count stays 1.
		click(R.id.btnStart);
		List<ShadowSoundPool.Playback> plays = device().getResourcePlaybacks(R.raw.rp_beat_01);
		assertEquals(1, plays.size());
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// The left volume equals the current music stream volume, passed as a float.
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), plays.get(0).leftVolume, 0f);
		assertEquals(-1, plays.get(0).loop);
		assertEquals(1.0f, plays.get(0).rate, 0f);
	}

	/**
	 * The custom shadow takes the place of the default SoundPool shadow for this test only, so
	 * that calls to stop are recorded.
	 */
	@Test
	@Config(shadows = StoppingSoundPool.class)
	public void stopEndsThePlayedStreamReloadsTheSampleAndDoesNothingWhileStopped() {
		// Stop while nothing is playing does not reload, so the count stays at 1.
		click(R.id.btnStop);
		assertEquals(1, loads(R.raw.rp_beat_01));
		loadAndStart(R.raw.rp_beat_01);
		click(R.id.btnStop);
		// Stop after playing reloads the sample, which gives a second load.
		assertEquals(2, loads(R.raw.rp_beat_01));
		click(R.id.btnStart);
		// Start after a stop plays a second time, even though the reload has not been reported.
		assertEquals(2, device().getResourcePlaybacks(R.raw.rp_beat_01).size());
		click(R.id.btnStop);
		// the shadow's play starts stream 1 each time, whatever the sample id
		assertEquals(Arrays.asList(1, 1), ((StoppingSoundPool) Shadow.extract(pool())).stopped);
	}

	@Test
	public void volumeBarSetsTheMusicStreamAndTheNextPlay() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		SeekBar bar = activity.findViewById(R.id.seekVolume);
		// The bar's range and position follow the music stream's maximum and current volume.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		// Moving the bar sets the stream volume to 3, and the next play uses that value as its
		// volume.
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		loadAndStart(R.raw.rp_beat_01);
		assertEquals(3f, device().getResourcePlaybacks(R.raw.rp_beat_01).get(0).leftVolume, 0f);
	}

	@Test
	public void bannerIsPlacedAndTheFullScreenAdShowsAfterTwoSeconds() {
		ViewGroup banner = activity.findViewById(R.id.banner);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof RevMobBanner);
		// Nothing is logged before the delay; idling 3 seconds runs the delayed show(), which logs
		// exactly once.
		assertTrue(ShadowLog.getLogsForTag("RevMob").isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, ShadowLog.getLogsForTag("RevMob").size());
	}

	@Test
	public void recreateKeepsPoolAndSelectionAndReloadsUnlessPlaying() {
		// Row 4 of the third category is R&L_05.
		pick(R.id.Button3, 4);
		SoundPool before = pool();
		controller.recreate();
		activity = controller.get();
		assertSame(before, pool());
		assertEquals("R&L_05", label());
		// Recreating while stopped keeps the pool and selection but loads the sample again, so the
		// count becomes 2.
		assertEquals(2, loads(R.raw.rl_05));
		loadAndStart(R.raw.rl_05);
		controller.recreate();
		activity = controller.get();
		assertEquals("R&L_05", label());
		// Recreating while playing adds no load, so the count stays 2.
		assertEquals(2, loads(R.raw.rl_05));
	}

	@Test
	public void failedLoadRetriesAndALoadWhilePlayingStartsTheLoop() {
		loadAndStart(R.raw.rp_beat_01);
		// The shadow reports a failure to every load of a resource, retries included, so the
		// device's single failure report is given to the pool's listener directly.
		SoundPool.OnLoadCompleteListener listener = ReflectionHelpers.getField(device(), "listener");
		// In SoundPool's load callback only status 0 means success, so status 1 reports a failure;
		// the retry shows up as a second load.
		listener.onLoadComplete(pool(), 1, 1);
		assertEquals(2, loads(R.raw.rp_beat_01));
		// Clearing earlier plays means the next check only sees a play started by the retried
		// load's success.
		device().clearPlayed();
		device().notifyResourceLoaded(R.raw.rp_beat_01, true);
		// Since Start was already pressed, a load that completes during playback starts the loop
		// with no new click.
		assertTrue(device().wasResourcePlayed(R.raw.rp_beat_01));
	}
}
