package com.RenveRex.MunkyBlocks_I15;

class bb_asyncevent{
	// Delivers finished asynchronous operations; the game starts none, so there is nothing to do.
	static int g_UpdateAsyncEvents(){
		return 0;
	}
}
