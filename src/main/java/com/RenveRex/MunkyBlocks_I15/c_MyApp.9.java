package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_Set=new int[25];
	int[] m_High=new int[400];
	int m_Orientation=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_OptionsOn=0;
	int m_m=0;
	float m_CogSpin=.0f;
	int m_y=0;
	int m_x=0;
	int m_Score=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	float[] m_plr=new float[512];
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_EndofGame=0;
	int m_Level=0;
	int m_LevPack=0;
	int m_Tutorial=0;
	int m_Retries=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	/**
	 * Returns 1 when any of the ten touch slots that is down lies strictly inside a box of size fw
	 * by fh centred on fx,fy; edges do not count.
	 */
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Draws and runs the pause overlay each frame. m_PausedMenu marks the keyboard highlight: 0
	 * resume, -1 retry, -2 quit, 1 options.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Backdrop darkens as the panel slides; with jscrh 800 the panel stops at 400, giving
		// alpha 400/640 = 0.625.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		// Slides in 24 px per frame until it reaches half the screen height.
		if(m_PausedMove==1 && (float)(m_PausedIn)<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && (float)(m_PausedIn)>-64.0f){
			m_PausedIn-=24;
		}
		// Once sliding out has carried the panel above -32, the overlay closes.
		if(m_PausedMove==-1 && (float)(m_PausedIn)<-32.0f){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.7f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,160.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect(bb_.g_jscrw/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// Slider knob moves 2.67 px per unit, so the 1..96 range spans about 256 px, the bar
			// width.
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Shoulder keys step by 16; the clamp below keeps the value within 1..96 before it is
			// copied to g_overscan.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		// Setting m_mdis or m_kdis on each action keeps later checks in the same frame from acting
		// on the same press.
		if(p_Button(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,bb_.g_jscrw/2.0f,(float)(m_PausedIn),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			// From resume, keys 3 or 0 move the highlight to retry and key 5 moves it to options.
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f-240.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-166.0f);
			m_y=m_PausedIn-96;
		}
		// Quit drops the panel to -64 and raises m_EndofGame instead of sliding out.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-2){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(100.0f,255.0f,100.0f,1.0f);
		// Retry is drawn faded and ignored once no retries are left.
		if(m_Retries<1){
			p_SetCol(255.0f,100.0f,100.0f,0.5f);
		}
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Retry flags m_plr[95] and costs one retry.
		if(p_Button(97,(float)(m_x),(float)(m_y),2)!=0 && m_mdis==0 && m_Retries>0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_plr[95]=1.0f;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
			m_Retries-=1;
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0 && m_Retries>0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_plr[95]=1.0f;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
				m_Retries-=1;
			}
			// From retry, keys 5 or 8 go back to resume and keys 3 or 0 go on to quit.
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-2;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_Text((float)(m_x),(float)(m_y+48),String.valueOf(m_Retries),1.0f,1.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(bb_.g_jscrw/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The cog spins only while the options screen is closed.
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so key 13 pauses only on Ouya while key 99 pauses anywhere.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			// Pause button stays faint unless m_KeyPadMouse is 2.
			if(m_KeyPadMouse!=2){
				p_Alpha(0.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	/**
	 * Any playing tune is always stopped first; a new one starts only when m_Set[5] is 1 or 3, so
	 * other values leave the game silent.
	 */
	public final int p_PlayTune(String t_fname,int t_floop){
		String t_filename=("sfx/")+t_fname+(".ogg");
		if(m_J_MusicPlaying!=0){
			bb_audio.g_StopMusic();
			m_J_MusicPlaying=0;
		}
		if(m_J_MusicPlaying==0 && (m_Set[5]==1 || m_Set[5]==3)){
			bb_audio.g_PlayMusic(t_filename,t_floop);
			m_J_MusicPlaying=1;
		}
		return 0;
	}
	/**
	 * Counts outside 1..499 keep the previous total. The loop is inclusive, so m_MostStars+1
	 * records of 10 floats are filled; 499 uses up to index 4999, within the 5100 array.
	 */
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
		}
		return 0;
	}
	/**
	 * Only the first float of each 10-float record is cleared, for m_MostParticles+1 records.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	/**
	 * Resets the run state and starts level 1 of the pack chosen by m_GameType, with three
	 * retries.
	 */
	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_Tutorial=0;
		m_Retries=3;
		m_scrx=.0f;
		m_scry=.0f;
		m_aimx=.0f;
		m_aimy=.0f;
		if(bb_.g_HasMusicStream==1){
			p_PlayTune("heroic",1);
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		// Four players go in 100-float blocks from index 100, at x 128 and y at fifths of the
		// screen height.
		for(m_n=1;m_n<=4;m_n=m_n+1){
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=bb_.g_jscrh/5.0f*(float)(m_n);
		}
		m_LevPack=m_GameType;
		m_Level=1;
		p_GetLevel(m_LevPack,m_Level);
		m_plr[12]=4.0f;
		m_plr[6]=0.0f;
		return 0;
	}
	/**
	 * Rank label for m_Score: the first of the ten table entries for m_GameType it equals or
	 * beats. The table holds ten entries per type and m_GameType counts from 1. A score below all
	 * ten gives an empty string. Overwrites the shared m_n and m_m fields.
	 */
	public final String p_MyNth(){
		int t_3=0;
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else{
			if(t_3==2){
				t_fout="2nd";
			}else{
				if(t_3==3){
					t_fout="3rd";
				}else{
					if(t_3==4){
						t_fout="4th";
					}else{
						if(t_3==5){
							t_fout="5th";
						}else{
							if(t_3==6){
								t_fout="6th";
							}else{
								if(t_3==7){
									t_fout="7th";
								}else{
									if(t_3==8){
										t_fout="8th";
									}else{
										if(t_3==9){
											t_fout="9th";
										}else{
											if(t_3==10){
												t_fout="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
}
