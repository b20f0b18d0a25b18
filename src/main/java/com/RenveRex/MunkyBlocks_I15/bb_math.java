/*
 * Absolute value for ints and floats; for an int, Integer.MIN_VALUE negates to itself and stays
 * negative.
 */
package com.RenveRex.MunkyBlocks_I15;

class bb_math{
	static int g_Abs(int t_x){
		return t_x<0 ? -t_x : t_x;
	}
	static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
}
