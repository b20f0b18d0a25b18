package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	// high score table: 10 entries per game type, the last scores start at offset 80
	int[] m_High=new int[400];
	int m_c=0;
	int m_b=0;
	int m_g=0;
	int m_Orientation=0;
	int m_a=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_BarWide=0.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=0.0f;
	float m_MenuPush=0.0f;
	float m_MenuScrollAim=0.0f;
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	public final int p_LoadMenu(){
		// Game types start at 1, so type 1 uses slots 0 to 9 and type 8 uses slots 70 to 79;
		// adding 80 gives the matching recent-score block.
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			// The first slot whose stored score is lower than the new one is the insertion point;
			// an equal score never displaces an existing entry, so it lands below it.
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n++;
		}
		if(m_u>-1){
			m_n=9;
			// Shift from the bottom up so each entry is copied before it is overwritten; the tenth
			// score falls off the end.
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n--;
			}
			m_High[m_g+m_u]=m_Score;
		}
		// Only the best score of this game type is posted, after the insert, so a new record is
		// sent straight away.
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		m_g+=80;
		// Shift the recent-score list down one slot, dropping the oldest; unlike the top list,
		// every score is recorded here whatever its value.
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n--;
		}
		m_High[m_g]=m_Score;
		p_Save();
		return 0;
	}
	public final int p_Menu(){
		p_CLS2D(0.0f,0.0f,80.0f,1.0f);
		if(m_MenuIn<0){
			m_MenuIn=(int)(m_MenuIn+0.25f);
		}
		m_BarWide=0.0f;
		// Quits the app on this key except on Ouya, where key 98 or Escape switches to mode 4
		// instead.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		int t_menAp=0;
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(99,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f+m_MenuIn*16,0.0f);
		p_SetSize(2.0f,-3717.0f);
		p_DrawImg(98,bb_.g_jscrw*0.5f,(float)(m_MenuIn*12+128),0.0f);
		p_SetCol(0.0f,0.0f,0.0f,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-m_MenuIn*4,0.0f,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();
		p_SetCol(255.0f,255.0f,255.0f,0.75f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,200.0f,100.0f,1.0f);
		p_SetSize(1.5f,-3717.0f);
		m_g=(m_GameType-1)*10;
		if(m_GameType>0){
			m_t=(int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			// Rows of text that fit in the lower half of the screen above a 90-pixel margin,
			// clamped to between 1 and 10 because each list holds only ten scores.
			m_l=(int)((float)Math.floor((float)(m_s/m_t)));
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m++;
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			m_g+=80;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m++;
			}
		}
		int t_MenuBottom=1;
		if(bb_.g_isOuya==1){
			t_MenuBottom=0;
		}
		// Selection 0 is only reachable when the bottom of the menu is 0; any other out-of-range
		// value resets to the first game.
		if(m_MenuSelect<t_MenuBottom || m_MenuSelect>9){
			m_MenuSelect=1;
		}
		if(m_MenuSelect==9){
			m_CogSpin+=0.5f;
		}
		// spacing between menu buttons
		m_g=88;
		// Selections 1 to 8 are game types; selection 9 is the options cog and leaves the game
		// type unchanged.
		if(m_MenuSelect<9){
			m_GameType=m_MenuSelect;
		}
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		m_MenuScrollAim+=m_MenuAccel;
		// Ease the scroll an eighth of the way toward its target each frame, so a gap of 80 closes
		// to 70 on the next frame.
		m_MenuScroll+=(-((m_MenuScroll-m_MenuScrollAim)/8.0f));
		if(m_MenuAccel!=0.0f){
			m_MenuAccel*=0.2f;
		}
		// Drop small leftover momentum so the menu settles instead of creeping.
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		m_MenuOrientation=1-m_Orientation;
		// When selection 0 is available, shift the list back by one button spacing so that button
		// sits where button 1 otherwise would.
		m_y=(int)(bb_.g_jscrh*0.6f+(m_MenuScroll-m_g*(1-t_MenuBottom)));
		m_x=(int)((bb_.g_jscrw-m_BarWide)/2.0f);
		m_j=m_x;
		m_k=(int)(bb_.g_jscrh*0.6f);
		if(m_MenuOrientation==0){
			m_y=(int)(bb_.g_jscrh-96.0f);
			m_x=(int)((bb_.g_jscrw-m_BarWide)*0.5f+(m_MenuScroll-m_g*(1-t_MenuBottom)));
			m_j=(int)((bb_.g_jscrw-m_BarWide)*0.5f);
			m_k=m_y;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_b=0;
		m_c=-1;
		m_d=1024;
		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_n=0;
			while(m_n<=9){
				if(m_MenuOrientation==1){
					// Keep the first and last buttons from scrolling too far off the centre by
					// nudging the target back.
					if(m_n==1 && m_y>bb_.g_jscrh*0.75f){
						m_MenuScrollAim-=8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==9 && m_y<bb_.g_jscrh*0.45f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				if(m_MenuOrientation==0){
					if(m_n==1 && m_x>(bb_.g_jscrw-m_BarWide)*0.75f){
						m_MenuScrollAim-=8.0f;
						m_MenuSelect=m_n;
					}
					if(m_n==9 && m_x<bb_.g_jscrw*0.25f){
						m_MenuScrollAim+=8.0f;
						m_MenuSelect=m_n;
					}
				}
				p_SetSize(1.0f,-3717.0f);
				if(m_n==m_MenuSelect){
					p_SetSize(1.75f,-3717.0f);
				}
				p_SetRot(0.0f);
				// distance from the menu centre; the nearest button becomes the candidate selection
				float t_falpha=(float)Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k)));
				if(t_falpha<m_d){
					m_d=(int)(t_falpha);
					m_c=m_n;
				}
				t_falpha=t_falpha/480.0f;
				if(t_falpha<0.0f){
					t_falpha=0.0f;
				}
				if(t_falpha>0.5f){
					t_falpha=0.5f;
				}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);
				if(m_MenuSelect==m_n){
					p_Alpha(1.0f);
				}
				m_s=m_n-1;
				int t_menA=0;
				// Locked buttons get a random frame from 4 to 7 each frame; unlocked ones are
				// overwritten below.
				m_s=(int)bb_random.g_Rnd2(4.0f,7.999f);
				if(m_n==1){
					t_menA=1;
					m_s=0;
				}
				// A game type's first high-score slot also stores its unlock or rating value; the
				// previous type's value above 2 unlocks this one, and type 1 is always open.
				int t_menB=(m_n-1)*10;
				int t_menC=(m_n-2)*10;
				if(m_n>1 && m_n<9 && m_High[t_menC]>2){
					t_menA=1;
					m_s=0;
				}
				if(m_n>0 && m_n<9){
					if(m_High[t_menB]>2){
						m_s=1;
					}
					if(m_High[t_menB]==5){
						m_s=2;
					}
				}
				if(m_n==9){
					t_menA=1;
					p_SetRot(0.0f-m_CogSpin*0.66f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
					p_SetRot(m_CogSpin*0.33f);
					p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
					m_s=10;
					p_SetRot(m_CogSpin);
				}
				if(m_n>0){
					m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
				}
				if(m_n==0){
					p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
					m_a=p_Button(97,(float)(m_x),(float)(m_y),1);
				}
				if(m_n<9 && m_n>0){
					p_Text((float)(m_x),(float)(m_y),String.valueOf(m_High[t_menB]),1.0f,1.0f);
				}
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					m_MenuSelect=m_n;
					// Scroll so the chosen button lands at the centre; button 1 has a target of 0.
					m_MenuScrollAim=0-(m_n-1)*m_g;
					m_MenuAccel=0.0f;
					m_MenuPush=0.0f;
					m_MenuFocus=m_n;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				if(m_MenuSelect==m_n && m_n<9 && m_b==0){
					m_b+=1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-m_MenuIn*4,3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				if(m_MenuSelect==m_n){
					t_menAp=t_menA;
				}
				if(m_MenuSelect==0){
					t_menAp=1;
				}
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n && t_menA==1){
					if(m_MenuSelect<9){
						m_GameType=m_MenuSelect;
						m_GameMode=11;
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_PrimaryController=0;
						m_KeyPadMouse=2;
					}
					if(m_MenuSelect==9){
						m_mdis=1;
						m_kdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						m_OptionsOn=1;
						m_OptionsSelect=0;
					}
				}
				if(m_MenuOrientation==1){
					m_y+=m_g;
				}
				if(m_MenuOrientation==0){
					m_x+=m_g;
				}
				m_n++;
			}
			// With no button being focused by a click or key, the button nearest the centre
			// becomes selected as the list scrolls past.
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// Release focus once the scroll is within 32 of its target, letting nearest-button
			// selection take over again.
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32.0f && m_MenuFocus>0){
				m_MenuFocus=0;
			}
		}
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_MenuSelect>t_MenuBottom && m_kdis==0
				&& m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect-=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_MenuSelect<9 && m_kdis==0
				&& m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			m_MenuSelect+=1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0.0f;
			m_MenuPush=0.0f;
		}
		// && binds tighter than ||, so the Ouya check applies only to key 13.
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && (bb_.g_isOuya==0) || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0)
				&& m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && t_menAp==1){
			if(m_MenuSelect==0){
				bb_std_lang.error("");
			}
			if(m_MenuSelect<9){
				m_GameType=m_MenuSelect;
				m_GameMode=11;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_PrimaryController=0;
				m_KeyPadMouse=0;
				if(bb_.g_isOuya==1){
					m_KeyPadMouse=1;
				}
				// work out which controller pressed the key; lower numbers take precedence
				if((p_PlayKey(10,1,3))!=0 || (p_PlayKey(11,1,3))!=0 || (p_PlayKey(12,1,3))!=0 || (p_PlayKey(13,1,3))!=0 && (bb_.g_isOuya==0) || (p_PlayKey(16,1,3))!=0 || (p_PlayKey(17,1,3))!=0){
					m_PrimaryController=3;
					m_KeyPadMouse=1;
				}
				if((p_PlayKey(10,1,2))!=0 || (p_PlayKey(11,1,2))!=0 || (p_PlayKey(12,1,2))!=0 || (p_PlayKey(13,1,2))!=0 && (bb_.g_isOuya==0) || (p_PlayKey(16,1,2))!=0 || (p_PlayKey(17,1,2))!=0){
					m_PrimaryController=2;
					m_KeyPadMouse=1;
				}
				if((p_PlayKey(10,1,1))!=0 || (p_PlayKey(11,1,1))!=0 || (p_PlayKey(12,1,1))!=0 || (p_PlayKey(13,1,1))!=0 && (bb_.g_isOuya==0) || (p_PlayKey(16,1,1))!=0 || (p_PlayKey(17,1,1))!=0){
					m_PrimaryController=1;
					m_KeyPadMouse=1;
				}
				if((p_PlayKey(10,1,0))!=0 || (p_PlayKey(11,1,0))!=0 || (p_PlayKey(12,1,0))!=0 || (p_PlayKey(13,1,0))!=0 && (bb_.g_isOuya==0) || (p_PlayKey(16,1,0))!=0 || (p_PlayKey(17,1,0))!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=1;
				}
				// This check runs last, so a press on controller -1 overrides the controller
				// chosen above and switches back to non-keypad input.
				if((p_PlayKey(10,1,-1))!=0 || (p_PlayKey(11,1,-1))!=0 || (p_PlayKey(12,1,-1))!=0 || (p_PlayKey(13,1,-1))!=0 && (bb_.g_isOuya==0) || (p_PlayKey(16,1,-1))!=0 || (p_PlayKey(17,1,-1))!=0){
					m_PrimaryController=0;
					m_KeyPadMouse=0;
				}
			}
			if(m_MenuSelect==9){
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_OptionsOn=1;
				m_OptionsSelect=0;
			}
		}
		p_ResetDraw();
		p_SetSize(0.5f,-3717.0f);
		if(m_kdis==0 && (p_PlayKeyAll(15,1))!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_kdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		p_SetSize(0.35f,-3717.0f);
		if(p_Button(93,bb_.g_jscrw-70.0f,m_MenuIn*4+32,0)!=0 && m_mdis==0 && m_CreditsOn==0
				&& m_OptionsOn==0 && m_BadgesOn==0){
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CreditsOn=1;
		}
		// dragging the mouse or finger scrolls the menu
		if(m_mdis!=1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_mdAll>0){
			if(m_MenuOrientation==1){
				m_MenuPush=(float)((m_my-m_mwy)*1.5f);
			}
			if(m_MenuOrientation==0){
				m_MenuPush=(float)((m_mx-m_mwx)*1.5f);
			}
			// Movements of 2 or less are treated as a tap, not a drag; a real drag sets mdis to 2
			// so the press does not also count as a button click.
			if(m_MenuPush<-2.0f || m_MenuPush>2.0f){
				m_MenuAccel+=m_MenuPush;
				m_mdis=2;
			}
		}
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
}
