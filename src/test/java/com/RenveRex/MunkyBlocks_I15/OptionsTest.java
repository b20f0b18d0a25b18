/*
 * Checks the options screen, the sound modes and the credits from simulated input. Tests open the
 * options from the menu's cog, then tap rows at fixed screen points or move the highlight by keys.
 * The resulting state is read from m_Set, bb_.g_iCadeControls, the saved state string and the soft
 * keyboard's visibility. The audio test calls the game's play methods directly and inspects
 * bb_audio's streams and music player. The last test checks Text's centring through the sprite
 * buffer.
 */
package com.RenveRex.MunkyBlocks_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class OptionsTest extends GameTest{
	// The options: the back cog at (100,60), then rows at y 130 (sound), 170 (iCade), 220 (credits).
	void openOptions(){
		start();
		for(int t_i=0;t_i<8;t_i++){
			press(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		press(KeyEvent.KEYCODE_ENTER);
		frames(40);
		assertEquals(1,game.m_OptionsOn);
	}

	boolean softKeyboardShown(){
		// Reads the keyboard state through Robolectric's InputMethodManager shadow, which records
		// show and hide requests.
		return shadowOf((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	@Test
	public void theSoundRowCyclesItsFourModesAndBackSaves(){
		openOptions();
		int[] t_modes=new int[4];
		for(int t_i=0;t_i<4;t_i++){
			// y 140 falls in the sound row. From the default mode 1, each tap steps one mode on
			// and wraps from 3 to 0, giving 2, 3, 0, 1.
			tap(400,140);
			t_modes[t_i]=game.m_Set[5];
		}
		assertEquals("[2, 3, 0, 1]",Arrays.toString(t_modes));
		// A fifth tap leaves mode 2, and closing by the cog must write it as field 5 of the
		// |-separated state.
		tap(400,140);
		tap(100,60);
		assertEquals(0,game.m_OptionsOn);
		assertEquals("2",bb_app.g_LoadState().split("\\|")[5]);
	}

	@Test
	public void effectsPlayInModesOneAndTwoAndMusicInOneAndThree(){
		// Every media source is given a 60000 ms length, so the shadow MediaPlayer can start and
		// report isPlaying.
		ShadowMediaPlayer.setMediaInfoProvider(t_source->new ShadowMediaPlayer.MediaInfo(60000,0));
		start();
		String t_played="";
		for(int t_mode=0;t_mode<4;t_mode++){
			game.m_Set[5]=t_mode;
			// Clearing the stream slots first means any non-zero slot afterwards was set by this
			// PlaySFX call.
			Arrays.fill(bb_audio.g_stream,0);
			game.p_PlaySFX(99,1.0f,1.0f,0.0f);
			game.p_PlayTune("heroic",1);
			boolean t_effect=Arrays.stream(bb_audio.g_stream).anyMatch(t_stream->t_stream!=0);
			boolean t_music=bb_audio.g_music!=null && bb_audio.g_music.isPlaying();
			t_played+=(t_effect ? "E" : "-")+(t_music ? "M" : "-")+" ";
		}
		// One two-letter code per mode 0 to 3: mode 0 plays nothing, 1 both, 2 effects only, 3
		// music only.
		assertEquals("-- EM E- -M ",t_played);
	}

	@Test
	public void theICadeRowFlipsOncePerPressAndTogglesTheKeyboard(){
		openOptions();
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		press(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(2,game.m_OptionsSelect);
		// Enter held for ten frames must flip the iCade setting just once, 0 to 1, and showing the
		// soft keyboard goes with it. A second press turns both off.
		keyDown(KeyEvent.KEYCODE_ENTER);
		frames(10);
		keyUp(KeyEvent.KEYCODE_ENTER);
		frames(2);
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(softKeyboardShown());
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(0,bb_.g_iCadeControls);
		assertFalse(softKeyboardShown());
	}

	@Test
	public void aTapBetweenTheSoundAndICadeRowsActsOnTheRowItHighlights(){
		openOptions();
		// y 163 lies between the sound row (130) and the iCade row (170). The tap highlights and
		// flips the iCade row and leaves the sound mode at 1.
		tap(400,163);
		assertEquals(1,game.m_Set[5]);
		assertEquals(2,game.m_OptionsSelect);
		assertEquals(1,bb_.g_iCadeControls);
	}

	@Test
	public void theCreditsRowOpensTheCredits(){
		openOptions();
		tap(150,230);
		assertEquals(0,game.m_OptionsOn);
		assertEquals(1,game.m_CreditsOn);
	}

	@Test
	public void theLogoButtonOpensCreditsThatScrollThroughEveryLineAndATapCloses(){
		start();
		tap(730,32);
		assertEquals(1,game.m_CreditsOn);
		// held down, the lines move on one every nine frames; m_m is the last line's entry
		Set<Integer> t_shown=new HashSet<Integer>();
		keyDown(KeyEvent.KEYCODE_DPAD_DOWN);
		// At one line per nine frames, 200 frames cover about 22 steps. The set's size must equal
		// the number of credit lines.
		for(int t_i=0;t_i<200;t_i++){
			frames(1);
			t_shown.add(game.m_m);
		}
		keyUp(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(bb_.g_CreditText.length,t_shown.size());
		frames(2);
		// After two frames a tap anywhere, here the centre, closes the credits.
		tap(400,240);
		assertEquals(0,game.m_CreditsOn);
	}

	@Test
	public void keyFifteenOpensTheCreditsAndAKeyClosesThem(){
		start();
		press(KeyEvent.KEYCODE_N);
		assertEquals(1,game.m_CreditsOn);
		press(KeyEvent.KEYCODE_Z);
		assertEquals(0,game.m_CreditsOn);
	}

	@Test
	public void centredTextIsCentredOnItsAnchor(){
		start();
		// p_CLS2D empties the sprite buffer, so the glyph written next is entry 0 and its x is
		// slot 1.
		game.p_CLS2D(0,0,0,1);
		game.p_Text(100,50,"5",1,1);
		assertEquals(15,game.m_sprtup);
		assertEquals(100.0f,game.m_sprt[1],0.001f);
		game.p_CLS2D(0,0,0,1);
		game.p_Text(100,50,"55",1,1);
		// Two glyphs sit 7 apart, centred on the anchor: 100 - 3.5 = 96.5 and 100 + 3.5 = 103.5,
		// the second at slot 16 (entry 1, slot 1).
		assertEquals(96.5f,game.m_sprt[1],0.001f);
		assertEquals(103.5f,game.m_sprt[16],0.001f);
	}
}
