/*
 * Wraps the activity for the game: screen size from the view, milliseconds since g_started, the
 * update rate the loop reads, and one saved string in shared preferences. c_GameActivity must set
 * g_activity and g_started in onCreate before any of these are called.
 */
package com.RenveRex.MunkyBlocks_I15;

import android.content.Context;
import android.os.SystemClock;

class bb_app{
	static c_GameActivity g_activity;
	static long g_started=0;
	static int g_updateRate=60;
	static int g_DeviceWidth(){
		return g_activity.m_view.getWidth();
	}
	static int g_DeviceHeight(){
		return g_activity.m_view.getHeight();
	}
	static int g_Millisecs(){
		return (int)(SystemClock.uptimeMillis()-g_started);
	}
	static void g_SetUpdateRate(int t_hertz){
		g_updateRate=t_hertz;
	}
	static String g_LoadState(){
		// When nothing has been saved yet, the default given here is returned.
		return g_activity.getSharedPreferences("state",Context.MODE_PRIVATE).getString("state","");
	}
	static void g_SaveState(String t_state){
		g_activity.getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",t_state).commit();
	}
}
