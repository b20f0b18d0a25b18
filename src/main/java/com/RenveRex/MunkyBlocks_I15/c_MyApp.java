package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_ToSprites=0;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[400];
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int[] m_chan=new int[33];
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	float m_BarWide=.0f;
	int m_o=0;
	int m_LChan=0;
	c_Sound[] m_sfx=new c_Sound[100];
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=.0f;
	float m_MenuPush=.0f;
	float m_MenuScrollAim=.0f;
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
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
	int m_wr=0;
	float m_bgr=.0f;
	float m_bgra=.0f;
	float m_bgg=.0f;
	float m_bgga=.0f;
	float m_bgb=.0f;
	float m_bgba=.0f;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	float[] m_plr=new float[512];
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_q=0;
	float[] m_grid=new float[100000];
	int[] m_count=new int[100000];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_EndofGame=0;
	int m_Level=0;
	int m_LevPack=0;
	int m_LevForm=0;
	int m_f=0;
	String m_LevDat="";
	int m_Tutorial=0;
	int m_ShowScore=0;
	int m_Retries=0;
	int m_PausedMenu=0;
	int m_Ending=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_p=0;
	int m_e=0;
	int m_z=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		// Ask-for sizes are scaled by m_J_Retina (1, 2 or 4), and m_imgd records the scaled size.
		// p_Reload must set m_J_Retina first.
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// font sheet: 128 glyph frames of 16x16 cells
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// The 1230 test runs after the 630 test, so larger screens end up at 4. A 1280-wide device
		// gets Retina 4 and RetinaD 0.25.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	/**
	 * Reads the saved state in a fixed order: 25 settings plus a checksum, then 8 badge words plus
	 * a checksum, then up to 8 high-score tables of 20 values plus a checksum each. m_c is the
	 * running read position, so the blocks must keep this order.
	 */
	public final int p_Load(){
		// saved state: "|"-separated blocks (settings, badges, highscores), each followed by a checksum
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		if(bb_std_lang.length(t_bits)>24){
			for(m_n=0;m_n<=24;m_n=m_n+1){
				m_Set[m_n]=(int)(Integer.parseInt((t_bits[m_n]).trim(),10));
				// The settings checksum weights each value by its index, so two swapped values
				// fail the check. With only m_Set[5]=1 and all else 0, the stored sum must be 5.
				t_sum+=m_Set[m_n]*m_n;
			}
			// After the settings block m_c is 26: entries 0..24 are the settings and entry 25 is
			// their checksum.
			m_c+=25;
			m_v=(int)(Integer.parseInt((t_bits[m_c]).trim(),10));
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				for(m_n=0;m_n<=24;m_n=m_n+1){
					m_Set[m_n]=0;
				}
				// A bad settings checksum falls back to the same defaults p_OnCreate sets:
				// everything 0 except m_Set[5]=1.
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These minimums apply even when no saved settings were read, so first-run values are
		// always lifted to the floors.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// When the flag is off, overscan is forced to 0 and m_Set[14] is reset to 1, whatever was
		// loaded.
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Needs at least m_c+9 entries so the checksum at t_bits[m_c+8] exists.
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			// 8 words of 32 badge flags each
			for(m_w=0;m_w<=7;m_w=m_w+1){
				m_v=(int)(Integer.parseInt((t_bits[m_c+m_w]).trim(),10));
				for(m_b=0;m_b<=31;m_b=m_b+1){
					// Bit b of word w maps to badge w*32+b; word 1 bit 0 is badge 32.
					m_Badge[m_b+m_w*32]=((m_v>>m_b&1)!=0);
				}
				// The badge checksum is the plain sum of the 8 words.
				t_sum+=m_v;
			}
			m_c+=8;
			m_v=(int)(Integer.parseInt((t_bits[m_c]).trim(),10));
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				for(m_b=0;m_b<=255;m_b=m_b+1){
					m_Badge[m_b]=false;
				}
			}
		}
		for(m_g=0;m_g<=7;m_g=m_g+1){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				for(m_h=0;m_h<=9;m_h=m_h+1){
					// Values are interleaved in pairs: even offsets go to m_High[0..79] and odd
					// offsets to m_High[80..159]. Table g uses slots g*10..g*10+9 in each half.
					m_High[m_g*10+m_h]=(int)(Integer.parseInt((t_bits[m_c+m_h*2]).trim(),10));
					// Weights differ per half and per table, h+4 and g+h+3, so a pair stored in
					// the wrong slots fails the check.
					t_sum+=m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+80]=(int)(Integer.parseInt((t_bits[m_c+m_h*2+1]).trim(),10));
					t_sum+=m_High[m_g*10+m_h+80]*(m_g+m_h+3);
				}
				m_c+=20;
				m_v=(int)(Integer.parseInt((t_bits[m_c]).trim(),10));
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_sum!=m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					for(m_h=0;m_h<=9;m_h=m_h+1){
						m_High[m_g*10+m_h]=0;
						m_High[m_g*10+m_h+80]=0;
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnCreate(){
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=.0f;
		m_J_AY_Level=.0f;
		// Must run before p_Load and any drawing, because it sets m_J_Retina, which the image
		// sizes depend on.
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		for(m_n=0;m_n<=14;m_n=m_n+1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		for(m_n=0;m_n<=127;m_n=m_n+1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n=m_n+1){
			m_but[m_n]=0;
		}
		// Defaults are set before p_Load so that missing or invalid saved blocks leave these
		// values in place.
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		for(m_n=0;m_n<=80;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		// Starts as the identity map: channel n is channel n.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(bb_app.g_Millisecs()-m_lmsr>0){
			// Instant fps is 1000 over the frame time in ms, e.g. 20 ms gives 50. The guard skips
			// a zero delta, and the 9:1 average below smooths it.
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// One pixel of margin on each side makes the clear rect cover the whole device despite
		// rounding.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
		m_r=1;
		// Uses the smaller of the two scale factors for both axes, keeping the aspect ratio so the
		// raw screen fits inside the device.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan is the horizontal overscan scaled by height/width; at 64 on 1920x1080
		// it is 36.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		// sprite buffer: records of 15 floats; first value is an image index or a shape code (-3717 rect, -3716 ellipse, -3715 line)
		if(m_sprtup>0){
			// Stops at m_sprtup-15 so only complete 15-float records are drawn.
			for(m_n=0;m_n<=m_sprtup-15;m_n=m_n+15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				float t_5=m_sprt[m_n];
				if(t_5==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(t_5==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(t_5==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_o2);
						}else{
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)(m_sprt[m_n])]!=null){
									// Width and height are multiplied by m_J_RetinaD to undo the
									// m_J_Retina scale applied when the image was loaded.
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_o2,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
								}
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain pending key characters
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			// Clears buttons 0..18 so none stays held after keyboard input stops.
			for(m_n=0;m_n<=18;m_n=m_n+1){
				m_but[m_n]=0;
			}
		}
		return 0;
	}
}
