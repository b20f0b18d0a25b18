/*
 * Runs a block-eating platform puzzle game. Each tick p_OnUpdate gathers mouse, touch, key,
 * joystick and controller-letter input into fields. It then either advances the asset loader
 * (while m_J_Loader is above 0) or calls the screen routine chosen by m_GameMode: p_Menu for 1,
 * p_LoadMenu for 2, p_OuyaQuit for 4, p_WaitStart for 5, p_Game with p_InGame for 10, and
 * p_LoadGame for 11. The drawing helpers never draw directly; they append 15-float records to
 * m_sprt, which p_OnRender scales and offsets into device pixels. The level lives in m_grid and
 * m_plr, and settings, badges and score tables persist as one checksummed '|' string through
 * p_Save and p_Load.
 */
package com.RenveRex.MunkyBlocks_I15;

/**
 * Nearly all state lives in the fields below. Several single-letter fields (m_n, m_m, m_x, m_y,
 * m_c and others) are used as scratch by many methods, so a called method can overwrite a value
 * its caller is still using. For example, p_rstr and p_RunLengthDecode both reset m_n, and p_MyNth
 * leaves its rank in m_n for p_GameOver to read.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Input style picked when a game starts: 0 after a keyboard start, 1 after a joystick start
	 * (and from the outset when bb_.g_isOuya is 1), 2 after a tap on a menu button. p_Text adds 16
	 * to icon frames when it is 0, p_Game draws the pointer only at 2 and lets the up action jump
	 * only at 0, and the tutorial shows only below 2.
	 */
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	/**
	 * Screen selector read by p_OnUpdate; p_OnSuspend and p_OnResume treat any value above 9 as a
	 * game in progress.
	 */
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Asset scale of 1, 2 or 4, chosen from the device size in p_Reload and p_Loader. It picks the
	 * file suffix and multiplies frame sizes at load time, and m_J_RetinaD, its reciprocal,
	 * shrinks images back when they are drawn, so every sheet covers the same virtual size.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image[] m_img=new c_Image[100];
	/**
	 * Three ints per image slot: frame width, frame height (both already multiplied by m_J_Retina)
	 * and frame count. For a font slot p_LoadFont stores the glyph advance and line height in
	 * virtual pixels instead, and p_Text reads those.
	 */
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	/**
	 * Menu slide-in offset: p_OnCreate and p_InGame set it to -32, and p_Menu moves it up by one
	 * each tick until it reaches 0; several menu items are drawn shifted by a multiple of it.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * m_Paused is 1 while the pause panel is shown, m_PausedMove is 1 while it slides in and -1
	 * while it slides out, and m_PausedIn is the panel's centre y in virtual pixels (-64 when
	 * hidden).
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	// loop counter
	int m_n=0;
	/**
	 * Slots for badge pop-ups used by p_ShowBadges: m_BadgeGet holds the badge number shown, and
	 * m_BadgeTick counts up from 1 while the pop-up is animating (0 means the slot is idle).
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge, 256 in all; p_Save packs them into eight 32-bit words and p_Load unpacks
	 * them.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual button states read by p_PlayKey under the same numbers as its t_fn (0 to 17), plus
	 * 19 for the back key. A value of 2 comes from the controller letters and stays until the
	 * release letter arrives; a value of 1 comes from the on-screen pad and p_OnUpdate clears it
	 * every tick.
	 */
	int[] m_but=new int[20];
	// 5 sound setting, 14 overscan
	int[] m_Set=new int[25];
	// high score table: 10 entries per game type, the last scores start at offset 80
	int[] m_High=new int[400];
	// used all over generically
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	/**
	 * Sound channel numbers, set to 0..32 in p_OnCreate; p_PlaySFX uses entries 0 to 23 in
	 * rotation.
	 */
	int[] m_chan=new int[33];
	/**
	 * Render timing: time of the previous render, instant frames per second, and a running average
	 * in which old and new are weighted 9 to 1. The m_lmsu, m_fpsu and m_fpsua fields below do the
	 * same for updates.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Virtual-to-device scale set by p_OnRender. p_OnUpdate divides by it to turn mouse and touch
	 * positions back into virtual pixels, so input uses the scale from the previous render.
	 */
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 when it is taller; menus, the
	 * pause panel and the credits change their layout on it.
	 */
	int m_Orientation=0;
	/**
	 * Number of floats in use in m_sprt, always a multiple of 15; p_CLS2D resets it to 0 at the
	 * start of each screen's frame.
	 */
	int m_sprtup=0;
	// queued draw commands, 15 values each
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in virtual pixels (m_mx, m_my) and its value on the previous tick (m_mwx,
	 * m_mwy); drag code in p_Menu, p_BadgesBox and the on-screen pad reads the difference.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	/**
	 * m_mdAll is set while the mouse button or any touch is down; m_mdAll2 is the mouse-hit count
	 * for this tick.
	 */
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Up to 10 touch points in virtual pixels. A slot that is up has m_td 0 and coordinates of
	 * -3717, which fall outside every hit box.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	// set to ignore mouse input
	int m_mdis=0;
	int m_mdel=0;
	// set to ignore key input
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	/**
	 * Current draw state that each queued record copies: clip box, scale, rotation (stored negated
	 * by p_SetRot), colour 0..255, alpha and blend. p_ResetDraw restores the defaults.
	 */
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
	/**
	 * Badge list scroll: the drawn offset eases toward the aimed offset, which the keys and drags
	 * change.
	 */
	float m_BadgesScr=.0f;
	float m_BadgesAimScr=.0f;
	int m_t=0;
	// multi use
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	/**
	 * Menu scroll: m_MenuScroll eases toward m_MenuScrollAim, m_MenuAccel adds drag momentum to
	 * the aim, and m_CogSpin turns the options cog.
	 */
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
	/**
	 * Nonzero while the menu scrolls to a button chosen by tap or key; during that time the
	 * nearest-to-centre rule in p_Menu does not change the selection.
	 */
	int m_MenuFocus=0;
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;
	// used by wheel draw routine
	int m_wr=0;
	/**
	 * Current background colour components and their targets; p_GetLevel picks new targets and
	 * p_Game eases toward them.
	 */
	float m_bgr=.0f;
	float m_bgra=.0f;
	float m_bgg=.0f;
	float m_bgga=.0f;
	float m_bgb=.0f;
	float m_bgba=.0f;
	/**
	 * Camera top-left in world pixels (32 per tile) and the point it eases toward, which centres
	 * on the player.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Player state by slot: [1],[2] tile x and y; [3],[4] fractional offset from that tile; [5]
	 * facing (1 right, -1 left); [6] action state; [7] action timer; [8] animation frame; [9] tile
	 * type being carried (0 when empty); [12] star drift speed; [18],[19],[20] target tile x, y
	 * and type; [21] dragging the player; [75] level-complete timer; [95] restart request.
	 */
	float[] m_plr=new float[512];
	// index of the last star drawn
	int m_MostStars=100;
	// per star: frame, X, Y, scale/alpha, -, angle, spin, ...
	float[] m_Star=new float[5100];
	int m_q=0;
	// grid cells, 10 values each
	// each grid cell holds 10 floats; the first one is the tile type
	float[] m_grid=new float[100000];
	/**
	 * Group sizes indexed by a group label (y*100+x of a cell, or 99999 for cells that are not
	 * settled). p_Game rebuilds it every tick, and a count above 2 makes the group's blocks
	 * vanish.
	 */
	int[] m_count=new int[100000];
	// index of the last particle slot
	int m_MostParticles=250;
	// per particle: type, X, Y, XVEL, YVEL, angle, spin, scale, ink, frame
	float[] m_Part=new float[5100];
	/**
	 * Set to 1 when the last level is done or the player quits from the pause panel; p_OnUpdate
	 * then runs p_GameOver.
	 */
	int m_EndofGame=0;
	/**
	 * Level within the pack, 1 to 5; m_LevPack is the pack (world) passed to p_LevelDat and equals
	 * m_GameType.
	 */
	int m_Level=0;
	int m_LevPack=0;
	int m_LevForm=0;
	int m_f=0;
	String m_LevDat="";
	int m_Tutorial=0;
	int m_ShowScore=0;
	/**
	 * Restarts left for the current game; p_LoadGame sets it to 3 and each retry from the pause
	 * panel uses one.
	 */
	int m_Retries=0;
	int m_PausedMenu=0;
	/**
	 * Game-over animation timer: it counts up in mode 10 once the game ends and down by 2 per tick
	 * in the menu modes.
	 */
	int m_Ending=0;
	/**
	 * Credits panel fade, 0 to 30, changed by one per tick toward 30 while m_CreditsOn is 1 and
	 * toward 0 otherwise.
	 */
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_p=0;
	int m_e=0;
	int m_z=0;
	/**
	 * Credits text scroll: m_credscrA is the sub-line offset in pixels (0 to -16) and m_credscrB
	 * is the index of the current line.
	 */
	float m_credscrA=.0f;
	int m_credscrB=0;
	/**
	 * Options panel slide, 0 to 30, changed by p_OnUpdate like m_CreditsIn; the panel only accepts
	 * input at 30.
	 */
	int m_OptionsIn=0;
	/**
	 * Input locks that belong to the options panel. They stand in for m_kdis and m_mdis, which
	 * p_OptionBox keeps at 1 so the screens beneath it ignore input.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	/**
	 * On-screen pad centre (x from the left, y in virtual pixels) and its scale, taken each tick
	 * from m_Set[10], m_Set[11] and m_Set[12]/10.
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	/**
	 * Accelerometer tilt relative to the calibrated level (m_J_AX, m_J_AY) and a smoothed copy of
	 * it (m_J_AXU, m_J_AYU) that drives the indicator dot.
	 */
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	/**
	 * Runs c_App's own setup through m_App_new and returns this, so the result can be used
	 * directly.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Loads image slot t_fi at the current asset scale: adds '-hd' for scale 2 or '-hd2' for scale
	 * 4, then '.png', and multiplies the frame size by m_J_Retina so frames are cut from the
	 * larger sheet. Example: at scale 2, (2, "gfx", 32, 32, 100, 1) loads gfx-hd.png with 64x64
	 * frames and records 64, 64, 100 in m_imgd.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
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
	/**
	 * Loads a 128-frame glyph sheet of 16x16 cells (times m_J_Retina) into slot t_fi and makes it
	 * the current font. Unlike p_LoadImg, it stores the advance t_fw and line height t_fh in
	 * virtual pixels in m_imgd, so p_Text spacing does not depend on the asset scale.
	 */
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
	/**
	 * Resets the clear colour to opaque black, picks the asset scale from the device size, and
	 * loads the two assets the loading screen needs. It then sets m_J_Loader to 1 so p_OnUpdate
	 * runs p_Loader one step per tick. Example: an 800x480 device passes only the 630 test and
	 * gets scale 2 with a draw factor of 0.5; a 1280x800 device passes both tests and gets 4 and
	 * 0.25.
	 */
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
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
	 * Restores settings, badges and score tables from the saved state text. Each block is read
	 * only if enough '|' pieces remain for its values and its checksum, and a block whose checksum
	 * fails is reset on its own, so one damaged block does not wipe the others. Blocks that are
	 * missing keep the defaults p_OnCreate set. A piece that is not a number makes
	 * Integer.parseInt throw NumberFormatException.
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
		// The settings block needs more than 25 pieces: 25 values plus a checksum that weights
		// each value by its index. For instance, m_Set[5]=1 and m_Set[14]=64 with the rest 0 give
		// 5+896=901. On a mismatch all 25 are zeroed and sound stays on (m_Set[5]=1).
		if(bb_std_lang.length(t_bits)>25){
			for(m_n=0;m_n<=24;m_n=m_n+1){
				m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim(),10);
				t_sum+=m_Set[m_n]*m_n;
			}
			m_c+=25;
			m_v=Integer.parseInt(t_bits[m_c].trim(),10);
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			if(t_sum!=m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				for(m_n=0;m_n<=24;m_n=m_n+1){
					m_Set[m_n]=0;
				}
				m_Set[5]=1;
			}
			m_v=0;
		}
		// These floors apply whatever was loaded: the pad's distance from the left and bottom
		// edges (m_Set[10], m_Set[11]) is at least 64, a pad size below 8 tenths becomes 10, and
		// an overscan setting below 1 becomes 64.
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
		// The saved m_Set[14] becomes the overscan margin only when bb_.g_isOuya is 1; otherwise
		// the margin is forced to 0 and the setting to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// The badge block needs eight words and its checksum, hence more than m_c+8 pieces; its
		// checksum is the plain sum of the eight words.
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			// 8 words of 32 badge flags each
			for(m_w=0;m_w<=7;m_w=m_w+1){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim(),10);
				for(m_b=0;m_b<=31;m_b=m_b+1){
					// Bit b of word w restores badge w*32+b, the same packing p_Save uses.
					m_Badge[m_b+m_w*32]=((m_v>>m_b&1)!=0);
				}
				t_sum+=m_v;
			}
			m_c+=8;
			m_v=Integer.parseInt(t_bits[m_c].trim(),10);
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
		// Reads up to eight score blocks, one per game type. Each block needs 20 values and a
		// checksum, so it is read only when more than m_c+20 pieces remain.
		for(m_g=0;m_g<=7;m_g=m_g+1){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				for(m_h=0;m_h<=9;m_h=m_h+1){
					// Pieces alternate between a top-ten entry and a last-ten entry: entry h of
					// type g comes from piece m_c+2h into m_High[g*10+h] and from piece m_c+2h+1
					// into m_High[g*10+h+80]. The weights h+4 and g+h+3 match p_Save. Example:
					// block 0 holding only a top score of 3 and a last score of 3 at h=0 sums to
					// 3*4+3*3=21.
					m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim(),10);
					t_sum+=m_High[m_g*10+m_h]*(m_h+4);
					m_High[m_g*10+m_h+80]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim(),10);
					t_sum+=m_High[m_g*10+m_h+80]*(m_g+m_h+3);
				}
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim(),10);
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
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		for(m_n=0;m_n<=80;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		// The frame time in milliseconds gives the instant rate, and the guard skips the division
		// when two renders fall in the same millisecond. The average is integer arithmetic: an
		// average of 60 and a frame at 30 fps give (540+30)/10=57.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=1000/(bb_app.g_Millisecs()-m_lmsr);
		}
		m_fpsra=(m_fpsra*9+m_fpsr)/10;
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// Clears by drawing one rectangle a pixel larger than the device on every side in the
		// clear colour, so the alpha set by p_CLS2D also applies to the clear.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,bb_app.g_DeviceWidth()+2,bb_app.g_DeviceHeight()+2);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A change in device size sets m_J_Loader to 1, so p_OnUpdate reruns p_Loader and every
		// asset is reloaded at the scale that fits the new size.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		// Scale that fits the raw game size into the device minus the overscan margin on both
		// sides. Both axes then take the larger of the two scales, so the virtual screen keeps the
		// raw size on one axis and shrinks on the other.
		m_scaleX=(bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		m_scaleY=(bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=(float)(bb_app.g_DeviceWidth())/bb_.g_rawscrw;
		float t_rscaleY=(float)(bb_app.g_DeviceHeight())/bb_.g_rawscrh;
		m_r=1;
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		// The virtual size is the device size divided by the unmargined scale of the chosen axis.
		// For instance, if the raw size were 480x320 on a 1024x768 device with no margin, the
		// scales 2.13 and 2.4 pick 2.4, and the virtual screen becomes 426.7x320.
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
		// The vertical margin is the horizontal one times the device's height-to-width ratio; for
		// example, 64 px on 1280x720 gives 36 px.
		float t_overscanY=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		// sprite buffer: records of 15 floats; first value is an image index or a shape code (-3717 rect, -3716 ellipse, -3715 line)
		if(m_sprtup>0){
			// Replays every queued record. Alpha comes from [7] and colour from [10..12];
			// positions and sizes are multiplied by the scale and shifted by the margins. Images
			// use [3] as rotation, [4] and [5] as scale times m_J_RetinaD (so larger sheets land
			// at the same virtual size) and [6] as the frame. An image slot that is still null is
			// skipped.
			for(m_n=0;m_n<=m_sprtup-15;m_n=m_n+15){
				bb_graphics.g_SetAlpha(m_sprt[m_n+7]);
				bb_graphics.g_SetColor(m_sprt[m_n+10],m_sprt[m_n+11],m_sprt[m_n+12]);
				if(m_sprt[m_n]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_overscanY,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
				}else{
					if(m_sprt[m_n]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_overscanY,m_sprt[m_n+4]*m_scaleX,m_sprt[m_n+5]*m_scaleY);
					}else{
						if(m_sprt[m_n]==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_overscanY,m_sprt[m_n+4]*m_scaleX+bb_.g_overscan,m_sprt[m_n+5]*m_scaleY+t_overscanY);
						}else{
							if(m_sprt[m_n]>-1.0f){
								if(m_img[(int)(m_sprt[m_n])]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[m_n])],m_sprt[m_n+1]*m_scaleX+bb_.g_overscan,m_sprt[m_n+2]*m_scaleY+t_overscanY,m_sprt[m_n+3],m_sprt[m_n+4]*m_scaleX*m_J_RetinaD,m_sprt[m_n+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[m_n+6]));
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
	/**
	 * Turns the controller-letter mode on (1) or off (0). Turning it on enables the keyboard and
	 * reads characters until g_GetChar returns 0, so keys typed earlier are not read as button
	 * letters by p_OnUpdate. Turning it off clears button states 0..18 so no letter-held button
	 * stays down.
	 */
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
			for(m_n=0;m_n<=18;m_n=m_n+1){
				m_but[m_n]=0;
			}
		}
		return 0;
	}
	/**
	 * Builds the text p_Load parses: the 25 settings and their index-weighted sum, then eight
	 * badge words and their sum, then per game type ten top/last pairs and a weighted checksum,
	 * with every value followed by '|'. The score loop writes blocks for m_g 0 to 12 into a
	 * StringStack and joins it once at the end.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		m_n=0;
		do {
			if(m_n>24){
				break;
			}
			t_out=t_out+String.valueOf(m_Set[m_n])+"|";
			t_sum+=m_Set[m_n]*m_n;
			m_n=m_n+1;
		} while(true);
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_w=0;
		do {
			if(m_w>7){
				break;
			}
			m_v=0;
			m_b=0;
			do {
				if(m_b>31){
					break;
				}
				// pack 32 badge flags into one word
				m_v+=((m_Badge[m_w*32+m_b])?1:0)<<m_b;
				m_b=m_b+1;
			} while(true);
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum+=m_v;
			m_w=m_w+1;
		} while(true);
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		c_StringStack t_buf=(new c_StringStack()).m_StringStack_new2();
		m_g=0;
		do {
			if(m_g>12){
				break;
			}
			m_h=0;
			do {
				if(m_h>9){
					break;
				}
				t_buf.p_Push4(String.valueOf(m_High[m_g*10+m_h]));
				t_buf.p_Push4("|");
				// The same weights p_Load checks: h+4 for top-ten entries and g+h+3 for last-ten
				// entries.
				t_sum+=m_High[m_g*10+m_h]*(m_h+4);
				t_buf.p_Push4(String.valueOf(m_High[m_g*10+m_h+80]));
				t_buf.p_Push4("|");
				t_sum+=m_High[m_g*10+m_h+80]*(m_g+m_h+3);
				m_h=m_h+1;
			} while(true);
			t_buf.p_Push4(String.valueOf(t_sum));
			t_buf.p_Push4("|");
			t_sum=0;
			m_g=m_g+1;
		} while(true);
		t_out=t_out+t_buf.p_Join("");
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}

	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}

	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}

	public final int p_FullscreenFlip(){
		return 0;
	}

	/**
	 * Reads one axis of stick t_fStick on joystick t_fController; a controller of -1 means
	 * keyboard only and reads 0. p_StickX below works the same way on the other axis.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return 0.0f;
	}

	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return 0.0f;
	}

	/**
	 * Returns 1 when logical button t_fn is held, combining keyboard keys, the joystick buttons of
	 * t_fController, optionally its first stick, and the virtual m_but states. Directions are 0,
	 * 3, 5 and 8: with t_fAllowStick 1, 0 and 8 also accept the Y axis beyond -0.4 or 0.4, and 3
	 * and 5 the X axis. Actions 10 to 15 map to joystick buttons 0 to 5, and 98 and 99 are back
	 * buttons. Any other t_fn, including 16 and 17, returns 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_out=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					// && binds tighter than ||, so each stick test counts only together with
					// t_fAllowStick==1, while the key, button and m_but tests count on their own.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_out=1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_out=1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_out=1;
														}
													}else{
														if(t_fn==98){
															if(bb_.g_isOuya==0){
																// 98 and 99 differ only when bb_.g_isOuya is 1. Then
																// 98 accepts key 27, m_but[19] or joystick button 6,
																// and 99 also accepts button 7.
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_out=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		t_out=1;
																	}
																}
															}
														}else{
															if(t_fn==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		t_out=1;
																	}
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			t_out=1;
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
								}
							}
						}
					}
				}
			}
			// With the controller-letter mode on, each action checks a shorter key list and no
			// stick; actions 13 to 15 come only from joystick buttons and m_but.
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_out=1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_out=1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_out=1;
														}
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_out=1;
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
					}
				}
			}
		}
		// Controller -1 checks keys and m_but only, with no joystick. p_PlayKeyAll never passes
		// -1; p_Menu does, to tell a keyboard start from a joystick start.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													t_out=1;
												}
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														t_out=1;
													}
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															t_out=1;
														}
													}else{
														if(t_fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_out=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// With bb_.g_isOuya set, back for controller -1 is
																	// just m_but[19], which p_OnUpdate fills each tick
																	// from joystick 0's button 14.
																	t_out=m_but[19];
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
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_fn==13){
												t_out=m_but[13];
											}else{
												if(t_fn==14){
													t_out=m_but[14];
												}else{
													if(t_fn==15){
														t_out=m_but[15];
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																t_out=1;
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
					}
				}
			}
		}
		return t_out;
	}

	/**
	 * Adds p_PlayKey over controllers 0 to 3, so the result is a count, not a flag: a held key or
	 * m_but entry passes for every controller and gives 4. Callers only compare the result with 0.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fController=0;t_fController<=3;t_fController=t_fController+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fController);
		}
		return t_fout;
	}

	/**
	 * Restores the default draw state that later records copy: scale 1, no rotation, white,
	 * opaque, blend 1. Routines call it between blocks of drawing so one block's colour or scale
	 * does not carry into the next.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}

	/**
	 * Starts a screen's frame: resets the clip box to the virtual screen, sets the clear colour
	 * unless t_fr is -3717 or less, resets the draw state, and empties the record queue. Each
	 * screen routine p_OnUpdate calls begins with this, so p_OnRender shows only the current
	 * tick's records; without it the queue would keep growing until the 37485 limit stops new
	 * records.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// -3717 marks "keep the current clear colour"
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}

	/**
	 * Sets the draw scale; a t_fy of -3717 or less means the same scale t_fx on both axes, which
	 * is the form most callers use.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
    /**
     * Queues image slot t_frame at virtual position t_x,t_y. The fourth argument, named t_rot, is
     * stored in [6], which p_OnRender uses as the frame number; the rotation comes from m_J_Rot in
     * [3]. Scale, alpha, colour and blend are copied from the current draw state.
     */
    public final int p_DrawImg(int t_frame,float t_x,float t_y,float t_rot){
        // 37485 leaves room for one full 15-float record in the 37500-float buffer, which is 2500
        // records. Once the buffer is full, later draws in the same tick are dropped without
        // notice.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(t_frame);
            m_sprt[m_sprtup+1]=t_x;
            m_sprt[m_sprtup+2]=t_y;
            m_sprt[m_sprtup+6]=t_rot;
            m_sprt[m_sprtup+4]=m_J_Scale_X;
            m_sprt[m_sprtup+5]=m_J_Scale_Y;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }

    /**
     * Colour channels run from 0 to 255. An alpha of -3717 or less keeps the current alpha, so
     * callers can change the colour alone.
     */
    public final int p_SetCol(float t_r,float t_g,float t_b,float t_a){
        this.m_J_R=t_r;
        this.m_J_G=t_g;
        this.m_J_B=t_b;
        if(t_a>-3717.0f){
            this.m_J_A=t_a;
        }
        return 0;
    }

    /**
     * Queues a filled rectangle whose t_x,t_y is the top-left corner in virtual pixels (p_Touch
     * uses the same corner for its hit area); p_OnRender scales the width and height along with
     * the position.
     */
    public final int p_Rect(float t_x,float t_y,float t_w,float t_h){
        if(m_sprtup<37485){
            // -3717 in the image slot marks a rectangle entry
            m_sprt[m_sprtup]=-3717.0f;
            m_sprt[m_sprtup+1]=t_x;
            m_sprt[m_sprtup+2]=t_y;
            m_sprt[m_sprtup+6]=0.0f;
            m_sprt[m_sprtup+4]=t_w;
            m_sprt[m_sprtup+5]=t_h;
            m_sprt[m_sprtup+3]=m_J_Rot;
            m_sprt[m_sprtup+7]=m_J_A;
            m_sprt[m_sprtup+10]=m_J_R;
            m_sprt[m_sprtup+11]=m_J_G;
            m_sprt[m_sprtup+12]=m_J_B;
            m_sprt[m_sprtup+13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }

    /**
     * Queues the image, then returns 1 if any touch slot lies strictly inside the image's box
     * while a press is down. The box is the frame size from m_imgd times m_J_RetinaD times the
     * current scale, centred on t_x,t_y, so callers must set the scale before calling. m_o is left
     * holding the result.
     */
    public final int p_Button(int t_frame,float t_x,float t_y,int t_s){
        p_DrawImg(t_frame,t_x,t_y,(float)(t_s));
        m_o=0;
        for(int t_i=0;t_i<=9;t_i++){
            // Example: the 32x32 icon sheet at asset scale 2 records 64 in m_imgd; times 0.5 and a
            // scale of 2 gives 64 px, so a touch within 32 px of the centre on both axes hits.
            if(m_tx[t_i]>t_x-((float)(m_imgd[t_frame*3])*m_J_RetinaD)*m_J_Scale_X*0.5f && m_tx[t_i]<t_x+((float)(m_imgd[t_frame*3])*m_J_RetinaD)*m_J_Scale_X*0.5f && m_ty[t_i]>t_y-((float)(m_imgd[t_frame*3+1])*m_J_RetinaD)*m_J_Scale_Y*0.5f && m_ty[t_i]<t_y+((float)(m_imgd[t_frame*3+1])*m_J_RetinaD)*m_J_Scale_Y*0.5f){
                if(m_mdAll>0){
                    m_o=1;
                }
            }
        }
        return m_o;
    }

    /**
     * Plays effect t_s at the given rate, volume and pan, but only when the sound setting m_Set[5]
     * is 1 (effects and music) or 2 (effects only).
     */
    public final int p_PlaySFX(int t_s,float t_rate,float t_vol,float t_pa){
        if(m_Set[5]==1 || m_Set[5]==2){
            // Rotates through channels 1 to 23 and then 0; from 23 the next is (23+1)%24=0.
            // Stopping the channel first makes a new effect replace whatever played there 24
            // effects ago.
            m_LChan=(m_LChan+1)%24;
            if(m_LChan<0){
                m_LChan=0;
            }
            if(m_LChan>31){
                m_LChan=0;
            }
            bb_audio.g_StopChannel(m_chan[m_LChan]);
            bb_audio.g_PlaySound(m_sfx[t_s],m_chan[m_LChan],0);
            bb_audio.g_SetChannelRate(m_chan[m_LChan],t_rate);
            bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_vol);
            bb_audio.g_SetChannelPan(m_chan[m_LChan],t_pa);
        }
        return 0;
    }

    /**
     * Queues t_txt as glyphs from font m_J_Font along the current rotation, using the current
     * scale and colour. t_align places the string by its measured length: 0 starts it at t_x, 1
     * centres it and 2 ends it there. t_al shifts it across the line: with no rotation, 1 centres
     * the glyphs on t_y and 0 moves them half a line height down.
     */
    public final int p_Text(float t_x,float t_y,String t_txt,float t_align,float t_al){
        float t_xa=0.0f;
        int t_txtLength=0;
        // The measuring loop covers the leading space and every character, as the drawing loop
        // does, so the measured width is the drawn width.
        t_txt=" "+t_txt;
        int t_line=0;
        {
            int t_i=0;
            while(t_i<=t_txt.length()-1){
                t_xa=0.0f;
                // The glyph frame is the character code minus 32, so a space is frame 0: it is
                // never drawn but still advances.
                int t_glyph=t_txt.charAt(t_i)-32;
                if(t_glyph==140){
                    t_i+=1;
                    t_xa=2.0f;
                }
                if(t_glyph==77 || t_glyph==87){
                    t_xa=2.0f;
                }
                if(t_glyph==45 || t_glyph==55){
                    t_xa=1.0f;
                }
                if(t_glyph==70 || t_glyph==73 || t_glyph==76){
                    t_xa=-3.0f;
                }
                if(t_glyph==83 || t_glyph==74 || t_glyph==75 || t_glyph==82 || t_glyph==84 || t_glyph==78 || t_glyph==90){
                    t_xa=-1.0f;
                }
                // Each glyph adds the font advance from m_imgd plus a small per-glyph adjustment
                // (-3 to +2), times the X scale. t_txtLength is an int, so each += truncates the
                // running total: two glyphs 7 wide at scale 1.5 give 10 and then
                // (int)(10+10.5)=20.
                t_txtLength+=((float)(m_imgd[m_J_Font*3])+t_xa)*m_J_Scale_X;
                t_i=t_i+1;
            }
        }
        float t_fx=t_x;
        float t_fy=t_y;
        // Moves the start back along the text direction by length*t_align/2. With rotation 0,
        // sin(-90°) is -1 and cos(-90°) is 0, so only t_x drops, by half the length when t_align
        // is 1.
        t_x=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_txtLength)*(t_align/2.0f);
        t_y=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_txtLength)*(t_align/2.0f);
        t_x+=(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_al-1.0f)/2.0f);
        t_y-=(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_al-1.0f)/2.0f);
        t_fx=t_x;
        t_fy=t_y;
        {
            int t_i=0;
            while(t_i<=t_txt.length()-1){
                int t_glyph=t_txt.charAt(t_i)-32;
                t_xa=0.0f;
                // Character 172 (glyph 140) marks an icon. The next character's own code, not
                // minus 32, picks a frame from 96 to 108: 'K' (75) gives 97, and 'U' (85) and 'O'
                // (79) give 100 and 101 with a 6 px advance. 16 is added when m_KeyPadMouse is 0.
                if(t_glyph==140){
                    t_i+=1;
                    t_xa=4.0f;
                    t_glyph=t_txt.charAt(t_i);
                    if(t_glyph==74){
                        t_glyph=96;
                    }else{
                        if(t_glyph==75){
                            t_glyph=97;
                        }else{
                            if(t_glyph==76){
                                t_glyph=98;
                            }else{
                                if(t_glyph==73){
                                    t_glyph=99;
                                }else{
                                    if(t_glyph==85){
                                        t_glyph=100;
                                        t_xa=6.0f;
                                    }else{
                                        if(t_glyph==79){
                                            t_glyph=101;
                                            t_xa=6.0f;
                                        }else{
                                            if(t_glyph==81){
                                                t_glyph=102;
                                            }else{
                                                if(t_glyph==69){
                                                    t_glyph=103;
                                                }else{
                                                    if(t_glyph==70){
                                                        t_glyph=104;
                                                    }else{
                                                        if(t_glyph==87){
                                                            t_glyph=105;
                                                        }else{
                                                            if(t_glyph==83){
                                                                t_glyph=106;
                                                            }else{
                                                                if(t_glyph==65){
                                                                    t_glyph=107;
                                                                }else{
                                                                    if(t_glyph==68){
                                                                        t_glyph=108;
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
                            }
                        }
                    }
                    if(m_KeyPadMouse==0){
                        t_glyph+=16;
                    }
                }
                if(t_glyph==77 || t_glyph==87){
                    t_xa=2.0f;
                }
                if(t_glyph==45 || t_glyph==55){
                    t_xa=1.0f;
                }
                if(t_glyph==70 || t_glyph==73 || t_glyph==76){
                    t_xa=-3.0f;
                }
                if(t_glyph==83 || t_glyph==74 || t_glyph==75 || t_glyph==82 || t_glyph==84 || t_glyph==78 || t_glyph==90){
                    t_xa=-1.0f;
                }
                // A backslash followed by n starts a new line below the line start, with spacing
                // equal to the font height times the line count. Setting t_glyph to -32
                // suppresses both drawing and advance. A trailing backslash reads past the end and
                // throws.
                if(t_txt.charAt(t_i)==92 && t_txt.charAt(t_i+1)==110){
                    t_glyph=-32;
                    t_i+=1;
                    t_line=t_line+1;
                    t_x=t_fx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_xa)*m_J_Scale_Y*(float)(t_line));
                    t_y=t_fy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_xa)*m_J_Scale_Y*(float)(t_line));
                }
                // Only frames 1 to 127 are drawn; the space, the line-break pair and the -32
                // marker are not.
                if(t_glyph>0 && t_glyph<128){
                    p_DrawImg(m_J_Font,t_x,t_y,(float)(t_glyph));
                }
                // Every glyph except the -32 line-break marker advances the pen by one width along
                // the rotated direction.
                if(t_glyph>-32){
                    t_x+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_xa)*m_J_Scale_X);
                    t_y-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_xa)*m_J_Scale_X);
                }
                t_i+=1;
            }
        }
        return 0;
    }

    /**
     * Right-aligns t_num in t_length characters: it builds t_length+1 copies of t_n, appends the
     * number, and keeps the last t_length characters. Example: (42, 5, " ") gives "   42". A
     * number longer than t_length loses its leading digits, so (123456, 3, " ") gives "456". It
     * also overwrites m_n.
     */
    public final String p_rstr(int t_num,int t_length,String t_n){
        String t_out=t_n;
        m_n=1;
        while(m_n<=t_length){
            t_out+=t_n;
            m_n=m_n+1;
        }
        t_out+=String.valueOf(t_num);
        return bb_std_lang.slice(t_out,-t_length);
    }

    /**
     * Stores the angle negated; p_Text's direction maths and every record queued after this call
     * use the stored value.
     */
    public final int p_SetRot(float t_r){
        this.m_J_Rot=-t_r;
        return 0;
    }

    public final int p_Alpha(float t_a){
        this.m_J_A=t_a;
        return 0;
    }
	/**
	 * Records the finished game's m_Score for m_GameType: it inserts it into the top-ten list at
	 * (type-1)*10, pushes it onto the last-ten list 80 entries further on, calls the score and
	 * badge hooks, and saves.
	 */
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		while(m_n<=9){
			// The new score goes above the first entry it strictly beats, so an equal score lands
			// below the existing ones. Example: a table of 5,3,3,0,... and a score of 3 give
			// m_u=3; entries 3 to 8 shift down one, slot 9 drops, and the table becomes
			// 5,3,3,3,0,...
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
			m_n++;
		}
		if(m_u>-1){
			m_n=9;
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n--;
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// The last-ten list is a plain history: every finished game pushes its score to the front
		// and the oldest entry falls off.
		m_g+=80;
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
		// The cast truncates toward zero, so -32+0.25 becomes -31: the menu rises one step per
		// tick and settles at 0 after 32 ticks.
		if(m_MenuIn<0){
			m_MenuIn=(int)(m_MenuIn+0.25f);
		}
		m_BarWide=0.0f;
		// On a build without bb_.g_isOuya, the back action calls bb_std_lang.error with an empty
		// message. With bb_.g_isOuya set, back switches to mode 4 (p_OuyaQuit) and sets both locks
		// so the same press is not read again there.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		int t_selectedOpen=0;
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
			// Shows as many score rows as fit between mid-screen and 90 px above the bottom, from
			// 1 to 10. Example: with a virtual height of 320 and a 10 px font at scale 1.5, m_t is
			// 15, m_s is 320-90-160=70, and 70/15 gives 4 rows titled "Top 4".
			m_t=(int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			m_l=m_s/m_t;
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
				// "\\n" in Java source is a backslash followed by n, the two-character line break
				// p_Text looks for; p_rstr pads each score to 11 characters so the column stays
				// aligned.
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m++;
			}
			// The top list stands at the left edge of the lower half; the last list is set in from
			// the right edge by 12 glyph widths, room for its rows of 11 padded digits.
			p_Text(16.0f,bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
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
			p_Text(bb_.g_jscrw-m_BarWide-16.0f-12.0f*m_imgd[m_J_Font*3]*m_J_Scale_X,bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f);
		}
		int t_MenuBottom=1;
		if(bb_.g_isOuya==1){
			t_MenuBottom=0;
		}
		// Selection runs from the lowest available entry (0, the quit button, only when
		// bb_.g_isOuya is 1) up to 9, the options cog; anything outside resets to 1.
		if(m_MenuSelect<t_MenuBottom || m_MenuSelect>9){
			m_MenuSelect=1;
		}
		if(m_MenuSelect==9){
			m_CogSpin+=0.5f;
		}
		// spacing between menu buttons
		m_g=88;
		// Highlighting a pack also sets m_GameType, so the score lists drawn above follow the
		// highlighted button.
		if(m_MenuSelect<9){
			m_GameType=m_MenuSelect;
		}
		if(m_mdAll==0){
			m_MenuPush=0.0f;
		}
		// The scroll moves 1/8 of the way to its aim each tick. Drag momentum is added to the aim,
		// then kept at 20% and dropped below 3: a push of 20 adds 20, then 4, then 0.8 becomes 0.
		m_MenuScrollAim+=m_MenuAccel;
		m_MenuScroll+=(-((m_MenuScroll-m_MenuScrollAim)/8.0f));
		if(m_MenuAccel!=0.0f){
			m_MenuAccel*=0.2f;
		}
		if(bb_math.g_Abs2(m_MenuAccel)<3.0f){
			m_MenuAccel=0.0f;
		}
		// In landscape (m_Orientation 1) the buttons form a horizontal row along the bottom; when
		// the screen is taller than wide they form a vertical column.
		m_MenuOrientation=1-m_Orientation;
		// The first button's position follows the scroll. When the quit button is present
		// (t_MenuBottom 0) the list starts one 88 px step earlier, so button 1 stays at the same
		// place. m_j,m_k is the menu centre that distances are measured from.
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
			// The list starts at the lowest selection there is, so selection 0 (Quit) is neither
			// drawn nor picked as the nearest button where it is not available.
			m_n=t_MenuBottom;
			while(m_n<=9){
				if(m_MenuOrientation==1){
					// If the first or last button has drifted past the edge zone (75% or 45% of
					// the screen), the aim is nudged 8 px per tick back toward it and that button
					// is selected, which stops the list from being scrolled away.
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
				// Buttons fade with distance from the centre: alpha is 1 at the centre and falls
				// to 0.5 at 240 px or more; the selected button is always fully opaque.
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
				int t_open=0;
				// Locked packs flicker through random frames 4 to 7. An open pack shows frame 0,
				// frame 1 once its best score is above 2, and frame 2 when the best is 5. The cog
				// uses frame 10.
				m_s=(int)bb_random.g_Rnd2(4.0f,7.999f);
				if(m_n==1){
					t_open=1;
					m_s=0;
				}
				// Pack 1 is always open; pack n from 2 to 8 opens once the previous pack's best
				// top score is above 2. Since reaching level L sets the score to L-1, reaching
				// level 4 gives 3 and unlocks the next pack.
				int t_slot=(m_n-1)*10;
				int t_previousSlot=(m_n-2)*10;
				if(m_n>1 && m_n<9 && m_High[t_previousSlot]>2){
					t_open=1;
					m_s=0;
				}
				if(m_n>0 && m_n<9){
					if(m_High[t_slot]>2){
						m_s=1;
					}
					if(m_High[t_slot]==5){
						m_s=2;
					}
				}
				if(m_n==9){
					t_open=1;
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
					p_Text((float)(m_x),(float)(m_y),String.valueOf(m_High[t_slot]),1.0f,1.0f);
				}
				// A tap on a different button selects it and aims the scroll so it sits at the
				// centre: the aim is -(n-1)*88, so button 3 aims at -176. The locks make the same
				// tap not also start the game.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n){
					m_MenuSelect=m_n;
					m_MenuScrollAim=0-(m_n-1)*m_g;
					m_MenuAccel=0.0f;
					m_MenuPush=0.0f;
					m_MenuFocus=m_n;
					m_mdis=1;
					m_kdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				// The play button is drawn once per frame, for the selected pack only (m_b guards
				// this). Its hit is added to m_a of the selected button's turn, so tapping it
				// counts as tapping the selected button and passes the start test below.
				if(m_MenuSelect==m_n && m_n<9 && m_b==0){
					m_b+=1;
					p_SetSize(3.0f,2.5f);
					p_SetCol(100.0f,255.0f,100.0f,0.3f);
					m_a+=p_Button(97,bb_.g_jscrw-70.0f,bb_.g_jscrh-48.0f-m_MenuIn*4,3);
					p_SetSize(1.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,1.0f);
				}
				if(m_MenuSelect==m_n){
					t_selectedOpen=t_open;
				}
				if(m_MenuSelect==0){
					t_selectedOpen=1;
				}
				// Starting a pack sets mode 11, so p_LoadGame runs on the next tick. m_KeyPadMouse
				// 2 marks a pointer start, which makes p_Game draw the cursor.
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n && t_open==1){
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
			// When no tap or key has fixed the focus, the button nearest the centre after a drag
			// becomes the selection. The focus is released once the scroll is within 32 px of its
			// aim.
			if(m_c>-1 && m_c!=m_MenuSelect && m_MenuFocus==0){
				m_MenuSelect=m_c;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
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
		// Because && binds tighter than ||, action 13 counts only when bb_.g_isOuya is 0, while
		// the other actions count on every build.
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && (bb_.g_isOuya==0) || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0)
				&& m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && t_selectedOpen==1){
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
				// -1 is tested last, so a keyboard press overrides the controller checks and sets
				// m_KeyPadMouse back to 0. A held key also passes p_PlayKey for controllers 0 to
				// 3, which is why the keyboard case must come last.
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
		// Action 15, or a tap on the logo at the top right, opens the credits; the locks keep the
		// same press from closing them on the next tick.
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
				m_MenuPush=(m_my-m_mwy)*1.5f;
			}
			if(m_MenuOrientation==0){
				m_MenuPush=(m_mx-m_mwx)*1.5f;
			}
			// A drag of more than 2 px per tick (after the 1.5 gain) adds to the scroll momentum
			// and sets m_mdis to 2. No button tap then fires for the rest of the press, because
			// taps need m_mdis 0, which p_OnUpdate restores only when nothing is pressed.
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
	/**
	 * Shows the quit confirmation for mode 4 and reads input only while both locks are free.
	 * Action 10 returns to the menu with the locks set; actions 11, 12 or back call
	 * bb_std_lang.error with an empty message. The character 172 plus a letter in the text draws a
	 * button icon through p_Text.
	 */
	public final int p_OuyaQuit(){
		p_CLS2D(180,180,180,-1);
		p_SetSize(3,-3717);
		p_DrawImg(91,bb_.g_jscrw/2,bb_.g_jscrh/2,0);
		p_SetSize(2.00f,-3717);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3,-3717);
		p_Text(m_x,m_y,"It looks like you're",1,1);m_y+=32;
		p_Text(m_x,m_y,"trying to QUIT!",1,1);m_y+=36;
		p_SetSize(2,-3717);
		p_Text(m_x,m_y,"Are you absolutely sure",1,1);m_y+=20;
		p_Text(m_x,m_y,"you want to quit the game?",1,1);m_y+=28;
		p_Text(m_x,m_y,"Isn't this fun?",1,1);m_y+=20;
	
		m_y+=18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1,1);m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"Press \u00acK to Quit",1,1);m_y+=20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1,1);m_y+=20;
	
	
	if(m_mdis==0 && m_kdis==0){
	    	    if (p_PlayKeyAll(10,1)!=0){
	    	        m_GameMode=1;m_kdis=1;m_mdis=1;
	    	    }
	        	 if (p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0 ){
	        	 	bb_std_lang.error("");
	        	 }
	    	}
    
	    	return 0;
	}

	/**
	 * Queues an ellipse record marked -3716, with the same layout as p_Rect and the size in [4]
	 * and [5].
	 */
	public final int p_Oval( float t_fx,float t_fy,float t_fw,float t_fh ){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716;
	    	m_sprt[m_sprtup+1]=t_fx;
	    	m_sprt[m_sprtup+2]=t_fy;
	    	m_sprt[m_sprtup+6]=0;
	    	m_sprt[m_sprtup+4]=t_fw;
	    	m_sprt[m_sprtup+5]=t_fh;
	    	m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;m_sprt[m_sprtup+11]=m_J_G;m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
    
		return 0;
	}

	/**
	 * Draws the loading or start screen on a dark blue clear. m_u is the shorter side of the
	 * virtual screen, which sets the ring radius and disc size, and m_wr turns 16 degrees per
	 * call. With t_fn 1 (the loader) two rings of dots spin; with t_fn 0 a start prompt appears
	 * and a click starts the menu.
	 */
	public final int p_WaitStart( int t_fn ){
	    p_CLS2D(40,40,80,1);//clear to dark blue
    
	    m_u=(int)bb_.g_jscrw;
		if(bb_.g_jscrh<bb_.g_jscrw){
	    	m_u=(int)bb_.g_jscrh;
	    }
	    m_wr+=16;
	    
	    if(t_fn==1){//spinning dots
	        m_n=0;
	        while(m_n<=10){
	            p_SetCol(250,250,250,m_n/10.0f);
	            // Eleven dots sit 16 degrees apart with alpha rising from 0 to 1, a quarter of the
	            // shorter side from the centre, so they read as a fading tail. The second ring
	            // below runs 180 degrees behind this one.
	            p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+180+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+180+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,8,8);
	            m_n+=1;
	        }
		}
	            
	    p_SetCol(255,255,0,0.8f);//yellow disc
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,m_u*0.3f,m_u*0.3f);
	
	    p_SetCol(250,160,60,0.7f);p_Rect(0,bb_.g_jscrh*0.40f,bb_.g_jscrw,bb_.g_jscrh*0.20f);//orange band across the middle
	    p_ResetDraw();
	    p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0);
	    
	    if(t_fn==1){//second ring of spinning dots
	        m_n=0;
	        while(m_n<=10){
	            p_SetCol(50,50,50,m_n/10.0f);
	            p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+m_n*16)*bb_std_lang.D2R)*m_u*0.25f,8,8);
	            m_n+=1;
	        }
		}
	        
	    if(t_fn==0){//start prompt
	        //shadowed ovals behind the text prompt
	        p_SetSize(1,-3717);
			p_SetCol(0,0,0,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,68*2,12*2);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,66*2,10*2);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,64*2,8*2);
			p_SetSize(2,-3717);
			p_SetCol(255,255,255,1);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1,1);
		}
	
	    //a click in the middle of the screen starts the game
	    if(t_fn==0 && (m_mdAll2>0 || m_mdAll>0) ){
	        // Only a press inside the middle half of the screen counts. It reloads the assets
	        // through p_Reload and goes back to the menu at the full update rate.
	        if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
	            m_mdis=1;//by doing this, mousedown will only trigger once.
	            m_GameMode=1;//back to game.
	            p_Reload();
	            bb_app.g_SetUpdateRate(60);//full update rate
		 	}
    	}
    
	    return 0;
	}

	/**
	 * Random integer from t_fa to t_fb inclusive: flooring a value drawn up to t_fb+0.99 makes
	 * t_fb itself reachable, so (0,255) gives 0 to 255.
	 */
	public final int p_Rand( float t_fa,float t_fb ){
		return (int)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f));
	}

	public final int p_DoStars( float t_movex,float t_movey ){

		p_ResetDraw();//reset drawing vars THEN draw the stars
		
		for(int t_astar=0;t_astar<=m_MostStars;t_astar+=1){
			//each star takes 10 values: frame, X, Y, scale/alpha, -, angle, spin
			m_Star[t_astar*10+1]+=m_Star[t_astar*10+3]*t_movex;
			m_Star[t_astar*10+2]+=m_Star[t_astar*10+3]*t_movey;

			//wrap stars that leave the screen round to the other side
			if(m_Star[t_astar*10+1]<-((16) + bb_.g_overscan)){
				m_Star[t_astar*10+1]+=(bb_.g_jscrw+((16)+bb_.g_overscan)*2);
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8,bb_.g_jscrh+8);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0,255);
			}
			if(m_Star[t_astar*10+1]>bb_.g_jscrw+((16) + bb_.g_overscan)){
				m_Star[t_astar*10+1]-=(bb_.g_jscrw+((16)+bb_.g_overscan)*2);
				m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8,bb_.g_jscrh+8);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0,255);
			}
			if(m_Star[t_astar*10+2]<-((16) + bb_.g_overscan)){
				m_Star[t_astar*10+2]+=(bb_.g_jscrh+((16)+bb_.g_overscan)*2);
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8,bb_.g_jscrw+8);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0,255);
			}
			if(m_Star[t_astar*10+2]>bb_.g_jscrh+((16) + bb_.g_overscan)){
				m_Star[t_astar*10+2]-=(bb_.g_jscrh+((16)+bb_.g_overscan)*2);
				m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8,bb_.g_jscrw+8);
				m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
				m_Star[t_astar*10]=p_Rand(0,255);
			}
	
			// The angle advances by three times the spin in [6] and stays within one turn through
			// % 360. The depth doubles as the star's alpha.
			m_Star[t_astar*10+5]=(m_Star[t_astar*10+5]+m_Star[t_astar*10+6]*3)%360;
			p_Alpha(m_Star[t_astar*10+3]);p_SetRot(m_Star[t_astar*10+5]);p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
	
		}
		p_ResetDraw();//so the next bit of drawing starts from the defaults
	
		return 0;
	}    

	//grid query methods
	public final int p_isEmpty( int t_fx,int t_fy ){
		// Cells are 10 floats and rows are 100 cells apart, so (x,y) starts at (y*100+x)*10. A
		// cell is empty only inside 0..65 on both axes, with type 0, no X or Y offset and no
		// vanish timer; anything off the grid reads as solid.
		int t_fID=(t_fy*100+t_fx)*10;
	    if(t_fx>-1 && t_fy>-1 && t_fx<66 && t_fy<66 && m_grid[t_fID+3]==0 && m_grid[t_fID+4]==0 && m_grid[t_fID+6]==0 && m_grid[t_fID]==0){            
	        return 1;
		}
	    return 0;
	}

	public final int p_isAt( int t_fx,int t_fy ){
		// Returns the tile type only when the cell is settled (no offsets, not vanishing); moving,
		// vanishing or off-grid cells give 0.
		int t_fID=(t_fy*100+t_fx)*10;
	    if(t_fx>-1 && t_fy>-1 && t_fx<66 && t_fy<66 && m_grid[t_fID+3]==0 && m_grid[t_fID+4]==0 && m_grid[t_fID+6]==0){            
	        return (int)m_grid[t_fID];
		}
	    return 0;
	}

	/**
	 * Scans every slot and keeps the last one whose type is 0, so it returns the highest free
	 * slot's base index, or -1 when all are in use.
	 */
	public final int p_FreeParticle()//works out a free array *10 index, or -1

	{
		int t_fn=0;
		int t_fC=-1;//return -1 for none spare
	
		for(t_fn=0;t_fn<=m_MostParticles;t_fn+=1){
			if(m_Part[t_fn*10]==0){
				t_fC=t_fn*10;
			}
		}
	
		return t_fC;
	}

	//throw particles routine safely adds new particles to array (only if a slot is free)
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower ){
	    // A direction or power of -3717 is replaced by a random angle (0 to 360) or power (3 to
	    // 8).
	    if(t_fdirection==-3717)t_fdirection=bb_random.g_Rnd2(0,360);
	    if(t_fpower==-3717)t_fpower=bb_random.g_Rnd2(3,8);
		int t_ff=p_FreeParticle();
	    if(t_ff>-1){
	    	m_Part[t_ff]=t_ftype;
	    	m_Part[t_ff+1]=t_fx;
	    	m_Part[t_ff+2]=t_fy;
	    	// Angle 0 points up: the X velocity is sin times power and the Y velocity is minus cos
	    	// times power. Direction 90 with power 4 gives (4,0). [7] starts between 0.7 and 1.3
	    	// and is used as the fading alpha.
	    	m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
	    	m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
	    	m_Part[t_ff+5]=bb_random.g_Rnd2(0,360);
	    	m_Part[t_ff+6]=bb_random.g_Rnd2(-8,8);
	    	m_Part[t_ff+7]=bb_random.g_Rnd2(0.7f,1.3f);
	    	m_Part[t_ff+8]=t_fink;
	    	m_Part[t_ff+9]=p_Rand(0,255);
		}
	    return 0;
	}

	/**
	 * Edible means a settled cell of type 30 to 39; types 40 to 49 also match in groups but cannot
	 * be eaten.
	 */
	public final int p_isEdible( int t_fx,int t_fy ){
		int t_fID=(t_fy*100+t_fx)*10;
	    if(t_fx>-1 && t_fy>-1 && t_fx<66 && t_fy<66 && m_grid[t_fID+3]==0 && m_grid[t_fID+4]==0 && m_grid[t_fID+6]==0 && m_grid[t_fID]>29 && m_grid[t_fID]<40){            
	        return 1;
		}
	    return 0;
	}

	public final int p_StopTune(){
	    bb_audio.g_StopMusic();
	    m_J_MusicPlaying=0;
		return 0;
	}

	//run-length decoding: a letter gives a count, the next character is repeated that many times
	public final String p_RunLengthDecode( String t_ftxt ){
		String t_fout="";
	    m_n=0;
		m_f=0;
	    do{
	        m_d=0;
	        m_c=t_ftxt.charAt(m_n);
	        m_s=(m_c-64);//1 for A, 2 for B etc.
	        if(m_c>90){m_s=((m_c-64)-6);}//27 for a, 28 for b etc.
	        if(m_c<65 || m_c>122){m_d=1;}//only letters are counts
	        if(m_d==0){
	            m_n+=1;
	            String t_ftxt2=String.valueOf(t_ftxt.charAt(m_n));
				m_m=1;
	            while(m_m<=m_s){
	                t_fout=t_fout+t_ftxt2;
					m_m+=1; 
	            }
	        }
	        m_n+=1;
	        if(m_n>=t_ftxt.length()){
				m_f=1;
			}
		}while(!(m_f==1));
	
	    return t_fout;
	}
	/**
	 * Returns the decoded map for world 1 to 9 and stage 1 to 5. Every world branch sets m_LevForm
	 * to 0, so p_GetLevel reads the result as a 25-column map; any other world or stage falls back
	 * to the first string.
	 */
	public final String p_LevelDat(int t_world,int t_stage){
		if(t_world==1){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1z1B1ACD0X1B0Q1AC G0R1C0W1ASD0ACz1z1z1 d1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1z1C1C0Q1AAB0B1 A0AAA0ASAAQ1D0z1z1z1 f1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1b1D0T1B0B1A0S1 AAA0C1A0V1A0AAA0AAA0 ASz1z1z1b1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1z1C1E0T1AFD0U1C0 AFU1C0V1AFASA0z1z1z1 e1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1z1y1G0R1BEA0AS B0Aez1z1z1C1");
							}
						}
					}
				}
			}
		}
		if(t_world==2){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1z1z1A1E0Q1BFA0Ac A0ASA0ACE0W1B0W1ACAF z1z1z1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1z1A1B0F1B0N1E0 ASF0M1A0BAAFD1AABFA0 z1z1z1X1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1z1X1G0R1G0R1AC A0AFASACA0AFS1A0C1A0 T1A0C1A0T1AcC1Afz1i1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1z1z1C1B0V1A0AFAA C0AAR1A0B1C0S1D0ASC0 AFQ1AAAFz1z1g1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1z1A1A0E1A0Q1AG G0AGQ1AAA1A0ASA0A1AA U1AAX1AGz1z1g1");
							}
						}
					}
				}
			}
		}
		if(t_world==3){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1z1z1z1A1A0V1ADAF ASBFT1AAADAAADAAz1z1 f1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1z1Z1H0Q1C0ASD0 Q1BAA0AAC0AAz1z1z1B1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1z1B1B0F1B0N1E0 ASF0M1A0BDA0D1A0BDA0 z1z1z1W1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1h1AHX1AAX1AHX1AA X1AHX1AAO1H0A1AHO1B0 ASF0AAz1z1f1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1z1y1B0AAA0AAA0 AAB0O1A0AAA0AAASAAA0 AAA0AAA0z1z1z1");
							}
						}
					}
				}
			}
		}
		if(t_world==4){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1z1z1b1C0U1AJASAJ A0X1A0AJW1A0X1A0AJz1 z1F1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1c1ASV1B0ADB0Q1 ADD0ADD0ABP1C0ABC0S1 AbA0ABA0Adz1z1z1F1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1D1D0T1D0ACA0R1 A0AFC0A1A0Q1B0A1E0P1 F0H1ACG1ACAFAAB0ASB0 AAG0AAAFz1z1x1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1z1z1A1AIAHA0AHAI T1AJAHA0AHAJT1AJAIAS AIAJz1z1z1d1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1c1ADD0W1B0Q1AG A0AFC1B0Q1AHA0AHC1B0 Q1ADAFAGB1C0Q1AFAGAH A0ASC0R1ADz1z1L1");
							}
						}
					}
				}
			}
		}
		if(t_world==5){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1e1ASC0U1AaC0V1B0 X1B0X1D0R1ADE0S1ACAD A0ACA0T1AAACADAAz1z1 f1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1z1BCE0ACS1D0T1 A0ASBCA0T1A0C1A0T1AC C1ACz1z1f1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1b1AAD0U1AAC0V1 AAB0AAV1B0X1ASz1z1z1 E1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1c1AAAFADD0V1C0W1 B0V1C0R1AFADAAD0V1C0 W1B0V1C0R1AAADAFB0AS A0z1z1F1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1H1A0W1C0V1C0U1E0 T1E0T1B0ASB0T1BCAAAB ACT1BAABAAABT1ACC1AA T1ABC1ACT1AAC1ACz1g1");
							}
						}
					}
				}
			}
		}
		if(t_world==6){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1z1c1B0W1B0V1D0T1 F0S1F0S1F0S1F0Q1AAC0 AHC0AIAAP1AIASAHAIAA B0AHz1H1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1Y1J0O1D0D1B0O1 G0A1B0O1B0A1ASA0ABAC A1B0O1ABAaB1AAABAAA1 BCz1z1z1C1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1z1D1AAV1B0AFC0 R1C0A1D0Q1B0ASE0P1Aa AFF1AFAAz1z1b1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1z1z1z1ASB0ADR1AA ABACADABAAACADACABAA z1z1z1A1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1z1B1ABC0ABV1A0 V1A0ASC0T1ACA1A0A1AA T1ACAAABAAACz1z1e1");
							}
						}
					}
				}
			}
		}
		if(t_world==7){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1z1b1AAB0ASA0AFS1 AGAHAGAHAGAHS1AEAFAE AFAEAFS1ACADACADACAD S1AAABAAABAAABz1z1z1 D1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1z1Y1L0M1B0B1A0AS B0B1B0M1D0A1AaAdA1D0 M1C0AFADB1AAAFC0M1C0 BCADAFAAACC0z1z1z1A1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1e1B0S1J0O1I0ADO1 AAACF0AcAaR1D0U1C0AD U1A0ADAAW1ACz1z1i1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1z1b1C0AAAIT1A0X1 C0AAU1AAX1AIASB0AIz1 z1z1E1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1E1D0ACT1B0B1AC S1C0U1ABAFB0U1AAADAA A0U1ACAFAAADU1ABAFAB ADz1z1g1");
							}
						}
					}
				}
			}
		}
		if(t_world==8){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1z1c1ACA0B1A0T1AAC0 ASW1A0W1B0W1C0V1AAB0 W1A0AAV1A0ACW1A0ACB0 U1A0A1B0U1AAA1A0z1J1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1g1C0U1B0AAB0T1B0 A1B0T1B0ASB0T1A0AAA1 AAA0T1A0C1A0T1B0A1B0 U1A0AAA0z1z1e1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1z1z1z1S1E0B1ASC0AA M1E0B1AAC0ADM1E0B1AE B0AaAEM1E0C1AAADO1B0 AAB0D1AaO1B0AEB0D1AD O1AaAEAAA0AED0AEz1K1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1z1D1I0P1I0P1D0ASB0 AFA0P1B0AAAHAEADAJAA A0P1A0AJABAFADAAAHAE A0P1A0AHAEAFABADAEAB A0P1AHABADAEAHAAAFAH AJP1AFAAABADAEADABAA AFz1z1z1B1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1E1A0W1C0U1E0S1 G0Q1D0AFD0O1E0AAE0M1 AEAFAIASA0AIABD0AFAG K1AaAAAEAGABAIAAABAA B0AEAGAAAaz1z1B1");
							}
						}
					}
				}
			}
		}
		if(t_world==9){
			m_LevForm=0;
			if(t_stage==1){
				return p_RunLengthDecode("z1H1C0T1G0Q1I0O1K0N1 B0ADA1C0A1AHB0M1C0A1 E0A1C0L1F0AFF0L1C0G1 C0M1B0G1B0N1ABB0E1B0 ABO1AFG0AFQ1ADB0ASB0 ADT1AHABAHz1i1");
			}else{
				if(t_stage==2){
					return p_RunLengthDecode("z1z1Z1D0AFACASACAFAD A0N1A0B1A0F1A0N1A0A1 G0A1A0N1A0A1A0E1A0A1 A0N1A0A1A0A1D0AfA1A0 N1A0A1A0A1A0E1A0N1A0 A1F0AcB0N1A0H1A0O1AD J0Adz1z1D1");
				}else{
					if(t_stage==3){
						return p_RunLengthDecode("z1e1G0Q1B0B1A0B1B0O1 B0C1A0C1AAA0M1B0D1A0 D1B0K1B0C1B0AFB0C1B0 J1A0C1B0C1B0C1A0J1A0 C1A0E1A0C1A0J1A0AAC0 E1A0AFC0J1A0C1B0C1B0 C1A0J1B0C1AFD0C1B0K1 B0D1A0D1B0M1B0C1A0C1 B0O1B0B1A0B1B0Q1B0AS AAC0i1");
					}else{
						if(t_stage==4){
							return p_RunLengthDecode("z1i1E0S1BDA1C0V1C0R1 ADB0ADA0A1A0X1A0Q1AD D0ADA1A0R1C0C1A0P1AD F0ADA0z1z1z1a1");
						}else{
							if(t_stage==5){
								return p_RunLengthDecode("z1z1z1z1C1A0W1C0V1C0 T1C0BFR1AAADAFA0A1BD U1A0A1BAz1z1H1");
							}
						}
					}
				}
			}
		}
		return p_RunLengthDecode("z1z1z1B1ACD0X1B0Q1AC G0R1C0W1ASD0ACz1z1z1 d1");
	}

	/**
	 * Zeroes m_plr slots 0 to 499, including the restart flag [95] and the completion timer [75].
	 */
	public final int p_ResetPlayers(){
		m_n=0;
		while(m_n<=499){
			m_plr[m_n]=0.0f;
			m_n=m_n+1;
		}
		return 0;
	}

	public final int p_GetLevel(int t_world,int t_stage){
		m_LevDat=p_LevelDat(t_world,t_stage);
		// Seeding from the clock and making 11 throwaway draws gives each level load a different
		// colour and star sequence.
		bb_random.g_Seed=bb_app.g_Millisecs();
		m_n=0;
		while(m_n<=10){
			m_r=(int)bb_random.g_Rnd2(0.0f,2.0f);
			m_n=m_n+1;
		}
		// The background targets are multiples of 20 from 0 to 80, so the level tint stays dark.
		m_bgra=(float)(p_Rand(0.0f,4.0f)*20);
		m_bgga=(float)(p_Rand(0.0f,4.0f)*20);
		m_bgba=(float)(p_Rand(0.0f,4.0f)*20);
		m_x=0;
		// Fills the whole 66x66 grid with background types 15 to 18 in a diagonal pattern,
		// (y*3+x)%4+15, and clears the other nine values of each cell.
		while(m_x<=65){
			m_y=0;
			while(m_y<=65){
				m_n=0;
				while(m_n<=9){
					m_grid[(m_y*100+m_x)*10+m_n]=0.0f;
					m_grid[(m_y*100+m_x)*10]=(float)((m_y*3+m_x)%4+15);
					m_n=m_n+1;
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		p_ResetPlayers();
		m_plr[1]=-1.0f;
		m_plr[2]=-1.0f;
		m_plr[5]=1.0f;
		if(m_LevForm==0){
			// the level data is a 25 x 18 tile map placed at offset (20,20)
			m_x=0;
			while(m_x<=24){
				m_y=0;
				while(m_y<=18){
					// The map has 25 characters per row and rows 0 to 17 are used; row 18 is
					// skipped by the m_y<18 test. '0' clears the cell, 'A' to 'J' give edible
					// blocks 30 to 39, 'a' to 'j' give fixed blocks 40 to 49, and any other
					// character leaves the background.
					m_c=m_y*25+m_x;
					if(m_y<18){
						if(m_LevDat.charAt(m_c)=='0'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=0.0f;
						}
						if(m_LevDat.charAt(m_c)=='A'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=30.0f;
						}
						if(m_LevDat.charAt(m_c)=='B'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=31.0f;
						}
						if(m_LevDat.charAt(m_c)=='C'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=32.0f;
						}
						if(m_LevDat.charAt(m_c)=='D'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=33.0f;
						}
						if(m_LevDat.charAt(m_c)=='E'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=34.0f;
						}
						if(m_LevDat.charAt(m_c)=='F'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=35.0f;
						}
						if(m_LevDat.charAt(m_c)=='G'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=36.0f;
						}
						if(m_LevDat.charAt(m_c)=='H'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=37.0f;
						}
						if(m_LevDat.charAt(m_c)=='I'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=38.0f;
						}
						if(m_LevDat.charAt(m_c)=='J'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=39.0f;
						}
						if(m_LevDat.charAt(m_c)=='a'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=40.0f;
						}
						if(m_LevDat.charAt(m_c)=='b'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=41.0f;
						}
						if(m_LevDat.charAt(m_c)=='c'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=42.0f;
						}
						if(m_LevDat.charAt(m_c)=='d'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=43.0f;
						}
						if(m_LevDat.charAt(m_c)=='e'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=44.0f;
						}
						if(m_LevDat.charAt(m_c)=='f'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=45.0f;
						}
						if(m_LevDat.charAt(m_c)=='g'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=46.0f;
						}
						if(m_LevDat.charAt(m_c)=='h'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=47.0f;
						}
						if(m_LevDat.charAt(m_c)=='i'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=48.0f;
						}
						if(m_LevDat.charAt(m_c)=='j'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=49.0f;
						}
						// 'S' is an empty cell where the player starts; the last 'S' in column
						// order wins.
						if(m_LevDat.charAt(m_c)=='S'){
							m_grid[((m_y+20)*100+(m_x+20))*10]=0.0f;
							m_plr[1]=(float)(m_x+20);
							m_plr[2]=(float)(m_y+20);
						}
					}
					m_y=m_y+1;
				}
				m_x=m_x+1;
			}
		}
		// With no 'S' in the map, the first empty cell in column order becomes the start.
		// Background cells that touch an open cell (type below 5) or a block (above 20) then
		// become visible edge tiles: 5 lower if the cell above is open, otherwise 10 lower. For
		// example, 17 with empty space above becomes 12. Edge values stay between 5 and 14, so
		// they never count as open for neighbours later in the same pass.
		m_x=1;
		while(m_x<=64){
			m_y=1;
			while(m_y<=64){
				m_d=0;
				if(m_grid[(m_y*100+m_x)*10]==0.0f && m_plr[1]==-1.0f){
					m_plr[1]=(float)(m_x);
					m_plr[2]=(float)(m_y);
				}
				if(m_grid[(m_y*100+m_x)*10]>14.0f && m_grid[(m_y*100+m_x)*10]<20.0f){
					if(m_grid[(m_y*100+(m_x+1))*10]<5.0f || m_grid[(m_y*100+(m_x+1))*10]>20.0f){
						m_d=2;
					}
					if(m_grid[(m_y*100+(m_x-1))*10]<5.0f || m_grid[(m_y*100+(m_x-1))*10]>20.0f){
						m_d=2;
					}
					if(m_grid[((m_y+1)*100+m_x)*10]<5.0f || m_grid[((m_y+1)*100+m_x)*10]>20.0f){
						m_d=2;
					}
					if(m_grid[((m_y-1)*100+m_x)*10]<5.0f || m_grid[((m_y-1)*100+m_x)*10]>20.0f){
						m_d=1;
					}
					if(m_d>0){
						m_grid[(m_y*100+m_x)*10]=m_grid[(m_y*100+m_x)*10]-(float)(m_d*5);
					}
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// Effect 7 marks the level start; p_LoadGame and retries both come through here.
		p_PlaySFX(7,1.0f,1.0f,0.0f);
		return 0;
	}
	/**
	 * Sets the draw colour from palette entry t_n (1 to 9, anything else grey), scaled by t_mul,
	 * turned into 0..255 and clamped. For example, entry 2 with t_mul 1 gives 255, 127.5, 25.5.
	 */
	public final int p_Ink(int t_n,int t_mul){
		//sets colour
		float t_r=0.0f;
		float t_g=0.0f;
		float t_b=0.0f;
		if(t_n==1){
			t_r=1.0f;
			t_g=0.1f;
			t_b=0.1f;
		}else if(t_n==2){
			t_r=1.0f;
			t_g=0.5f;
			t_b=0.1f;
		}else if(t_n==3){
			t_r=1.0f;
			t_g=1.0f;
			t_b=0.1f;
		}else if(t_n==4){
			t_r=0.1f;
			t_g=1.0f;
			t_b=0.1f;
		}else if(t_n==5){
			t_r=0.1f;
			t_g=1.0f;
			t_b=1.0f;
		}else if(t_n==6){
			t_r=0.1f;
			t_g=0.1f;
			t_b=1.0f;
		}else if(t_n==7){
			t_r=0.5f;
			t_g=0.1f;
			t_b=1.0f;
		}else if(t_n==8){
			t_r=1.0f;
			t_g=0.1f;
			t_b=0.5f;
		}else if(t_n==9){
			t_r=1.0f;
			t_g=1.0f;
			t_b=1.0f;
		}else{
			t_r=0.3f;
			t_g=0.3f;
			t_b=0.3f;
		}
		t_r*=t_mul;
		t_g*=t_mul;
		t_b*=t_mul;
		t_r*=255.0f;
		t_g*=255.0f;
		t_b*=255.0f;
		if(t_r<0.0f){
			t_r=0.0f;
		}
		if(t_r>255.0f){
			t_r=255.0f;
		}
		if(t_g<0.0f){
			t_g=0.0f;
		}
		if(t_g>255.0f){
			t_g=255.0f;
		}
		if(t_b<0.0f){
			t_b=0.0f;
		}
		if(t_b>255.0f){
			t_b=255.0f;
		}
		this.m_J_R=t_r;
		this.m_J_G=t_g;
		this.m_J_B=t_b;
		return 0;
	}

	public final int p_DoParticles(){
		this.p_ResetDraw();
		//10 floats per particle:
		//0 type (0 = dead, 99 = number text)
		//1,2 position  3,4 velocity  5 rotation  6 spin
		//7 alpha  8 colour  9 image frame or number shown
		for(int t_n=0;t_n<=this.m_MostParticles;t_n=t_n+1){
			if(this.m_Part[t_n*10]>0.0f){
				this.m_Part[t_n*10+1]=this.m_Part[t_n*10+1]+this.m_Part[t_n*10+3];
				this.m_Part[t_n*10+2]=this.m_Part[t_n*10+2]+this.m_Part[t_n*10+4];
				this.m_Part[t_n*10+5]=this.m_Part[t_n*10+5]+this.m_Part[t_n*10+6];
				this.p_SetRot(this.m_Part[t_n*10+5]);
				if(this.m_Part[t_n*10]==99.0f){
					this.p_SetRot(0.0f);
				}
				// Type 2 particles slow by 5% sideways and gain 0.2 downward speed each tick, so
				// they fall in arcs; other types move in straight lines.
				if(this.m_Part[t_n*10]==2.0f){
					this.m_Part[t_n*10+3]=this.m_Part[t_n*10+3]*0.95f;
					this.m_Part[t_n*10+4]=this.m_Part[t_n*10+4]+0.2f;
				}
				this.p_Alpha(this.m_Part[t_n*10+7]);
				if(this.m_Part[t_n*10+7]>1.0f){
					this.p_Alpha(1.0f);
				}
				this.p_SetSize(1.0f,-3717.0f);
				this.m_J_R=255.0f;
				this.m_J_G=255.0f;
				this.m_J_B=255.0f;
				this.p_Ink((int)(this.m_Part[t_n*10+8]),1);
				// Particle positions are in world pixels, so the camera offset is subtracted here.
				// Types 1 to 9 draw frame [9] of the parts sheet, and type 99 draws the number in
				// [9] as text.
				if(this.m_Part[t_n*10]>0.0f&&this.m_Part[t_n*10]<10.0f){
					this.p_DrawImg(96,this.m_Part[t_n*10+1]-this.m_scrx,this.m_Part[t_n*10+2]-this.m_scry,this.m_Part[t_n*10+9]);
				}
				if(this.m_Part[t_n*10]==99.0f){
					this.p_Text(this.m_Part[t_n*10+1]-this.m_scrx,this.m_Part[t_n*10+2]-this.m_scry,String.valueOf((int)(this.m_Part[t_n*10+9])),1.0f,1.0f);
				}
				// Alpha falls 0.01 per tick and the slot is freed below 0, so a particle that
				// starts at 1.3 lives about 130 ticks.
				this.m_Part[t_n*10+7]=this.m_Part[t_n*10+7]-0.01f;
				if(this.m_Part[t_n*10+7]<0.0f){
					this.m_Part[t_n*10]=0.0f;
				}
			}
		}
		this.p_ResetDraw();
		return 0;
	}
	// Function that runs the game:
	public final int p_Game(){
		// The background colour eases 1/60 of the way to its target each tick, and the result
		// becomes the clear colour.
		m_bgr-=(m_bgr-m_bgra)/60.0f;
		m_bgg-=(m_bgg-m_bgga)/60.0f;
		m_bgb-=(m_bgb-m_bgba)/60.0f;
		p_CLS2D(m_bgr,m_bgg,m_bgb,1.0f);
		// The camera eases 1/8 of the way to its aim. The same step moves the stars, and m_plr[12]
		// adds downward drift; each cleared group raises it by 3, and it decays by 0.025 per tick
		// to a floor of 0.2.
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_DoStars(t_dx,m_plr[12]+t_dy);
		if(m_plr[12]>0.2f){
			m_plr[12]=m_plr[12]-0.025f;
		}
		if(m_plr[12]<0.2f){
			m_plr[12]=0.2f;
		}
		// The aim puts the player's tile position, plus its fractional offset, times 32 at the
		// centre of the virtual screen.
		m_aimx=(m_plr[1]+m_plr[3])*32.0f-bb_.g_jscrw/2.0f;
		m_aimy=(m_plr[2]+m_plr[4])*32.0f-bb_.g_jscrh*0.5f;
		m_q=0;
		int t_bl=0;
		int t_wx=0;
		int t_wy=0;
		m_w=0;
		m_v=0;
		m_x=0;
		while(m_x<=65){
			m_y=0;
			while(m_y<=65){
				// Group labelling, pass 1. Each cell starts with its own id y*100+x in [9]; a cell
				// with an offset or nothing below gets 99999. A settled block of type 30 to 49
				// copies the label of its left or upper neighbour when that neighbour's type is
				// above 20 and ends in the same digit, so 33 and 43 match.
				int t_ID=(m_y*100+m_x)*10;
				m_grid[t_ID+9]=(float)(m_y*100+m_x);
				if(m_grid[t_ID+3]!=0.0f || m_grid[t_ID+4]!=0.0f || p_isEmpty(m_x,m_y+1)==1){
					m_grid[t_ID+9]=99999.0f;
				}
				// m_count still holds last tick's group sizes, keyed by each cell's previous label
				// in [8]. A group of three or more starts vanishing here, and the label 99999 is
				// excluded.
				if(m_count[(int)m_grid[t_ID+8]]>2 && m_grid[t_ID+6]==0.0f && m_grid[t_ID+8]>0.0f && m_grid[t_ID+8]<99999.0f && m_grid[t_ID]>0.0f){
					m_grid[t_ID+6]=1.0f;
					m_q=1;
					m_plr[12]=m_plr[12]+3.0f;
				}
				if(m_grid[t_ID]>29.0f && m_grid[t_ID]<50.0f){
					t_bl+=1;
				}
				if(m_grid[t_ID]>29.0f && m_grid[t_ID]<50.0f && m_grid[t_ID+6]==0.0f && m_x>0 && m_y>0 && m_x<65 && m_y<65){
					if(p_isAt(m_x-1,m_y)%10==m_grid[t_ID]%10.0f && p_isAt(m_x-1,m_y)>20){
						m_grid[t_ID+9]=m_grid[t_ID-10+9];
					}
					if(p_isAt(m_x,m_y-1)%10==m_grid[t_ID]%10.0f && p_isAt(m_x,m_y-1)>20){
						m_grid[t_ID+9]=m_grid[t_ID-1000+9];
					}
				}
				if(m_grid[t_ID+3]!=0.0f || m_grid[t_ID+4]!=0.0f || p_isEmpty(m_x,m_y+1)==1){
					m_grid[t_ID+9]=99999.0f;
				}
				// [7] is a hold timer that the player's eat and spit actions keep at 3; while it
				// runs, the block neither settles its Y offset nor falls.
				if(m_grid[t_ID+7]>0.0f){
					m_grid[t_ID+7]=m_grid[t_ID+7]-1.0f;
				}
				// A negative Y offset rises 0.2 per tick back to 0, which animates a block
				// dropping into the cell below it over 5 ticks.
				if(m_grid[t_ID+4]<0.0f && m_grid[t_ID+7]<1.0f){
					m_grid[t_ID+4]=m_grid[t_ID+4]+0.2f;
					if(m_grid[t_ID+4]>0.0f){
						m_grid[t_ID+4]=0.0f;
					}
				}
				// An edible block (30 to 39) with an empty cell below moves down one row (1000
				// floats on), and its Y offset of -1 keeps it drawn where it was. When the loop
				// reaches that lower cell later in this pass, the offset makes p_isAt return 0, so
				// the block moves only one row per tick.
				if(m_y<64 && p_isAt(m_x,m_y)>29 && p_isAt(m_x,m_y)<40 && p_isEmpty(m_x,m_y+1)!=0 && m_grid[t_ID+7]<1.0f){
					m_n=0;
					while(m_n<=9){
						m_grid[t_ID+1000+m_n]=m_grid[m_n+t_ID];
						m_grid[m_n+t_ID]=0.0f;
						m_n+=1;
					}
					m_grid[t_ID+1000+4]=-1.0f;
				}
				// Screen position in virtual pixels: tile plus offset, times 32, floored, minus
				// the camera.
				float t_dx1=(float)Math.floor(((float)m_x+m_grid[t_ID+3])*32.0f)-m_scrx;
				float t_dy1=(float)Math.floor(((float)m_y+m_grid[t_ID+4])*32.0f)-m_scry;
				// The vanish timer counts up each tick, throws a particle, and fades the cell by
				// (30-timer)/30; the cell is cleared once the timer passes 29.
				if(m_grid[t_ID+6]>0.0f){
					m_grid[t_ID+6]=m_grid[t_ID+6]+1.0f;
					p_ThrowParticle(m_scrx+t_dx1+bb_random.g_Rnd2(-16.0f,16.0f),m_scry+t_dy1+bb_random.g_Rnd2(-16.0f,16.0f),(int)bb_random.g_Rnd2(1.0f,2.99f),(int)bb_random.g_Rnd2(1.0f,8.99f),bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(3.0f,8.0f));
				}
				// Cells more than 64 px off screen are not drawn and not hit-tested.
				if(t_dx1>-64.0f && t_dy1>-64.0f && t_dx1<bb_.g_jscrw+64.0f && t_dy1<bb_.g_jscrh+64.0f){
					m_J_A=1.0f;
					if(m_grid[t_ID+6]>0.0f){
						p_Alpha((30.0f-m_grid[t_ID+6])/30.0f);
					}
					m_c=1;
					// Plain background (15 to 19) is not drawn; only edge tiles, blocks and other
					// nonzero types are.
					if(m_grid[t_ID]>14.0f && m_grid[t_ID]<20.0f){
						m_c=0;
					}
					if(m_grid[t_ID]>0.0f && m_c==1){
						p_DrawImg(2,t_dx1,t_dy1,m_grid[t_ID]);
					}
					// A press within 24 px of a settled block (types 21 to 39) directly left of,
					// right of or below the player, while nothing is carried, marks it as the eat
					// target in t_wx,t_wy. The same test without a press sets m_v, which changes
					// the cursor frame.
					if(m_grid[t_ID]>20.0f && m_grid[t_ID]<40.0f && m_w==0 && m_mdAll>0 && bb_math.g_Abs2(t_dx1-(float)m_mx)<24.0f && bb_math.g_Abs2(t_dy1-(float)m_my)<24.0f && m_plr[9]==0.0f){
						if((float)m_x==m_plr[1]+1.0f && (float)m_y==m_plr[2]){
							m_w=2;
							t_wx=m_x;
							t_wy=m_y;
						}
						if((float)m_x==m_plr[1]-1.0f && (float)m_y==m_plr[2]){
							m_w=2;
							t_wx=m_x;
							t_wy=m_y;
						}
						if((float)m_x==m_plr[1] && (float)m_y==m_plr[2]+1.0f){
							m_w=2;
							t_wx=m_x;
							t_wy=m_y;
						}
					}
					if(m_grid[t_ID]>20.0f && m_grid[t_ID]<40.0f && m_v==0 && bb_math.g_Abs2(t_dx1-(float)m_mx)<24.0f && bb_math.g_Abs2(t_dy1-(float)m_my)<24.0f && m_plr[9]==0.0f){
						if((float)m_x==m_plr[1]+1.0f && (float)m_y==m_plr[2]){
							m_v=2;
						}
						if((float)m_x==m_plr[1]-1.0f && (float)m_y==m_plr[2]){
							m_v=2;
						}
						if((float)m_x==m_plr[1] && (float)m_y==m_plr[2]+1.0f){
							m_v=2;
						}
					}
				}
				if(m_grid[t_ID+6]>29.0f){
					m_n=0;
					while(m_n<=9){
						m_grid[m_n+t_ID]=0.0f;
						m_n+=1;
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		// Label 99999 is shared by every unsettled cell, so its count is zeroed to keep them from
		// forming a group.
		m_count[99999]=0;
		if(m_q==1){
			p_PlaySFX(10,1.0f,1.0f,0.0f);
		}
		// Pass 2 runs backwards so labels also spread from right and lower neighbours. Pass 3 then
		// runs forwards again and tallies the final labels into m_count for the next tick.
		// Example: blocks 33, 43 and 33 side by side on a floor all take the leftmost id, their
		// count reaches 3, and they start vanishing next tick.
		m_x=65;
		while(m_x>=0){
			m_y=65;
			while(m_y>=0){
				int t_ID=(m_y*100+m_x)*10;
				m_count[m_y*100+m_x]=0;
				m_grid[t_ID+8]=0.0f;
				if(m_grid[t_ID]>29.0f && m_grid[t_ID]<50.0f && m_x>0 && m_y>0 && m_x<65 && m_y<65){
					if(p_isAt(m_x+1,m_y)%10==m_grid[t_ID]%10.0f && p_isAt(m_x+1,m_y)>20){
						m_grid[t_ID+9]=m_grid[t_ID+10+9];
					}
					if(p_isAt(m_x,m_y+1)%10==m_grid[t_ID]%10.0f && p_isAt(m_x,m_y+1)>20){
						m_grid[t_ID+9]=m_grid[t_ID+1000+9];
					}
					if(m_grid[t_ID+3]!=0.0f || m_grid[t_ID+4]!=0.0f || p_isEmpty(m_x,m_y+1)!=0){
						m_grid[t_ID+9]=99999.0f;
					}
				}
				m_y-=1;
			}
			m_x-=1;
		}
		m_x=0;
		while(m_x<=65){
			m_y=0;
			while(m_y<=65){
				int t_ID=(m_y*100+m_x)*10;
				if(m_grid[t_ID]>29.0f && m_grid[t_ID]<50.0f && m_x>0 && m_y>0 && m_x<65 && m_y<65){
					if(p_isAt(m_x-1,m_y)%10==m_grid[t_ID]%10.0f && p_isAt(m_x-1,m_y)>20){
						m_grid[t_ID+9]=m_grid[t_ID-10+9];
					}
					if(p_isAt(m_x,m_y-1)%10==m_grid[t_ID]%10.0f && p_isAt(m_x,m_y-1)>20){
						m_grid[t_ID+9]=m_grid[t_ID-1000+9];
					}
				}
				if(m_grid[t_ID+3]!=0.0f || m_grid[t_ID+4]!=0.0f || p_isEmpty(m_x,m_y+1)!=0){
					m_grid[t_ID+9]=99999.0f;
				}
				m_grid[t_ID+8]=m_grid[t_ID+9];
				m_count[(int)m_grid[t_ID+8]]=m_count[(int)m_grid[t_ID+8]]+1;
				m_y+=1;
			}
			m_x+=1;
		}
		// The player is drawn 8 px above its tile; t_dx2,t_dy2 add the fractional offset and are
		// used for hit tests too.
		float t_dx1=m_plr[1]*32.0f-m_scrx;
		float t_dy1=m_plr[2]*32.0f-8.0f-m_scry;
		float t_dx2=t_dx1+m_plr[3]*32.0f;
		float t_dy2=t_dy1+m_plr[4]*32.0f;
		m_t=0;
		if(bb_math.g_Abs2((float)m_mx-t_dx2)<24.0f && bb_math.g_Abs2((float)m_my-t_dy2)<24.0f){
			m_v=1;
		}
		if(m_mdAll==0){
			m_plr[21]=0.0f;
		}
		// A press within 24 px of the player starts dragging it (m_plr[21]). Otherwise a press
		// below the top 32 px strip, where p_InGame draws the pause icon at (16,16), picks a zone:
		// level with or below the player's head on the left or right half walks (m_t 1 or 2), and
		// higher up jumps (3 or 4).
		if(m_mdAll>0){
			if(bb_math.g_Abs2((float)m_mx-t_dx2)<24.0f && bb_math.g_Abs2((float)m_my-t_dy2)<24.0f && m_w==0){
				m_w=1;
				m_plr[21]=1.0f;
			}
			if(m_w==0 && m_plr[15]==0.0f){
				if((float)m_my>32.0f && (float)m_my>t_dy2-16.0f){
					if((float)m_mx<bb_.g_jscrw/2.0f){
						m_t=1;
					}
					if((float)m_mx>bb_.g_jscrw/2.0f){
						m_t=2;
					}
				}
				if((float)m_my>32.0f && (float)m_my<=t_dy2-16.0f){
					if((float)m_mx<bb_.g_jscrw/2.0f){
						m_t=3;
					}
					if((float)m_mx>bb_.g_jscrw/2.0f){
						m_t=4;
					}
				}
			}
		}
		// With the keyboard or pad, the action button plus a direction aims the eat target at the
		// tile to the left, to the right or below.
		if(p_PlayKey(10,1,0)!=0 && p_PlayKey(3,1,0)!=0){
			t_wx=(int)(m_plr[1]-1.0f);
			t_wy=(int)m_plr[2];
		}
		if(p_PlayKey(10,1,0)!=0 && p_PlayKey(5,1,0)!=0){
			t_wx=(int)(m_plr[1]+1.0f);
			t_wy=(int)m_plr[2];
		}
		if(p_PlayKey(10,1,0)!=0 && p_PlayKey(8,1,0)!=0){
			t_wx=(int)m_plr[1];
			t_wy=(int)(m_plr[2]+1.0f);
		}
		if(m_plr[21]==1.0f){
			m_w=1;
			m_t=0;
		}
		// Walk speed per tick; carrying a block slows it. A carried block also counts as a block
		// left, so the level cannot complete while the player holds one.
		float t_as=0.25f;
		if(m_plr[9]>0.0f){
			t_as=0.15f;
		}
		if(m_plr[9]>0.0f){
			t_bl+=1;
		}
		// Action state machine on m_plr[6]: 0 idle, 1 short pause after turning or an action, 2
		// walk, 3 eat sideways, 4 eat below, 5 spit sideways, 6 spit down, 11 climb two, 12 climb
		// one, 13 hop a gap then climb, 14 leap two, 15 fall. Only the idle state reads input.
		m_a=(int)m_plr[6];
		if(m_a==0){
			m_plr[7]=0.0f;
			if(m_Paused==0 && m_EndofGame==0){
				// Nothing below starts a fall. A two-cell drop plays effect 1, and a four-cell
				// drop also plays effect 3.
				if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+1.0f))!=0){
					m_plr[6]=15.0f;
					if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+2.0f))!=0){
						p_PlaySFX(1,1.0f,1.0f,0.0f);
					}
					if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+2.0f))!=0 && p_isEmpty((int)m_plr[1],(int)(m_plr[2]+3.0f))!=0 && p_isEmpty((int)m_plr[1],(int)(m_plr[2]+4.0f))!=0){
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
				}
				// Pressing against the current facing turns the player (a pause of 8 ticks)
				// instead of moving; a press in the facing direction walks if the next cell is
				// empty.
				if((p_PlayKey(3,1,0)!=0 || m_t==1 || m_t==3) && m_plr[6]==0.0f && m_plr[5]==1.0f){
					m_plr[5]=-1.0f;
					m_plr[6]=1.0f;
					m_plr[7]=1.0f;
				}
				if((p_PlayKey(5,1,0)!=0 || m_t==2 || m_t==4) && m_plr[6]==0.0f && m_plr[5]==-1.0f){
					m_plr[5]=1.0f;
					m_plr[6]=1.0f;
					m_plr[7]=1.0f;
				}
				// Walking by key needs the action buttons released, because the action button plus
				// a direction means eat or spit.
				if(((p_PlayKey(3,1,0)!=0 && p_PlayKey(10,1,0)==0 && p_PlayKey(11,1,0)==0) || m_t==1) && m_plr[6]==0.0f && m_plr[5]==-1.0f && p_isEmpty((int)(m_plr[1]-1.0f),(int)m_plr[2])!=0){
					m_plr[6]=2.0f;
				}
				if(((p_PlayKey(5,1,0)!=0 && p_PlayKey(10,1,0)==0 && p_PlayKey(11,1,0)==0) || m_t==2) && m_plr[6]==0.0f && m_plr[5]==1.0f && p_isEmpty((int)(m_plr[1]+1.0f),(int)m_plr[2])!=0){
					m_plr[6]=2.0f;
				}
				// Eating needs an empty mouth and an edible target. A target in the same row turns
				// the player toward it and starts state 3; a target straight below starts state 4.
				// Either way the target's position and type are stored in [18] to [20].
				if((m_w==2 || p_PlayKey(10,1,0)!=0) && t_wx>0 && m_plr[9]==0.0f){
					if(p_isEdible(t_wx,t_wy)!=0 && (float)t_wy==m_plr[2]){
						if((float)t_wx<m_plr[1]){
							m_plr[5]=-1.0f;
						}
						if((float)t_wx>m_plr[1]){
							m_plr[5]=1.0f;
						}
						m_plr[18]=(float)t_wx;
						m_plr[19]=(float)t_wy;
						m_plr[20]=(float)p_isAt(t_wx,t_wy);
						m_plr[6]=3.0f;
						m_plr[7]=0.0f;
						p_PlaySFX(9,1.0f,1.0f,0.0f);
					}
					if(p_isEdible(t_wx,t_wy)!=0 && (float)t_wy==m_plr[2]+1.0f && (float)t_wx==m_plr[1]){
						m_plr[18]=(float)t_wx;
						m_plr[19]=(float)t_wy;
						m_plr[20]=(float)p_isAt(t_wx,t_wy);
						m_plr[6]=4.0f;
						m_plr[7]=0.0f;
						p_PlaySFX(9,1.0f,1.0f,0.0f);
					}
				}
				// Spitting needs a carried block and an empty destination. Right or left starts
				// state 5 with a timer of 20; a drag works beyond 32 px past the player. Down
				// needs the cells above and at the player empty, and starts state 6, which puts
				// the block in the player's own cell and lifts the player onto it.
				if((p_PlayKey(10,1,0)!=0 || m_plr[21]==1.0f) && m_plr[9]>0.0f){
					if((p_PlayKey(5,1,0)!=0 || (m_plr[21]==1.0f && m_mdAll>0 && m_mx>(float)32+t_dx2)) && p_isEmpty((int)(m_plr[1]+1.0f),(int)m_plr[2])!=0){
						m_plr[5]=1.0f;
						t_wx=(int)(m_plr[1]+1.0f);
						t_wy=(int)m_plr[2];
						m_plr[18]=(float)t_wx;
						m_plr[19]=(float)t_wy;
						m_plr[20]=m_plr[9];
						m_plr[6]=5.0f;
						m_plr[7]=20.0f;
						p_PlaySFX(8,1.0f,1.0f,0.0f);
					}
					if((p_PlayKey(3,1,0)!=0 || (m_plr[21]==1.0f && m_mdAll>0 && m_mx<t_dx2-32.0f)) && p_isEmpty((int)(m_plr[1]-1.0f),(int)m_plr[2])!=0){
						m_plr[5]=-1.0f;
						t_wx=(int)(m_plr[1]-1.0f);
						t_wy=(int)m_plr[2];
						m_plr[18]=(float)t_wx;
						m_plr[19]=(float)t_wy;
						m_plr[20]=m_plr[9];
						m_plr[6]=5.0f;
						m_plr[7]=20.0f;
						p_PlaySFX(8,1.0f,1.0f,0.0f);
					}
					if((p_PlayKey(8,1,0)!=0 || (m_plr[21]==1.0f && m_mdAll>0 && m_my>(float)32+t_dy2)) && p_isEmpty((int)m_plr[1],(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)m_plr[1],(int)m_plr[2])!=0){
						t_wx=(int)m_plr[1];
						t_wy=(int)m_plr[2];
						m_plr[18]=(float)t_wx;
						m_plr[19]=(float)t_wy;
						m_plr[20]=m_plr[9];
						m_plr[6]=6.0f;
						m_plr[7]=20.0f;
						p_PlaySFX(8,1.0f,1.0f,0.0f);
					}
				}
				// Jump checks run in order, and each requires m_plr[6] still below 10, so only the
				// first that matches starts. State 11 climbs a wall two high, 12 steps onto a
				// block one high, 13 hops a one-cell gap onto a step, and 14 leaps a one-cell gap
				// to a floor two cells ahead. While carrying, only the one-high climb is allowed.
				if((p_PlayKey(11,1,0)!=0 || (p_PlayKey(0,1,0)!=0 && m_KeyPadMouse==0) || m_t==3 || m_t==4) && m_plr[6]==0.0f){
					if(m_plr[9]==0.0f){
						if(m_plr[6]<10.0f && p_isEmpty((int)m_plr[1],(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)m_plr[1],(int)(m_plr[2]-2.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]-2.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]-1.0f))==0){
							m_plr[6]=11.0f;
							m_plr[7]=0.0f;
							p_PlaySFX((int)bb_random.g_Rnd2(4.0f,5.99f),bb_random.g_Rnd2(0.9f,1.2f),1.0f,0.0f);
						}
						if(m_plr[6]<10.0f && p_isEmpty((int)m_plr[1],(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)m_plr[2])==0){
							m_plr[6]=12.0f;
							m_plr[7]=0.0f;
							p_PlaySFX((int)bb_random.g_Rnd2(4.0f,5.99f),bb_random.g_Rnd2(0.9f,1.2f),1.0f,0.0f);
						}
						if(m_plr[6]<10.0f && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]+1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)m_plr[2])!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]*2.0f),(int)m_plr[2])==0 && p_isEmpty((int)(m_plr[1]+m_plr[5]*2.0f),(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]-1.0f))!=0){
							m_plr[6]=13.0f;
							m_plr[7]=0.0f;
							p_PlaySFX((int)bb_random.g_Rnd2(4.0f,5.99f),bb_random.g_Rnd2(0.9f,1.2f),1.0f,0.0f);
						}
						if(m_plr[6]<10.0f && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]+1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)m_plr[2])!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]*2.0f),(int)m_plr[2])!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]*2.0f),(int)(m_plr[2]+1.0f))==0){
							m_plr[6]=14.0f;
							m_plr[7]=0.0f;
							p_PlaySFX((int)bb_random.g_Rnd2(4.0f,5.99f),bb_random.g_Rnd2(0.9f,1.2f),1.0f,0.0f);
						}
					}
					if(m_plr[9]>0.0f){
						if(m_plr[6]<10.0f && p_isEmpty((int)m_plr[1],(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)(m_plr[2]-1.0f))!=0 && p_isEmpty((int)(m_plr[1]+m_plr[5]),(int)m_plr[2])==0){
							m_plr[6]=12.0f;
							m_plr[7]=0.0f;
							p_PlaySFX((int)bb_random.g_Rnd2(4.0f,5.99f),bb_random.g_Rnd2(0.9f,1.2f),1.0f,0.0f);
						}
					}
				}
				if(m_plr[6]==0.0f){
					m_plr[8]=0.0f;
				}
				if(m_plr[6]==0.0f && m_plr[9]>0.0f){
					m_plr[8]=45.0f;
				}
			}
		}else if(m_a==1){
			// The pause state lasts until the timer passes 8: 8 ticks after a turn, 7 after an eat
			// or spit, which set the timer to 2.
			m_plr[7]=m_plr[7]+1.0f;
			if(m_plr[7]>8.0f){
				m_plr[7]=0.0f;
				m_plr[6]=0.0f;
			}
			m_plr[8]=0.0f;
			if(m_plr[9]>0.0f){
				m_plr[8]=45.0f;
			}
		}else if(m_a==2){
			// Walk frames cycle 0 to 3 (45 to 48 when carrying). The offset moves half the speed
			// per tick: 0.125 gives 8 ticks per cell, and 0.075 when carrying gives 14.
			m_plr[8]=m_plr[8]+t_as;
			if((m_plr[8]<0.0f || m_plr[8]>=4.0f) && m_plr[9]==0.0f){
				m_plr[8]=0.0f;
			}
			if((m_plr[8]<45.0f || m_plr[8]>=49.0f) && m_plr[9]>0.0f){
				m_plr[8]=45.0f;
			}
			m_plr[3]=m_plr[3]+m_plr[5]*(0.5f*t_as);
			if(m_plr[3]>=1.0f){
				m_plr[3]=0.0f;
				m_plr[1]=m_plr[1]+1.0f;
				m_plr[6]=0.0f;
			}
			if(m_plr[3]<=-1.0f){
				m_plr[3]=0.0f;
				m_plr[1]=m_plr[1]-1.0f;
				m_plr[6]=0.0f;
			}
		}else if(m_a==3){
			// Eat sideways: the target's hold timer stays at 3. It lifts 0.05 per tick for 3
			// ticks, then slides toward the player by 0.07 per tick. After 18 ticks its type moves
			// into m_plr[9] and the cell is cleared.
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=10.0f+(float)Math.floor(m_plr[7]/2.0f);
			m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+7.0f)]=3.0f;
			if(m_plr[7]<4.0f){
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]-0.05f;
			}
			if(m_plr[7]>3.0f){
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]-m_plr[5]*0.07f;
			}
			if(m_plr[7]>9.0f){
				m_plr[8]=m_plr[8]+5.0f;
			}
			if(m_plr[7]>18.0f){
				m_plr[9]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)];
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=0.0f;
				m_plr[6]=1.0f;
				m_plr[7]=2.0f;
			}
		}else if(m_a==4){
			// Eat below: at tick 12 the block moves into the mouth, the player sinks 0.16 per tick
			// on ticks 6 to 11 and is set a full row down at 12, and after tick 18 the position
			// moves down one row.
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=30.0f+(float)Math.floor(m_plr[7]/2.0f);
			if(m_plr[7]>9.0f){
				m_plr[8]=m_plr[8]+5.0f;
			}
			m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+7.0f)]=3.0f;
			if(m_plr[7]==12.0f && m_plr[9]==0.0f){
				m_plr[9]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)];
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=0.0f;
			}
			if(m_plr[7]>5.0f && m_plr[7]<12.0f){
				m_plr[4]=m_plr[4]+0.16f;
			}
			if(m_plr[7]>11.0f){
				m_plr[4]=1.0f;
			}
			if(m_plr[7]>18.0f){
				m_plr[3]=0.0f;
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]+1.0f;
				m_plr[6]=1.0f;
				m_plr[7]=2.0f;
			}
		}else if(m_a==5){
			// Spit sideways counts down from 20. On the first tick (19) the carried block is
			// placed in the target cell, offset back to the player and raised 0.15. It then slides
			// out 0.05 per tick and settles, and the offsets are zeroed when the timer drops below
			// 1.
			m_plr[7]=m_plr[7]-1.0f;
			m_plr[8]=10.0f+(float)Math.floor(m_plr[7]/2.0f);
			m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+7.0f)]=3.0f;
			if(m_plr[7]>9.0f){
				m_plr[8]=m_plr[8]+5.0f;
			}
			if(m_plr[7]>18.0f && m_plr[9]>0.0f){
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)]=m_plr[9];
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=-m_plr[5];
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=-0.15f;
				m_plr[9]=0.0f;
			}
			if(m_plr[7]<4.0f){
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]+0.05f;
			}
			if(m_plr[7]>3.0f){
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]+m_plr[5]*0.05f;
			}
			if(m_plr[7]<1.0f){
				m_plr[6]=1.0f;
				m_plr[7]=2.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=0.0f;
			}
		}else if(m_a==6){
			// Spit down reverses state 4: at tick 12 the block goes into the player's own cell,
			// the player rises 0.16 per tick and then a full row, and below tick 1 its position
			// moves up one row onto the block.
			m_plr[7]=m_plr[7]-1.0f;
			m_plr[8]=30.0f+(float)Math.floor(m_plr[7]/2.0f);
			if(m_plr[7]>9.0f){
				m_plr[8]=m_plr[8]+5.0f;
			}
			m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+7.0f)]=3.0f;
			if(m_plr[7]==12.0f && m_plr[9]>0.0f){
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)]=m_plr[9];
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=0.0f;
				m_plr[9]=0.0f;
			}
			if(m_plr[7]>5.0f && m_plr[7]<12.0f){
				m_plr[4]=m_plr[4]-0.16f;
			}
			if(m_plr[7]<6.0f){
				m_plr[4]=-1.0f;
			}
			if(m_plr[7]<1.0f){
				m_plr[3]=0.0f;
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]-1.0f;
				m_plr[6]=1.0f;
				m_plr[7]=2.0f;
			}
		}else if(m_a==11){
			// Climb two: 0.05 forward per tick for the first 3 ticks and 0.15 up per tick; after
			// about 14 ticks the player moves up two rows and walks (state 2) the rest of the way
			// forward. Effect 11 sometimes plays once the player is a row up.
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=5.0f+(float)Math.floor(m_plr[7]/2.0f);
			if(m_plr[8]>8.0f){
				m_plr[8]=p_Rand(6.0f,8.0f);
			}
			if(m_plr[7]<4.0f){
				m_plr[3]=m_plr[3]+m_plr[5]*0.05f;
			}
			m_plr[4]=m_plr[4]-0.15f;
			if(m_plr[4]<=-1.0f && bb_random.g_Rnd2(0.0f,5.0f)<1.0f){
				p_PlaySFX(11,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
			}
			if(m_plr[4]<=-2.0f){
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]-2.0f;
				m_plr[3]=0.0f;
				m_plr[6]=2.0f;
				m_plr[7]=0.0f;
			}
		}else if(m_a==12){
			// Climb one works like climb two but ends a single row up after about 7 ticks;
			// carrying shows frames 10 higher.
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=5.0f+(float)Math.floor(m_plr[7]/2.0f);
			if(m_plr[8]>8.0f){
				m_plr[8]=p_Rand(6.0f,8.0f);
			}
			if(m_plr[9]>0.0f){
				m_plr[8]=5.0f+(float)Math.floor(m_plr[7]/2.0f);
				if(m_plr[8]>8.0f){
					m_plr[8]=p_Rand(7.0f,8.0f);
				}
				m_plr[8]=m_plr[8]+10.0f;
			}
			if(bb_random.g_Rnd2(0.0f,5.0f)<1.0f){
				p_PlaySFX(11,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
			}
			if(m_plr[7]<4.0f){
				m_plr[3]=m_plr[3]+m_plr[5]*0.05f;
			}
			m_plr[4]=m_plr[4]-0.15f;
			if(m_plr[4]<=-1.0f){
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]-1.0f;
				m_plr[3]=0.0f;
				m_plr[6]=2.0f;
				m_plr[7]=0.0f;
			}
		}else if(m_a==13){
			// Hop: 0.15 forward per tick crosses the gap in 7 ticks, then state 12 climbs onto the
			// step.
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=4.0f;
			m_plr[3]=m_plr[3]+m_plr[5]*0.15f;
			if(m_plr[3]>=1.0f){
				m_plr[3]=0.0f;
				m_plr[1]=m_plr[1]+1.0f;
				m_plr[6]=12.0f;
				m_plr[7]=0.0f;
			}
			if(m_plr[3]<=-1.0f){
				m_plr[3]=0.0f;
				m_plr[1]=m_plr[1]-1.0f;
				m_plr[6]=12.0f;
				m_plr[7]=0.0f;
			}
		}else if(m_a==14){
			// Leap: 0.15 per tick covers two cells in 14 ticks and lands in idle.
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=4.0f;
			m_plr[3]=m_plr[3]+0.15f*m_plr[5];
			if(m_plr[3]>=2.0f){
				m_plr[3]=0.0f;
				m_plr[1]=m_plr[1]+2.0f;
				m_plr[6]=0.0f;
			}
			if(m_plr[3]<=-2.0f){
				m_plr[3]=0.0f;
				m_plr[1]=m_plr[1]-2.0f;
				m_plr[6]=0.0f;
			}
		}else if(m_a==15){
			// Fall: 0.15 rows per tick (0.2 when carrying). After each full row the fall continues
			// while the next cell down is still empty.
			m_plr[8]=4.0f;
			if(m_plr[9]>0.0f){
				m_plr[8]=49.0f;
			}
			m_plr[4]=m_plr[4]+0.15f;
			if(m_plr[9]>0.0f){
				m_plr[4]=m_plr[4]+0.05f;
			}
			if(m_plr[4]>=1.0f){
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]+1.0f;
				m_plr[6]=0.0f;
				if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+1.0f))!=0){
					m_plr[6]=15.0f;
				}
			}
		}
		m_s=(int)m_plr[8];
		m_d=0;
		// Frames 50 and up are used when facing left.
		if(m_plr[5]==-1.0f){
			m_d=50;
		}
		p_SetSize(1.0f,-3717.0f);
		if(m_plr[21]==1.0f){
			p_SetSize(1.2f,-3717.0f);
		}
		p_DrawImg(1,t_dx2,t_dy2,(float)(m_s+m_d));
		p_ResetDraw();
		if(m_mdAll>0){
			p_SetSize(1.5f,-3717.0f);
		}
		// Pointer frame: 4 by default, 3 above the player's head, 2 over a target; it is shown
		// only in pointer mode (m_KeyPadMouse 2).
		m_s=4;
		if((float)m_my<t_dy2-16.0f){
			m_s=3;
		}
		if(m_v>0){
			m_s=2;
		}
		if(m_KeyPadMouse==2){
			p_DrawImg(2,(float)m_mx,(float)m_my,(float)m_s);
		}
		// With no blocks 30 to 49 left and nothing carried, the level is complete. The timer plays
		// the effect at tick 3 and acts after 120 ticks. Earlier levels advance and set the score
		// to the level reached minus 1; after level 5 the score is 5, the game ends, and the timer
		// restarts at 60.
		if(t_bl==0){
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f-64.0f,bb_.g_jscrh/2.0f-32.0f,"LEVEL",1.0f,1.0f);
			p_Text(bb_.g_jscrw/2.0f+64.0f,bb_.g_jscrh/2.0f+32.0f,"COMPLETE",1.0f,1.0f);
			p_ResetDraw();
			m_plr[75]=m_plr[75]+1.0f;
			if(m_plr[75]==3.0f && m_Level<5){
				p_PlaySFX(6,1.0f,1.0f,0.0f);
			}
			if(m_plr[75]==3.0f && m_Level==5){
				p_PlaySFX(12,1.0f,1.0f,0.0f);
				p_StopTune();
			}
			if(m_plr[75]>120.0f){
				m_plr[75]=0.0f;
				if(m_Level==5){
					m_EndofGame=1;
					m_Score=5;
					m_plr[75]=60.0f;
				}
				if(m_Level<5){
					m_Level+=1;
					m_Score=m_Level-1;
					p_GetLevel(m_LevPack,m_Level);
				}
			}
		}
		// A restart request from the pause panel reloads the level; p_GetLevel clears m_plr
		// through p_ResetPlayers, which also resets this flag.
		if(m_plr[95]==1.0f){
			p_GetLevel(m_LevPack,m_Level);
		}
		p_ResetDraw();
		// Tutorial hints for pack 1, level 1, outside pointer mode. Each hint is placed in world
		// pixels (928 is tile 29 times 32) and moves to the next step when the player stands on a
		// given tile in a given action state.
		if(m_GameType==1 && m_Level==1 && m_KeyPadMouse<2){
			if(m_Tutorial==0){
				float t_dx3=928.0f-m_scrx;
				float t_dy3=960.0f-m_scry-8.0f;
				p_Text(t_dx3,t_dy3,"Jump",1.0f,1.0f);
				p_Text(t_dx3,t_dy3+16.0f,"¬K",1.0f,1.0f);
				if(m_plr[1]==29.0f && m_plr[2]==30.0f && m_plr[6]==11.0f){
					m_Tutorial=1;
				}
			}
			if(m_Tutorial==1){
				float t_dx3=928.0f-m_scrx+8.0f;
				float t_dy3=832.0f-m_scry-8.0f;
				p_Text(t_dx3,t_dy3,"Eat",1.0f,1.0f);
				p_Text(t_dx3,t_dy3+16.0f,"¬J & ¬A",1.0f,1.0f);
				if(m_plr[1]==29.0f && m_plr[2]==26.0f && m_plr[6]==3.0f){
					m_Tutorial=2;
				}
			}
			if(m_Tutorial==2){
				float t_dx3=928.0f-m_scrx+8.0f;
				float t_dy3=960.0f-m_scry-8.0f;
				p_Text(t_dx3,t_dy3,"Spit",1.0f,1.0f);
				p_Text(t_dx3,t_dy3+16.0f,"¬J & ¬A",1.0f,1.0f);
				if(m_plr[1]==29.0f && m_plr[2]==30.0f && m_plr[6]==5.0f){
					m_Tutorial=3;
				}
			}
			if(m_Tutorial==3){
				float t_dx3=1024.0f-m_scrx-8.0f;
				float t_dy3=960.0f-m_scry-8.0f;
				p_Text(t_dx3,t_dy3,"Eat",1.0f,1.0f);
				p_Text(t_dx3,t_dy3+16.0f,"¬J & ¬D",1.0f,1.0f);
				if(m_plr[1]==32.0f && m_plr[2]==30.0f && m_plr[6]==3.0f){
					m_Tutorial=4;
				}
			}
			if(m_Tutorial==4){
				float t_dx3=896.0f-m_scrx+8.0f;
				float t_dy3=928.0f-m_scry-8.0f;
				p_Text(t_dx3,t_dy3,"Spit",1.0f,1.0f);
				p_Text(t_dx3,t_dy3+16.0f,"¬J & ¬A",1.0f,1.0f);
				if(m_plr[1]==28.0f && m_plr[2]==29.0f && m_plr[6]==5.0f){
					m_Tutorial=5;
				}
			}
		}
		p_DoParticles();
		// The shown score moves 1/6 of the gap per tick. Integer division makes that step 0 once
		// the gap is below 6, so the snap is needed for it to arrive.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(1.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,12.0f,"Level "+String.valueOf(m_Level)+"/5",1.0f,1.0f);
			// Packs 1 to 7 show whether the next pack is unlocked: reaching level 4 sets a best
			// score of at least 3, which p_Menu's unlock test needs.
			if(m_GameType<8 && m_Level<4){
				p_SetCol(128.0f,255.0f,255.0f,-3717.0f);
				p_Text(bb_.g_jscrw/2.0f+64.0f,6.0f,"Reach Level 4 to unlock",0.0f,1.0f);
				p_Text(bb_.g_jscrw/2.0f+64.0f,18.0f,"the next pack",0.0f,1.0f);
			}
			if(m_GameType<8 && m_Level>3){
				p_SetCol(128.0f,255.0f,255.0f,-3717.0f);
				p_Text(bb_.g_jscrw/2.0f+64.0f,6.0f,"Next pack",0.0f,1.0f);
				p_Text(bb_.g_jscrw/2.0f+64.0f,18.0f,"unlocked",0.0f,1.0f);
			}
			if(m_Retries<1){
				p_SetCol(255.0f,100.0f,100.0f,0.8f);
			}
			p_Text(32.0f,12.0f,"Retries : "+String.valueOf(m_Retries),0.0f,1.0f);
		}
		return 0;
	}
	/**
	 * Returns 1 if any touch slot that is down lies strictly inside a t_fw by t_fh box centred on
	 * t_fx,t_fy.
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
	 * Draws and runs the pause panel over the game. It slides 24 px per tick toward half the
	 * screen height when opening and toward -64 when closing, and pausing ends once it is above
	 * -32. Buttons act on a tap or on m_PausedMenu, the keyboard focus: 0 resume, -1 retry, -2
	 * quit, 1 options.
	 */
	public final int p_PauseMenu(){
		p_ResetDraw();
		// The dark overlay's alpha is the panel's distance from the top over 80% of the screen
		// height, so it deepens as the panel comes in.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.8f));
		p_Rect(0,0,bb_.g_jscrw,bb_.g_jscrh);
		if(m_PausedMove==1 && (float)(m_PausedIn)<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && (float)(m_PausedIn)>-64.0f){
			m_PausedIn-=24;
		}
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
			// The overscan knob sits 2.67 px per setting unit along the 256 px bar, so the setting
			// 96 lands at the right end (96*2.67 is about 256).
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// A tap on the bar toggles between the extremes: a margin from 32 upward jumps to
				// 1, and anything below 32 ends at 96, since the second test sees the margin
				// before this tick's change.
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Actions 14 and 15 step the margin by 16, then it is clamped to 1..96 and applied at
			// once.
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
		// Quit: ends the game through m_EndofGame and hides the panel immediately, so p_GameOver
		// runs next.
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
		if(m_Retries<1){
			p_SetCol(255.0f,100.0f,100.0f,0.5f);
		}
		m_x=(int)(bb_.g_jscrw/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Retry needs a restart left: it spends one and sets m_plr[95], so p_Game reloads the
		// level on the next tick.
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
		// Back closes the panel from any focus.
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}

	/**
	 * Runs after p_Game in mode 10. It resets the menu slide for when the menu returns, handles
	 * the pause key and the pause icon at (16,16), and draws the pause panel while paused.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		// && binds tighter than ||, so action 13 pauses only when bb_.g_isOuya is 1, while back
		// pauses on every build.
		if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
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
	 * Stops any current tune, then plays sfx/<t_fname>.ogg only when the sound setting includes
	 * music (1 or 3).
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
	 * Sets the number of stars when t_newfigure is 1 to 499 (the array holds 510) and scatters
	 * stars 0 to m_MostStars across the virtual screen with random frame, depth, angle and spin.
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
	 * Same bounds as p_ResetStars; marks particle slots 0 to m_MostParticles free by zeroing their
	 * type.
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
	 * Sets up a new game for m_GameType: mode 10, three restarts, camera at the origin, music when
	 * a stream is available, and fresh stars and particles. It then loads level 1 of the matching
	 * pack.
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
		for(m_n=1;m_n<=4;m_n=m_n+1){
			m_plr[m_n*100]=1.0f;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=bb_.g_jscrh/5.0f*(float)(m_n);
		}
		m_LevPack=m_GameType;
		m_Level=1;
		p_GetLevel(m_LevPack,m_Level);
		// A star drift of 4 makes the stars rush at the start; it decays by 0.025 per tick to 0.2.
		m_plr[12]=4.0f;
		m_plr[6]=0.0f;
		return 0;
	}

	/**
	 * Ranks m_Score against the current top-ten list, which still lacks it because p_LoadMenu runs
	 * later. The rank is the first entry it equals or beats, from "1st!" to "10th", or "" when it
	 * places nowhere; the rank number stays in m_n for the caller.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		if(m_n==1){
			t_fout="1st!";
		}else{
			if(m_n==2){
				t_fout="2nd";
			}else{
				if(m_n==3){
					t_fout="3rd";
				}else{
					if(m_n==4){
						t_fout="4th";
					}else{
						if(m_n==5){
							t_fout="5th";
						}else{
							if(m_n==6){
								t_fout="6th";
							}else{
								if(m_n==7){
									t_fout="7th";
								}else{
									if(m_n==8){
										t_fout="8th";
									}else{
										if(m_n==9){
											t_fout="9th";
										}else{
											if(m_n==10){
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
	/**
	 * Game-over overlay. In mode 10 m_Ending counts up and, at 90, switches to mode 2 (record the
	 * score) with m_Ending at 75; in the menu modes it falls by 2 per tick so the overlay fades
	 * out there. The overlay darkens by m_Ending/40 up to 0.7, and the bars and words slide 12 px
	 * per tick up to 45% of the height.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-(float)(m_y*2),bb_.g_jscrh*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text(bb_.g_jscrw*0.35f,(float)(m_y),"GAME",1.0f,1.0f);
			p_Text(bb_.g_jscrw*0.65f,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f);
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-m_y/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}

	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Cells are square, with the larger of one twelfth of the width or height. On a 480x320
		// virtual screen that is 40 px, giving 12 by 8 cells centred on the screen.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)(bb_.g_jscrw/t_gw);
		m_credy=(int)(bb_.g_jscrh/t_gh);
		float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		m_x=0;
		float t_dy;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// While the panel opens, m_p falls from 30 to 0 and each cell is pushed out by
				// m_p*q*|q| from the middle, so outer cells fly in from far away; q below 1 is
				// lowered by one more so no column or row stays still.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cx;
				t_dx-=t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q*bb_math.g_Abs(m_q))+t_cy;
				t_dy-=t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// The edge colours ramp twice as steeply as needed to reach 255 and are
					// clamped, so they saturate halfway along: with 12 columns, each column adds
					// 51.2.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					m_c=1;
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The text scrolls up 0.3 px per tick (1.8 with up or down held). Every 16 px the offset
		// wraps and the line index advances, so eight lines (-3 to 4) cycle through the whole
		// credit list.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		// m_t is the text length, so the modulo below cycles through every entry.
		m_t=bb_std_lang.length(bb_.g_CreditText);
		m_n=-3;
		while(m_n<=4){
			float t_fp=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_creditX=bb_.g_jscrw/2.0f+24.0f;
			float t_creditY=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16);
			p_Text(t_creditX,m_credscrA+t_creditY,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n+=1;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		t_dy=(float)(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The corner discs show the device size with the update rate, and the virtual size with
		// the render rate.
		p_Text(t_dx,t_dy-16.0f,String.valueOf(bb_app.g_DeviceWidth()),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf(bb_app.g_DeviceHeight()),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf(m_fpsua),0.8f,0.8f);
		t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_dx,t_dy,String.valueOf((int)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_dx,t_dy+16.0f,String.valueOf(m_fpsra),0.8f,0.8f);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=((float)(m_credx)-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=((float)(m_credy)-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// A tap or actions 15, 10 or 11 close the credits; the locks keep the same press from
		// reaching the menu beneath.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0){
			if(p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0){
				m_kdis=1;
				m_CreditsOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
		}
		return 0;
	}

	/**
	 * Returns "name|detail" for badge t_fn; only badge 0 has text, and p_BadgeName and
	 * p_BadgeDetail split it at the '|'.
	 */
	public final String p_BadgeID(int t_fn){
		if(t_fn==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}

	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}

	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}

	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		// Up and down move the aim 16 px per tick, and a drag right of the left border moves it by
		// 1.5 times the pointer's movement; the aim never goes above 0. The shown offset eases 1/6
		// of the way and snaps within 6 px.
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr+=16.0f;
		}
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && (float)(m_mx)>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr-=(float)(m_d)*1.5f;
		}
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
			if(m_y>-72 && (float)(m_y)<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)(m_y+16),p_BadgeName(m_b),0.0f,0.0f);
				if(m_Badge[m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
			m_b+=1;
		}
		if(m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_q));
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,120.0f+bb_.g_jscrh*0.5f,p_BadgeDetail(m_q),0.0f,0.0f);
		}
		return 0;
	}

	/**
	 * Draws the touch area, then reports 1 if any of the 10 touch slots is down inside it. The hit
	 * area extends 6 px beyond each edge.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if((float)(m_tx[t_fn])>t_fx-6.0f && (float)(m_ty[t_fn])>t_fy-6.0f){
					if((float)(m_tx[t_fn])<t_fx+t_fw+6.0f && (float)(m_ty[t_fn])<t_fy+t_fh+6.0f){
						t_fo=1;
					}
				}
			}
		}
		return t_fo;
	}
		/**
		 * Draws and runs the options panel over the current screen. It keeps m_kdis and m_mdis at
		 * 1 so the screens beneath ignore input, and uses its own locks m_Okdis and m_Omdis. Rows
		 * are numbered by m_o as they are drawn, so the number of rows, and the largest
		 * m_OptionsSelect, depends on the build flags and on whether a game is paused.
		 */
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
			// Until the slide-in reaches 30 both panel locks stay set, so the press that opened
			// the panel cannot also change a setting.
			if (m_OptionsIn != 30) {
				 m_Okdis = 1;
				 m_Omdis = 1;
			}
			
			p_SetCol(150, 75, 0, 0.85f);
			// The panel and its rows start 720 px lower at m_OptionsIn 0 and reach place at 30,
			// moving 24 px per step.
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
				// The cog or back closes the panel and saves, so a changed setting survives a
				// restart.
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
            			p_Rect(bb_.g_jscrw*.6f-132+2.67f*(m_Set[14]),m_y-8,8,16);
            			if (p_MouseIn_Centered(bb_.g_jscrw*.6f,m_y-8,256,16) != 0 && m_mdis == 0) {
            				m_mdis = 1;
            				p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
            				if (bb_.g_overscan>1) { m_Set[14] = 1;}
            				if (bb_.g_overscan<32) { m_Set[14] = 96;}
            				
            			}
            			if (p_PlayKeyAll(14,1) != 0 && m_Okdis == 0) { m_Set[14] = m_Set[14] - 16; m_Okdis = 1;}
            			if (p_PlayKeyAll(15,1) != 0 && m_Okdis == 0) { m_Set[14] = m_Set[14] + 16; m_Okdis = 1;}
            			if (m_Set[14] < 1) { m_Set[14] = 1;}
            			if (m_Set[14] > 96) {m_Set[14] = 96;}
            			bb_.g_overscan = m_Set[14];
            }
        m_o = 1;
        m_x = 100;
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
				if (m_Set[5] < 0 || m_Set[5] > 1) {m_Set[5] = 0;}
			}
			if (bb_.g_HasMusicStream == 1) {
				if (m_Set[5] == 0) {p_Text(m_x, m_y, "Sound : Off", 0, 0);}
				if (m_Set[5] == 1) {p_Text(m_x, m_y, "Sound : SFX + Music", 0, 0);}
				if (m_Set[5] == 2) {p_Text(m_x, m_y, "Sound : SFX", 0, 0);}
				if (m_Set[5] == 3) {p_Text(m_x, m_y, "Sound : Music", 0, 0);}
				if (m_Set[5] < 0 || m_Set[5] > 3) {m_Set[5] = 0;}
			}
			// With a music stream the sound setting cycles 0 off, 1 effects and music, 2 effects
			// only, 3 music only. Modes without music stop the tune, and music returns at once
			// only during a game (mode 10). Without a stream it toggles between 0 and 1.
			if (m_a != 0 && m_Okdis==0 && m_Omdis==0) {
				if (bb_.g_HasMusicStream == 1) {
					m_Set[5] = (m_Set[5] + 1) % 4;
					if (m_Set[5] == 2 || m_Set[5] == 0) {p_StopTune();}
					if ((m_Set[5] == 1 || m_Set[5] == 3) && m_GameMode == 10) {p_PlayTune("heroic", 1);}
				}
				if (bb_.g_HasMusicStream == 0) {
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
		
					// Like every row, the toggle needs both locks clear, so one press flips it once.
					// All 20 button states are cleared so none stays held across the change of
					// controls.
					if (m_a != 0 && m_Okdis==0 && m_Omdis==0) {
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
	
				// Credits replaces the options panel and clears the panel locks so the credits
				// screen reads input at once.
				if (m_a != 0 && m_Okdis==0 && m_Omdis==0) {
						m_CreditsOn = 1;
						m_Okdis = 0;
						m_Omdis = 0;
						m_OptionsOn = 0;
				}
        	}
			if (m_Paused == 0 && bb_.g_isOuya == 1) {
					
        	 		m_o = m_o + 1;
					m_x = (int)(bb_.g_jscrw-264);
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
			
			// Back, or actions 15, 10 or 11 with the back cog selected, closes the panel and
			// saves.
			if (m_Okdis==0 && (p_PlayKeyAll(15,1) != 0 || p_PlayKeyAll(10,1) != 0 || p_PlayKeyAll(11,1) != 0) && m_OptionsSelect == 0) {m_Okdis = 1; 	m_OptionsOn = 0;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				p_Save();
			}
			
			if (m_Okdis==0 && (p_PlayKeyAll(0,1) != 0 || p_PlayKeyAll(3,1) != 0)  && m_OptionsSelect > 0) {m_OptionsSelect = m_OptionsSelect - 1;m_Okdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			if (m_Okdis==0 && (p_PlayKeyAll(8,1) != 0 || p_PlayKeyAll(5,1) != 0) && m_OptionsSelect < m_o){m_OptionsSelect = m_OptionsSelect + 1; m_Okdis = 1;
				p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
				}
			// Each lock is released only when its input is fully let go, so holding a key or
			// finger acts once.
			if (m_mdAll == 0) {m_Omdis = 0;}
			if (p_PlayKeyAll(0,1) == 0 && p_PlayKeyAll(3,1) == 0 && p_PlayKeyAll(5,1) == 0 && p_PlayKeyAll(8,1) == 0 && p_PlayKeyAll(10,1) == 0 && p_PlayKeyAll(11,1) == 0 && p_PlayKeyAll(12,1) == 0 && p_PlayKeyAll(13,1) == 0 && p_PlayKeyAll(14,1) == 0 && p_PlayKeyAll(15,1) == 0 && p_PlayKeyAll(16,1) == 0 && p_PlayKeyAll(17,1) == 0 && p_PlayKeyAll(99,1) == 0) {
				m_Okdis = 0;
			}
			p_ResetDraw();
       return 0;
		}

		/**
		 * Loads sfx/NNN.wav with the number padded to three digits: 7 gives 007, 42 gives 042, 123
		 * gives 123.
		 */
		public final int p_LoadSFX(int t_fs){
			if (t_fs<10) {m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+"00"+String.valueOf(t_fs)+".wav");}
			if (t_fs>9 && t_fs<100) {m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+"0"+String.valueOf(t_fs)+".wav");}
			if (t_fs>99) {m_sfx[t_fs] = bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");}
		return  0;
		}		

		/**
		 * Loads one asset per call so the spinner from p_WaitStart(1) keeps drawing between loads.
		 * Step 4 plays the jingle only the first time. The asset scale is chosen again first, so a
		 * rerun after a resize loads every asset at the new size.
		 */
		public final int p_Loader(){
				m_J_Retina = 1;
				m_J_RetinaD = 1.0f;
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
				// After step 27 the next call finds no step and sets m_J_Loader to 0; the
				// increment is skipped at 0, which ends loading and lets p_OnUpdate run the
				// screens again.
				if (m_J_Loader> 0) {m_J_Loader = m_J_Loader + 1;}
				p_WaitStart(1);		        
		 return 0;	
		}

		/**
		 * Like p_Button, but tests touch slot 0 only and uses the same press condition; the
		 * on-screen pad uses it while paused to move the pad.
		 */
		public final int p_Button0(int t_fi, float t_fx,float t_fy,int t_ff) { //Draws a button and returns 1 if it is touched
			p_DrawImg(t_fi,t_fx,t_fy,t_ff);
			return (m_tx[0]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f &&  m_tx[0]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*.5f+t_fx 
					&& m_ty[0]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[0]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy && m_mdAll>0) ?1:0;
		}
  /**
   * Animates each active badge pop-up: it slides in from -160 at 16 px per tick, sits at 0, slides
   * out over its last 10 ticks, and frees the slot after 240 ticks. Example: tick 5 draws at -80,
   * and so does tick 235. Slots 0 to 12 stack upward from the bottom, 34 px each.
   */
  public final int p_ShowBadges() {
    p_ResetDraw();
    this.m_w=160;
    this.m_b=0;
    while(this.m_b<=12) {
      if(this.m_BadgeTick[this.m_b]>0) {
        this.m_BadgeTick[this.m_b]+=1;
        this.m_x=-this.m_w+this.m_BadgeTick[this.m_b]*16;
        if(this.m_BadgeTick[this.m_b]>240-this.m_w/16) {
          this.m_x=-this.m_w+(240-this.m_BadgeTick[this.m_b])*16;
        }
        if(this.m_x>0) {
          this.m_x=0;
        }
        if(this.m_BadgeTick[this.m_b]>240) {
          this.m_BadgeTick[this.m_b]=0;
        }
        p_SetCol(0.0f,0.0f,80.0f,0.8f);
        p_Rect((float)(this.m_x),bb_.g_jscrh-(this.m_b+1)*34,160.0f,32.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_Text(this.m_x+16,4.0f+(bb_.g_jscrh-(this.m_b+1)*34),p_BadgeName(this.m_BadgeGet[this.m_b]),0.0f,0.0f);
        if(this.m_BadgeGet[this.m_b]<64) {
          p_SetSize(0.5f,-3717.0f);
          p_DrawImg(80,this.m_x+(this.m_w-16),bb_.g_jscrh-(this.m_b+1)*34+16.0f,this.m_BadgeGet[this.m_b]);
          p_SetSize(1.0f,-3717.0f);
        }
      }
      this.m_b+=1;
    }
    return 0;
  }

  @Override
  public final int p_OnUpdate() {
    float t_overscanY=.0f;
    // m_but[19] is the back button's hit for this tick: key 416 on most builds, joystick 0 button
    // 14 when bb_.g_isOuya is 1.
    if(bb_.g_isOuya==0) {
      this.m_but[19]=bb_input.g_KeyHit(416);
    }
    if(bb_.g_isOuya==1) {
      if(bb_input.g_JoyHit(14,0)>0) {
        this.m_but[19]=1;
      } else {
        this.m_but[19]=0;
      }
    }
    // Keys 112, 113 and 122 toggle debug text, hide the game HUD, and call p_FullscreenFlip; key
    // 432 calls bb_std_lang.error with an empty message.
    if(bb_input.g_KeyHit(112)!=0) {
      bb_.g_DebugMode=1-bb_.g_DebugMode;
    }
    if(bb_input.g_KeyHit(113)!=0) {
      this.m_ScreenshotMode=1-this.m_ScreenshotMode;
    }
    if(bb_input.g_KeyHit(122)!=0) {
      p_FullscreenFlip();
    }
    if(bb_input.g_KeyHit(432)!=0) {
      bb_std_lang.error("");
    }
    bb_asyncevent.g_UpdateAsyncEvents();
    if(bb_.g_HasMusicStream==1) {
      // Music follows the pause state: it pauses while paused and resumes otherwise, but only when
      // a tune was started.
      if(this.m_Paused!=0 && this.m_J_MusicPlaying==1) {
        bb_audio.g_PauseMusic();
      }
      if(this.m_Paused==0 && this.m_J_MusicPlaying==1) {
        bb_audio.g_ResumeMusic();
      }
    }
    if(bb_app.g_Millisecs()-this.m_lmsu>0) {
      this.m_fpsu=1000/(bb_app.g_Millisecs()-this.m_lmsu);
    }
    this.m_fpsua=(this.m_fpsua*9+this.m_fpsu)/10;
    this.m_lmsu=bb_app.g_Millisecs();
    // The previous pointer position is kept for drag deltas. On a fresh press it is set equal to
    // the new position, so a drag does not jump from where the pointer was before the press.
    this.m_mwx=this.m_mx;
    this.m_mwy=this.m_my;
    t_overscanY=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
    // Undoes p_OnRender's mapping (subtract the margin, divide by the scale) so that input and
    // drawing share virtual pixels.
    this.m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/this.m_scaleX);
    this.m_my=(int)((bb_input.g_MouseY()-t_overscanY)/this.m_scaleY);
    if(this.m_md==0 && bb_input.g_MouseDown(0)!=0) {
      this.m_mwx=this.m_mx;
      this.m_mwy=this.m_my;
    }
    this.m_mdAll=bb_input.g_MouseDown(0);
    this.m_mdAll2=bb_input.g_MouseHit(0);
    this.m_n=0;
    // Touch slots are rebuilt every tick; any touch down also sets m_mdAll, so buttons respond to
    // touch and mouse alike.
    while(this.m_n<=9) {
      this.m_td[this.m_n]=0;
      this.m_tx[this.m_n]=-3717;
      this.m_ty[this.m_n]=-3717;
      if(bb_input.g_TouchDown(this.m_n)!=0) {
        this.m_td[this.m_n]=1;
        this.m_tx[this.m_n]=(int)((bb_input.g_TouchX(this.m_n)-bb_.g_overscan)/this.m_scaleX);
        this.m_ty[this.m_n]=(int)((bb_input.g_TouchY(this.m_n)-t_overscanY)/this.m_scaleY);
        this.m_mdAll=1;
      }
      this.m_n+=1;
    }
    this.m_md=bb_input.g_MouseDown(0);
    // The click lock m_mdis is released only when nothing is pressed, so a held press fires a
    // button once.
    if(this.m_mdAll==0) {
      this.m_mdis=0;
    }
    if(this.m_mdel>0) {
      this.m_mdel+=-1;
    }
    // With bb_.g_isOuya set, pointer input is ignored and its locks stay released.
    if(bb_.g_isOuya==1) {
      this.m_md=0;
      this.m_mdAll=0;
      this.m_mdis=0;
      this.m_mdel=0;
    }
    // m_kdis is released only when no logical button is held at all; screens set it after acting
    // on a press, so each press acts once.
    if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0) {
      this.m_kdis=0;
    }
    // Back in the menu closes the credits or badges; the options panel handles its own back.
    if(this.m_kdis==0 && this.m_mdis==0 && p_PlayKeyAll(99,1)!=0 && this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_OptionsOn==1 || this.m_BadgesOn==1)) {
      this.m_CreditsOn=0;
      this.m_BadgesOn=0;
      this.m_kdis=1;
      this.m_mdis=1;
    }
    // While the options panel is open the main locks stay set, so the menu and game beneath ignore
    // input.
    if(this.m_OptionsOn==1) {
      this.m_kdis=1;
      this.m_mdis=1;
    }
    if(this.m_J_Loader==0) {
      if(this.m_GameMode==1) {
        p_Menu();
      } else {
        if(this.m_GameMode==2) {
          // Mode 2 runs once: it records the score, plays the jingle and returns to the menu.
          p_LoadMenu();
          p_PlaySFX(96,1.0f,1.0f,0.0f);
          this.m_GameMode=1;
        } else {
          if(this.m_GameMode==4) {
            p_OuyaQuit();
          } else {
            if(this.m_GameMode==5) {
              p_WaitStart(0);
            } else {
              if(this.m_GameMode==10) {
                p_Game();
                p_InGame();
              } else {
                if(this.m_GameMode==11) {
                  p_LoadGame();
                }
              }
            }
          }
        }
      }
      // The game-over overlay runs in mode 10 after the game ends, and in modes 1 and 2 so that it
      // fades out over the menu.
      if(this.m_GameMode==10 && this.m_EndofGame>0) {
        p_GameOver();
      }
      if(this.m_GameMode==1 || this.m_GameMode==2) {
        p_GameOver();
      }
      if(this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_CreditsIn>0)) {
        p_CreditBox();
      }
      if(this.m_CreditsOn==0 && this.m_CreditsIn>0) {
        this.m_CreditsIn+=-1;
      }
      if(this.m_CreditsOn==1 && this.m_CreditsIn<30) {
        this.m_CreditsIn+=1;
      }
      if(this.m_GameMode==1 && this.m_BadgesOn==1) {
        p_BadgesBox();
      }
      if(this.m_OptionsOn==1 || this.m_OptionsIn>0) {
        p_OptionBox();
      }
      if(this.m_OptionsOn==0 && this.m_OptionsIn>0) {
        this.m_OptionsIn+=-1;
      }
      if(this.m_OptionsOn==1 && this.m_OptionsIn<30) {
        this.m_OptionsIn+=1;
      }
    }
    if(this.m_J_Loader>0) {
      p_Loader();
    }
    if(bb_.g_iCadeControls==1) {
      // iCade sends one letter when a button is pressed and another when it is released
      do {
        this.m_a=bb_input.g_GetChar();
        if(this.m_a>0) {
          String t_letter=String.valueOf((char)this.m_a);
          if(t_letter.compareTo("W")==0 || t_letter.compareTo("w")==0) {
            this.m_but[0]=2;
          } else {
            if(t_letter.compareTo("E")==0 || t_letter.compareTo("e")==0) {
              this.m_but[0]=0;
            } else {
              if(t_letter.compareTo("X")==0 || t_letter.compareTo("x")==0) {
                this.m_but[8]=2;
              } else {
                if(t_letter.compareTo("Z")==0 || t_letter.compareTo("z")==0) {
                  this.m_but[8]=0;
                } else {
                  if(t_letter.compareTo("A")==0 || t_letter.compareTo("a")==0) {
                    this.m_but[3]=2;
                  } else {
                    if(t_letter.compareTo("Q")==0 || t_letter.compareTo("q")==0) {
                      this.m_but[3]=0;
                    } else {
                      if(t_letter.compareTo("D")==0 || t_letter.compareTo("d")==0) {
                        this.m_but[5]=2;
                      } else {
                        if(t_letter.compareTo("C")==0 || t_letter.compareTo("c")==0) {
                          this.m_but[5]=0;
                        } else {
                          if(t_letter.compareTo("Y")==0 || t_letter.compareTo("y")==0) {
                            this.m_but[13]=2;
                          } else {
                            if(t_letter.compareTo("T")==0 || t_letter.compareTo("t")==0) {
                              this.m_but[13]=0;
                            } else {
                              if(t_letter.compareTo("U")==0 || t_letter.compareTo("u")==0) {
                                this.m_but[14]=2;
                              } else {
                                if(t_letter.compareTo("F")==0 || t_letter.compareTo("f")==0) {
                                  this.m_but[14]=0;
                                } else {
                                  if(t_letter.compareTo("I")==0 || t_letter.compareTo("i")==0) {
                                    this.m_but[15]=2;
                                  } else {
                                    if(t_letter.compareTo("M")==0 || t_letter.compareTo("m")==0) {
                                      this.m_but[15]=0;
                                    } else {
                                      if(t_letter.compareTo("O")==0 || t_letter.compareTo("o")==0) {
                                        this.m_but[16]=2;
                                      } else {
                                        if(t_letter.compareTo("G")==0 || t_letter.compareTo("g")==0) {
                                          this.m_but[16]=0;
                                        } else {
                                          if(t_letter.compareTo("H")==0 || t_letter.compareTo("h")==0) {
                                            this.m_but[10]=2;
                                          } else {
                                            if(t_letter.compareTo("R")==0 || t_letter.compareTo("r")==0) {
                                              this.m_but[10]=0;
                                            } else {
                                              if(t_letter.compareTo("J")==0 || t_letter.compareTo("j")==0) {
                                                this.m_but[11]=2;
                                              } else {
                                                if(t_letter.compareTo("N")==0 || t_letter.compareTo("n")==0) {
                                                  this.m_but[11]=0;
                                                } else {
                                                  if(t_letter.compareTo("K")==0 || t_letter.compareTo("k")==0) {
                                                    this.m_but[12]=2;
                                                  } else {
                                                    if(t_letter.compareTo("P")==0 || t_letter.compareTo("p")==0) {
                                                      this.m_but[12]=0;
                                                    } else {
                                                      if(t_letter.compareTo("L")==0 || t_letter.compareTo("l")==0) {
                                                        this.m_but[17]=2;
                                                      } else {
                                                        if(t_letter.compareTo("V")==0 || t_letter.compareTo("v")==0) {
                                                          this.m_but[17]=0;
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
                }
              }
            }
          }
        }
      } while(!(this.m_a==0));
    }
    // Values of 1 come from the on-screen pad. They are cleared here, after this tick's screens
    // have read them, and set again below while the touch stays. Letter presses use 2, which lasts
    // until the release letter.
    this.m_n=0;
    while(this.m_n<=18) {
      if(this.m_but[this.m_n]==1) {
        this.m_but[this.m_n]=0;
      }
      this.m_n+=1;
    }
    // The on-screen pad shows only beyond mode 5 with the letter mode off. Its position is clamped
    // 32 px inside the screen and its size to 0.8 to 2.5 (m_Set[12] from 8 to 25). The y setting
    // counts from the bottom edge.
    if(bb_.g_OnScreenControls==1 && this.m_GameMode>5 && bb_.g_iCadeControls==0) {
      if(this.m_Set[10]<32) {
        this.m_Set[10]=32;
      }
      if(this.m_Set[10]>bb_.g_jscrw-32.0f) {
        this.m_Set[10]=(int)(bb_.g_jscrw-32.0f);
      }
      if(this.m_Set[11]<32) {
        this.m_Set[11]=32;
      }
      if(this.m_Set[11]>bb_.g_jscrh-32.0f) {
        this.m_Set[11]=(int)(bb_.g_jscrh-32.0f);
      }
      if(this.m_Set[12]<8) {
        this.m_Set[12]=8;
      }
      if(this.m_Set[12]>25) {
        this.m_Set[12]=25;
      }
      this.m_DPadX=this.m_Set[10];
      this.m_DPadY=(int)(bb_.g_jscrh-this.m_Set[11]);
      this.m_DPadZ=(float)(this.m_Set[12])/10.0f;
      p_ResetDraw();
      p_SetCol(255.0f,255.0f,255.0f,0.6f);
      p_SetSize(this.m_DPadZ,-3717.0f);
      if(p_Button(94,(float)(this.m_DPadX)-32.0f*this.m_DPadZ,(float)(this.m_DPadY),4)!=0) {
        if(this.m_Paused==0) {
          this.m_but[3]=1;
        }
      }
      if(p_Button(94,(float)(this.m_DPadX),(float)(this.m_DPadY)-32.0f*this.m_DPadZ,1)!=0) {
        if(this.m_Paused==0) {
          this.m_but[0]=1;
        }
      }
      if(p_Button(94,(float)(this.m_DPadX),(float)(this.m_DPadY)+32.0f*this.m_DPadZ,9)!=0) {
        if(this.m_Paused==0) {
          this.m_but[8]=1;
        }
      }
      if(p_Button(94,(float)(this.m_DPadX)+32.0f*this.m_DPadZ,(float)(this.m_DPadY),6)!=0) {
        if(this.m_Paused==0) {
          this.m_but[5]=1;
        }
      }
      p_DrawImg(94,(float)(this.m_DPadX),(float)(this.m_DPadY),5.0f);
      // While paused, dragging the pad with one finger moves it, and a second finger scales it.
      // Finger distance is measured in 16 px steps as a negative number, so spreading raises the
      // size: going from 160 to 192 px apart changes the step from -10 to -12 and m_Set[12] by +2.
      if(this.m_Paused>0) {
        p_SetSize(3.0f,-3717.0f);
        if(p_Button0(94,(float)(this.m_DPadX),(float)(this.m_DPadY),0)!=0) {
          if(this.m_td[1]==0) {
            this.m_Set[10]=this.m_tx[0];
            this.m_Set[11]=(int)(bb_.g_jscrh-this.m_ty[0]);
          }
        }
        if(this.m_td[1]==0) {
          this.m_e=0;
          this.m_f=0;
        }
        if(this.m_td[0]!=0) {
          if(this.m_td[1]!=0) {
            this.m_d=this.m_tx[0]-this.m_tx[1];
            if(this.m_tx[1]<this.m_tx[0]) {
              this.m_d=this.m_tx[1]-this.m_tx[0];
            }
            this.m_d/=16;
            if(this.m_e==1) {
              this.m_Set[12]=this.m_Set[12]-(this.m_d-this.m_f);
            }
            this.m_f=this.m_d;
            this.m_e=1;
          }
        }
      }
      p_SetSize(1.5f*this.m_DPadZ,-3717.0f);
      // The two action buttons mirror the pad on the right side of the screen, at 1.5 times the
      // pad scale.
      if(p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)-24.0f*this.m_DPadZ),(float)(this.m_DPadY)-24.0f*this.m_DPadZ,0)!=0) {
        this.m_but[10]=1;
      }
      if(p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)+24.0f*this.m_DPadZ),(float)(this.m_DPadY)+24.0f*this.m_DPadZ,0)!=0) {
        this.m_but[11]=1;
      }
    }
    if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0) {
      p_ResetDraw();
      p_SetSize(1.5f,-3717.0f);
      p_SetCol(255.0f,255.0f,255.0f,0.8f);
      // Tilt is measured from the calibrated level and smoothed by 1/4 per tick, snapping within
      // 0.005. The button at the bottom left sets the current tilt as the new level, and the dot
      // moves 20 px per unit of tilt.
      this.m_J_AX=-(this.m_J_AX_Level-bb_input.g_AccelX());
      this.m_J_AY=-(this.m_J_AY_Level-bb_input.g_AccelY());
      this.m_J_AXU-=(this.m_J_AXU-this.m_J_AX)/4.0f;
      this.m_J_AYU-=(this.m_J_AYU-this.m_J_AY)/4.0f;
      if(bb_math.g_Abs2(this.m_J_AXU-this.m_J_AX)<0.005f) {
        this.m_J_AXU=this.m_J_AX;
      }
      if(bb_math.g_Abs2(this.m_J_AYU-this.m_J_AY)<0.005f) {
        this.m_J_AYU=this.m_J_AY;
      }
      if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0) {
        this.m_J_AX_Level=bb_input.g_AccelX();
        this.m_J_AY_Level=bb_input.g_AccelY();
      }
      p_SetCol(100.0f,255.0f,100.0f,0.6f);
      p_SetSize(1.0f,-3717.0f);
      p_Oval(24.0f+this.m_J_AXU*20.0f,bb_.g_jscrh-24.0f+this.m_J_AYU*20.0f,4.0f,4.0f);
    }
    if(bb_.g_iCadeControls==1) {
      this.m_J_AX=0.0f;
      this.m_J_AXU=0.0f;
      this.m_J_AY=0.0f;
      this.m_J_AYU=0.0f;
    }
    // Debug text shows the render rate and scale, placed mid-left when the tilt indicator occupies
    // the bottom corner.
    if(bb_.g_DebugMode==1 && this.m_GameMode!=5) {
      p_ResetDraw();
      if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0) {
        p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f);
      }
      if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1) {
        p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(this.m_fpsra)+":"+String.valueOf(this.m_scaleX)+","+String.valueOf(this.m_scaleY),0.0f,0.0f);
      }
    }
    p_ShowBadges();
    return 0;
  }
}
