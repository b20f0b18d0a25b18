/*
 * Android key, touch, motion and sensor events reach the g_On* handlers, are turned into fixed
 * codes and written into arrays that the game's update reads through the getters; g_EndUpdate then
 * zeroes the hit counts and the character queue. Down arrays hold 0 or 1 for the current state,
 * while hit arrays count presses begun since the last clear, so a key held over many updates
 * yields one hit. Gamepads are mapped to at most four ports by device id.
 */
package com.RenveRex.MunkyBlocks_I15;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayDeque;
import java.util.Arrays;

// Input state in Monkey key codes, fed by c_GameActivity's Android events. Hits and typed
// characters count between two updates.
class bb_input{
	/**
	 * Indexed by the codes g_KeyCode returns, all below 512 (the largest is 416).
	 */
	static int[] g_keyDown=new int[512];
	static int[] g_keyHits=new int[512];
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	/**
	 * Indexed by pointer id; ids of 10 or more are ignored, and slot 0 also serves as the mouse.
	 */
	static int[] g_touchDown=new int[10];
	static int[] g_touchHits=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	// Gamepads by Android device id, in the order they are first used; 16 buttons and 2 sticks each.
	static int[] g_joyDevice={-1,-1,-1,-1};
	static int[][] g_joyDown=new int[4][16];
	static int[][] g_joyHits=new int[4][16];
	/**
	 * Per port: AXIS_X and AXIS_Y at 0 and 1, AXIS_Z and AXIS_RZ at 2 and 3, matching the stick*2
	 * indexing of g_JoyX and g_JoyY.
	 */
	static float[][] g_joyAxis=new float[4][4];
	static float g_accelX=.0f;
	static float g_accelY=.0f;
	static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	static float g_MouseX(){
		return g_touchX[0];
	}
	static float g_MouseY(){
		return g_touchY[0];
	}
	static int g_MouseDown(int t_button){
		return g_touchDown[0];
	}
	static int g_MouseHit(int t_button){
		return g_touchHits[0];
	}
	static int g_TouchDown(int t_index){
		return g_touchDown[t_index];
	}
	static float g_TouchX(int t_index){
		return g_touchX[t_index];
	}
	static float g_TouchY(int t_index){
		return g_touchY[t_index];
	}
	static InputMethodManager g_Keyboard(){
		return (InputMethodManager)bb_app.g_activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	static void g_EnableKeyboard(){
		g_Keyboard().showSoftInput(bb_app.g_activity.m_view,0);
	}
	static void g_DisableKeyboard(){
		g_Keyboard().hideSoftInputFromWindow(bb_app.g_activity.m_view.getWindowToken(),0);
	}
	static int g_GetChar(){
		Integer t_char=g_chars.poll();
		// Gives 0 when the queue is empty; each call removes one character, oldest first.
		return t_char==null ? 0 : t_char;
	}
	static int g_JoyDown(int t_button,int t_port){
		return g_joyDown[t_port][t_button];
	}
	static int g_JoyHit(int t_button,int t_port){
		return g_joyHits[t_port][t_button];
	}
	static float g_JoyX(int t_stick,int t_port){
		return g_joyAxis[t_port][t_stick*2];
	}
	static float g_JoyY(int t_stick,int t_port){
		return g_joyAxis[t_port][t_stick*2+1];
	}
	static float g_AccelX(){
		return g_accelX;
	}
	static float g_AccelY(){
		return g_accelY;
	}
	// Called after each update: hits and typed characters start counting again.
	static void g_EndUpdate(){
		Arrays.fill(g_keyHits,0);
		Arrays.fill(g_touchHits,0);
		for(int[] t_hits : g_joyHits){
			Arrays.fill(t_hits,0);
		}
		g_chars.clear();
	}
	/**
	 * Letters map to 65-90, digits to 48-57 and F1-F12 to 112-123, so KEYCODE_C gives 65+2=67;
	 * unlisted keys give 0, which g_OnKey treats as unknown.
	 */
	static int g_KeyCode(int t_code){
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z){
			return 65+t_code-KeyEvent.KEYCODE_A;
		}
		if(t_code>=KeyEvent.KEYCODE_0 && t_code<=KeyEvent.KEYCODE_9){
			return 48+t_code-KeyEvent.KEYCODE_0;
		}
		if(t_code>=KeyEvent.KEYCODE_F1 && t_code<=KeyEvent.KEYCODE_F12){
			return 112+t_code-KeyEvent.KEYCODE_F1;
		}
		switch(t_code){
			case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
			case KeyEvent.KEYCODE_DPAD_UP: return 38;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
			case KeyEvent.KEYCODE_SPACE: return 32;
			case KeyEvent.KEYCODE_ENTER: return 13;
			case KeyEvent.KEYCODE_ESCAPE: return 27;
			case KeyEvent.KEYCODE_DEL: return 8;
			case KeyEvent.KEYCODE_FORWARD_DEL: return 46;
			case KeyEvent.KEYCODE_GRAVE: return 192;
			case KeyEvent.KEYCODE_SHIFT_LEFT: case KeyEvent.KEYCODE_SHIFT_RIGHT: return 16;
			case KeyEvent.KEYCODE_CTRL_LEFT: case KeyEvent.KEYCODE_CTRL_RIGHT: return 17;
			case KeyEvent.KEYCODE_BACK: return 416;
		}
		return 0;
	}
	static int g_JoyButton(int t_code){
		switch(t_code){
			case KeyEvent.KEYCODE_BUTTON_A: return 0;
			case KeyEvent.KEYCODE_BUTTON_B: return 1;
			case KeyEvent.KEYCODE_BUTTON_X: return 2;
			case KeyEvent.KEYCODE_BUTTON_Y: return 3;
			case KeyEvent.KEYCODE_BUTTON_L1: return 4;
			case KeyEvent.KEYCODE_BUTTON_R1: return 5;
			case KeyEvent.KEYCODE_BUTTON_SELECT: case KeyEvent.KEYCODE_BACK: return 6;
			case KeyEvent.KEYCODE_BUTTON_START: return 7;
			case KeyEvent.KEYCODE_DPAD_LEFT: return 8;
			case KeyEvent.KEYCODE_DPAD_UP: return 9;
			case KeyEvent.KEYCODE_DPAD_RIGHT: return 10;
			case KeyEvent.KEYCODE_DPAD_DOWN: return 11;
			case KeyEvent.KEYCODE_MENU: return 14;
		}
		// Buttons 12 and 13 are never assigned here; -1 marks a key that is not a pad button.
		return -1;
	}
	static boolean g_IsPad(int t_source){
		return (t_source&InputDevice.SOURCE_GAMEPAD)==InputDevice.SOURCE_GAMEPAD || (t_source&InputDevice.SOURCE_JOYSTICK)==InputDevice.SOURCE_JOYSTICK;
	}
	/**
	 * Returns the port already holding this device, else claims the first free one (-1 marks
	 * free); a fifth device gets -1, so its events go on to Android.
	 */
	static int g_Port(int t_device){
		for(int t_port=0;t_port<4;t_port++){
			if(g_joyDevice[t_port]==t_device || g_joyDevice[t_port]==-1){
				g_joyDevice[t_port]=t_device;
				return t_port;
			}
		}
		return -1;
	}
	static void g_SetJoy(int t_port,int t_button,boolean t_down){
		// Counts a hit only on the change from up to down, so further down events while held add
		// nothing.
		if(t_down && g_joyDown[t_port][t_button]==0){
			g_joyHits[t_port][t_button]+=1;
		}
		g_joyDown[t_port][t_button]=t_down ? 1 : 0;
	}
	// Returns false for keys the game does not know, so Android handles them.
	static boolean g_OnKey(KeyEvent t_event){
		boolean t_down=t_event.getAction()==KeyEvent.ACTION_DOWN;
		if(t_event.getAction()==KeyEvent.ACTION_MULTIPLE){
			return false;
		}
		// Pad sources are checked first, so a pad's d-pad or back key lands in the joystick
		// arrays, never in g_keyDown.
		if(g_IsPad(t_event.getSource())){
			int t_button=g_JoyButton(t_event.getKeyCode());
			int t_port=g_Port(t_event.getDeviceId());
			if(t_button<0 || t_port<0){
				return false;
			}
			g_SetJoy(t_port,t_button,t_down);
			return true;
		}
		// Characters are queued before the key-code check, so they arrive even for keys g_KeyCode
		// does not know.
		if(t_down && t_event.getUnicodeChar()>0){
			g_chars.add(t_event.getUnicodeChar());
		}
		int t_key=g_KeyCode(t_event.getKeyCode());
		if(t_key==0){
			return false;
		}
		if(t_down && g_keyDown[t_key]==0){
			g_keyHits[t_key]+=1;
		}
		g_keyDown[t_key]=t_down ? 1 : 0;
		return true;
	}
	static void g_OnTouch(MotionEvent t_event){
		int t_action=t_event.getActionMasked();
		// Every pointer's position is refreshed because one event carries all of them; a cancel
		// releases each listed pointer.
		for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
			int t_id=t_event.getPointerId(t_i);
			if(t_id<10){
				g_touchX[t_id]=t_event.getX(t_i);
				g_touchY[t_id]=t_event.getY(t_i);
				if(t_action==MotionEvent.ACTION_CANCEL){
					g_touchDown[t_id]=0;
				}
			}
		}
		// The action index names the pointer that went down or up; for a move it is 0 and neither
		// branch below applies.
		int t_id=t_event.getPointerId(t_event.getActionIndex());
		if(t_id>=10){
			return;
		}
		if(t_action==MotionEvent.ACTION_DOWN || t_action==MotionEvent.ACTION_POINTER_DOWN){
			g_touchDown[t_id]=1;
			g_touchHits[t_id]+=1;
		}
		if(t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_POINTER_UP){
			g_touchDown[t_id]=0;
		}
	}
	// Sticks and the hat (a d-pad that reports as axes) of a gamepad.
	static boolean g_OnMotion(MotionEvent t_event){
		if(!g_IsPad(t_event.getSource()) || t_event.getActionMasked()!=MotionEvent.ACTION_MOVE){
			return false;
		}
		int t_port=g_Port(t_event.getDeviceId());
		if(t_port<0){
			return false;
		}
		g_joyAxis[t_port][0]=t_event.getAxisValue(MotionEvent.AXIS_X);
		g_joyAxis[t_port][1]=t_event.getAxisValue(MotionEvent.AXIS_Y);
		g_joyAxis[t_port][2]=t_event.getAxisValue(MotionEvent.AXIS_Z);
		g_joyAxis[t_port][3]=t_event.getAxisValue(MotionEvent.AXIS_RZ);
		// Hat values beyond 0.5 either way press buttons 8 to 11, the same left, up, right and
		// down that g_JoyButton gives the d-pad keys.
		float t_hatX=t_event.getAxisValue(MotionEvent.AXIS_HAT_X);
		float t_hatY=t_event.getAxisValue(MotionEvent.AXIS_HAT_Y);
		g_SetJoy(t_port,8,t_hatX<-0.5f);
		g_SetJoy(t_port,10,t_hatX>0.5f);
		g_SetJoy(t_port,9,t_hatY<-0.5f);
		g_SetJoy(t_port,11,t_hatY>0.5f);
		return true;
	}
	// Accelerometer readings in m/s^2, turned into g with x growing as the device tilts right.
	static void g_OnAccel(float[] t_values){
		// A reading of -4.9 on x gives g_accelX about 0.5.
		g_accelX=-t_values[0]/9.81f;
		g_accelY=t_values[1]/9.81f;
	}
}
