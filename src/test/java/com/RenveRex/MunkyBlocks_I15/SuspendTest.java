/*
 * Checks how the game reacts to the activity being paused, resumed and given a new screen
 * configuration. Pausing must save and stop both the update loop and the music. Resuming in play
 * brings up the pause panel, while resuming in the menu does not. A configuration change keeps the
 * same activity, reloads the art at a new scale and lays out the screens again, with frames run
 * after each step.
 */
package com.RenveRex.MunkyBlocks_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SuspendTest extends GameTest{
	@Test
	public void leavingSavesAndStopsTheLoopAndComingBackToAGameShowsThePause(){
		start();
		startPack();
		game.m_High[3]=7;
		controller.pause();
		// m_High[3] is written to field 41 (35+6) of the state by the pause itself, without a call
		// to p_Save.
		assertEquals("7",bb_app.g_LoadState().split("\\|")[35+6]);
		assertFalse(bb_audio.g_music.isPlaying());
		// m_lmsu must stay put for 30 frames while paused and change after resume, showing the
		// loop stopped and then ran again.
		int t_updated=game.m_lmsu;
		frames(30);
		assertEquals(t_updated,game.m_lmsu);
		controller.resume();
		frames(30);
		assertNotEquals(t_updated,game.m_lmsu);
		assertEquals(1,game.m_Paused);
		assertEquals(10,game.m_GameMode);
		// The music stays off on return until the resume tap at 400,248.
		assertFalse(bb_audio.g_music.isPlaying());
		tap(400,248);
		frames(20);
		assertEquals(0,game.m_Paused);
		assertTrue(bb_audio.g_music.isPlaying());
	}

	@Test
	public void comingBackToTheMenuShowsNoPause(){
		start();
		controller.pause();
		controller.resume();
		frames(30);
		assertEquals(0,game.m_Paused);
		assertEquals(1,game.m_GameMode);
	}

	/**
	 * setQualifiers changes the simulated screen, and configurationChange passes the new
	 * Configuration to the running activity. 60 frames let the reload finish.
	 */
	void rotate(String t_qualifiers){
		RuntimeEnvironment.setQualifiers(t_qualifiers);
		Configuration t_config=RuntimeEnvironment.getApplication().getResources().getConfiguration();
		controller.configurationChange(t_config);
		frames(60);
	}

	@Test
	public void aNewScreenSizeReloadsTheArtAndLaysTheScreensOut(){
		start();
		assertEquals(2,game.m_J_Retina);
		assertEquals(1,game.m_Orientation);
		rotate("w480dp-h800dp-port");
		// controller.get() returning the same object shows the activity was not recreated.
		assertEquals(activity,controller.get());
		assertEquals(480,activity.m_view.getWidth());
		assertEquals(0,game.m_Orientation);
		assertEquals(480,bb_.g_jscrw,0.01f);
		assertEquals(800,bb_.g_jscrh,0.01f);
		assertEquals(0,game.m_J_Loader);
		assertEquals(1,game.m_GameMode);
		rotate("w1280dp-h720dp-land");
		// A 1280x720 screen gives m_J_Retina 4 in place of the 2 of 800x480.
		assertEquals(4,game.m_J_Retina);
		// the icons: 4 frames of 32 a row, loaded from the 4x file
		assertEquals(128,game.m_imgd[97*3]);
		assertEquals(512,game.m_img[97].m_bitmap.getWidth());
	}
}
