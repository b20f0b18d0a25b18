package com.RenveRex.MunkyBlocks_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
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
		// A multiplier of 0 gives black and anything above 1 saturates at the clamp; colour 2 with
		// 1 gives 255, 127.5, 25.5.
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
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_scrx=.0f;
	float m_scry=.0f;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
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
				// Number text is drawn upright, though its rotation still accumulates.
				if(this.m_Part[t_n*10]==99.0f){
					this.p_SetRot(0.0f);
				}
				// Type 2 gets horizontal drag and gravity each frame.
				if(this.m_Part[t_n*10]==2.0f){
					this.m_Part[t_n*10+3]=this.m_Part[t_n*10+3]*0.95f;
					this.m_Part[t_n*10+4]=this.m_Part[t_n*10+4]+0.2f;
				}
				this.p_Alpha(this.m_Part[t_n*10+7]);
				// Alpha above 1 is drawn as 1 but still fades from its stored value, so a start of
				// 1.5 stays fully opaque for 50 frames.
				if(this.m_Part[t_n*10+7]>1.0f){
					this.p_Alpha(1.0f);
				}
				this.p_SetSize(1.0f,-3717.0f);
				this.m_J_R=255.0f;
				this.m_J_G=255.0f;
				this.m_J_B=255.0f;
				this.p_Ink((int)(this.m_Part[t_n*10+8]),1);
				if(this.m_Part[t_n*10]>0.0f&&this.m_Part[t_n*10]<10.0f){
					this.p_DrawImg(96,this.m_Part[t_n*10+1]-this.m_scrx,this.m_Part[t_n*10+2]-this.m_scry,this.m_Part[t_n*10+9]);
				}
				if(this.m_Part[t_n*10]==99.0f){
					this.p_Text(this.m_Part[t_n*10+1]-this.m_scrx,this.m_Part[t_n*10+2]-this.m_scry,String.valueOf((int)(this.m_Part[t_n*10+9])),1.0f,1.0f);
				}
				// At 0.01 per frame, a particle starting at alpha 1 lives about 100 frames before
				// its type is set to 0.
				this.m_Part[t_n*10+7]=this.m_Part[t_n*10+7]-0.01f;
				if(this.m_Part[t_n*10+7]<0.0f){
					this.m_Part[t_n*10]=0.0f;
				}
			}
		}
		this.p_ResetDraw();
		return 0;
	}
}
