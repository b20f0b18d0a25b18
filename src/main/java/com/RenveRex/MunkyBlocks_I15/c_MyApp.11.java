package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
int    m_FirstLoad_Jingle = 0;
int    m_GameMode = 0;
int    m_J_Retina = 0;
float   m_J_RetinaD= .0f;
int[] m_imgd = new int[300]; 
int    m_J_Loader= 0;
int    m_Paused = 0;
int    m_n = 0;
int[]       m_but = new int[20];
int 		m_Set[] = new int[25]; //5 sound setting, 14 overscan
int		    m_Orientation = 0;
int 		m_a=0;
int		    m_mdAll = 0;
int[] 		m_tx = new int[10];
int[]		m_ty = new int[10];
int 		m_mdis = 0;
int 		m_kdis = 0;
int 		m_CreditsOn = 0; 
int 		m_OptionsOn = 0;
float     	m_J_Scale_X = 0;
float 		m_J_Scale_Y = 0;
int         m_o = 0;
c_Sound[]   m_sfx = new c_Sound[100]; 
int			m_s = 0;
float       m_CogSpin =0;
int         m_y = 0;
int         m_x = 0;
int         m_OptionsSelect = 0;
int         m_OptionsIn = 0;
int         m_Okdis = 0;
int         m_Omdis = 0;
		public final int p_OptionBox(){
			p_ResetDraw();
			 //overscan corner markers
        	if (bb_.g_isOuya==1) {
        		p_Rect(0,0,16,8);
        		p_Rect(0,0,8,16);
        		p_Rect(0,bb_.g_jscrh-8,16,8);
        		p_Rect(0,bb_.g_jscrh-16,8,16);
        		
        		p_Rect(bb_.g_jscrw-16,0,16,8);
        		p_Rect(bb_.g_jscrw-8,0,8,16);
        		p_Rect(bb_.g_jscrw-16,bb_.g_jscrh-8,16,8);
        		p_Rect(bb_.g_jscrw-8,bb_.g_jscrh-16,8,16);
        	}        	        	
			m_kdis = 1;
			m_mdis = 1;
			// While the panel is still sliding in (m_OptionsIn below 30), key and mouse input stay
			// blocked so the press that opened it cannot also act on a row.
			if (m_OptionsIn != 30) {
				 m_Okdis = 1;
				 m_Omdis = 1;
			}
			
			p_SetCol(150, 75, 0, 0.85f);
			p_Rect(50,0+(30-m_OptionsIn)*24,bb_.g_jscrw-100,bb_.g_jscrh);
			p_SetCol(255,255,255,1.0f);
			m_CogSpin += 0.2f;
			p_SetSize(1.5f, -3717);
			if (m_OptionsSelect == 0) {p_SetSize(2, -3717);}
			m_x = 100-(30-m_OptionsIn)*12;
			m_y = 60;
			p_SetRot(0-(m_CogSpin)*0.66f);
			p_DrawImg(95, m_x, m_y,8);
			p_SetRot((m_CogSpin)*0.33f);
			p_DrawImg(95, m_x, m_y,9);
			m_s = 10;
			
			p_SetRot(m_CogSpin);
				m_a = p_Button(95,m_x,m_y,m_s);
				if (p_PlayKeyAll(99,1) != 0) {m_a = 1;}
				// Back needs both locks clear; a touch on the cog and key 99 both count.
				if (m_a != 0 && m_Omdis == 0 && m_Okdis == 0) {
					m_OptionsOn = 0;
					p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					p_Save();

				}
			p_ResetDraw();
			p_SetSize(2, -3717);
			p_Text(m_x+76, m_y, "<[BACK]", 0, 1);
			
			if (bb_.g_isOuya==1) {
				m_y = 92-(30-m_OptionsIn)*12;
            	p_ResetDraw();
            		p_SetSize(2, -3717);
            		p_Text(bb_.g_jscrw*.6f, m_y, "L1 <      Overscan      > R1", 1, 1);
            		p_SetCol(0,128,255,0.50f);
            		p_SetSize(1, -3717);
            		p_Rect(bb_.g_jscrw*.6f-128,m_y-5,256,9);
            			p_SetCol(255,255,0,0.75f); 
            			// The marker runs along the 256-wide bar: 2.67 per unit maps 96 to about
            			// 256 pixels.
            			p_Rect(bb_.g_jscrw*.6f-132+2.67f*(m_Set[14]),m_y-8,8,16);
            			if (p_MouseIn_Centered(bb_.g_jscrw*.6f,m_y-8,256,16) != 0 && m_mdis == 0) {
            				m_mdis = 1;
            				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
            				// A click on the overscan bar jumps to an end: above 1 it goes to 1,
            				// but a value below 32 then goes to 96, so values 2 to 31 end at 96
            				// and values 32 and up end at 1.
            				if (bb_.g_overscan>1) { m_Set[14] = 1;}
            				if (bb_.g_overscan<32) { m_Set[14] = 96;}
            				
            			}
            			if (p_PlayKeyAll(14,1) != 0 && m_Okdis == 0) { m_Set[14] = m_Set[14] - 16; m_Okdis = 1;}
            			if (p_PlayKeyAll(15,1) != 0 && m_Okdis == 0) { m_Set[14] = m_Set[14] + 16; m_Okdis = 1;}
            			// Overscan is kept in 1..96 after the L1/R1 steps of 16; 1 less 16 clamps
            			// to 1, 90 plus 16 clamps to 96.
            			if (m_Set[14] < 1) { m_Set[14] = 1;}
            			if (m_Set[14] > 96) {m_Set[14] = 96;}
            			bb_.g_overscan = m_Set[14];
            }
        m_o = 1;
        m_x = 100;
		// Each options row slides in with m_OptionsIn; at 30 the offset is zero, at 29 the row
		// sits 24 pixels lower.
		m_y = 130+(30-m_OptionsIn)*24;

			
			p_SetCol(0, 0, 160, 0.50f);
			if (m_OptionsSelect == m_o) {p_SetCol(0, 180, 255, 0.50f);}
			m_a = p_Touch(m_x-16, m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
			if (m_a == 1) { m_OptionsSelect = m_o;}
			
			if (m_OptionsSelect == m_o && (p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0 || p_PlayKeyAll(12,1) != 0 || p_PlayKeyAll(13,1) != 0 || p_PlayKeyAll(14,1) != 0 || p_PlayKeyAll(15,1) != 0)) {m_a = 1;}

			p_SetCol(255,255,255,1.0f);
			p_SetSize(2, -3717);
			if (bb_.g_HasMusicStream == 0) {
				if (m_Set[5] == 0) {p_Text(m_x, m_y, "Sound : Off", 0, 0);}
				if (m_Set[5] == 1) {p_Text(m_x, m_y, "Sound : On", 0, 0);}
				// An out-of-range setting, such as a value saved while a stream was available,
				// falls back to Off.
				if (m_Set[5] < 0 || m_Set[5] > 1) {m_Set[5] = 0;}
			}
			if (bb_.g_HasMusicStream == 1) {
				if (m_Set[5] == 0) {p_Text(m_x, m_y, "Sound : Off", 0, 0);}
				if (m_Set[5] == 1) {p_Text(m_x, m_y, "Sound : SFX + Music", 0, 0);}
				if (m_Set[5] == 2) {p_Text(m_x, m_y, "Sound : SFX", 0, 0);}
				if (m_Set[5] == 3) {p_Text(m_x, m_y, "Sound : Music", 0, 0);}
				if (m_Set[5] < 0 || m_Set[5] > 3) {m_Set[5] = 0;}
			}
			// With a music stream m_Set[5] cycles 0 Off, 1 SFX + Music, 2 SFX, 3 Music and back to
			// 0; music stops on 0 and 2 and restarts in game mode 10 on 1 and 3.
			if (m_a != 0 && m_Okdis==0 && m_Omdis==0) {
				if (bb_.g_HasMusicStream == 1) {
					m_Set[5] = (m_Set[5] + 1) % 4;
					if (m_Set[5] == 2 || m_Set[5] == 0) {p_StopTune();}
					if ((m_Set[5] == 1 || m_Set[5] == 3) && m_GameMode == 10) {p_PlayTune("heroic", 1);}
				}
				if (bb_.g_HasMusicStream == 0) {
					// Without a music stream the setting only flips between 0 and 1.
					m_Set[5] = 1 - m_Set[5];
					if (m_Set[5] < 0 || m_Set[5] > 1){m_Set[5] = 0;}
				}
				m_Okdis = 1;
				m_Omdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
			}
			
      	 if (bb_.g_isOuya == 0) {
      	 			m_o = m_o + 1;
					m_x = 100;
					m_y = m_y + 40;
					p_SetCol(0, 0, 160, 0.50f);
					if (m_OptionsSelect == m_o) {p_SetCol(0, 180, 255, 0.50f);}
					m_a = p_Touch(m_x-16, m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
					if (m_a == 1) { m_OptionsSelect = m_o;}
		
					
					if (m_OptionsSelect == m_o && (p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0 || p_PlayKeyAll(12,1) != 0 || p_PlayKeyAll(13,1) != 0 || p_PlayKeyAll(14,1) != 0 || p_PlayKeyAll(15,1) != 0)) {m_a = 1;}
		
					p_SetCol(255,255,255,1.0f);
					p_SetSize(2, -3717);
					if (bb_.g_iCadeControls == 0) {p_Text(m_x, m_y, "iCade : Off", 0, 0);}
					if (bb_.g_iCadeControls == 1) {p_Text(m_x, m_y, "iCade : On", 0, 0);}
		
					// This toggle checks only the mouse lock, so a key press acts even while
					// m_Okdis is set. All 20 button states are cleared so none stays held across
					// the change of controls.
					if (m_a != 0 && m_Omdis==0) {
						bb_.g_iCadeControls = 1-bb_.g_iCadeControls;
						p_iCade(bb_.g_iCadeControls);
						m_Okdis = 1;
						m_Omdis = 1;
						p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
					   	 m_n = 0;
					     while(m_n<=19) {
					    				 m_but[m_n] = 0;
					                     m_n = m_n + 1;
					                 }
					
					}
        }   
			if (m_Paused == 0) {
				m_o = m_o + 1;
				m_x = 100;
				m_y = m_y + 50;	
				p_SetCol(0, 0, 160, 0.50f);
				if (m_OptionsSelect == m_o) {p_SetCol(0, 180, 255, 0.50f);}
				m_a = p_Touch(m_x-16, m_y-2,180.0f,24.0f);
				if (m_a == 1) { m_OptionsSelect = m_o;}
	
				
				if (m_OptionsSelect == m_o && (p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0 || p_PlayKeyAll(12,1) != 0 || p_PlayKeyAll(13,1) != 0 || p_PlayKeyAll(14,1) != 0 || p_PlayKeyAll(15,1) != 0)) {m_a = 1;}
	
				p_SetCol(255,255,255,1.0f);
				p_SetSize(2, -3717);
				p_Text(m_x, m_y, "Credits", 0, 0);
	
				if (m_a != 0 && m_Okdis==0 && m_Omdis==0) {
						m_CreditsOn = 1;
						// Locks are cleared rather than set because the credits screen takes over
						// input at once.
						m_Okdis = 0;
						m_Omdis = 0;
						m_OptionsOn = 0;
				}
        	}
			if (m_Paused == 0 && bb_.g_isOuya == 1) {
					
        	 		m_o = m_o + 1;
					m_x = (int)(bb_.g_jscrw-264);
					// In landscape, Quit sits on the same row as Credits at the right; only with
					// m_Orientation 0 does it move down a row.
					if (m_Orientation == 0) {m_y = m_y + 40;}
					p_SetCol(0, 0, 160, 0.50f);
					if (m_OptionsSelect == m_o) {p_SetCol(0, 180, 255, 0.50f);}
					m_a = p_Touch(m_x-16, m_y-2,180.0f,24.0f);
					if (m_a == 1) { m_OptionsSelect = m_o;}
		
					
					if (m_OptionsSelect == m_o && (p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0 || p_PlayKeyAll(12,1) != 0 || p_PlayKeyAll(13,1) != 0 || p_PlayKeyAll(14,1) != 0 || p_PlayKeyAll(15,1) != 0)) {m_a = 1;}
		
					p_SetCol(255,255,255,1.0f);
					p_SetSize(2, -3717);
					p_Text(m_x, m_y, "Quit", 0, 0);
		
					if (m_a != 0 && m_Okdis==0 && m_Omdis==0) {
							bb_std_lang.error("");
					}		
			}
			
			// On row 0 the confirm keys also close the panel and save.
			if (m_Okdis==0 && (p_PlayKeyAll(15,1) != 0 || p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0) && m_OptionsSelect == 0) {m_Okdis = 1; 	m_OptionsOn = 0;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				p_Save();
			}
			
			if (m_Okdis==0 && (p_PlayKeyAll(0,1) != 0 || p_PlayKeyAll(3,1) != 0)  && m_OptionsSelect > 0) {m_OptionsSelect = m_OptionsSelect - 1;m_Okdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			// m_o ends as the index of the last row drawn, so selection stays within the rows that
			// exist in this mode.
			if (m_Okdis==0 && (p_PlayKeyAll(8,1) != 0 || p_PlayKeyAll(5,1) != 0) && m_OptionsSelect < m_o){m_OptionsSelect = m_OptionsSelect + 1; m_Okdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			// The mouse lock clears only when no touch or button is down, for the same
			// one-press-per-action reason.
			if (m_mdAll == 0) {m_Omdis = 0;}
			// The key lock clears only once every navigation and action key is released, so
			// holding a key fires one step, not one per frame.
			if (p_PlayKeyAll(0,1) == 0 && p_PlayKeyAll(3,1) == 0 && p_PlayKeyAll(5,1) == 0 && p_PlayKeyAll(8,1) == 0 && p_PlayKeyAll(10,1) == 0 && p_PlayKeyAll(11,1) == 0 && p_PlayKeyAll(12,1) == 0 && p_PlayKeyAll(13,1) == 0 && p_PlayKeyAll(14,1) == 0 && p_PlayKeyAll(15,1) == 0 && p_PlayKeyAll(16,1) == 0 && p_PlayKeyAll(17,1) == 0 && p_PlayKeyAll(99,1) == 0) {
				m_Okdis = 0;
			}
			p_ResetDraw();
       return 0;
		}
		public final int p_LoadSFX(int t_fs){
			// Sound files are named with three digits: 7 loads sfx/007.wav, 42 loads sfx/042.wav.
			// The index must be below 100 to fit m_sfx.
			if (t_fs<10) {m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+"00"+String.valueOf(t_fs)+".wav");}
			if (t_fs>9 && t_fs<100) {m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+"0"+String.valueOf(t_fs)+".wav");}
			if (t_fs>99) {m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");}
		return  0;
		}		
		/**
		 * Loads one asset per call so a loading screen can draw between steps; m_J_Loader must
		 * start at 1 and counts up, and any step past the last resets it to 0, which stops
		 * loading.
		 */
		public final int p_Loader(){
				m_J_Retina = 1;
				m_J_RetinaD = 1.0f;
				// Devices over 630 pixels on either side get the 2x art and over 1230 the 4x art;
				// m_J_RetinaD is the inverse scale used to size hit boxes.
				if (bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630) {
					m_J_Retina = 2;
					m_J_RetinaD = 0.5f;
				}
				if (bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230 ) {
					m_J_Retina = 4;
					m_J_RetinaD = 0.25f;
				}
				if (m_J_Loader == 1) {p_LoadImg(97, "common/icons",32,32,16,1);p_LoadSFX(96);}
				else if (m_J_Loader == 2) {p_LoadImg(95, "common/Buttons",64,64,16,1);} 
				else if (m_J_Loader == 3) {p_LoadImg(94, "common/dpad",32,32,16,1);} 
				else if (m_J_Loader == 4) {p_LoadImg(93, "common/AGAWLogo",256,256,1,1);if (m_FirstLoad_Jingle == 0) {p_PlaySFX(96, 1.0f, 1.0f, 0.0f);m_FirstLoad_Jingle = 1;}}
				else if (m_J_Loader == 5) {p_LoadImg(91, "common/Testcard_Circle",256,256,1,1);} 
				else if (m_J_Loader == 6) {p_LoadFont(90, "fonts/editundo", 7, 10);}
				else if (m_J_Loader == 7) {p_LoadSFX(1);}
				else if (m_J_Loader == 8) {p_LoadSFX(95);}
				else if (m_J_Loader == 9) {p_LoadSFX(98);}
				else if (m_J_Loader == 10){p_LoadSFX(99);} 
				else if (m_J_Loader == 11){p_LoadImg(99,"menu", 256, 256, 4,1);} 
				else if (m_J_Loader == 12){p_LoadImg(98, "logo",256,128,1,1);} 
				else if (m_J_Loader == 13){p_LoadImg(96, "parts",8,8,256,1);} 
				else if (m_J_Loader == 14){p_LoadImg(80, "BadgesA",64,64,64,1);}
				else if (m_J_Loader == 15){p_LoadImg(1, "munky",48,48,100,1);}
				else if (m_J_Loader == 16){p_LoadImg(2, "gfx",32,32,100,1);} 
				else if (m_J_Loader == 17){p_LoadSFX(2);} 
				else if (m_J_Loader == 18){p_LoadSFX(3);} 
				else if (m_J_Loader == 19){p_LoadSFX(4);} 
				else if (m_J_Loader == 20){p_LoadSFX(5);} 
				else if (m_J_Loader == 21){p_LoadSFX(6);} 
				else if (m_J_Loader == 22){p_LoadSFX(7);} 
				else if (m_J_Loader == 23){p_LoadSFX(8);} 
				else if (m_J_Loader == 24){p_LoadSFX(9);} 
				else if (m_J_Loader == 25){p_LoadSFX(10);} 
				else if (m_J_Loader == 26){p_LoadSFX(11);} 
				else if (m_J_Loader == 27){p_LoadSFX(12);} 

				else {m_J_Loader = 0;}
				if (m_J_Loader> 0) {m_J_Loader = m_J_Loader + 1;}
				p_WaitStart(1);		        
		 return 0;	
		}
		/**
		 * Only touch point 0 is checked. The image is centred on t_fx, t_fy; the box is half the
		 * stored width and height, scaled by m_J_RetinaD and the screen scale, each side of it,
		 * with m_imgd holding three values per image.
		 */
		public final int p_Button0(int t_fi, float t_fx,float t_fy,int t_ff) { //Draws a button and returns 1 if it is touched
			int t_fn = 0;
			p_DrawImg(t_fi,t_fx,t_fy,t_ff);
			return (m_tx[t_fn]>t_fx-m_imgd[((t_fi)*3)]*m_J_RetinaD*m_J_Scale_X*.5f &&  m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx 
					&& m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0) ?1:0;
		}
}
