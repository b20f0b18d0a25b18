package com.RenveRex.MunkyBlocks_I15;

class bb_random{
	static int g_Seed=1234;
	// A float in [lo, hi) from a linear congruential generator whose state is g_Seed.
	static float g_Rnd2(float t_lo,float t_hi){
		// The int overflow wraps mod 2^32. From seed 1234 the first call on [0,1) gives about
		// 0.714.
		g_Seed=g_Seed*1664525+1013904223;
		// >>>8 keeps the top 24 bits, so the fraction stays below 1.
		return (float)((g_Seed>>>8)/16777216.0)*(t_hi-t_lo)+t_lo;
	}
}
