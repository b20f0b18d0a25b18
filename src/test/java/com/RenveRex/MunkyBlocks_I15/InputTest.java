/*
 * Drives the running game with made-up keyboard, gamepad and stick events, and checks how bb_input
 * and the game's reads react: menu steps, pad ports, the g_iCadeControls switch, back keys, and
 * the quit and options screens when g_isOuya is 1.
 */
package com.RenveRex.MunkyBlocks_I15;

import static android.view.KeyEvent.ACTION_DOWN;
import static android.view.KeyEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class InputTest extends GameTest{
	/**
	 * The device id and gamepad source send this event down bb_input's pad branch, not the
	 * keyboard one.
	 */
	void pad(int t_device,int t_action,int t_code){
		activity.dispatchKeyEvent(new KeyEvent(0,0,t_action,t_code,0,0,t_device,0,0,InputDevice.SOURCE_GAMEPAD));
	}

	void padPress(int t_device,int t_code){
		pad(t_device,ACTION_DOWN,t_code);
		frames(2);
		pad(t_device,ACTION_UP,t_code);
		frames(2);
	}

	void stick(int t_device,float t_x,float t_y){
		MotionEvent.PointerProperties t_properties=new MotionEvent.PointerProperties();
		t_properties.toolType=MotionEvent.TOOL_TYPE_UNKNOWN;
		MotionEvent.PointerCoords t_coords=new MotionEvent.PointerCoords();
		t_coords.setAxisValue(MotionEvent.AXIS_X,t_x);
		t_coords.setAxisValue(MotionEvent.AXIS_Y,t_y);
		// A one-pointer move from a joystick source, which g_OnMotion accepts, writing AXIS_X and
		// AXIS_Y to that device's port.
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(0,0,MotionEvent.ACTION_MOVE,1,new MotionEvent.PointerProperties[]{t_properties},new MotionEvent.PointerCoords[]{t_coords},0,0,1,1,t_device,0,InputDevice.SOURCE_JOYSTICK,0));
	}

	@Test
	public void aHeldKeyActsOncePerPress(){
		start();
		// Twenty frames of holding give one hit, so the selection moves only one step to 2, and a
		// D press then moves it one step further.
		keyDown(KeyEvent.KEYCODE_DPAD_RIGHT);
		frames(20);
		keyUp(KeyEvent.KEYCODE_DPAD_RIGHT);
		frames(2);
		assertEquals(2,game.m_MenuSelect);
		press(KeyEvent.KEYCODE_D);
		assertEquals(3,game.m_MenuSelect);
	}

	// Four pads take ports 0 to 3 in the order they are first used.
	@Test
	public void gamepadsBrowseWithStickAndDpadAndTheMenuNotesWhichStarted(){
		start();
		// Key-ups alone claim ports, so devices 11 to 14 take ports 0 to 3 and device 13's A shows
		// at port 2.
		for(int t_device=11;t_device<=14;t_device++){
			pad(t_device,ACTION_UP,KeyEvent.KEYCODE_BUTTON_Y);
		}
		// A full right stick followed by centring moves the selection a single step.
		stick(13,1.0f,0.0f);
		frames(3);
		stick(13,0.0f,0.0f);
		frames(3);
		assertEquals(2,game.m_MenuSelect);
		padPress(14,KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(1,game.m_MenuSelect);
		pad(13,ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_A);
		frames(2);
		assertEquals(1,bb_input.g_JoyDown(0,2));
		assertEquals(0,bb_input.g_JoyDown(0,0));
		assertEquals(2,game.m_PrimaryController);
		assertEquals(1,game.m_KeyPadMouse);
		assertEquals(10,game.m_GameMode);
	}

	@Test
	public void iCadeLettersPressAndReleaseItsButtons(){
		start();
		game.p_iCade(1);
		assertEquals(1,bb_.g_iCadeControls);
		// W is not "up" on iCade: it is the letter the up button sends when pressed
		press(KeyEvent.KEYCODE_D);
		assertEquals(2,game.m_but[5]);
		assertEquals(2,game.m_MenuSelect);
		frames(10);
		assertEquals(2,game.m_MenuSelect);
		// m_but[5] stays set after D's key-up and only C clears it; after that, D can move the
		// selection again.
		press(KeyEvent.KEYCODE_C);
		assertEquals(0,game.m_but[5]);
		press(KeyEvent.KEYCODE_D);
		assertEquals(3,game.m_MenuSelect);
	}

	@Test
	public void playKeyReadsEachDeviceOnlyWhereItCounts(){
		start();
		keyDown(KeyEvent.KEYCODE_W);
		pad(21,ACTION_DOWN,KeyEvent.KEYCODE_BUTTON_B);
		stick(21,-0.5f,0.0f);
		String t_off=""+game.p_PlayKey(0,1,-1)+game.p_PlayKey(0,1,0)+game.p_PlayKey(11,1,0)+game.p_PlayKey(11,1,-1)+game.p_PlayKey(3,1,0)+game.p_PlayKey(3,0,0)+game.p_PlayKey(3,1,1);
		bb_.g_iCadeControls=1;
		String t_on=""+game.p_PlayKey(0,1,-1)+game.p_PlayKey(0,1,0)+game.p_PlayKey(11,1,0)+game.p_PlayKey(11,1,-1)+game.p_PlayKey(3,1,0)+game.p_PlayKey(3,0,0)+game.p_PlayKey(3,1,1);
		// With g_iCadeControls set, only the third read, p_PlayKey(11,1,0), still gives 1.
		assertEquals("1110100",t_off);
		assertEquals("0010000",t_on);
		assertEquals(1,game.p_PlayKeyAll(11,1));
		assertEquals(0,game.p_PlayKey(98,1,-1));
	}

	@Test
	public void backKeysOnOuyaAndElsewhere(){
		start();
		// Grave reads as both 99 and 98 until g_isOuya is 1; after that only escape reads as 98,
		// and 99 stays 0.
		keyDown(KeyEvent.KEYCODE_GRAVE);
		assertEquals(1,game.p_PlayKey(99,1,-1));
		assertEquals(1,game.p_PlayKey(98,1,0));
		bb_.g_isOuya=1;
		assertEquals(0,game.p_PlayKey(99,1,-1));
		assertEquals(0,game.p_PlayKey(98,1,0));
		keyDown(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(1,game.p_PlayKey(98,1,0));
		assertEquals(0,game.p_PlayKey(99,1,-1));
	}

	@Test
	public void f1TogglesTheDebugLineAndF2TheHeadsUpText(){
		start();
		press(KeyEvent.KEYCODE_F1);
		assertEquals(1,bb_.g_DebugMode);
		press(KeyEvent.KEYCODE_F1);
		assertEquals(0,bb_.g_DebugMode);
		press(KeyEvent.KEYCODE_F2);
		assertEquals(1,game.m_ScreenshotMode);
	}

	void startOuya(){
		ShadowBuild.setManufacturer("OUYA");
		start();
		assertEquals(1,bb_.g_isOuya);
	}

	@Test
	public void ouyaAsksBeforeQuittingAndCancelReturns(){
		startOuya();
		// The menu button opens mode 4, A there returns to mode 1, and B in mode 4 finishes the
		// activity.
		padPress(5,KeyEvent.KEYCODE_MENU);
		assertEquals(4,game.m_GameMode);
		padPress(5,KeyEvent.KEYCODE_BUTTON_A);
		assertEquals(1,game.m_GameMode);
		press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(4,game.m_GameMode);
		padPress(5,KeyEvent.KEYCODE_BUTTON_B);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ouyaOptionsMoveTheOverscanWithinOneTo96AndQuit(){
		startOuya();
		// The overscan starts at 64, each R1 adds 16 up to a cap of 96, and each L1 takes 16 off
		// down to a floor of 1: 96 minus six steps is 0, raised to 1.
		assertEquals(64,bb_.g_overscan,0);
		for(int t_i=0;t_i<8;t_i++){
			padPress(5,KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		padPress(5,KeyEvent.KEYCODE_BUTTON_A);
		frames(30);
		assertEquals(1,game.m_OptionsOn);
		padPress(5,KeyEvent.KEYCODE_BUTTON_R1);
		assertEquals(80,bb_.g_overscan,0);
		padPress(5,KeyEvent.KEYCODE_BUTTON_R1);
		padPress(5,KeyEvent.KEYCODE_BUTTON_R1);
		assertEquals(96,bb_.g_overscan,0);
		for(int t_i=0;t_i<7;t_i++){
			padPress(5,KeyEvent.KEYCODE_BUTTON_L1);
		}
		assertEquals(1,bb_.g_overscan,0);
		assertEquals(1,game.m_OptionsOn);
		for(int t_i=0;t_i<3;t_i++){
			padPress(5,KeyEvent.KEYCODE_DPAD_DOWN);
		}
		// Three downs select item 3, and A on it finishes the activity.
		assertEquals(3,game.m_OptionsSelect);
		padPress(5,KeyEvent.KEYCODE_BUTTON_A);
		assertTrue(activity.isFinishing());
	}
}
