package com.RenveRex.MunkyBlocks_I15;

// A sound effect loaded into bb_audio's SoundPool.
class c_Sound{
	/**
	 * A SoundPool sample id from load, not a stream id.
	 */
	int m_id=0;
}
