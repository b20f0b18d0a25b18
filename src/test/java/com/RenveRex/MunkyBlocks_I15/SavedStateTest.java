/*
 * Checks how the settings, badges and best scores are saved to and loaded from the state string.
 * The string is kept in SharedPreferences and split on |. Tests either restart the activity after
 * a save, or write a crafted string and then restart. Each block of fields carries its own
 * checksum, so a tampered block falls back to defaults while the others still load, and a string
 * cut short must not stop the game from reaching the menu.
 */
package com.RenveRex.MunkyBlocks_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SavedStateTest extends GameTest{
	// Leaves the running game (which saves), then starts the activity again.
	void restart(){
		// Robolectric's ActivityController runs pause, stop and destroy in that order, like a real
		// exit, and the pause is what saves.
		controller.pause().stop().destroy();
		start();
	}

	// Leaves the running game, then starts the activity again with this saved state.
	void restartWith(String t_state){
		controller.pause().stop().destroy();
		// commit writes synchronously, so the crafted state is in place before start reads it. It
		// goes in after destroy, so the exit's own save does not overwrite it.
		activity.getSharedPreferences("state",0).edit().putString("state",t_state).commit();
		start();
	}

	void setUpState(){
		start();
		game.m_Set[5]=3;
		game.m_Set[12]=20;
		game.m_Badge[33]=true;
		game.m_High[10]=4;
		game.m_High[91]=2;
	}

	@Test
	public void whatIsSavedIsLoadedAtTheNextStart(){
		setUpState();
		restart();
		assertEquals(3,game.m_Set[5]);
		assertEquals(20,game.m_Set[12]);
		assertTrue(game.m_Badge[33]);
		assertEquals(4,game.m_High[10]);
		assertEquals(2,game.m_High[91]);
	}

	@Test
	public void aFirstStartGetsTheDefaultsLiftedToTheFloors(){
		start();
		// Nothing has been saved yet on a first start, so the stored state is empty.
		assertEquals("",bb_app.g_LoadState());
		assertEquals(1,game.m_Set[5]);
		assertEquals(64,game.m_Set[10]);
		assertEquals(64,game.m_Set[11]);
		assertEquals(10,game.m_Set[12]);
		assertEquals(1,game.m_Set[14]);
		assertEquals(0,bb_.g_overscan,0);
	}

	// Each block is checked on its own: a changed value with the old checksum drops that block only.
	@Test
	public void aBlockWhoseChecksumFailsFallsBackToItsDefaults(){
		// p_Save makes the stored string match setUpState before it is split. The limit of -1
		// keeps trailing empty fields, so the join rebuilds the same field count.
		setUpState();
		game.p_Save();
		String[] t_bits=bb_app.g_LoadState().split("\\|",-1);
		// Field 5 is m_Set[5]. Changing it from 3 to 2 fails the settings block only, so m_Set[5]
		// and m_Set[12] return to 1 and 10 while the badge and high score load.
		t_bits[5]="2";
		restartWith(String.join("|",t_bits));
		assertEquals(1,game.m_Set[5]);
		assertEquals(10,game.m_Set[12]);
		assertTrue(game.m_Badge[33]);
		assertEquals(4,game.m_High[10]);
		t_bits[5]="3";
		// With field 5 restored, field 27 changed to 5 drops the badges alone. Putting it back to
		// 2 and changing field 56 (35+21) zeroes the high scores instead.
		t_bits[27]="5";
		restartWith(String.join("|",t_bits));
		assertEquals(3,game.m_Set[5]);
		assertFalse(game.m_Badge[33]);
		assertEquals(4,game.m_High[10]);
		t_bits[27]="2";
		t_bits[35+21]="5";
		restartWith(String.join("|",t_bits));
		assertTrue(game.m_Badge[33]);
		assertEquals(0,game.m_High[10]);
		assertEquals(0,game.m_High[91]);
	}

	@Test
	public void aStateCutShortStillStarts(){
		start();
		// 25 fields, all 0 except a 3 at field 5. They are too few, so the menu still opens and
		// m_Set[5] keeps its default 1. With three more fields, 15, 0 and 0, the 3 is taken.
		StringBuilder t_state=new StringBuilder("0");
		for(int t_i=1;t_i<25;t_i++){
			t_state.append(t_i==5 ? "|3" : "|0");
		}
		restartWith(t_state.toString());
		assertEquals(1,game.m_GameMode);
		assertEquals(1,game.m_Set[5]);
		restartWith(t_state+"|15|0|0");
		assertEquals(3,game.m_Set[5]);
	}
}
