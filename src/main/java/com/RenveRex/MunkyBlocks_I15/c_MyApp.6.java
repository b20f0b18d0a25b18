package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n=0;
	int m_c=0;
	int m_r=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	float m_bgra=.0f;
	float m_bgga=.0f;
	float m_bgba=.0f;
	float[] m_plr=new float[512];
	// each grid cell holds 10 floats; the first one is the tile type
	float[] m_grid=new float[100000];
	int m_LevForm=0;
	String m_LevDat="";
	/**
	 * Picks the packed map for a world and stage and sets m_LevForm to 0. Any world outside 1-9 or
	 * stage outside 1-5 falls through to the last line, which returns the world 1, stage 1 map.
	 */
	public final String p_LevelDat(int t_world,int t_stage){
		if(t_world==1){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1z1B1ACD0X1B0Q1AC G0R1C0W1ASD0ACz1z1z1 d1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1z1C1C0Q1AAB0B1 A0AAA0ASAAQ1D0z1z1z1 f1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1b1D0T1B0B1A0S1 AAA0C1A0V1A0AAA0AAA0 ASz1z1z1b1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1z1C1E0T1AFD0U1C0 AFU1C0V1AFASA0z1z1z1 e1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1z1y1G0R1BEA0AS B0Aez1z1z1C1");
							}
						}
					}
				}
			}
		}
		if(t_world==2){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1z1z1A1E0Q1BFA0Ac A0ASA0ACE0W1B0W1ACAF z1z1z1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1z1A1B0F1B0N1E0 ASF0M1A0BAAFD1AABFA0 z1z1z1X1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1z1X1G0R1G0R1AC A0AFASACA0AFS1A0C1A0 T1A0C1A0T1AcC1Afz1i1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1z1z1C1B0V1A0AFAA C0AAR1A0B1C0S1D0ASC0 AFQ1AAAFz1z1g1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1z1A1A0E1A0Q1AG G0AGQ1AAA1A0ASA0A1AA U1AAX1AGz1z1g1");
							}
						}
					}
				}
			}
		}
		if(t_world==3){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1z1z1z1A1A0V1ADAF ASBFT1AAADAAADAAz1z1 f1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1z1Z1H0Q1C0ASD0 Q1BAA0AAC0AAz1z1z1B1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1z1B1B0F1B0N1E0 ASF0M1A0BDA0D1A0BDA0 z1z1z1W1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1h1AHX1AAX1AHX1AA X1AHX1AAO1H0A1AHO1B0 ASF0AAz1z1f1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1z1y1B0AAA0AAA0 AAB0O1A0AAA0AAASAAA0 AAA0AAA0z1z1z1");
							}
						}
					}
				}
			}
		}
		if(t_world==4){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1z1z1b1C0U1AJASAJ A0X1A0AJW1A0X1A0AJz1 z1F1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1c1ASV1B0ADB0Q1 ADD0ADD0ABP1C0ABC0S1 AbA0ABA0Adz1z1z1F1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1D1D0T1D0ACA0R1 A0AFC0A1A0Q1B0A1E0P1 F0H1ACG1ACAFAAB0ASB0 AAG0AAAFz1z1x1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1z1z1A1AIAHA0AHAI T1AJAHA0AHAJT1AJAIAS AIAJz1z1z1d1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1c1ADD0W1B0Q1AG A0AFC1B0Q1AHA0AHC1B0 Q1ADAFAGB1C0Q1AFAGAH A0ASC0R1ADz1z1L1");
							}
						}
					}
				}
			}
		}
		if(t_world==5){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1e1ASC0U1AaC0V1B0 X1B0X1D0R1ADE0S1ACAD A0ACA0T1AAACADAAz1z1 f1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1z1BCE0ACS1D0T1 A0ASBCA0T1A0C1A0T1AC C1ACz1z1f1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1b1AAD0U1AAC0V1 AAB0AAV1B0X1ASz1z1z1 E1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1c1AAAFADD0V1C0W1 B0V1C0R1AFADAAD0V1C0 W1B0V1C0R1AAADAFB0AS A0z1z1F1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1H1A0W1C0V1C0U1E0 T1E0T1B0ASB0T1BCAAAB ACT1BAABAAABT1ACC1AA T1ABC1ACT1AAC1ACz1g1");
							}
						}
					}
				}
			}
		}
		if(t_world==6){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1z1c1B0W1B0V1D0T1 F0S1F0S1F0S1F0Q1AAC0 AHC0AIAAP1AIASAHAIAA B0AHz1H1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1Y1J0O1D0D1B0O1 G0A1B0O1B0A1ASA0ABAC A1B0O1ABAaB1AAABAAA1 BCz1z1z1C1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1z1D1AAV1B0AFC0 R1C0A1D0Q1B0ASE0P1Aa AFF1AFAAz1z1b1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1z1z1z1ASB0ADR1AA ABACADABAAACADACABAA z1z1z1A1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1z1B1ABC0ABV1A0 V1A0ASC0T1ACA1A0A1AA T1ACAAABAAACz1z1e1");
							}
						}
					}
				}
			}
		}
		if(t_world==7){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1z1b1AAB0ASA0AFS1 AGAHAGAHAGAHS1AEAFAE AFAEAFS1ACADACADACAD S1AAABAAABAAABz1z1z1 D1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1z1Y1L0M1B0B1A0AS B0B1B0M1D0A1AaAdA1D0 M1C0AFADB1AAAFC0M1C0 BCADAFAAACC0z1z1z1A1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1e1B0S1J0O1I0ADO1 AAACF0AcAaR1D0U1C0AD U1A0ADAAW1ACz1z1i1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1z1b1C0AAAIT1A0X1 C0AAU1AAX1AIASB0AIz1 z1z1E1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1E1D0ACT1B0B1AC S1C0U1ABAFB0U1AAADAA A0U1ACAFAAADU1ABAFAB ADz1z1g1");
							}
						}
					}
				}
			}
		}
		if(t_world==8){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1z1c1ACA0B1A0T1AAC0 ASW1A0W1B0W1C0V1AAB0 W1A0AAV1A0ACW1A0ACB0 U1A0A1B0U1AAA1A0z1J1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1g1C0U1B0AAB0T1B0 A1B0T1B0ASB0T1A0AAA1 AAA0T1A0C1A0T1B0A1B0 U1A0AAA0z1z1e1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1z1z1z1S1E0B1ASC0AA M1E0B1AAC0ADM1E0B1AE B0AaAEM1E0C1AAADO1B0 AAB0D1AaO1B0AEB0D1AD O1AaAEAAA0AED0AEz1K1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1z1D1I0P1I0P1D0ASB0 AFA0P1B0AAAHAEADAJAA A0P1A0AJABAFADAAAHAE A0P1A0AHAEAFABADAEAB A0P1AHABADAEAHAAAFAH AJP1AFAAABADAEADABAA AFz1z1z1B1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1E1A0W1C0U1E0S1 G0Q1D0AFD0O1E0AAE0M1 AEAFAIASA0AIABD0AFAG K1AaAAAEAGABAIAAABAA B0AEAGAAAaz1z1B1");
							}
						}
					}
				}
			}
		}
		if(t_world==9){
			m_LevForm=0;
			int t_select=t_stage;
			if(t_select==1){
				return p_JuNKrunch("z1H1C0T1G0Q1I0O1K0N1 B0ADA1C0A1AHB0M1C0A1 E0A1C0L1F0AFF0L1C0G1 C0M1B0G1B0N1ABB0E1B0 ABO1AFG0AFQ1ADB0ASB0 ADT1AHABAHz1i1");
			}else{
				if(t_select==2){
					return p_JuNKrunch("z1z1Z1D0AFACASACAFAD A0N1A0B1A0F1A0N1A0A1 G0A1A0N1A0A1A0E1A0A1 A0N1A0A1A0A1D0AfA1A0 N1A0A1A0A1A0E1A0N1A0 A1F0AcB0N1A0H1A0O1AD J0Adz1z1D1");
				}else{
					if(t_select==3){
						return p_JuNKrunch("z1e1G0Q1B0B1A0B1B0O1 B0C1A0C1AAA0M1B0D1A0 D1B0K1B0C1B0AFB0C1B0 J1A0C1B0C1B0C1A0J1A0 C1A0E1A0C1A0J1A0AAC0 E1A0AFC0J1A0C1B0C1B0 C1A0J1B0C1AFD0C1B0K1 B0D1A0D1B0M1B0C1A0C1 B0O1B0B1A0B1B0Q1B0AS AAC0i1");
					}else{
						if(t_select==4){
							return p_JuNKrunch("z1i1E0S1BDA1C0V1C0R1 ADB0ADA0A1A0X1A0Q1AD D0ADA1A0R1C0C1A0P1AD F0ADA0z1z1z1a1");
						}else{
							if(t_select==5){
								return p_JuNKrunch("z1z1z1z1C1A0W1C0V1C0 T1C0BFR1AAADAFA0A1BD U1A0A1BAz1z1H1");
							}
						}
					}
				}
			}
		}
		// Fallback for an unknown world or stage, so callers always get a map string.
		return p_JuNKrunch("z1z1z1B1ACD0X1B0Q1AC G0R1C0W1ASD0ACz1z1z1 d1");
	}
	/**
	 * Clears slots 0-499 only; slots 500-511 of m_plr keep their values.
	 */
	public final int p_ResetPlayers(){
		m_n=0;
		while(m_n<=499){
			m_plr[m_n]=0.0f;
			m_n=m_n+1;
		}
		return 0;
	}
	/**
	 * Builds the whole grid for one stage: background fill, map overlay, player start, then edge
	 * shading.
	 */
	public final int p_GetLevel(int t_world,int t_stage){
		m_LevDat=p_LevelDat(t_world,t_stage);
		// Seeds from the clock, so background colours differ on each load.
		bb_random.g_Seed=bb_app.g_Millisecs();
		m_n=0;
		// Draws and discards 11 values to advance the generator after seeding; m_r keeps only the
		// last draw.
		while(m_n<=10){
			m_r=(int)bb_random.g_Rnd2(0.0f,2.0f);
			m_n=m_n+1;
		}
		m_bgra=(float)(p_Rand(0.0f,4.0f)*20);
		m_bgga=(float)(p_Rand(0.0f,4.0f)*20);
		m_bgba=(float)(p_Rand(0.0f,4.0f)*20);
		// Fills cells 0-65 on both axes with background types 15-18. For example, (x=2,y=1) gives
		// (3+2)%4+15 = 16. Slots 1-9 of each cell are zeroed; slot 0 is zeroed and then
		// overwritten in the same pass.
		m_x=0;
		while(m_x<=65){
			m_y=0;
			while(m_y<=65){
				m_n=0;
				while(m_n<=9){
					// Row stride is 100 cells. For example, cell (x=3,y=2) starts at (2*100+3)*10
					// = 2030.
					m_grid[(m_y*100+m_x)*10+m_n]=0.0f;
					m_grid[(m_y*100+m_x)*10]=(float)((m_y*3+m_x)%4+15);
					m_n=m_n+1;
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		p_ResetPlayers();
		// -1 marks "no start found yet"; the fallback scan below tests for it.
		m_plr[1]=-1.0f;
		m_plr[2]=-1.0f;
		m_plr[5]=1.0f;
		if(m_LevForm==0){
			// the level data is a 25 x 18 tile map placed at offset (20,20)
			m_x=0;
			while(m_x<=24){
				m_y=0;
				// m_y runs to 18, but the m_y<18 guard skips row 18, so rows 0-17 are read. The
				// highest index is 17*25+24 = 449, so the decoded map must be at least 450 chars
				// or charAt throws.
				while(m_y<=18){
					m_c=m_y*25+m_x;
					if(m_y<18){
						// Characters other than those tested here leave the background tile in
						// place.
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
						// The start cell becomes empty floor. The scan is column by column, so
						// with several 'S' tiles the last one found wins.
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
		// Stays within 1-64 so the x±1 and y±1 lookups remain inside the 0-65 block filled above.
		m_x=1;
		while(m_x<=64){
			m_y=1;
			while(m_y<=64){
				m_d=0;
				// Used only when the map had no 'S': the first empty cell in column-major order
				// becomes the start.
				if(m_grid[(m_y*100+m_x)*10]==0.0f && m_plr[1]==-1.0f){
					m_plr[1]=(float)(m_x);
					m_plr[2]=(float)(m_y);
				}
				// Shades background tiles 15-19 that touch an open cell (<5) or a map tile (>20).
				// An exposed side or the cell below gives d=2, so the tile drops by 10; the cell
				// above is checked last and sets d=1, so it drops by 5. For example, tile 17 open
				// above becomes 12, and open only at the side becomes 7. Keep the upward test
				// last, because it must override the others.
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
						// The change is made in place, so later neighbours see the shaded values.
						// Those values are 5-14, which count as neither open nor map tiles and so
						// never trigger shading.
						m_grid[(m_y*100+m_x)*10]=m_grid[(m_y*100+m_x)*10]-(float)(m_d*5);
					}
				}
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// The load sound plays only after the grid is complete.
		p_PlaySFX(7,1.0f,1.0f,0.0f);
		return 0;
	}
}
