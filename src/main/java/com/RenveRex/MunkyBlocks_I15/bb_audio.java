/*
 * Keeps each channel's stream, rate, volume and pan in parallel arrays, so settings made before a
 * sound starts still apply: g_PlaySound stops the channel, plays at the stored rate, then applies
 * the stored volume and pan. Music is a single MediaPlayer that g_StopMusic releases before a new
 * track and after a failed load, and g_musicPaused keeps pause and resume from repeating. Assets
 * come through the activity, so bb_app.g_activity must be set first.
 */
package com.RenveRex.MunkyBlocks_I15;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;
import java.util.Arrays;

// Sound effects on 32 channels through a SoundPool, music from the assets through a MediaPlayer.
class bb_audio{
	static SoundPool g_pool=new SoundPool.Builder().setMaxStreams(32).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
	// What each channel plays: its stream (0 for none), rate, volume and pan.
	static int[] g_stream=new int[32];
	static float[] g_rate=new float[32];
	static float[] g_volume=new float[32];
	static float[] g_pan=new float[32];
	static{
		// Rate and volume start at 1 so an untouched channel plays at normal speed and full
		// volume; pan stays 0, centred.
		Arrays.fill(g_rate,1.0f);
		Arrays.fill(g_volume,1.0f);
	}
	static MediaPlayer g_music;
	static int g_musicPaused=0;
	static c_Sound g_LoadSound(String t_path){
		try{
			AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path);
			c_Sound t_sound=new c_Sound();
			t_sound.m_id=g_pool.load(t_fd,1);
			t_fd.close();
			return t_sound;
		}catch(IOException t_e){
			return null;
		}
	}
	static void g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_StopChannel(t_channel);
		if(t_sound!=null){
			// Flag bit 1 loops forever (-1), otherwise the sound plays once (0); the 1,1 volume
			// here is replaced by the next line.
			g_stream[t_channel]=g_pool.play(t_sound.m_id,1.0f,1.0f,1,(t_flags&1)!=0 ? -1 : 0,g_rate[t_channel]);
			g_SetChannelVolume(t_channel,g_volume[t_channel]);
		}
	}
	static void g_StopChannel(int t_channel){
		if(g_stream[t_channel]!=0){
			g_pool.stop(g_stream[t_channel]);
			g_stream[t_channel]=0;
		}
	}
	static void g_SetChannelRate(int t_channel,float t_rate){
		g_rate[t_channel]=t_rate;
		g_pool.setRate(g_stream[t_channel],t_rate);
	}
	static void g_SetChannelVolume(int t_channel,float t_volume){
		g_volume[t_channel]=t_volume;
		float t_pan=g_pan[t_channel];
		// Pan only lowers the far side: pan 0.5 at volume 0.8 gives left 0.8*(1-0.5)=0.4 and right
		// 0.8*min(1,1.5)=0.8.
		g_pool.setVolume(g_stream[t_channel],t_volume*Math.min(1.0f,1.0f-t_pan),t_volume*Math.min(1.0f,1.0f+t_pan));
	}
	static void g_SetChannelPan(int t_channel,float t_pan){
		g_pan[t_channel]=t_pan;
		g_SetChannelVolume(t_channel,g_volume[t_channel]);
	}
	static void g_PlayMusic(String t_path,int t_flags){
		g_StopMusic();
		try{
			AssetFileDescriptor t_fd=bb_app.g_activity.getAssets().openFd(t_path);
			g_music=new MediaPlayer();
			g_music.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			t_fd.close();
			g_music.setLooping((t_flags&1)!=0);
			g_music.prepare();
			g_music.start();
		}catch(IOException|RuntimeException t_e){
			bb_std_lang.print("Music "+t_path+": "+t_e);
			g_StopMusic();
		}
	}
	static void g_StopMusic(){
		if(g_music!=null){
			g_music.release();
			g_music=null;
		}
		g_musicPaused=0;
	}
	static void g_PauseMusic(){
		if(g_music!=null && g_musicPaused==0){
			g_music.pause();
			g_musicPaused=1;
		}
	}
	static void g_ResumeMusic(){
		if(g_music!=null && g_musicPaused==1){
			g_music.start();
			g_musicPaused=0;
		}
	}
}
