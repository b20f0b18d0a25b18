/*
 * Drives the pack menu through simulated keys, taps and drags, and checks the selected pack, the
 * game mode and the drawn text. Each test starts the game with start() from the shared GameTest
 * base, then reads the game's fields directly. Where a step leaves the menu animating, the test
 * lets frames pass before the next touch, so taps hit the settled layout. textIn reads back what
 * was drawn by scanning the sprite buffer.
 */
package com.RenveRex.MunkyBlocks_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;

public class MenuTest extends GameTest{
	// In an 800x480 landscape screen the packs lie in a row at y 384, the selected one at x 400.
	@Test
	public void thePacksAreBrowsedByKeysTapsAndDrags(){
		start();
		// The menu opens with pack 1 selected, so every step below counts from 1.
		assertEquals(1,game.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		// S moves the selection like DPAD_RIGHT: two steps take it from 1 to 3.
		press(KeyEvent.KEYCODE_S);
		assertEquals(3,game.m_MenuSelect);
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(2,game.m_MenuSelect);
		frames(30);
		// A tap one slot right of the centre selects the pack drawn there, 2 becomes 3, and does
		// not open it, since m_GameMode stays 1.
		tap(400+88,384);
		assertEquals(3,game.m_MenuSelect);
		frames(30);
		touch(MotionEvent.ACTION_DOWN,600,250);
		// Thirty move events from x 590 down to 300, one frame apart, make a leftward drag of 300
		// pixels that must scroll past pack 4 while staying in the menu.
		for(int t_x=590;t_x>=300;t_x-=10){
			frames(1);
			touch(MotionEvent.ACTION_MOVE,t_x,250);
		}
		touch(MotionEvent.ACTION_UP,300,250);
		frames(60);
		assertTrue(game.m_MenuSelect>4);
		assertEquals(1,game.m_GameMode);
	}

	@Test
	public void packTwoOpensOnceTheFirstPacksBestIsAboveTwo(){
		start();
		// A best of exactly 2 on pack 1 keeps pack 2 shut, so Enter leaves the mode at 1. Raising
		// it to 3 makes the same Enter start play (mode 10) with game type 2.
		game.m_High[0]=2;
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(1,game.m_GameMode);
		game.m_High[0]=3;
		press(KeyEvent.KEYCODE_ENTER);
		assertEquals(10,game.m_GameMode);
		assertEquals(2,game.m_GameType);
	}

	@Test
	public void theCogOpensTheOptions(){
		start();
		for(int t_i=0;t_i<8;t_i++){
			press(KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		// Eight presses from pack 1 end at entry 9, the cog, which is then tapped at the centre
		// slot.
		assertEquals(9,game.m_MenuSelect);
		frames(30);
		tap(400,384);
		assertEquals(1,game.m_OptionsOn);
		assertEquals(1,game.m_GameMode);
	}

	// The glyphs drawn in the last frame in the given colour, as text.
	String textIn(float t_r,float t_g,float t_b){
		StringBuilder t_text=new StringBuilder();
		// Each sprite takes 15 floats up to m_sprtup. An entry counts when it uses the font
		// texture and slots 10 to 12 match the colour, and slot 6 plus 32 gives the character,
		// e.g. 20 becomes '4'.
		for(int t_n=0;t_n<game.m_sprtup;t_n+=15){
			if(game.m_sprt[t_n]==game.m_J_Font && game.m_sprt[t_n+10]==t_r && game.m_sprt[t_n+11]==t_g && game.m_sprt[t_n+12]==t_b){
				t_text.append((char)(game.m_sprt[t_n+6]+32));
			}
		}
		return t_text.toString();
	}

	@Test
	public void theMenuShowsTheSelectedPacksTopAndLastScores(){
		start();
		game.m_High[0]=4321;
		game.m_High[80]=765;
		frames(2);
		// m_High[0] must show in colour 255,200,100 and m_High[80] in 200,255,100. Two frames are
		// drawn first so the new values reach the sprite buffer.
		assertTrue(textIn(255,200,100).contains("4321"));
		assertTrue(textIn(200,255,100).contains("765"));
	}

	@Test
	public void backQuits(){
		start();
		press(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void escapeQuits(){
		start();
		press(KeyEvent.KEYCODE_ESCAPE);
		assertTrue(activity.isFinishing());
	}
}
