/*
 * Plays one looping beat sample at a time, chosen from six category lists, with a volume slider
 * and ad views. Each category button opens a list dialog whose row index selects both a display
 * name and the raw resource at the same index in a matching int array. That resource is loaded
 * into a single static SoundPool, and the pool's load-complete listener sets loaded and starts the
 * loop if playback is wanted. The pool, selection, sample id and plays flag are static, so they
 * survive the activity being recreated, and onCreate restores them instead of starting over. Start
 * plays only after a load has completed, and Stop ends the stream and reloads the same resource so
 * a new sample id is ready.
 */
package com.syretra.mobilemusicsampler_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class MusicActivity extends Activity {
	/**
	 * Passed as the priority argument of every SoundPool.load call in this class.
	 */
	static int counter=1;
	Dialog alertDialog;
	Button Button1,Button2,Button3,Button4,Button5,Button6;
	private Button btnStart, btnStop;
	Context context;
	private static MediaPlayer mp;
	/**
	 * Shared by every instance of the activity. It is created lazily by
	 * createSoundPoolAndAddListeners, and is released and rebuilt when the user switches samples
	 * while one is playing.
	 */
	private static SoundPool soundPool;
	 /**
	  * Set to true by the load-complete listener on a successful load; the Start button does
	  * nothing until it is true.
	  */
	 protected static boolean loaded;
	 /**
	  * Holds the music-stream volume index read from AudioManager, as a float, and is passed as
	  * the left and right volume to play.
	  */
	 protected float volume;
	// general state variables
	private static int soundPoolSongId;
	/**
	 * Stream id returned by play and used by the Stop button; play returns 0 when it could not
	 * start.
	 */
	private static int soundPoolStreamId;
	 /**
	  * Raw resource id of the current selection, reused by every reload and retry.
	  */
	 private static int soundID;
	/**
	 * Whether the loop should be playing. The Start and Stop buttons, the load listener and the
	 * picker all branch on it.
	 */
	private static boolean plays = false;
	
	private static int level_no = 1;
	private static int eventLabel = 1;
	
	 /**
	  * Display name of the current selection; null only until the first onCreate in the process,
	  * which then picks the first rock sample.
	  */
	 static String musicSelected;
	 private static final String TAG = "Chartboost";
	 TextView txtMusicSelected;
	 private SeekBar volumeSeekbar = null;
	private AudioManager audioManager = null;
	
	private RevMobFullscreen fullscreen;
	 
	 /**
	  * Each name array has the same length and order as its sounds array (HipHop 19, RaggaeLatin
	  * 17, Rock 33, Bonus 26, SwingJazz 35, TranseHouse 34), so one list position picks both the
	  * label and the resource.
	  */
	 String[] musicHipHop= new String[]{
			 "Disco_808 Beat",
			 "Disco_Birdy",
			 "Disco_Broken Beat",
			 "Disco_Deep Drums",
			 "Disco_Full Throttle",
			 "Disco_Tock Tock",
			 "Disco_Urban",
			 "Hip_BackUp",
			 "Hip_Block",
			 "Hip_Clapper",
			 "Hip_GlasHouse",
			 "Hip_JunoClap",
			 "Hip_OldSchool",
			 "Hip_On Point",
			 "Hip_Ryder",
			 "Hip_Slap",
			 "Hip_Straight",
			 "Hip_Ultra Clap",
			 "Hip_Verify"	 
	 };
	 String[] musicRaggaeLatin= new String[]{
			 "R&L_01",
			 "R&L_02",
			 "R&L_03",
			 "R&L_04",
			 "R&L_05",
			 "R&L_06",
			 "R&L_07",
			 "R&L_08",
			 "R&L_09",
			 "R&L_10",
			 "R&L_11",
			 "R&L_12",
			 "R&L_13",
			 "R&L_14",
			 "R&L_15",
			 "R&L_16",
			 "R&L_17"			 
	 };
	 String[] musicRock= new String[]{
			 "RP_beat_01",
			 "RP_Disco",
			 "RP_Double",
			 "RP_Eight",
			 "RP_Fast01",
			 "RP_Fast02",
			 "RP_Fast03",
			 "RP_Giant",
			 "RP_Groove01",
			 "RL_10",
			 "RL_11",
			 "RL_12",
			 "RL_13",
			 "RL_14",
			 "RP_Groove_02",
			 "RP_Heavy",
			 "RP_Hithat",
			 "RP_Izo", 
			 "RP_Lust", 
			 "RP_Metal", 
			 "RP_Myth",
			 "RP_Pop_01",
			 "RP_Pop_02",
			 "RP_Pop_03",
			 "RP_Rim_01",
			 "RP_Rim_02",
			 "RP_Rock_01", 
			 "RP_Rock_02",
			 "RP_Rock_03", 
			 "RP_Rock_04",
			 "RP_Rock_05",
			 "RP_Shuffle",
			 "RP_Slow"
			 
	 };
	 /**
	  * Parallel to musicRock, so its entries at 9 to 13 are the rl_10 to rl_14 resources that
	  * soundsRaggaeLatin also uses.
	  */
	 int[] soundsRock=new int[]{
			 R.raw.rp_beat_01,
			 R.raw.rp_disco,
			 R.raw.rp_double,
			 R.raw.rp_eight,
			 R.raw.rp_fast01,
			 R.raw.rp_fast02,
			 R.raw.rp_fast03,
			 R.raw.rp_giant,
			 R.raw.rp_grooove_01,
			 R.raw.rl_10,
			 R.raw.rl_11,
			 R.raw.rl_12,
			 R.raw.rl_13,
			 R.raw.rl_14,
			 R.raw.rp_grooove_02,
			 R.raw.rp_heavy, 
			 R.raw.rp_hihat, 
			 R.raw.rp_izo,
			 R.raw.rp_lust, 
			 R.raw.rp_metal, 
			 R.raw.rp_myth,
			 R.raw.rp_pop_01,
			 R.raw.rp_pop_02,
			 R.raw.rp_pop_03,
			 R.raw.rp_rim01,
			 R.raw.rp_rim02,
			 R.raw.rp_rock01,
			 R.raw.rp_rock02,
			 R.raw.rp_rock03, 
			 R.raw.rp_rock04,
			 R.raw.rp_rock05,
			 R.raw.rp_shuffle,
			 R.raw.rp_slow
			 
	 };
	 String[] musicBonus= new String[]{
			 "B_60sBeat",
			 "B_arabic01",
			 "B_Bongo",
			 "B_Disco Pop",
			 "B_drums01",
			 "B_Fat", 
			 "B_Fresh",
			 "B_Fxperc01", 
			 "B_FXPerc02", 
			 "B_Haze01",
			 "B_Haze02",
			 "B_Indian01",
			 "B_Indian02",
			 "B_Indian03",
			 "B_Jungle",
			 "B_Latin01", 
			 "B_Latin02",
			 "B_Out",
			 "B_Salsa",
			 "B_Samba", 
			 "B_Twang",
			 "B_Venom",
			 "B_Vintage", 
			 "B_WetPerc",
			 "B_Xray01",
			 "B_Zodiac"
			
	 };
	 String[] musicSwingJazz= new String[]{
			 "JS_AZ01",
			 "JS_AZ02",
			 "JS_bango_fast01",
			 "JS_bango_fast02",
			 "JS_bango_med01",
			 "JS_bango_med02",
			 "JS_bango_med03",
			 "JS_bango_med04",
			 "JS_bango_med05",
			 "JS_bango_shuffle01",
			 "JS_bango_shuffle02",
			 "JS_Brush",
			 "JS_Cuban", 
			 "JS_fast01", 
			 "JS_hasi01",
			 "JS_hasi02",
			 "JS_light01",
			 "JS_light02", 
			 "JS_light03", 
			 "JS_medium01",
			 "JS_medium02",
			 "JS_medium03", 
			 "JS_medium04",
			 "JS_medium05",
			 "JS_medium06",
			 "JS_moderate01",
			 "JS_moderate02", 
			 "JS_moderate03", 
			 "JS_Modern", 
			 "JS_Shuffle",
			 "JS_Shuffle01",
			 "JS_soft01",
			 "JS_soft02", 
			 "JS_soft03", 
			 "JS_soft04", 
			
	 };
	 String[] musicTranseHouse= new String[]{
			 "HT_DarkBeat_01",
			 "HT_DarkBeat_02",
			 "HT_Full Beat_01",
			 "HT_Full Beat_02",
			 "HT_Hard Beat_01",
			 "HT_Hard Beat_02", 
			 "HT_Knarzer Beat_01",
			 "HT_Knarzer Beat_02", 
			 "HT_Knarzer Beat_03", 
			 "HT_Master Beat_01",
			 "HT_Master Beat_02",
			 "HT_Master Beat_03",
			 "HT_Mini Beat_01",
			 "HT_Mini Beat_02",
			 "HT_Shuffle Beat_01",
			 "HT_Shuffle Beat_02", 
			 "HT_Shuffle Beat_03", 
			 "HT_Tchacka Beat_01",
			 "HT_Tchacka Beat_02",
			 "HT_Tchacka Beat_03", 
			 "HT_Techno_01",
			 "HT_Techno_02",
			 "HT_Techno_03", 
			 "HT_Techno_04",
			 "HT_TechTrance_01",
			 "HT_TechTrance_02",
			 "HT_TechTrance_03",
			 "HT_TechTrance_04", 
			 "HT_TechTrance_05", 
			 "HT_Trance_01", 
			 "HT_Trance_02",
			 "HT_Trance_03",
			 "HT_Triple Beat",
			 "HT_Zapper Beat"
			
	 };
	 int[] soundsHipHop=new  int[]{
			 R.raw.disco_808_beat,
			 R.raw.disco_birdy,
			 R.raw.disco_broken_beat,
			 R.raw.disco_deep_drums,
			 R.raw.disco_fullthrottle,
			 R.raw.disco_tocktock,
			 R.raw.disco_urban,
			 R.raw.hip_backup,
			 R.raw.hip_block, 
			 R.raw.hip_clapper,
			 R.raw.hip_glashouse,
			 R.raw.hip_junoclap,
			 R.raw.hip_oldschool,
			 R.raw.hip_on_point, 
			 R.raw.hip_ryder,
			 R.raw.hip_slap,
			 R.raw.hip_straight,
			 R.raw.hip_ultra_clap, 
			 R.raw.hip_verify, 	 
	 };
	 
	 int[] soundsRaggaeLatin=new int[]{
			 R.raw.rl_01,
			 R.raw.rl_02,
			 R.raw.rl_03,
			 R.raw.rl_04,
			 R.raw.rl_05,
			 R.raw.rl_06,
			 R.raw.rl_07,
			 R.raw.rl_08,
			 R.raw.rl_09,
			 R.raw.rl_10,
			 R.raw.rl_11,
			 R.raw.rl_12,
			 R.raw.rl_13,
			 R.raw.rl_14,
			 R.raw.rl_15,
			 R.raw.rl_16,
			 R.raw.rl_17
			 			 
	 };
	 int[] soundsBonus=new int[]{
			 R.raw.b_60sbeat,
			 R.raw.b_arabic01,
			 R.raw.b_bongo,
			 R.raw.b_disco_pop,
			 R.raw.b_drums01,
			 R.raw.b_fat,
			 R.raw.b_fresh,
			 R.raw.b_fxperc01,
			 R.raw.b_fxperc02,
			 R.raw.b_haze01,
			 R.raw.b_haze02,
			 R.raw.b_indian01,
			 R.raw.b_indian02,
			 R.raw.b_indian03,
			 R.raw.b_jungle,
			 R.raw.b_latin01,
			 R.raw.b_latin02,
			 R.raw.b_out,
			 R.raw.b_salsa,
			 R.raw.b_samba,
			 R.raw.b_twang,
			 R.raw.b_venom,
			 R.raw.b_vintage,
			 R.raw.b_wetperc,
			 R.raw.b_xray01,
			 R.raw.b_zodiac		
	 };
	 int[] soundsSwingJazz=new int[]{
			 R.raw.js_az01,
			 R.raw.js_az02,
			 R.raw.js_bango_fast01,
			 R.raw.js_bango_fast02, 
			 R.raw.js_bango_med01,
			 R.raw.js_bango_med02,
			 R.raw.js_bango_med03,
			 R.raw.js_bango_med04, 
			 R.raw.js_bango_med05,
			 R.raw.js_bango_shuffle01,
			 R.raw.js_bango_shuffle02, 
			 R.raw.js_brush,
			 R.raw.js_cuban,
			 R.raw.js_fast01,
			 R.raw.js_hasi01,
			 R.raw.js_hasi02,
			 R.raw.js_light01,
			 R.raw.js_light02, 
			 R.raw.js_light03, 
			 R.raw.js_medium01,
			 R.raw.js_medium02, 
			 R.raw.js_medium03,
			 R.raw.js_medium04, 
			 R.raw.js_medium05,
			 R.raw.js_medium06,
			 R.raw.js_moderate01,
			 R.raw.js_moderate02, 
			 R.raw.js_moderate03, 
			 R.raw.js_modern,
			 R.raw.js_shuffle,
			 R.raw.js_shuffle01,
			 R.raw.js_soft01, 
			 R.raw.js_soft02,
			 R.raw.js_soft03,
			 R.raw.js_soft04
	 };
	 int[] soundsTranse=new int[]{
			 R.raw.ht_darkbeat_01,
			 R.raw.ht_darkbeat_02, 
			 R.raw.ht_full_beat_01,
			 R.raw.ht_full_beat_02,
			 R.raw.ht_hard_beat_01,
			 R.raw.ht_hard_beat_02, 
			 R.raw.ht_knarzer_beat_01,
			 R.raw.ht_knarzer_beat_02, 
			 R.raw.ht_knarzer_beat_03, 
			 R.raw.ht_master_beat_01,
			 R.raw.ht_master_beat_02,
			 R.raw.ht_master_beat_03,
			 R.raw.ht_mini_beat_01, 
			 R.raw.ht_mini_beat_02,
			 R.raw.ht_shuffle_beat_01,
			 R.raw.ht_shuffle_beat_02, 
			 R.raw.ht_shuffle_beat_03, 
			 R.raw.ht_tchacka_beat_01, 
			 R.raw.ht_tchacka_beat_02,
			 R.raw.ht_tchacka_beat_03, 
			 R.raw.ht_techno_01,
			 R.raw.ht_techno_02,
			 R.raw.ht_techno_03, 
			 R.raw.ht_techno_04,
			 R.raw.ht_techtrance_01,
			 R.raw.ht_techtrance_02,
			 R.raw.ht_techtrance_03,
			 R.raw.ht_techtrance_04,
			 R.raw.ht_techtrance_05, 
			 R.raw.ht_trance_01,
			 R.raw.ht_trance_02, 
			 R.raw.ht_trance_03,
			 R.raw.ht_triple_beat,
			 R.raw.ht_zapper_beat
			 
	 };
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			 super.onCreate(savedInstanceState);
			 // Must run before setContentView, because window features cannot be requested once
			 // content has been added.
			 requestWindowFeature(Window.FEATURE_NO_TITLE); //Remove title bar
			 setContentView(R.layout.activity_music);
		
		context = this;
		Button1 = findViewById(R.id.Button1);
		Button2 = findViewById(R.id.Button2);
		Button3 = findViewById(R.id.Button3);
		Button4 = findViewById(R.id.Button4);
		Button5 = findViewById(R.id.Button5);
		Button6 = findViewById(R.id.Button6);
		btnStart = findViewById(R.id.btnStart);
		btnStop = findViewById(R.id.btnStop);
		txtMusicSelected = findViewById(R.id.txtMusicSelected);

		volumeSeekbar = findViewById(R.id.seekVolume);
		
		// Makes the hardware volume keys adjust the music stream, which is the same stream the
		// pool and the seek bar use.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		//Initialize volume control
		initControls();
		
		// setup sound pool on create only if it is null; its listener is set to this activity
		createSoundPoolAndAddListeners();
		// The first creation in the process defaults to the first rock sample. A later creation
		// keeps the static selection and goes to the else branch.
		if(musicSelected==null){
			soundID=soundsRock[0];
		    soundPoolSongId = soundPool.load(this, soundID, counter);
		   musicSelected= musicRock[0];
		   txtMusicSelected.setText(musicSelected);
		}
		else{
			// reload the selected sound unless it is still playing
			if(!plays){
			// Unloading before the load keeps the one-stream pool from holding both the old and
			// the new sample id.
			soundPool.unload(soundPoolSongId);
			soundPoolSongId = soundPool.load(this, soundID, counter);
			}
			txtMusicSelected.setText(musicSelected);
		}
		// Stop ends the loop, then unloads and reloads the same resource, so the next Start has a
		// freshly loaded sample. The listener sees plays as false and does not restart it.
		btnStop.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(plays){
					soundPool.stop(soundPoolStreamId);
					   plays = false;
					   counter=counter++;
					   soundPool.unload(soundPoolSongId);
					   soundPoolSongId = soundPool.load(context, soundID, counter);
						// A single immediate retry when the load returned -1.
						if(soundPoolSongId==-1){
							soundPoolSongId = soundPool.load(context, soundID, counter);
						}
				}
			}
		});
		btnStart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				   // Starts only when nothing is playing and a load has finished; otherwise the
				   // click is ignored. Loop -1 repeats forever at rate 1.0 with priority 1.
				   if(!plays){
					   if(loaded){
				    soundPoolStreamId = soundPool.play(soundPoolSongId, volume, volume, 1, -1, 1.0f);
				    plays = true;
				    counter=counter++;
					   }
				   }
		}
	 });
		// The six buttons pass section numbers 1 to 6, which showAlertDialog maps to Rock, HipHop,
		// RaggaeLatin, TranseHouse, SwingJazz and Bonus.
		Button1.setOnClickListener(new View.OnClickListener() { 	
			@Override
			public void onClick(View v) {
				showAlertDialog(1);	
		}
	});
		Button2.setOnClickListener(new View.OnClickListener() { 	
			@Override
			public void onClick(View v) {
				showAlertDialog(2);	
		}
	});
		Button3.setOnClickListener(new View.OnClickListener() { 	
			@Override
		public void onClick(View v) {
				showAlertDialog(3);	
		}
	});
		Button4.setOnClickListener(new View.OnClickListener() { 	
			@Override
			public void onClick(View v) {
				showAlertDialog(4);	
		}
	});
		Button5.setOnClickListener(new View.OnClickListener() { 	
			@Override
			public void onClick(View v) {
				showAlertDialog(5);	
		}
	});
		Button6.setOnClickListener(new View.OnClickListener() { 	
			@Override
			public void onClick(View v) {
				showAlertDialog(6);	
		}
	});
		
		startChartBoostAndRevMob();
	
}
	 /**
	  * Starts a RevMob session and adds a banner into the R.id.banner container. It then posts the
	  * fullscreen ad to show 2000 ms later on the thread that ran onCreate.
	  */
	 private void startChartBoostAndRevMob() {
	      RevMob revmob = RevMob.start(this);
	        RevMobBanner banner = revmob.createBanner(this);
	        ViewGroup view = findViewById(R.id.banner);
	        view.addView(banner);
	        
	        fullscreen = revmob.createFullscreen(this, null);
	        new Handler().postDelayed(new Runnable() {
	            public void run() {
	                fullscreen.show();
	            }
	        }, 2*1000);
	}
	 
		/**
		 * Builds the pool only when none exists, with at most one stream at a time, and always
		 * installs a fresh load-complete listener. On a nonzero status the listener loads soundID
		 * again. On success it sets loaded and starts the loop when plays is true, which is how a
		 * switch made while playing resumes on the new sample.
		 */
		private void createSoundPoolAndAddListeners() {
			if (soundPool == null){
				soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC , 0);
			}
			soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				
				@Override
				public void onLoadComplete(SoundPool soundPool, int sampleId,
						int status) {
					
					// Status 0 means the load succeeded; any other value takes the retry branch.
					Log.d("Load Status", "status is "+ status);
					if(status!=0){
						// loading failed, try again
						soundPool.stop(soundPoolSongId);
						counter=counter++;
						soundPoolSongId = soundPool.load(context, soundID, counter);
					}
					else{
						loaded=true;
						if(plays){
						// start the sound pool
								startSoundPool();
							}
					}
					
				}
			});
			
		}
		/**
		 * Plays the current sample as an endless loop at the stored volume. If play returns 0, the
		 * same resource is loaded again; when that load completes with plays still true, the
		 * listener calls this method once more.
		 */
		protected void startSoundPool() {
						soundPoolStreamId = soundPool.play(soundPoolSongId, volume, volume, 1, -1, 1.0f);
						
						Log.d("Load Status", "start status of sound pool "+ soundPoolStreamId);
						if(soundPoolStreamId==0){
							soundPool.stop(soundPoolSongId);
							counter=counter++;
							soundPoolSongId = soundPool.load(context, soundID, counter);
						}
		}

		/**
		 * Builds a borderless, title-free dialog from the popupwindow layout and fills its list
		 * with the names for the given section. Tapping a row updates the selection or opens the
		 * paid-version prompt. Any exception while building it is printed, and the dialog is then
		 * not shown.
		 */
		public void showAlertDialog( final int section) {
			try{
	    alertDialog = new Dialog(context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		alertDialog.setContentView(R.layout.popupwindow);
		alertDialog.setCancelable(true);
		ListView musicList=alertDialog.findViewById(R.id.musicList);
		ArrayAdapter<String> myAdapter = null;
		// A section outside 1 to 6 leaves the adapter null, so the list shows no rows.
		switch(section)
		{
		case 1:  myAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, musicRock);
		        break;
		case 2:  myAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, musicHipHop);
		        break;
		case 3:  myAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, musicRaggaeLatin);
		        break;
		case 4:  myAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, musicTranseHouse);
        		break;
		case 5:  myAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, musicSwingJazz);
        		break;
		case 6:  myAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, musicBonus );
        		break;
		}
		musicList.setAdapter(myAdapter);
		musicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id) {
				switch(section){
				// Each section frees only its first rows; a row above the limit opens the
				// paid-version prompt. Here pos 16 "RP_Hithat" loads, while pos 17 "RP_Izo" is
				// locked, so 17 of 33 rock rows are free.
				case 1:
					if(pos>16){
						buyFullVersionDialog();
					}
					else{
						// While playing, the whole pool is released, which drops the running loop,
						// and a new one is built. Because plays stays true, the listener starts
						// the new sample as soon as it loads. When not playing, the old sample is
						// simply unloaded from the existing pool and the new one loaded.
						if(plays){
							soundID=soundsRock[pos];
							
							soundPool.stop(soundPoolSongId);			
							soundPool.release();
							soundPool=null;
							createSoundPoolAndAddListeners();
							counter=counter++;
							 soundPoolSongId = soundPool.load(context, soundID, counter);
							 if(soundPoolSongId==-1){
									counter++;
									soundPoolSongId = soundPool.load(context, soundID, counter);
								}
							musicSelected= musicRock[pos];
							txtMusicSelected.setText(musicSelected);
							
						}
						else{
							
							musicSelected= musicRock[pos];
							txtMusicSelected.setText(musicSelected);
							soundID=soundsRock[pos];
							counter=counter++;
							soundPool.unload(soundPoolSongId);
							soundPoolSongId = soundPool.load(context, soundID, counter);
							if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
							
						}
					}
					// The picker closes whether the row loaded or the paid-version prompt opened.
					alertDialog.dismiss();
					break;
				
				// HipHop frees pos 0 to 9; pos 10 "Hip_GlasHouse" is the first locked row.
				case 2:
					if(pos>9){
						buyFullVersionDialog();
					}
					else{
						if(plays){
						soundID=soundsHipHop[pos];
					
						soundPool.stop(soundPoolSongId);		
						soundPool.release();
						soundPool=null;
						createSoundPoolAndAddListeners();
						counter=counter++;
						 soundPoolSongId = soundPool.load(context, soundID, counter);
						 if(soundPoolSongId==-1){
								counter++;
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
						musicSelected= musicHipHop[pos];
						txtMusicSelected.setText(musicSelected);
						}
						else{
							
							musicSelected= musicHipHop[pos];
							txtMusicSelected.setText(musicSelected);
							soundID=soundsHipHop[pos];
							counter=counter++;
							soundPool.unload(soundPoolSongId);
							soundPoolSongId = soundPool.load(context, soundID, counter);
							if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
							
						}
					}
					alertDialog.dismiss();
					break;
				
				// RaggaeLatin frees pos 0 to 8, that is "R&L_01" through "R&L_09".
				case 3:
					if(pos>8){
						buyFullVersionDialog();
					}
					else{
						if(plays){
						soundID=soundsRaggaeLatin[pos];
						
						soundPool.stop(soundPoolSongId);	
						soundPool.release();
						soundPool=null;
						createSoundPoolAndAddListeners();
						counter=counter++;
						 soundPoolSongId = soundPool.load(context, soundID, counter);
						 if(soundPoolSongId==-1){
								counter++;
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
						musicSelected= musicRaggaeLatin[pos];
						txtMusicSelected.setText(musicSelected);
						}
						else{
							
							musicSelected= musicRaggaeLatin[pos];
							txtMusicSelected.setText(musicSelected);
							soundID=soundsRaggaeLatin[pos];
							counter=counter++;
							soundPool.unload(soundPoolSongId);
							soundPoolSongId = soundPool.load(context, soundID, counter);
							if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
							
						}
					}
					alertDialog.dismiss();
					break;
				
				// TranseHouse frees pos 0 to 17, which is 18 of 34 rows.
				case 4:
					if(pos>17){
						buyFullVersionDialog();
					}
					else{
						if(plays){
						soundID=soundsTranse[pos];
					
						soundPool.stop(soundPoolSongId);	
						soundPool.release();
						soundPool=null;
						createSoundPoolAndAddListeners();
						counter=counter++;
						 soundPoolSongId = soundPool.load(context, soundID, counter);
						 if(soundPoolSongId==-1){
								counter++;
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
						musicSelected= musicTranseHouse[pos];
						txtMusicSelected.setText(musicSelected);
						}
						else{
							
							musicSelected= musicTranseHouse[pos];
							txtMusicSelected.setText(musicSelected);
							soundID=soundsTranse[pos];
							counter=counter++;
							soundPool.unload(soundPoolSongId);
							soundPoolSongId = soundPool.load(context, soundID, counter);
							if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
							
						}
					}
					alertDialog.dismiss();
					break;
				
				// SwingJazz uses the same limit as TranseHouse: pos 0 to 17 are free.
				case 5:
					if(pos>17){
						buyFullVersionDialog();
					}
					else{
						if(plays){
						soundID=soundsSwingJazz[pos];
						
						soundPool.stop(soundPoolSongId);
						soundPool.release();
						soundPool=null;
						createSoundPoolAndAddListeners();
						counter=counter++;
						 soundPoolSongId = soundPool.load(context, soundID, counter);
						 if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
						musicSelected= musicSwingJazz[pos];
						txtMusicSelected.setText(musicSelected);
						}
					else{
						
						musicSelected= musicSwingJazz[pos];
						txtMusicSelected.setText(musicSelected);
						soundID=soundsSwingJazz[pos];
						counter=counter++;
						soundPool.unload(soundPoolSongId);
						soundPoolSongId = soundPool.load(context, soundID, counter);
						if(soundPoolSongId==-1){
							soundPoolSongId = soundPool.load(context, soundID, counter);
						}
						
					}
					}
					alertDialog.dismiss();
					break;
				
				// Bonus frees pos 0 to 13, from "B_60sBeat" through "B_Indian03".
				case 6:
					if(pos>13){
						buyFullVersionDialog();
					}
					else{
						if(plays){
						soundID=soundsBonus[pos];
					
						soundPool.stop(soundPoolSongId);
						soundPool.release();
						soundPool=null;
						createSoundPoolAndAddListeners();
						counter=counter++;
						 soundPoolSongId = soundPool.load(context, soundID, counter);
						 if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
						musicSelected= musicBonus[pos];
						txtMusicSelected.setText(musicSelected);
						}
						else{
							
							musicSelected= musicBonus[pos];
							txtMusicSelected.setText(musicSelected);
							soundID=soundsBonus[pos];
							counter=counter++;
							soundPool.unload(soundPoolSongId);
							soundPoolSongId = soundPool.load(context, soundID, counter);
							if(soundPoolSongId==-1){
								soundPoolSongId = soundPool.load(context, soundID, counter);
							}
							
						}
					}
					alertDialog.dismiss();
					break;
				}	
			}
		});
			
		 // Runs after setContentView so the window wraps the list's content and sits centred on
		 // the screen.
		 alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
         alertDialog.getWindow().setGravity(Gravity.CENTER);
         alertDialog.show();
			} catch(Exception e) {
                e.printStackTrace();
                }
		}
		/**
		 * Sets the seek bar range to the music stream's maximum index and its position to the
		 * current index. Any exception here is printed, and the bar is then left without a
		 * listener.
		 */
		private void initControls() {
			try
			{
				// set the seek bar range to the music stream volume
				audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				volumeSeekbar.setMax(audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			
				volumeSeekbar.setProgress(audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC));
				// For example, index 7 out of a maximum of 15 gives volume 7.0f for the next play
				// call.
				volume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				volumeSeekbar
						.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {
							}

							@Override
							public void onProgressChanged(SeekBar seekBar, int progress,
									boolean fromUser) {
								// Moving the bar sets the system music-stream volume directly
								// (flag 0, so no system UI), and the running loop follows that
								// change. The field is read again so the next play uses the value
								// the system actually applied.
								audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
								volume=audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
							}
						});
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
		}
		
		/**
		 * Shows a one-button alert with an empty handler; as with any AlertDialog button, tapping
		 * it just dismisses the dialog.
		 */
		public void buyFullVersionDialog(){
			
			
			AlertDialog dialog = new AlertDialog.Builder(this)
		    .setTitle("Alert")
		    .setMessage("Please download paid version to unlock this ."  )
		    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) {
		    		
		            }
		     })
		     .setIcon(android.R.drawable.ic_dialog_alert)
		     .show();
		}
}
