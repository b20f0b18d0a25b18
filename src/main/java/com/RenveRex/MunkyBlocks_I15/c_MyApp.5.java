package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_n=0;//loop counter
	int m_c=0;//used all over generically
	int m_sprtup=0;
	float[] m_sprt=new float[37500];//queued draw commands, 15 values each
	int m_J_MusicPlaying=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	
	int m_mdis=0;//set to ignore mouse input
	int m_kdis=0;//set to ignore key input

	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;

	int m_s=0;//multi use
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_u=0;
	int m_wr=0;//used by wheel draw routine
	int m_MostStars=100;//index of the last star drawn
	float[] m_Star=new float[5100];//per star: frame, X, Y, scale/alpha, -, angle, spin, ...
	float[] m_grid=new float[100000];//grid cells, 10 values each
	int m_MostParticles=250;//index of the last particle slot
	float[] m_Part=new float[5100];//per particle: type, X, Y, XVEL, YVEL, angle, spin, scale, ink, frame
	int m_f=0;
	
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
	
	
	// Input is only checked while neither mouse nor keys are disabled, so one press acts only
	// once.
	if(m_mdis==0 && m_kdis==0){
	    	    if (p_PlayKeyAll(10,1)!=0){
	    	        m_GameMode=1;m_kdis=1;m_mdis=1;
	    	    }
	        	 if (p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0 ){
	        	 	// Quitting is done by raising an error with an empty message.
	        	 	bb_std_lang.error("");
	        	 }
	    	}
    
	    	return 0;
	}

	public final int p_Oval( float t_fx,float t_fy,float t_fw,float t_fh ){
		// 37485 leaves room for one more 15-value command in the 37500-slot queue; once the queue
		// is full, further ovals are dropped without notice.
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

	public final int p_WaitStart( int t_fn ){
	    p_CLS2D(40,40,80,1);//clear to dark blue
    
	    m_u=(int)bb_.g_jscrw;
		// The radius comes from the shorter screen side, so the ring fits in either orientation.
		if(bb_.g_jscrh<bb_.g_jscrw){
	    	m_u=(int)bb_.g_jscrh;
	    }
	    m_wr+=16;
	    
	    if(t_fn==1){//spinning dots
	        m_n=0;
	        while(m_n<=10){
	            p_SetCol(250,250,250,m_n/10.0f);
	            // Each dot sits 16 degrees further round the ring, and alpha rises from 0 to 1
	            // along the eleven dots; m_wr moves the ring on by 16 degrees every call.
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
	        // Only clicks in the middle half of the screen in each direction count.
	        if(m_mx>bb_.g_jscrw*0.25f && m_my>bb_.g_jscrh*0.25f && m_mx<bb_.g_jscrw*0.75f && m_my<bb_.g_jscrh*0.75f){
	            // Mouse input is switched off so that the same press is not read again on the next
	            // frame.
	            m_mdis=1;//by doing this, mousedown will only trigger once.
	            m_GameMode=1;//back to game.
	            p_Reload();
	            bb_app.g_SetUpdateRate(60);//full update rate
		 	}
    	}
    
	    return 0;
	}


	public final int p_Rand( float t_fa,float t_fb ){
		// Adding 0.99 to the top makes the upper bound reachable after flooring; e.g. Rand(0,255)
		// gives 0..255.
		return (int)(float)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f));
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
				// A wrapped star gets a new depth (0.2..0.8), which sets both its speed and its
				// alpha, and a new frame.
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
	
			// The spin value is applied three times per frame, and the angle stays within 360.
			m_Star[t_astar*10+5]=(m_Star[t_astar*10+5]+m_Star[t_astar*10+6]*3)%360;
			p_Alpha(m_Star[t_astar*10+3]);p_SetRot(m_Star[t_astar*10+5]);p_DrawImg(96,m_Star[t_astar*10+1],m_Star[t_astar*10+2],m_Star[t_astar*10]);
	
		}
		p_ResetDraw();//so the next bit of drawing starts from the defaults
	
		return 0;
	}    

	//grid query methods
	public final int p_isEmpty( int t_fx,int t_fy ){
		// Cells are addressed as (y*100+x)*10, so each row has room for 100 cells of 10 values,
		// but only x and y in 0..65 count as on the grid.
		int t_fID=(t_fy*100+t_fx)*10;
	    // The bounds are checked before any cell value is tested, yet the index is worked out
	    // first; e.g. x=-1,y=0 gives -10, which is never read.
	    if(t_fx>-1 && t_fy>-1 && t_fx<66 && t_fy<66 && m_grid[t_fID+3]==0 && m_grid[t_fID+4]==0 && m_grid[t_fID+6]==0 && m_grid[t_fID]==0){            
	        return 1;
		}
	    return 0;
	}
	
	public final int p_isAt( int t_fx,int t_fy ){
		int t_fID=(t_fy*100+t_fx)*10;
	    if(t_fx>-1 && t_fy>-1 && t_fx<66 && t_fy<66 && m_grid[t_fID+3]==0 && m_grid[t_fID+4]==0 && m_grid[t_fID+6]==0){            
	        return (int)(float)(m_grid[t_fID]);
		}
	    return 0;
	}

	public final int p_FreeParticle()//works out a free array *10 index, or -1
	{
		int t_fn=0;
		int t_fC=-1;//return -1 for none spare
	
		for(t_fn=0;t_fn<=m_MostParticles;t_fn+=1){
			// The loop keeps going after a match, so the highest free slot wins; a type of 0 marks
			// a slot as free.
			if(m_Part[t_fn*10]==0){
				t_fC=t_fn*10;
			}
		}
	
		return t_fC;
	}
	
	//throw particles routine safely adds new particles to array (only if a slot is free)
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower ){
	    // -3717 is the marker for "pick at random".
	    if(t_fdirection==-3717)t_fdirection=bb_random.g_Rnd2(0,360);
	    if(t_fpower==-3717)t_fpower=bb_random.g_Rnd2(3,8);
		int t_ff=p_FreeParticle();
	    if(t_ff>-1){
	    	m_Part[t_ff]=t_ftype;
	    	m_Part[t_ff+1]=t_fx;
	    	m_Part[t_ff+2]=t_fy;
	    	// 0 degrees is straight up: x velocity follows sin and y velocity follows -cos, so y
	    	// grows downward on screen.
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


	public final int p_isEdible( int t_fx,int t_fy ){
		int t_fID=(t_fy*100+t_fx)*10;
	    // Cell values 30..39 count as edible.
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
	public final String p_JuNKrunch( String t_ftxt ){
		String t_fout="";
	    m_n=0;
		m_f=0;
	    do{
	        m_d=0;
	        m_c=(int)(t_ftxt.charAt(m_n));
	        // Letters map to counts A=1..Z=26 and a=27..z=52; e.g. 'c' (99) gives 99-64-6=29.
	        m_s=(m_c-64);//1 for A, 2 for B etc.
	        if(m_c>90){m_s=((m_c-64)-6);}//27 for a, 28 for b etc.
	        // Characters between Z and a, such as '[' or '_', pass this test and map to counts of
	        // 27 to 32.
	        if(m_c<65 || m_c>122){m_d=1;}//only letters are counts
	        if(m_d==0){
	            m_n+=1;
	            // A count letter as the last character reads past the end and throws.
	            String t_ftxt2=String.valueOf((char)t_ftxt.charAt(m_n));
				m_m=1;
	            while(m_m<=m_s){
	                t_fout=t_fout+t_ftxt2;
					m_m+=1; 
	            }
	        }
	        m_n+=1;
	        // Stops at the end of the input; an empty string throws at the first charAt instead.
	        if(m_n>=t_ftxt.length()){
				m_f=1;
			}
		}while(!(m_f==1));
	
	    return t_fout;
	}
    
}
