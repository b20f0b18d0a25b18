/*
 * Plays a pack to its end and checks that the final score is ranked, inserted into the ten-entry
 * high-score tables in game.m_High and written to the saved state.
 */
package com.RenveRex.MunkyBlocks_I15;

import static android.view.KeyEvent.KEYCODE_BACK;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class GameOverTest extends GameTest{
	String table(int t_from){
		return Arrays.toString(Arrays.copyOfRange(game.m_High,t_from,t_from+10));
	}

	@Test
	public void theScoreIsRankedEnteredInTheTablesAndSaved(){
		start();
		int[] t_best={9,6,2,1};
		System.arraycopy(t_best,0,game.m_High,0,4);
		game.m_High[80]=7;
		startPack();
		game.m_Level=4;
		game.m_Score=3;
		press(KEYCODE_BACK);
		frames(20);
		press(KEYCODE_DPAD_LEFT);
		press(KEYCODE_DPAD_LEFT);
		press(KEYCODE_ENTER);
		frames(40);
		assertEquals(10,game.m_GameMode);
		assertEquals("3rd",game.p_MyNth());
		frames(60);
		assertEquals(1,game.m_GameMode);
		// The 3 enters between 6 and 2, and the 2 and 1 move down one place.
		assertEquals("[9, 6, 3, 2, 1, 0, 0, 0, 0, 0]",table(0));
		assertEquals("[3, 7, 0, 0, 0, 0, 0, 0, 0, 0]",table(80));
		String[] t_saved=bb_app.g_LoadState().split("\\|");
		assertEquals("3",t_saved[35+4]);
		assertEquals("3",t_saved[35+1]);
	}

	@Test
	public void anEqualScoreRanksButLandsBelowTheScoreItEquals(){
		start();
		game.m_GameType=2;
		int[] t_best={8,5,5,1};
		System.arraycopy(t_best,0,game.m_High,10,4);
		game.m_Score=5;
		// Only the 8 is strictly higher, so the rank is 2nd, yet the new 5 is placed after both
		// older 5s.
		assertEquals("2nd",game.p_MyNth());
		game.p_LoadMenu();
		assertEquals("[8, 5, 5, 5, 1, 0, 0, 0, 0, 0]",table(10));
		game.m_Score=0;
		Arrays.fill(game.m_High,15,20,1);
		// With a score of 0 and 1s filling the last five places, no rank is earned.
		assertEquals("",game.p_MyNth());
	}
}
