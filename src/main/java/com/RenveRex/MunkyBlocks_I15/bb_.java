package com.RenveRex.MunkyBlocks_I15;

// The game's globals.
class bb_{
	/**
	 * F1 toggles this between 0 and 1.
	 */
	static int g_DebugMode=0;
	// 1 on an OUYA console; c_GameActivity sets it from the device before the game is created.
	static int g_isOuya=0;
	/**
	 * Edge margin. The options keep it between 1 and 96, and GameTest's touch adds it when mapping
	 * game units to pixels.
	 */
	static float g_overscan=0.0f;
	// The raw screen: p_OnRender scales so that this square covers the device.
	static float g_rawscrw=800.0f;
	static float g_rawscrh=800.0f;
	// The screen in game units, set by p_OnRender.
	static float g_jscrw=800.0f;
	static float g_jscrh=800.0f;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	static String[] g_CreditText={"Thanks for playing!","Eat the blocks","Spit them out","Match three of a colour","Clear every block","Five levels a pack","Eight packs to open","Have fun!"};
}
