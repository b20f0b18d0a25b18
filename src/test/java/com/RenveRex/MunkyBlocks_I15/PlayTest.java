/*
 * Plays pack 1 by keys and touches, and checks moving, climbing, jumping, eating and spitting
 * blocks, clearing groups and finishing levels. Each test starts the pack, then either drives
 * input through holdUntil, which acts until a condition on the game holds, or edits tiles in
 * m_grid through cell and setCell. Frames are then run so the game reacts. The asserted values are
 * tile positions and tile contents: 15 is used as a wall or floor, and values between 30 and 49 as
 * blocks.
 */
package com.RenveRex.MunkyBlocks_I15;

import static android.view.KeyEvent.KEYCODE_A;
import static android.view.KeyEvent.KEYCODE_D;
import static android.view.KeyEvent.KEYCODE_S;
import static android.view.KeyEvent.KEYCODE_X;
import static android.view.KeyEvent.KEYCODE_Z;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import org.junit.Test;

public class PlayTest extends GameTest{
	@Test
	public void aPackStartsAtLevelOneWithThreeRetriesAndMusic(){
		start();
		startPack();
		// Mode 10 is play. The pack starts at level 1 with 3 retries, at 28,30, with music
		// playing.
		assertEquals(10,game.m_GameMode);
		assertEquals(1,game.m_LevPack);
		assertEquals(1,game.m_Level);
		assertEquals(3,game.m_Retries);
		assertEquals(28.0f,x(),0);
		assertEquals(30.0f,y(),0);
		assertTrue(bb_audio.g_music.isPlaying());
	}

	// Pack 1 level 1 played through by keys, as its tutorial hints tell: three blocks of one colour
	// brought together go, and the next level loads.
	@Test
	public void theFirstLevelIsPlayedThroughByKeys(){
		start();
		startPack();
		holdUntil(()->x()==29,KEYCODE_D);
		assertEquals(0,game.m_Tutorial);
		// X is held until m_plr[6] reads 11. At that point the first climb has ended one tile
		// right and two up, at 30,28, and the tutorial has moved to step 1.
		holdUntil(()->game.m_plr[6]==11,KEYCODE_X);
		assertEquals(1,game.m_Tutorial);
		assertEquals(30,x(),0);
		assertEquals(28,y(),0);
		holdUntil(()->x()==32,KEYCODE_D);
		holdUntil(()->game.m_plr[5]==-1,KEYCODE_A);
		holdUntil(()->game.m_plr[6]==11,KEYCODE_X);
		assertEquals(31,x(),0);
		assertEquals(26,y(),0);
		holdUntil(()->x()==29 && game.m_plr[6]==0,KEYCODE_A);
		holdUntil(()->game.m_plr[9]>0,KEYCODE_Z,KEYCODE_A);
		assertEquals(2,game.m_Tutorial);
		// Tile 28,26 sits at index (26*100+28)*10 = 26280, and after the eat it must be empty.
		assertEquals(0,game.m_grid[(26*100+28)*10],0);
		holdUntil(()->x()==32,KEYCODE_D);
		assertEquals(28,y(),0);
		holdUntil(()->x()==29,KEYCODE_A);
		assertEquals(30,y(),0);
		holdUntil(()->game.m_plr[9]==0,KEYCODE_Z,KEYCODE_A);
		assertEquals(3,game.m_Tutorial);
		// The carried block, value 32, must now stand at 28,30.
		assertEquals(32,game.m_grid[(30*100+28)*10],0);
		holdUntil(()->x()==32,KEYCODE_D);
		holdUntil(()->game.m_plr[9]>0,KEYCODE_Z,KEYCODE_D);
		assertEquals(4,game.m_Tutorial);
		holdUntil(()->x()==29,KEYCODE_A);
		holdUntil(()->game.m_plr[6]==12,KEYCODE_X);
		assertEquals(28,x(),0);
		assertEquals(29,y(),0);
		holdUntil(()->game.m_plr[9]==0,KEYCODE_Z,KEYCODE_A);
		assertEquals(5,game.m_Tutorial);
		holdUntil(()->game.m_plr[6]==12,KEYCODE_X);
		assertEquals(27,x(),0);
		assertEquals(28,y(),0);
		holdUntil(()->game.m_plr[9]>0,KEYCODE_Z,KEYCODE_A);
		holdUntil(()->game.m_plr[9]==0,KEYCODE_Z,KEYCODE_D);
		// 60 frames let the three matching blocks clear. A further 130 load level 2, and one
		// finished level makes the score 1.
		frames(60);
		assertEquals(0,game.m_grid[(29*100+27)*10],0);
		assertEquals(0,game.m_grid[(29*100+28)*10],0);
		assertEquals(0,game.m_grid[(30*100+28)*10],0);
		frames(130);
		assertEquals(2,game.m_Level);
		assertEquals(1,game.m_Score);
	}

	/**
	 * The grid is 100 tiles wide with 10 floats per tile, and the tile's value is the first one.
	 * E.g. 33,30 is (30*100+33)*10 = 30330.
	 */
	float cell(int t_x,int t_y){
		return game.m_grid[(t_y*100+t_x)*10];
	}

	void setCell(int t_x,int t_y,float t_value){
		game.m_grid[(t_y*100+t_x)*10]=t_value;
	}

	// The player stands at 400,232 on the screen once the camera has caught up.
	@Test
	public void touchZonesWalkAndClimbATapEatsAndADragSpits(){
		start();
		startPack();
		// A touch held in the lower right walks right, up to 60 frames, until the first coordinate
		// reaches 29.
		touch(MotionEvent.ACTION_DOWN,600,400);
		for(int t_i=0;t_i<60 && x()<29;t_i++){
			frames(1);
		}
		touch(MotionEvent.ACTION_UP,600,400);
		settle();
		assertEquals(29,x(),0);
		// A short touch in the upper right climbs: one tile right and two up, to 30,28.
		touch(MotionEvent.ACTION_DOWN,600,100);
		frames(2);
		touch(MotionEvent.ACTION_UP,600,100);
		settle();
		assertEquals(30,x(),0);
		assertEquals(28,y(),0);
		// back down to the floor, facing the block at 33,30
		holdUntil(()->x()==29 && y()==30,KEYCODE_A);
		holdUntil(()->x()==32,KEYCODE_D);
		frames(60);
		// A tap just right of the player, at 432,240, eats the block at 33,30. Its value 32 moves
		// into m_plr[9].
		tap(432,240);
		settle();
		assertEquals(32,game.m_plr[9],0);
		assertEquals(0,cell(33,30),0);
		frames(60);
		// A 60-pixel drag leftward from the player's own spot spits the carried block to 31,30.
		touch(MotionEvent.ACTION_DOWN,400,232);
		frames(2);
		touch(MotionEvent.ACTION_MOVE,340,232);
		frames(2);
		touch(MotionEvent.ACTION_UP,340,232);
		settle();
		assertEquals(0,game.m_plr[9],0);
		assertEquals(32,cell(31,30),0);
	}

	@Test
	public void movesNeedRoomAndGround(){
		start();
		startPack();
		// a wall on the left: a press there turns, and holding it walks nowhere
		holdUntil(()->game.m_plr[5]==-1,KEYCODE_A);
		keyDown(KEYCODE_A);
		frames(30);
		keyUp(KEYCODE_A);
		assertEquals(28,x(),0);
		// a hole ahead and a floor beyond it: a jump clears the gap
		holdUntil(()->game.m_plr[5]==1,KEYCODE_D);
		// Taking out the floor tile at 29,31 makes a gap. A jump then crosses it to 30,30, and the
		// floor is put back as 15 afterwards.
		setCell(29,31,0);
		holdUntil(()->game.m_plr[6]==14,KEYCODE_X);
		assertEquals(30,x(),0);
		assertEquals(30,y(),0);
		setCell(29,31,15);
		// a block ahead with a wall over it: no walk and no climb
		holdUntil(()->x()==32,KEYCODE_D);
		keyDown(KEYCODE_D);
		frames(30);
		keyUp(KEYCODE_D);
		holdUntil(()->true,KEYCODE_X);
		assertEquals(32,x(),0);
		assertEquals(30,y(),0);
		// carrying, the two-tile climb is not allowed
		holdUntil(()->game.m_plr[9]>0,KEYCODE_Z,KEYCODE_D);
		holdUntil(()->x()==29,KEYCODE_A);
		holdUntil(()->game.m_plr[5]==1,KEYCODE_D);
		holdUntil(()->true,KEYCODE_X);
		assertEquals(29,x(),0);
		assertEquals(30,y(),0);
		// nothing under the player: it falls until it lands
		setCell(29,31,0);
		setCell(29,32,0);
		settle();
		assertEquals(32,y(),0);
	}

	@Test
	public void blocksAreEatenAndPlacedBelowButWallsAreNotEaten(){
		start();
		startPack();
		// Under the start tile is a wall, so Z with S eats nothing. A block of 35 put there is
		// eaten, the player drops into its tile, and a second Z with S puts it back below and
		// lifts the player to 30.
		holdUntil(()->true,KEYCODE_Z,KEYCODE_S);
		assertEquals(0,game.m_plr[9],0);
		setCell(28,31,35);
		holdUntil(()->game.m_plr[9]>0,KEYCODE_Z,KEYCODE_S);
		assertEquals(35,game.m_plr[9],0);
		assertEquals(31,y(),0);
		assertEquals(0,cell(28,31),0);
		holdUntil(()->game.m_plr[9]==0,KEYCODE_Z,KEYCODE_S);
		assertEquals(30,y(),0);
		assertEquals(35,cell(28,31),0);
		// a spit needs an empty tile: here the wall on the left stops it
		holdUntil(()->game.m_plr[5]==-1,KEYCODE_A);
		setCell(28,31,15);
		game.m_plr[9]=35;
		holdUntil(()->true,KEYCODE_Z,KEYCODE_A);
		assertEquals(35,game.m_plr[9],0);
	}

	@Test
	public void threeTouchingBlocksOfOneColourGoButTwoStay(){
		start();
		startPack();
		// Two 34s beside a 35 stay after 90 frames. Making the third tile a 34 clears all three,
		// and the 32 at 33,30 is untouched.
		setCell(29,30,34);
		setCell(30,30,34);
		setCell(31,30,35);
		frames(90);
		assertEquals(34,cell(29,30),0);
		assertEquals(34,cell(30,30),0);
		setCell(31,30,34);
		frames(90);
		assertEquals(0,cell(29,30),0);
		assertEquals(0,cell(30,30),0);
		assertEquals(0,cell(31,30),0);
		assertEquals(32,cell(33,30),0);
	}

	@Test
	public void aLevelIsCompleteWithNoBlockLeftAndLevelFiveEndsTheGame(){
		start();
		startPack();
		// With the three blocks removed but 32 still carried, 150 frames pass at level 1. Dropping
		// the carried block completes it.
		game.m_plr[9]=32;
		for(int[] t_block : new int[][]{{28,26},{26,28},{33,30}}){
			setCell(t_block[0],t_block[1],0);
		}
		frames(150);
		assertEquals(1,game.m_Level);
		game.m_plr[9]=0;
		frames(150);
		assertEquals(2,game.m_Level);
		game.m_Level=5;
		// Clears every block value (30 to 49) in the 66 by 66 area. On level 5 this ends the game
		// with a score of 5.
		for(int t_x=0;t_x<66;t_x++){
			for(int t_y=0;t_y<66;t_y++){
				if(cell(t_x,t_y)>29 && cell(t_x,t_y)<50){
					setCell(t_x,t_y,0);
				}
			}
		}
		frames(150);
		assertEquals(1,game.m_EndofGame);
		assertEquals(5,game.m_Score);
	}
}
