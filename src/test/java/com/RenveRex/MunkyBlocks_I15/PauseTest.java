/*
 * Checks the pause panel during play, reached by key or by a tap in the top-left corner. Its
 * resume, retry, options and quit items are chosen by keys or by taps at the points the class
 * comment gives. Each pause or resume is followed by frames, so the panel finishes moving before
 * the next input.
 */
package com.RenveRex.MunkyBlocks_I15;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static android.view.KeyEvent.KEYCODE_ESCAPE;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// In an 800x480 landscape screen the pause panel stops at y 248: resume at 400,248; quit, retry
// and options at x 160, 260 and 540, y 184.
public class PauseTest extends GameTest{
	/**
	 * 20 frames after the key, the panel must be up; both tests that use it pause in the middle of
	 * pack 1.
	 */
	void startAndPause(int t_key){
		start();
		startPack();
		press(t_key);
		frames(20);
		assertEquals(1,game.m_Paused);
	}

	@Test
	public void keysResumeRetryQuitAndOpenTheOptions(){
		startAndPause(KEYCODE_BACK);
		// The panel opens with resume highlighted, so Enter alone resumes.
		press(KEYCODE_ENTER);
		frames(20);
		assertEquals(0,game.m_Paused);
		press(KEYCODE_ESCAPE);
		frames(20);
		// m_plr[1] is moved off its start value so that retry can be seen: it must return to 28
		// and use one of the 3 retries.
		game.m_plr[1]=31;
		press(KEYCODE_DPAD_LEFT);
		press(KEYCODE_ENTER);
		frames(5);
		assertEquals(2,game.m_Retries);
		assertEquals(28,game.m_plr[1],0);
		assertEquals(0,game.m_Paused);
		press(KEYCODE_BACK);
		frames(20);
		// One step right from retry reaches options. After the options close, three steps left
		// come to quit.
		press(KEYCODE_DPAD_RIGHT);
		press(KEYCODE_ENTER);
		assertEquals(1,game.m_OptionsOn);
		frames(40);
		press(KEYCODE_BACK);
		frames(40);
		assertEquals(0,game.m_OptionsOn);
		press(KEYCODE_DPAD_LEFT);
		press(KEYCODE_DPAD_LEFT);
		press(KEYCODE_DPAD_LEFT);
		press(KEYCODE_ENTER);
		assertEquals(1,game.m_EndofGame);
	}

	@Test
	public void touchesResumeRetryAndQuitAndNoRetryIsLeftAtZero(){
		start();
		startPack();
		tap(16,16);
		frames(20);
		assertEquals(1,game.m_Paused);
		tap(400,248);
		frames(20);
		assertEquals(0,game.m_Paused);
		// With no retries left the retry tap does nothing and the panel stays open. With one left
		// it is used and play resumes.
		game.m_Retries=0;
		tap(16,16);
		frames(20);
		tap(260,184);
		assertEquals(0,game.m_Retries);
		assertEquals(1,game.m_Paused);
		game.m_Retries=1;
		tap(260,184);
		assertEquals(0,game.m_Retries);
		frames(20);
		tap(16,16);
		frames(20);
		tap(160,184);
		assertEquals(1,game.m_EndofGame);
	}
}
