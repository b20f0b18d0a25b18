package com.RenveRex.MunkyBlocks_I15;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

// Starts the game from its launcher activity and plays it with Android events, a frame at a time.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers="w800dp-h480dp-land-mdpi")
public abstract class GameTest{
	ActivityController<c_GameActivity> controller;
	c_GameActivity activity;
	c_MyApp game;

	@Before
	public void freshProcess(){
		// A new process starts with the globals as they are declared.
		bb_.g_DebugMode=0;
		bb_.g_isOuya=0;
		bb_.g_overscan=0;
		bb_.g_iCadeControls=0;
		bb_.g_jscrw=800;
		bb_.g_jscrh=800;
		bb_input.g_joyDevice=new int[]{-1,-1,-1,-1};
		bb_input.g_keyDown=new int[512];
		bb_input.g_touchDown=new int[10];
		bb_input.g_joyDown=new int[4][16];
		bb_input.g_joyAxis=new float[4][4];
		// Stream ids from an earlier test would otherwise make channels look busy.
		bb_audio.g_StopMusic();
		// Every source reports 60 s with no delay, so Robolectric's MediaPlayer can prepare.
		ShadowMediaPlayer.setMediaInfoProvider(t_source->new ShadowMediaPlayer.MediaInfo(60000,0));
		Arrays.fill(bb_audio.g_stream,0);
	}

	@After
	public void stop(){
		// A game that quit has already finished its activity, so it is not torn down again.
		if(controller!=null && !activity.isFinishing()){
			controller.pause().stop().destroy();
		}
	}

	// Launches what the launcher would, and runs until the loader has reached the menu and the
	// menu has slid in.
	void start(){
		Intent t_launch=RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.RenveRex.MunkyBlocks_I15");
		// setup() runs create, start, resume and layout, so the view gets its size and OnCreate
		// runs.
		controller=Robolectric.buildActivity(c_GameActivity.class,t_launch).setup();
		activity=controller.get();
		game=activity.m_game;
		// 80 frames of 16 ms is 1.28 s.
		frames(80);
	}

	void frames(int t_count){
		// 16 ms matches p_Tick's 1000/60 delay, so one frame is about one tick.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L*t_count));
	}

	void keyDown(int t_code){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,t_code));
	}

	void keyUp(int t_code){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,t_code));
	}

	// A key pressed for two frames, then released for two.
	void press(int t_code){
		keyDown(t_code);
		frames(2);
		keyUp(t_code);
		frames(2);
	}

	// Holds the keys until the condition holds (at most five seconds), releases them, and lets the
	// player finish what it started.
	void holdUntil(BooleanSupplier t_done,int... t_codes){
		for(int t_code : t_codes){
			keyDown(t_code);
		}
		// 300 frames of 16 ms is 4.8 s.
		for(int t_i=0;t_i<300 && !t_done.getAsBoolean();t_i++){
			frames(1);
		}
		for(int t_code : t_codes){
			keyUp(t_code);
		}
		assertTrue("held too long",t_done.getAsBoolean());
		settle();
	}

	// Runs until the player stands still: state 0 for two frames running.
	void settle(){
		for(int t_i=0,t_still=0;t_i<300 && t_still<2;t_i++){
			frames(1);
			// Any move resets the count of still frames.
			t_still=game.m_plr[6]==0 ? t_still+1 : 0;
		}
	}

	// Starts the selected pack with the fire key, as a player would.
	void startPack(){
		press(KeyEvent.KEYCODE_ENTER);
		frames(10);
	}

	float x(){
		return game.m_plr[1];
	}

	float y(){
		return game.m_plr[2];
	}

	void touch(int t_action,float t_x,float t_y){
		long t_now=SystemClock.uptimeMillis();
		// The y margin is the overscan scaled by height/width: 64 on an 800x480 view gives 38.4.
		float t_o2=bb_.g_overscan*activity.m_view.getHeight()/activity.m_view.getWidth();
		activity.m_view.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,t_action,t_x*game.m_scaleX+bb_.g_overscan,t_y*game.m_scaleY+t_o2,0));
	}

	// A tap at a point in game units, held for two frames.
	void tap(float t_x,float t_y){
		touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		frames(2);
		touch(MotionEvent.ACTION_UP,t_x,t_y);
		frames(2);
	}
}
