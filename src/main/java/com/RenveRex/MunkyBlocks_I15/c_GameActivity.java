/*
 * Owns the game and drives it from a main-thread Handler. The view's first nonzero size creates
 * the frame bitmap and canvas, runs p_OnCreate and posts the first tick; each tick runs
 * p_OnUpdate, clears input hits, runs p_OnRender into the bitmap, invalidates the view so it
 * copies that bitmap to the screen, and posts itself again. Pause and resume stop and restart the
 * tick around the game's suspend and resume hooks.
 */
package com.RenveRex.MunkyBlocks_I15;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// The start: creates the game, shows it full screen and runs its loop on the main thread.
public class c_GameActivity extends Activity implements SensorEventListener{
	c_MyApp m_game;
	c_GameView m_view;
	Handler m_handler=new Handler(Looper.getMainLooper());
	Bitmap m_frame;
	int m_created=0;
	int m_paused=0;
	final Runnable m_tick=new Runnable(){
		public void run(){
			p_Tick();
		}
	};

	// The full-screen view: hands touches to bb_input and shows the last frame.
	static class c_GameView extends View{
		c_GameView(Context t_context){
			super(t_context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}
		@Override
		protected void onSizeChanged(int t_w,int t_h,int t_oldw,int t_oldh){
			((c_GameActivity)getContext()).p_Resized(t_w,t_h);
		}
		@Override
		public boolean onTouchEvent(MotionEvent t_event){
			bb_input.g_OnTouch(t_event);
			return true;
		}
		@Override
		protected void onDraw(Canvas t_canvas){
			// Only copies the bitmap that the last p_OnRender drew; rendering happens in p_Tick,
			// not here.
			Bitmap t_frame=((c_GameActivity)getContext()).m_frame;
			if(t_frame!=null){
				t_canvas.drawBitmap(t_frame,0,0,null);
			}
		}
	}

	@Override
	protected void onCreate(Bundle t_state){
		super.onCreate(t_state);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		bb_app.g_activity=this;
		bb_app.g_started=SystemClock.uptimeMillis();
		bb_.g_isOuya="OUYA".equalsIgnoreCase(Build.MANUFACTURER) ? 1 : 0;
		m_game=(new c_MyApp()).m_MyApp_new();
		m_view=new c_GameView(this);
		setContentView(m_view);
		m_view.requestFocus();
	}
	// The game starts once the view has its size; a later size gets a new frame of that size.
	void p_Resized(int t_w,int t_h){
		if(t_w<=0 || t_h<=0){
			return;
		}
		// Each size change replaces the bitmap and canvas, so the screen holds nothing new until
		// the next render.
		m_frame=Bitmap.createBitmap(t_w,t_h,Bitmap.Config.ARGB_8888);
		bb_graphics.g_canvas=new Canvas(m_frame);
		if(m_created==0){
			m_created=1;
			if(p_Run(()->m_game.p_OnCreate())){
				m_handler.post(m_tick);
			}
		}
	}
	// Runs one of the game's hooks; false when the game quit with error("").
	boolean p_Run(Runnable t_hook){
		try{
			t_hook.run();
			return true;
		}catch(RuntimeException t_e){
			if(!"".equals(t_e.getMessage())){
				throw t_e;
			}
			// Cancelling the pending tick keeps any hook from running after finish().
			m_handler.removeCallbacks(m_tick);
			finish();
			return false;
		}
	}
	void p_Tick(){
		boolean t_running=p_Run(()->m_game.p_OnUpdate());
		// Hits are cleared even when the update quit, and before rendering, so p_OnRender sees
		// them already zeroed.
		bb_input.g_EndUpdate();
		if(t_running && p_Run(()->m_game.p_OnRender())){
			m_view.invalidate();
			// At the default 60 Hz the delay is 1000/60=16 ms by integer division; max(1,...)
			// keeps a zero rate from dividing by zero.
			m_handler.postDelayed(m_tick,1000/Math.max(1,bb_app.g_updateRate));
		}
	}
	@Override
	protected void onPause(){
		super.onPause();
		((SensorManager)getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		// m_created skips a pause that comes before the game exists; m_paused lets onResume
		// restart only a loop a pause stopped, since p_Resized starts the first one.
		if(m_created==1){
			m_handler.removeCallbacks(m_tick);
			m_paused=1;
			p_Run(()->m_game.p_OnSuspend());
			bb_audio.g_PauseMusic();
		}
	}
	@Override
	protected void onResume(){
		super.onResume();
		SensorManager t_sensors=(SensorManager)getSystemService(SENSOR_SERVICE);
		Sensor t_accel=t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(t_accel!=null){
			t_sensors.registerListener(this,t_accel,SensorManager.SENSOR_DELAY_GAME);
		}
		if(m_paused==1){
			m_paused=0;
			if(p_Run(()->m_game.p_OnResume())){
				m_handler.post(m_tick);
			}
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent t_event){
		return bb_input.g_OnKey(t_event) || super.dispatchKeyEvent(t_event);
	}
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent t_event){
		return bb_input.g_OnMotion(t_event) || super.dispatchGenericMotionEvent(t_event);
	}
	@Override
	public void onSensorChanged(SensorEvent t_event){
		bb_input.g_OnAccel(t_event.values);
	}
	@Override
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy){
	}
}
