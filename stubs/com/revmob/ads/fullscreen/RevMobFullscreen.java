// Stand-in for the RevMob ad SDK's full-screen ad: show() only logs that the ad is shown.
package com.revmob.ads.fullscreen;

import android.util.Log;

public class RevMobFullscreen {

	public void show() {
		Log.i("RevMob", "full-screen ad shown");
	}
}
