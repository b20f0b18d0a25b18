package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_KeyPadMouse=0;
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	float m_J_A=.0f;
	int m_t=0;
	int m_s=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_Score=0;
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
	int m_q=0;
	float[] m_grid=new float[100000];
	int[] m_count=new int[100000];
	int m_EndofGame=0;
	int m_Level=0;
	int m_LevPack=0;
	int m_Tutorial=0;
	int m_ShowScore=0;
	int m_Retries=0;
	// Function that runs the game:
	public final int p_Game(){
		m_bgr-=(m_bgr-m_bgra)/60.0f;
		m_bgg-=(m_bgg-m_bgga)/60.0f;
		m_bgb-=(m_bgb-m_bgba)/60.0f;
		p_CLS2D(m_bgr,m_bgg,m_bgb,1.0f);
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
		m_aimx=(m_plr[1]+m_plr[3])*32.0f-(float)bb_.g_jscrw/2.0f;
		m_aimy=(m_plr[2]+m_plr[4])*32.0f-(float)bb_.g_jscrh*0.5f;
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
				// Each cell owns 10 consecutive floats, so a row is 1000 floats apart. At x,y up
				// to 65 the highest index is (65*100+65)*10+9 = 65659, which stays inside the
				// 100000 array.
				int t_ID=(m_y*100+m_x)*10;
				// Slot 9 holds a group label. It starts as the cell's own number, y*100+x, so the
				// label is unique before any merging.
				m_grid[t_ID+9]=(float)(m_y*100+m_x);
				// A cell that is offset (slots 3 or 4) or has nothing under it gets label 99999.
				// This keeps moving or unsupported blocks out of any group.
				if(m_grid[t_ID+3]!=0.0f || m_grid[t_ID+4]!=0.0f || p_isEmpty(m_x,m_y+1)==1){
					m_grid[t_ID+9]=99999.0f;
				}
				// Slot 8 holds the label counted at the end of the previous frame. A cell whose
				// group had more than 2 members starts its fade (slot 6) and speeds the stars up.
				// Label 99999 is excluded here, and its count is also zeroed below.
				if(m_count[(int)m_grid[t_ID+8]]>2 && m_grid[t_ID+6]==0.0f && m_grid[t_ID+8]>0.0f && m_grid[t_ID+8]<99999.0f && m_grid[t_ID]>0.0f){
					m_grid[t_ID+6]=1.0f;
					m_q=1;
					m_plr[12]=m_plr[12]+3.0f;
				}
				if(m_grid[t_ID]>29.0f && m_grid[t_ID]<50.0f){
					t_bl+=1;
				}
				// Blocks valued 30..49 that are not fading copy the label of a left or upper
				// neighbour whose value has the same last digit. Border cells are skipped, so the
				// neighbour reads never go outside the 66x66 area.
				if(m_grid[t_ID]>29.0f && m_grid[t_ID]<50.0f && m_grid[t_ID+6]==0.0f && m_x>0 && m_y>0 && m_x<65 && m_y<65){
					if(p_isAt(m_x-1,m_y)%10==m_grid[t_ID]%10.0f && p_isAt(m_x-1,m_y)>20){
						m_grid[t_ID+9]=m_grid[t_ID-10+9];
					}
					if(p_isAt(m_x,m_y-1)%10==m_grid[t_ID]%10.0f && p_isAt(m_x,m_y-1)>20){
						m_grid[t_ID+9]=m_grid[t_ID-1000+9];
					}
				}
				// This check runs again because the neighbour copy above can overwrite the 99999
				// mark on a falling cell.
				if(m_grid[t_ID+3]!=0.0f || m_grid[t_ID+4]!=0.0f || p_isEmpty(m_x,m_y+1)==1){
					m_grid[t_ID+9]=99999.0f;
				}
				// Slot 7 is a per-cell cooldown that drops by 1 each frame. A block cannot fall
				// while it is above 0.
				if(m_grid[t_ID+7]>0.0f){
					m_grid[t_ID+7]=m_grid[t_ID+7]-1.0f;
				}
				// A negative vertical offset eases back toward 0 by 0.2 per frame. The -1 set
				// after a fall therefore takes 5 frames to settle visually.
				if(m_grid[t_ID+4]<0.0f && m_grid[t_ID+7]<1.0f){
					m_grid[t_ID+4]=m_grid[t_ID+4]+0.2f;
					if(m_grid[t_ID+4]>0.0f){
						m_grid[t_ID+4]=0.0f;
					}
				}
				// The falling block's 10 slots move one row down (+1000) and the old cell is
				// cleared. Offset -1 keeps it drawn at its old height, so the fall looks smooth.
				// m_y<64 keeps the target row inside the 66-row area.
				if(m_y<64 && p_isAt(m_x,m_y)>29 && p_isAt(m_x,m_y)<40 && p_isEmpty(m_x,m_y+1)!=0 && m_grid[t_ID+7]<1.0f){
					m_n=0;
					while(m_n<=9){
						m_grid[t_ID+1000+m_n]=m_grid[m_n+t_ID];
						m_grid[m_n+t_ID]=0.0f;
						m_n+=1;
					}
					m_grid[t_ID+1000+4]=-1.0f;
				}
				// Screen position is the tile position plus its fractional offset, at 32 px per
				// tile, minus the camera. It is floored so blocks land on whole pixels.
				float t_dx1=(float)Math.floor(((float)m_x+m_grid[t_ID+3])*32.0f)-m_scrx;
				float t_dy1=(float)Math.floor(((float)m_y+m_grid[t_ID+4])*32.0f)-m_scry;
				// Slot 6 counts frames since the fade began and throws particles every frame. The
				// alpha below is (30-s6)/30, and the cell is wiped once s6 passes 29.
				if(m_grid[t_ID+6]>0.0f){
					m_grid[t_ID+6]=m_grid[t_ID+6]+1.0f;
					p_ThrowParticle(m_scrx+t_dx1+bb_random.g_Rnd2(-16.0f,16.0f),m_scry+t_dy1+bb_random.g_Rnd2(-16.0f,16.0f),(int)bb_random.g_Rnd2(1.0f,2.99f),(int)bb_random.g_Rnd2(1.0f,8.99f),bb_random.g_Rnd2(-4.0f,4.0f),bb_random.g_Rnd2(3.0f,8.0f));
				}
				// Only cells within 64 px of the screen are drawn or tested against the pointer.
				if(t_dx1>-64.0f && t_dy1>-64.0f && t_dx1<(float)bb_.g_jscrw+64.0f && t_dy1<(float)bb_.g_jscrh+64.0f){
					m_J_A=1.0f;
					if(m_grid[t_ID+6]>0.0f){
						p_Alpha((30.0f-m_grid[t_ID+6])/30.0f);
					}
					m_c=1;
					// Values 15..19 are not drawn by this call.
					if(m_grid[t_ID]>14.0f && m_grid[t_ID]<20.0f){
						m_c=0;
					}
					if(m_grid[t_ID]>0.0f && m_c==1){
						p_DrawImg(2,t_dx1,t_dy1,m_grid[t_ID]);
					}
					// A press near a block in the 21..39 range that sits left, right or below the
					// player marks it as the eat target (m_w=2, t_wx/t_wy). This only happens
					// while nothing is carried (plr[9]==0).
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
					// Same adjacency test without a press. It only sets m_v, which picks the
					// pointer image.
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
		// Label 99999 collects every moving cell. Zeroing its count stops those cells from ever
		// being treated as a group of more than 2.
		m_count[99999]=0;
		if(m_q==1){
			p_PlaySFX(10,1.0f,1.0f,0.0f);
		}
		// The second pass runs bottom-right to top-left, so labels can flow right-to-left and
		// upward. It also clears the counts and slot 8 before the final pass.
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
		// The third pass runs forward again, then freezes each label into slot 8 and counts group
		// sizes. Those counts are read by next frame's group check, so removal lags one frame.
		// Three sweeps do not guarantee full merging of winding shapes.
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
		// The player is drawn from the tile position plus offset, 8 px higher than blocks.
		float t_dx1=m_plr[1]*32.0f-m_scrx;
		float t_dy1=m_plr[2]*32.0f-8.0f-m_scry;
		float t_dx2=t_dx1+m_plr[3]*32.0f;
		float t_dy2=t_dy1+m_plr[4]*32.0f;
		m_t=0;
		if(bb_math.g_Abs2((float)m_mx-t_dx2)<24.0f && bb_math.g_Abs2((float)m_my-t_dy2)<24.0f){
			m_v=1;
		}
		// plr[21] is the drag flag. It only survives while the pointer is held and the press began
		// on the player.
		if(m_mdAll==0){
			m_plr[21]=0.0f;
		}
		if(m_mdAll>0){
			if(bb_math.g_Abs2((float)m_mx-t_dx2)<24.0f && bb_math.g_Abs2((float)m_my-t_dy2)<24.0f && m_w==0){
				m_w=1;
				m_plr[21]=1.0f;
			}
			// Touch zones: left or right half of the screen. Below the player's top edge (less 16
			// px) means walk (1,2), above it means jump (3,4). The top 32 px are ignored.
			if(m_w==0 && m_plr[15]==0.0f){
				if((float)m_my>32.0f && (float)m_my>t_dy2-16.0f){
					if((float)m_mx<(float)bb_.g_jscrw/2.0f){
						m_t=1;
					}
					if((float)m_mx>(float)bb_.g_jscrw/2.0f){
						m_t=2;
					}
				}
				if((float)m_my>32.0f && (float)m_my<=t_dy2-16.0f){
					if((float)m_mx<(float)bb_.g_jscrw/2.0f){
						m_t=3;
					}
					if((float)m_mx>(float)bb_.g_jscrw/2.0f){
						m_t=4;
					}
				}
			}
		}
		// A held key 10 with a direction key picks the neighbouring tile as the eat target.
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
		// Animation step per frame. Walking moves 0.5*t_as tiles per frame: 0.125 gives 8 frames
		// per tile, and 0.075 while carrying gives about 14.
		float t_as=0.25f;
		if(m_plr[9]>0.0f){
			t_as=0.15f;
		}
		if(m_plr[9]>0.0f){
			t_bl+=1;
		}
		// plr[6] is the player state and plr[7] its frame timer. Transitions are only started from
		// state 0 and only while not paused or ended.
		m_a=(int)m_plr[6];
		int t_23=m_a;
		if(t_23==0){
			m_plr[7]=0.0f;
			if(m_Paused==0 && m_EndofGame==0){
				// With nothing underneath the player, state 15 (falling) begins. The sounds depend
				// on whether the drop is 2+ or 4+ tiles deep.
				if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+1.0f))!=0){
					m_plr[6]=15.0f;
					if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+2.0f))!=0){
						p_PlaySFX(1,1.0f,1.0f,0.0f);
					}
					if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+2.0f))!=0 && p_isEmpty((int)m_plr[1],(int)(m_plr[2]+3.0f))!=0 && p_isEmpty((int)m_plr[1],(int)(m_plr[2]+4.0f))!=0){
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
				}
				// Pressing toward the other facing only turns the player (state 1, about 8
				// frames). A press in the facing direction into an empty tile walks instead (state
				// 2).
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
				if(((p_PlayKey(3,1,0)!=0 && p_PlayKey(10,1,0)==0 && p_PlayKey(11,1,0)==0) || m_t==1) && m_plr[6]==0.0f && m_plr[5]==-1.0f && p_isEmpty((int)(m_plr[1]-1.0f),(int)m_plr[2])!=0){
					m_plr[6]=2.0f;
				}
				if(((p_PlayKey(5,1,0)!=0 && p_PlayKey(10,1,0)==0 && p_PlayKey(11,1,0)==0) || m_t==2) && m_plr[6]==0.0f && m_plr[5]==1.0f && p_isEmpty((int)(m_plr[1]+1.0f),(int)m_plr[2])!=0){
					m_plr[6]=2.0f;
				}
				// t_wx>0 also rejects the unset target. Eating sideways gives state 3 and eating
				// downward gives state 4.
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
				// While carrying, spitting needs an empty target tile. Pointer drags must move
				// beyond 32 px from the player to count.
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
				// Climb checks use the facing plr[5] (±1) as a tile offset. States 11..14 are
				// mutually exclusive because each requires plr[6]<10 and the first match sets it
				// above 10. While carrying, only the one-step climb (12) is allowed.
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
		}else if(t_23==1){
			m_plr[7]=m_plr[7]+1.0f;
			if(m_plr[7]>8.0f){
				m_plr[7]=0.0f;
				m_plr[6]=0.0f;
			}
			m_plr[8]=0.0f;
			if(m_plr[9]>0.0f){
				m_plr[8]=45.0f;
			}
		}else if(t_23==2){
			m_plr[8]=m_plr[8]+t_as;
			if((m_plr[8]<0.0f || m_plr[8]>=4.0f) && m_plr[9]==0.0f){
				m_plr[8]=0.0f;
			}
			if((m_plr[8]<45.0f || m_plr[8]>=49.0f) && m_plr[9]>0.0f){
				m_plr[8]=45.0f;
			}
			// Reaching ±1 tile commits the move to plr[1] and resets the offset, so plr[3] stays
			// within (-1,1).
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
		}else if(t_23==3){
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=10.0f+(float)Math.floor(m_plr[7]/2.0f);
			// The target cell's cooldown is held at 3 during the animation so it cannot fall while
			// being eaten or placed.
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
			// After 18 frames the block value moves into plr[9] and the cell is emptied. The
			// player then turns back through state 1 with timer 2, which ends after 7 more frames.
			if(m_plr[7]>18.0f){
				m_plr[9]=m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)];
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+3.0f)]=0.0f;
				m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+4.0f)]=0.0f;
				m_plr[6]=1.0f;
				m_plr[7]=2.0f;
			}
		}else if(t_23==4){
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=30.0f+(float)Math.floor(m_plr[7]/2.0f);
			if(m_plr[7]>9.0f){
				m_plr[8]=m_plr[8]+5.0f;
			}
			m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+7.0f)]=3.0f;
			// Downward eating takes the block at exactly frame 12, then the player sinks into the
			// emptied tile.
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
		}else if(t_23==5){
			// Spitting counts down from 20. The block is released at the first frame and given
			// offset -facing and -0.15, so it slides back into its tile.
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
		}else if(t_23==6){
			m_plr[7]=m_plr[7]-1.0f;
			m_plr[8]=30.0f+(float)Math.floor(m_plr[7]/2.0f);
			if(m_plr[7]>9.0f){
				m_plr[8]=m_plr[8]+5.0f;
			}
			m_grid[(int)((m_plr[19]*100.0f+m_plr[18])*10.0f+7.0f)]=3.0f;
			// Placing below happens at exactly frame 12 counting down, and the player ends one row
			// higher.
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
		}else if(t_23==11){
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
			// The two-tile climb commits 2 rows at once, then walks (state 2) to finish stepping
			// onto the ledge.
			if(m_plr[4]<=-2.0f){
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]-2.0f;
				m_plr[3]=0.0f;
				m_plr[6]=2.0f;
				m_plr[7]=0.0f;
			}
		}else if(t_23==12){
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
		}else if(t_23==13){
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
		}else if(t_23==14){
			m_plr[7]=m_plr[7]+1.0f;
			m_plr[8]=4.0f;
			m_plr[3]=m_plr[3]+0.15f*m_plr[5];
			// Jumping a gap commits 2 columns once the offset reaches ±2.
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
		}else if(t_23==15){
			m_plr[8]=4.0f;
			if(m_plr[9]>0.0f){
				m_plr[8]=49.0f;
			}
			m_plr[4]=m_plr[4]+0.15f;
			if(m_plr[9]>0.0f){
				m_plr[4]=m_plr[4]+0.05f;
			}
			// Falling repeats state 15 tile by tile until ground is found.
			if(m_plr[4]>=1.0f){
				m_plr[4]=0.0f;
				m_plr[2]=m_plr[2]+1.0f;
				m_plr[6]=0.0f;
				if(p_isEmpty((int)m_plr[1],(int)(m_plr[2]+1.0f))!=0){
					m_plr[6]=15.0f;
				}
			}
		}
		// Frame plus 50 selects the left-facing images.
		m_s=(int)m_plr[8];
		m_d=0;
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
		// t_bl counts blocks valued 30..49 plus the carried one. Zero means the level is done.
		// plr[75] times the banner: the sound plays at frame 3, and the next level loads after 120
		// frames. Level 5 ends the game instead.
		if(t_bl==0){
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_Text((float)bb_.g_jscrw/2.0f-64.0f,(float)bb_.g_jscrh/2.0f-32.0f,"LEVEL",1.0f,1.0f);
			p_Text((float)bb_.g_jscrw/2.0f+64.0f,(float)bb_.g_jscrh/2.0f+32.0f,"COMPLETE",1.0f,1.0f);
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
		if(m_plr[95]==1.0f){
			p_GetLevel(m_LevPack,m_Level);
		}
		p_ResetDraw();
		if(m_GameType==1 && m_Level==1 && m_KeyPadMouse<2){
			if(m_Tutorial==0){
				float t_dx3=928.0f-m_scrx;
				float t_dy3=960.0f-m_scry-8.0f;
				p_Text(t_dx3,t_dy3,"Jump",1.0f,1.0f);
				p_Text(t_dx3,t_dy3+16.0f,"¬K",1.0f,1.0f);
				// Each tutorial step advances only when the player stands on the exact tile and
				// enters the exact state shown.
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
			if(m_Tutorial==5){
			}
		}
		p_DoParticles();
		// Integer division, so the step becomes 0 once the gap is under 6. The snap below closes
		// that remainder.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		if(m_ScreenshotMode==0){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(1.0f,-3717.0f);
			p_Text((float)bb_.g_jscrw/2.0f,12.0f,"Level "+String.valueOf(m_Level)+"/"+String.valueOf(5),1.0f,1.0f);
			if(m_GameType<8 && m_Level<4){
				p_SetCol(128.0f,255.0f,255.0f,-3717.0f);
				p_Text((float)bb_.g_jscrw/2.0f+64.0f,6.0f,"Reach Level "+String.valueOf(4)+" to unlock",0.0f,1.0f);
				p_Text((float)bb_.g_jscrw/2.0f+64.0f,18.0f,"the next pack",0.0f,1.0f);
			}
			if(m_GameType<8 && m_Level>3){
				p_SetCol(128.0f,255.0f,255.0f,-3717.0f);
				p_Text((float)bb_.g_jscrw/2.0f+64.0f,6.0f,"Next pack",0.0f,1.0f);
				p_Text((float)bb_.g_jscrw/2.0f+64.0f,18.0f,"unlocked",0.0f,1.0f);
			}
			// The retries text turns red when no retries are left.
			if(m_Retries<1){
				p_SetCol(255.0f,100.0f,100.0f,0.8f);
			}
			p_Text(32.0f,12.0f,"Retries : "+String.valueOf(m_Retries),0.0f,1.0f);
		}
		return 0;
	}
}
