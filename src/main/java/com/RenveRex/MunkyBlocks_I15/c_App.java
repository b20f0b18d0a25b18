package com.RenveRex.MunkyBlocks_I15;

// The application base: c_GameActivity calls these hooks, and the game overrides them.
class c_App{
	/**
	 * Returns this so construction can be chained.
	 */
	public final c_App m_App_new(){
		return this;
	}
	/**
	 * c_GameActivity ignores the int result. A hook quits by calling error("").
	 */
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
