package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
  int m_GameMode=0;
  float m_J_AX_Level=.0f;
  float m_J_AY_Level=.0f;
  int m_J_Loader=0;
  int m_Paused=0;
  int m_n=0;
  int[] m_BadgeGet=new int[15];
  int[] m_BadgeTick=new int[15];
  int[] m_but=new int[20];
  int[] m_Set=new int[25];
  int m_w=0;
  int m_b=0;
  int m_fpsra=0;
  float m_scaleX=.0f;
  float m_scaleY=.0f;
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
  int m_x=0;
  int m_d=0;
  int m_EndofGame=0;
  int m_f=0;
  int m_CreditsIn=0;
  int m_e=0;
  int m_OptionsIn=0;
  int m_DPadX=0;
  int m_DPadY=0;
  float m_DPadZ=.0f;
  float m_J_AX=.0f;
  float m_J_AY=.0f;
  float m_J_AXU=.0f;
  float m_J_AYU=.0f;
  public final int p_ShowBadges() {
    p_ResetDraw();
    this.m_w=160;
    this.m_b=0;
    // Only slots 0 to 12 are drawn, each one 34 pixels higher up from the bottom of the screen.
    while(this.m_b<=12) {
      if(this.m_BadgeTick[this.m_b]>0) {
        this.m_BadgeTick[this.m_b]+=1;
        // The banner slides in 16 pixels per tick from x=-160, so it is fully shown after 10 ticks
        // (clamped to 0 below) and holds there.
        this.m_x=-this.m_w+this.m_BadgeTick[this.m_b]*16;
        // From tick 231 (240 minus 160/16) it slides back out at the same speed, reaching x=-160
        // again at tick 240.
        if(this.m_BadgeTick[this.m_b]>240-this.m_w/16) {
          this.m_x=-this.m_w+(240-this.m_BadgeTick[this.m_b])*16;
        }
        if(this.m_x>0) {
          this.m_x=0;
        }
        // Past tick 240 the slot is cleared. A slot only animates once something sets its tick
        // above 0, since 0 means idle.
        if(this.m_BadgeTick[this.m_b]>240) {
          this.m_BadgeTick[this.m_b]=0;
        }
        p_SetCol(0.0f,0.0f,80.0f,0.8f);
        p_Rect((float)(this.m_x),bb_.g_jscrh-(this.m_b+1)*34,160.0f,32.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_Text(this.m_x+16,4.0f+(bb_.g_jscrh-(this.m_b+1)*34),p_BadgeName(this.m_BadgeGet[this.m_b]),0.0f,0.0f);
        // Only badge ids below 64 get an icon drawn. Larger ids show the name alone.
        if(this.m_BadgeGet[this.m_b]<64) {
          p_SetSize(0.5f,(float)(-3717));
          p_DrawImg(80,this.m_x+(this.m_w-16),bb_.g_jscrh-(this.m_b+1)*34+16.0f,this.m_BadgeGet[this.m_b]);
          p_SetSize(1.0f,(float)(-3717));
        }
      }
      this.m_b+=1;
    }
    return 0;
  }
  @Override
  public final int p_OnUpdate() {
    float t_o2=.0f;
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
      if(this.m_Paused!=0 && this.m_J_MusicPlaying==1) {
        bb_audio.g_PauseMusic();
      }
      if(this.m_Paused==0 && this.m_J_MusicPlaying==1) {
        bb_audio.g_ResumeMusic();
      }
    }
    // This guard skips the frame-rate sample when no millisecond has passed, which would otherwise
    // divide by zero.
    if(bb_app.g_Millisecs()-this.m_lmsu>0) {
      this.m_fpsu=1000/(bb_app.g_Millisecs()-this.m_lmsu);
    }
    // Running average that weights the old value 9 to 1. For example, 60 and a new sample of 30
    // give 57.
    this.m_fpsua=(this.m_fpsua*9+this.m_fpsu)/10;
    this.m_lmsu=bb_app.g_Millisecs();
    // The previous frame's pointer position is kept so that movement can be measured from it.
    this.m_mwx=this.m_mx;
    this.m_mwy=this.m_my;
    // Horizontal overscan scaled by the height/width ratio gives the matching vertical margin. For
    // example, 16 on a 1280x720 device gives 9.
    t_o2=bb_.g_overscan*(float)((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
    this.m_mx=(int)((float)((bb_input.g_MouseX()-bb_.g_overscan)/this.m_scaleX));
    this.m_my=(int)((float)((bb_input.g_MouseY()-t_o2)/this.m_scaleY));
    // On the first frame of a press the previous position is made equal to the current one, so the
    // press does not start with a jump from wherever the pointer last was.
    if(this.m_md==0 && bb_input.g_MouseDown(0)!=0) {
      this.m_mwx=this.m_mx;
      this.m_mwy=this.m_my;
    }
    this.m_mdAll=bb_input.g_MouseDown(0);
    this.m_mdAll2=bb_input.g_MouseHit(0);
    this.m_n=0;
    while(this.m_n<=9) {
      // Every slot is reset each frame, so a lifted finger leaves no stale position. Any touch
      // also counts as the mouse being down.
      this.m_td[this.m_n]=0;
      this.m_tx[this.m_n]=-3717;
      this.m_ty[this.m_n]=-3717;
      if(bb_input.g_TouchDown(this.m_n)!=0) {
        this.m_td[this.m_n]=1;
        this.m_tx[this.m_n]=(int)((bb_input.g_TouchX(this.m_n)-bb_.g_overscan)/this.m_scaleX);
        this.m_ty[this.m_n]=(int)((bb_input.g_TouchY(this.m_n)-t_o2)/this.m_scaleY);
        this.m_mdAll=1;
      }
      this.m_n+=1;
    }
    this.m_md=bb_input.g_MouseDown(0);
    if(this.m_mdAll==0) {
      this.m_mdis=0;
    }
    if(this.m_mdel>0) {
      this.m_mdel+=-1;
    }
    if(bb_.g_isOuya==1) {
      this.m_md=0;
      this.m_mdAll=0;
      this.m_mdis=0;
      this.m_mdel=0;
    }
    // Key input stays blocked until every one of these play keys has been released, so one press
    // cannot act twice across screens.
    if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0) {
      this.m_kdis=0;
    }
    // Back closes credits or badges but not options. While options are open, both key and mouse
    // input stay blocked every frame.
    if(this.m_kdis==0 && this.m_mdis==0 && p_PlayKeyAll(99,1)!=0 && this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_OptionsOn==1 || this.m_BadgesOn==1)) {
      this.m_CreditsOn=0;
      this.m_BadgesOn=0;
      this.m_kdis=1;
      this.m_mdis=1;
    }
    if(this.m_OptionsOn==1) {
      this.m_kdis=1;
      this.m_mdis=1;
    }
    if(this.m_J_Loader==0) {
      int t_12=this.m_GameMode;
      if(t_12==1) {
        p_Menu();
      } else {
        // Mode 2 loads the menu and switches to mode 1 within the same frame, so it runs only
        // once.
        if(t_12==2) {
          p_LoadMenu();
          p_PlaySFX(96,1.0f,1.0f,0.0f);
          this.m_GameMode=1;
        } else {
          if(t_12==4) {
            p_OuyaQuit();
          } else {
            if(t_12==5) {
              p_WaitStart(0);
            } else {
              if(t_12==10) {
                p_Game();
                p_InGame();
              } else {
                if(t_12==11) {
                  p_LoadGame();
                }
              }
            }
          }
        }
      }
      if(this.m_GameMode==10 && this.m_EndofGame>0) {
        p_GameOver();
      }
      if(this.m_GameMode==1 || this.m_GameMode==2) {
        p_GameOver();
      }
      if(this.m_GameMode==1 && (this.m_CreditsOn==1 || this.m_CreditsIn>0)) {
        p_CreditBox();
      }
      // CreditsIn and OptionsIn step by 1 per frame between 0 and 30. The boxes keep drawing while
      // these values ease back to 0 after closing.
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
          String t_13=String.valueOf((char)this.m_a);
          if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0) {
            this.m_but[0]=2;
          } else {
            if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0) {
              this.m_but[0]=0;
            } else {
              if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0) {
                this.m_but[8]=2;
              } else {
                if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0) {
                  this.m_but[8]=0;
                } else {
                  if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0) {
                    this.m_but[3]=2;
                  } else {
                    if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0) {
                      this.m_but[3]=0;
                    } else {
                      if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0) {
                        this.m_but[5]=2;
                      } else {
                        if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0) {
                          this.m_but[5]=0;
                        } else {
                          if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0) {
                            this.m_but[13]=2;
                          } else {
                            if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0) {
                              this.m_but[13]=0;
                            } else {
                              if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0) {
                                this.m_but[14]=2;
                              } else {
                                if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0) {
                                  this.m_but[14]=0;
                                } else {
                                  if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0) {
                                    this.m_but[15]=2;
                                  } else {
                                    if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0) {
                                      this.m_but[15]=0;
                                    } else {
                                      if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0) {
                                        this.m_but[16]=2;
                                      } else {
                                        if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0) {
                                          this.m_but[16]=0;
                                        } else {
                                          if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0) {
                                            this.m_but[10]=2;
                                          } else {
                                            if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0) {
                                              this.m_but[10]=0;
                                            } else {
                                              if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0) {
                                                this.m_but[11]=2;
                                              } else {
                                                if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0) {
                                                  this.m_but[11]=0;
                                                } else {
                                                  if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0) {
                                                    this.m_but[12]=2;
                                                  } else {
                                                    if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0) {
                                                      this.m_but[12]=0;
                                                    } else {
                                                      if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0) {
                                                        this.m_but[17]=2;
                                                      } else {
                                                        if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0) {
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
    // Value 1 is a one-frame pulse and is cleared here. Value 2, set by held iCade buttons,
    // survives until the release letter arrives. The on-screen pad sets its pulses after this
    // clearing, so they reach the next frame's game logic before being cleared.
    this.m_n=0;
    while(this.m_n<=18) {
      if(this.m_but[this.m_n]==1) {
        this.m_but[this.m_n]=0;
      }
      this.m_n+=1;
    }
    if(bb_.g_OnScreenControls==1 && this.m_GameMode>5 && bb_.g_iCadeControls==0) {
      // Pad position is kept at least 32 pixels from each screen edge. Size is kept between 8 and
      // 25, which gives a scale of 0.8 to 2.5.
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
      // Set[11] is measured up from the bottom of the screen.
      this.m_DPadY=(int)(bb_.g_jscrh-this.m_Set[11]);
      this.m_DPadZ=(float)(this.m_Set[12])/10.0f;
      p_ResetDraw();
      p_SetCol(255.0f,255.0f,255.0f,0.6f);
      p_SetSize(this.m_DPadZ,(float)(-3717));
      // The four arrows sit 32 scaled pixels from the centre. They are ignored while paused, when
      // the pad is being edited instead.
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
      if(this.m_Paused>0) {
        p_SetSize(3.0f,(float)(-3717));
        // While paused, dragging with a single finger moves the pad to that finger.
        if(p_Button0(94,(float)(this.m_DPadX),(float)(this.m_DPadY),0)!=0) {
          if(this.m_td[1]==0) {
            this.m_Set[10]=this.m_tx[0];
            this.m_Set[11]=(int)(bb_.g_jscrh-this.m_ty[0]);
          }
        }
        // When the second finger lifts, the pinch state is reset, so the next pinch starts from a
        // fresh baseline.
        if(this.m_td[1]==0) {
          this.m_e=0;
          this.m_f=0;
        }
        if(this.m_td[0]!=0) {
          if(this.m_td[1]!=0) {
            // d ends up as minus the finger gap divided by 16. The first frame of a pinch only
            // records it; later frames change the size by how far it moved. Spreading the fingers
            // 32 pixels apart adds 2 to Set[12]. The clamp above applies on the next frame.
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
      p_SetSize(1.5f*this.m_DPadZ,(float)(-3717));
      // Both action buttons are mirrored across the screen width, so they sit on the opposite side
      // from the pad.
      if(p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)-24.0f*this.m_DPadZ),(float)(this.m_DPadY)-24.0f*this.m_DPadZ,0)!=0) {
        this.m_but[10]=1;
      }
      if(p_Button(94,bb_.g_jscrw-((float)(this.m_DPadX)+24.0f*this.m_DPadZ),(float)(this.m_DPadY)+24.0f*this.m_DPadZ,0)!=0) {
        this.m_but[11]=1;
      }
    }
    if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0) {
      p_ResetDraw();
      p_SetSize(1.5f,(float)(-3717));
      p_SetCol(255.0f,255.0f,255.0f,0.8f);
      this.m_J_AX=-(this.m_J_AX_Level-bb_input.g_AccelX());
      this.m_J_AY=-(this.m_J_AY_Level-bb_input.g_AccelY());
      // The tilt value is smoothed by a quarter of the gap each frame. It snaps once within 0.005,
      // so it does not creep towards the target forever.
      this.m_J_AXU-=(this.m_J_AXU-this.m_J_AX)/4.0f;
      this.m_J_AYU-=(this.m_J_AYU-this.m_J_AY)/4.0f;
      if(bb_math.g_Abs2(this.m_J_AXU-this.m_J_AX)<0.005f) {
        this.m_J_AXU=this.m_J_AX;
      }
      if(bb_math.g_Abs2(this.m_J_AYU-this.m_J_AY)<0.005f) {
        this.m_J_AYU=this.m_J_AY;
      }
      // This button stores the current tilt as the new zero level.
      if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0) {
        this.m_J_AX_Level=bb_input.g_AccelX();
        this.m_J_AY_Level=bb_input.g_AccelY();
      }
      p_SetCol(100.0f,255.0f,100.0f,0.6f);
      p_SetSize(1.0f,(float)(-3717));
      // The dot shows smoothed tilt at 20 pixels per unit around the calibrate button.
      p_Oval(24.0f+this.m_J_AXU*20.0f,bb_.g_jscrh-24.0f+this.m_J_AYU*20.0f,4.0f,4.0f);
    }
    // iCade play ignores tilt, so its values are held at zero.
    if(bb_.g_iCadeControls==1) {
      this.m_J_AX=0.0f;
      this.m_J_AXU=0.0f;
      this.m_J_AY=0.0f;
      this.m_J_AYU=0.0f;
    }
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
