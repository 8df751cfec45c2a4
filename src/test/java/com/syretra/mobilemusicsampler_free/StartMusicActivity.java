package com.syretra.mobilemusicsampler_free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start in its host, Robolectric: opens MusicActivity as the launcher would, waits past
 * the ad delay and prints what the screen holds. Run with: mvn -q test -Dtest=StartMusicActivity
 */
@RunWith(RobolectricTestRunner.class)
public class StartMusicActivity {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).create().start().resume().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		int[] buttons = {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5, R.id.Button6,
				R.id.btnStart, R.id.btnStop};
		for (int id : buttons) {
			System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
		}
		System.out.println("selected: " + ((TextView) activity.findViewById(R.id.txtMusicSelected)).getText());
		ViewGroup banner = activity.findViewById(R.id.banner);
		TextView ad = (TextView) banner.getChildAt(0);
		System.out.println("banner: " + ad.getClass().getSimpleName() + " \"" + ad.getText() + "\"");
	}
}
