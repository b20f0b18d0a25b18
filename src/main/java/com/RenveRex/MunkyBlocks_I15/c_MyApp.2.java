package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode=0;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[400];
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_sprtup=0;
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
	/**
	 * Writes settings, badges and high scores as one '|'-separated string, each block followed by
	 * its checksum. Readers must use the same order and weights. The shared fields m_n, m_v, m_w,
	 * m_b, m_g and m_h serve as loop counters here, so their old values are lost.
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
			// Each setting is weighted by its index, so swapped values change the sum. For
			// example, Set[2]=5 and Set[3]=1 add 10+3=13, and index 0 never counts.
			t_sum+=m_Set[m_n]*m_n;
			m_n=m_n+1;
		} while(true);
		// Checksum of the 25 settings. The int sum wraps on overflow rather than failing.
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_w=0;
		// Packs 8 words of 32 flags, which covers all 256 entries of m_Badge.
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
			// When flag 31 of a group is set, the shifted bit makes the word negative. So a word
			// is any int, not only a non-negative one. For example, flags 0 and 2 alone give 5.
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum+=m_v;
			m_w=m_w+1;
		} while(true);
		// Plain sum of the 8 badge words, which wraps like any int.
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		c_StringStack t_buf=(new c_StringStack()).m_StringStack_new2();
		m_g=0;
		// Covers 13 groups of 10 pairs. The first value comes from index g*10+h and the second
		// from g*10+h+80, so the largest index used is 209 of the 400.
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
				// The first value is weighted by h+4 and the second by g+h+3. For g=0, h=0 with
				// values a and b, the group sum starts at 4a+3b.
				t_sum+=m_High[m_g*10+m_h]*(m_h+4);
				t_buf.p_Push4(String.valueOf(m_High[m_g*10+m_h+80]));
				t_buf.p_Push4("|");
				t_sum+=m_High[m_g*10+m_h+80]*(m_g+m_h+3);
				m_h=m_h+1;
			} while(true);
			// Each group ends with its own checksum, which is then reset for the next group.
			t_buf.p_Push4(String.valueOf(t_sum));
			t_buf.p_Push4("|");
			t_sum=0;
			m_g=m_g+1;
		} while(true);
		String t_result=t_buf.p_Join("");
		t_out=t_out+t_result;
		// The saved string is printed only in debug mode. It is always saved.
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * Applies the same pause rule as on resume, drops the update rate to 5 while suspended, and
	 * saves. Saving last means the string is written whenever the app is suspended.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// Modes 10 and up come back paused, with PausedIn starting at half the screen height.
		// Lower modes are unpaused.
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
		// Restores the normal 60 updates per second after the reduced rate set on suspend.
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * A negative controller has no stick and reads as centred, 0.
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
	 * Returns nonzero when any input mapped to action t_fn is held. A controller of -1 means keys
	 * and m_but only, while 0 and up also read that joystick. The iCade setting narrows which keys
	 * count. The stick counts past 0.4 only when t_fAllowStick is 1. An unmapped t_fn returns 0.
	 * Some branches return m_but[...] directly, so callers should test for nonzero rather than 1.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_out=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_8=t_fn;
				if(t_8==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_8==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_8==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_8==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_8==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_8==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_8==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_8==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_out=1;
												}
											}else{
												if(t_8==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_out=1;
													}
												}else{
													if(t_8==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_out=1;
														}
													}else{
														// Action 98 is handled only here, with iCade off and
														// a controller given. In every other mode it returns
														// 0.
														if(t_8==98){
															// Platform flag 1 narrows action 98 to fewer inputs.
															// Any other value of g_isOuya matches neither branch
															// and gives 0.
															if(bb_.g_isOuya==0){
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
															if(t_8==99){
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
			if(bb_.g_iCadeControls==1){
				int t_9=t_fn;
				if(t_9==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_9==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_9==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_9==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_9==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_9==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_9==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_9==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													t_out=1;
												}
											}else{
												if(t_9==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														t_out=1;
													}
												}else{
													if(t_9==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															t_out=1;
														}
													}else{
														if(t_9==99){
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
		// Input without a controller, with no joystick or stick reads.
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_10=t_fn;
				if(t_10==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_10==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_10==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_10==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_10==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_10==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_10==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_10==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													t_out=1;
												}
											}else{
												if(t_10==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														t_out=1;
													}
												}else{
													if(t_10==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															t_out=1;
														}
													}else{
														if(t_10==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	t_out=1;
																}
															}else{
																if(bb_.g_isOuya==1){
																	// On this platform only the on-screen button
																	// m_but[19] counts, and its value is returned as-is.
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
				int t_11=t_fn;
				if(t_11==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_out=1;
					}
				}else{
					if(t_11==3){
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
							t_out=1;
						}
					}else{
						if(t_11==5){
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
								t_out=1;
							}
						}else{
							if(t_11==8){
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
									t_out=1;
								}
							}else{
								if(t_11==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										t_out=1;
									}
								}else{
									if(t_11==11){
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											t_out=1;
										}
									}else{
										if(t_11==12){
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												t_out=1;
											}
										}else{
											if(t_11==13){
												// In iCade mode without a controller, actions 13 to
												// 15 come only from their on-screen buttons.
												t_out=m_but[13];
											}else{
												if(t_11==14){
													t_out=m_but[14];
												}else{
													if(t_11==15){
														t_out=m_but[15];
													}else{
														if(t_11==99){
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
	 * Polls controllers 0 to 3 and adds the results. Keyboard and m_but inputs are checked once
	 * per controller, so one held key gives 4. Treat the result as a count and test it for
	 * nonzero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores identity scale and rotation, white colour, full alpha and blend mode 1.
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
	 * Resets the clip to the whole screen and clears the draw state. The clear colour changes only
	 * when t_fr is above -3717.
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
	 * t_fx sets both axes. Passing -3717 for t_fy keeps the scale uniform.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
}
