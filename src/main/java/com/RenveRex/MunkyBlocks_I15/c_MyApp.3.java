package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    float m_J_RetinaD=0.0f;
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int[] m_chan=new int[33];
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
    int m_mdAll=0;
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;
    float m_J_Rot=0.0f;
    float m_J_R=0.0f;
    float m_J_G=0.0f;
    float m_J_B=0.0f;
    float m_J_A=0.0f;
    int m_J_Blend=0;
    int m_o=0;
    int m_LChan=0;
    c_Sound[] m_sfx=new c_Sound[100];
    public final int p_DrawImg(int t_frame,float t_x,float t_y,float t_rot){
        // Each queued draw takes a 15-float record; slots 8, 9 and 14 are never written here. The
        // bound 37485 (37500 minus 15) keeps the last record inside the array, and calls past it
        // are dropped silently.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(t_frame);
            m_sprt[m_sprtup+1]=t_x;
            m_sprt[m_sprtup+2]=t_y;
            m_sprt[m_sprtup+6]=t_rot;
            m_sprt[m_sprtup+4]=m_J_Scale_X;
            m_sprt[m_sprtup+5]=m_J_Scale_Y;
            // Slot 3 holds the current rotation and slot 6 holds the per-call value, which Text
            // and Button use for a glyph or sub-frame index rather than an angle.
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
    public final int p_SetCol(float t_r,float t_g,float t_b,float t_a){
        this.m_J_R=t_r;
        this.m_J_G=t_g;
        this.m_J_B=t_b;
        // -3717 is the rectangle marker in the image slot, so passing it as alpha keeps the
        // current alpha and changes only the colour.
        if(t_a>-3717.0f){
            this.m_J_A=t_a;
        }
        return 0;
    }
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
    public final int p_Button(int t_frame,float t_x,float t_y,int t_s){
        p_DrawImg(t_frame,t_x,t_y,(float)(t_s));
        m_o=0;
        for(int t_i=0;t_i<=9;t_i++){
            // Hit test against up to ten touch points, using the frame's width and height from
            // imgd (three ints per frame) times RetinaD and scale. For example, a width of 40 at
            // RetinaD 1 and scale 2 gives a half-width of 40. The edges are exclusive, and it
            // returns 1 only while some press is down.
            if(m_tx[t_i]>t_x-((float)(m_imgd[t_frame*3])*m_J_RetinaD)*m_J_Scale_X*0.5f && m_tx[t_i]<t_x+((float)(m_imgd[t_frame*3])*m_J_RetinaD)*m_J_Scale_X*0.5f && m_ty[t_i]>t_y-((float)(m_imgd[t_frame*3+1])*m_J_RetinaD)*m_J_Scale_Y*0.5f && m_ty[t_i]<t_y+((float)(m_imgd[t_frame*3+1])*m_J_RetinaD)*m_J_Scale_Y*0.5f){
                if(m_mdAll>0){
                    m_o=1;
                }
            }
        }
        return m_o;
    }
    public final int p_PlaySFX(int t_s,float t_rate,float t_vol,float t_pa){
        if(m_Set[5]==1 || m_Set[5]==2){
            // Cycles through channels 0 to 23 of the 33 held in chan; the range checks below only
            // guard a value already forced into 0 to 23. The oldest sound on the reused channel is
            // stopped first.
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
    public final int p_Text(float t_x,float t_y,String t_txt,float t_align,float t_al){
        float t_xa=0.0f;
        int t_txtLength=0;
        // The leading space shifts every index by one, so the measuring loop's t_2 up to length-2
        // covers exactly the original characters.
        t_txt=" "+t_txt;
        int t_xp=0;
        {
            int t_2=0;
            while(t_2<=t_txt.length()-2){
                t_xa=0.0f;
                // Glyph index is the character code minus 32. A value of 140 (code 172) is an
                // escape: the next character selects a special glyph and is skipped when
                // measuring.
                int t_n=(int)t_txt.charAt(t_2)-32;
                if(t_n==140){
                    t_2+=1;
                    t_xa=2.0f;
                }
                if(t_n==77 || t_n==87){
                    t_xa=2.0f;
                }
                if(t_n==45 || t_n==55){
                    t_xa=1.0f;
                }
                if(t_n==70 || t_n==73 || t_n==76){
                    t_xa=-3.0f;
                }
                if(t_n==83 || t_n==74 || t_n==75 || t_n==82 || t_n==84 || t_n==78 || t_n==90){
                    t_xa=-1.0f;
                }
                // Width is summed into an int, so fractional advances are truncated per character.
                t_txtLength+=((float)(m_imgd[m_J_Font*3])+t_xa)*m_J_Scale_X;
                t_2=t_2+1;
            }
        }
        float t_fx=t_x;
        float t_fy=t_y;
        // align 0, 1 and 2 shift the start by 0, half or the whole measured width along the
        // rotated baseline. al does the same vertically using the font height, centred at 1.
        t_x=t_fx+(float)Math.sin((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_txtLength)*(t_align/2.0f);
        t_y=t_fy-(float)Math.cos((-m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_txtLength)*(t_align/2.0f);
        t_x+=(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_al-1.0f)/2.0f);
        t_y-=(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*((float)(m_imgd[m_J_Font*3+1])*m_J_Scale_Y)*((t_al-1.0f)/2.0f);
        t_fx=t_x;
        t_fy=t_y;
        {
            int t_3=0;
            while(t_3<=t_txt.length()-1){
                int t_1=t_txt.charAt(t_3)-32;
                t_xa=0.0f;
                if(t_1==140){
                    t_3+=1;
                    t_xa=4.0f;
                    // This maps the raw code of the character after the escape, not the code minus
                    // 32, to special glyphs 96 to 108. Codes not listed draw as that raw code. An
                    // escape as the last character reads past the end and throws.
                    t_1=(int)t_txt.charAt(t_3);
                    if(t_1==74){
                        t_1=96;
                    }else{
                        if(t_1==75){
                            t_1=97;
                        }else{
                            if(t_1==76){
                                t_1=98;
                            }else{
                                if(t_1==73){
                                    t_1=99;
                                }else{
                                    if(t_1==85){
                                        t_1=100;
                                        t_xa=6.0f;
                                    }else{
                                        if(t_1==79){
                                            t_1=101;
                                            t_xa=6.0f;
                                        }else{
                                            if(t_1==81){
                                                t_1=102;
                                            }else{
                                                if(t_1==69){
                                                    t_1=103;
                                                }else{
                                                    if(t_1==70){
                                                        t_1=104;
                                                    }else{
                                                        if(t_1==87){
                                                            t_1=105;
                                                        }else{
                                                            if(t_1==83){
                                                                t_1=106;
                                                            }else{
                                                                if(t_1==65){
                                                                    t_1=107;
                                                                }else{
                                                                    if(t_1==68){
                                                                        t_1=108;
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
                    // The escaped glyphs have a second set 16 frames later, chosen when
                    // KeyPadMouse is 0.
                    if(m_KeyPadMouse==0){
                        t_1+=16;
                    }
                }
                if(t_1==77 || t_1==87){
                    t_xa=2.0f;
                }
                if(t_1==45 || t_1==55){
                    t_xa=1.0f;
                }
                if(t_1==70 || t_1==73 || t_1==76){
                    t_xa=-3.0f;
                }
                if(t_1==83 || t_1==74 || t_1==75 || t_1==82 || t_1==84 || t_1==78 || t_1==90){
                    t_xa=-1.0f;
                }
                // A backslash followed by n starts a new line below the line start, with spacing
                // equal to the font height times the line count. Setting t_1 to -32 suppresses
                // both drawing and advance. A trailing backslash reads past the end and throws.
                if(t_txt.charAt(t_3)==92 && t_txt.charAt(t_3+1)==110){
                    t_1=-32;
                    t_3+=1;
                    t_xp=t_xp+1;
                    t_x=t_fx+(float)Math.sin((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_xa)*m_J_Scale_Y*(float)(t_xp));
                    t_y=t_fy-(float)Math.cos((-m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3+1])+t_xa)*m_J_Scale_Y*(float)(t_xp));
                }
                // Only glyphs 1 to 127 draw, so the added leading space (glyph 0) takes up room
                // but draws nothing.
                if(t_1>0 && t_1<128){
                    p_DrawImg(m_J_Font,t_x,t_y,(float)(t_1));
                }
                if(t_1>-32){
                    t_x+=(float)Math.sin((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_xa)*m_J_Scale_X);
                    t_y-=(float)Math.cos((-m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(m_imgd[m_J_Font*3])+t_xa)*m_J_Scale_X);
                }
                t_3+=1;
            }
        }
        return 0;
    }
    public final String p_rstr(int t_num,int t_length,String t_n){
        String t_out=t_n;
        m_n=1;
        // Pads with length+1 copies of the pad string, then keeps the last length characters. For
        // example, rstr(7,3,"0") gives "0007" sliced to "007". Numbers with more digits than
        // length are cut from the left.
        while(m_n<=t_length){
            t_out+=t_n;
            m_n=m_n+1;
        }
        t_out+=String.valueOf(t_num);
        return bb_std_lang.slice(t_out,-t_length);
    }
    public final int p_SetRot(float t_r){
        // Rotation is stored negated; the drawing code and Text's trigonometry work with this
        // sign.
        this.m_J_Rot=-t_r;
        return 0;
    }
    public final int p_Alpha(float t_a){
        this.m_J_A=t_a;
        return 0;
    }
}
