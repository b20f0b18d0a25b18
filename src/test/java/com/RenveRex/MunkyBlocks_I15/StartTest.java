/*
 * Checks a full start. The loader must finish and reach the menu, load the listed images and
 * sounds, and draw a frame whose edge is the clear colour and whose centre is not. The frame is
 * also written to target/screen.png for viewing.
 */
package com.RenveRex.MunkyBlocks_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;

public class StartTest extends GameTest{
	@Test
	public void theLoaderLoadsEverythingAndReachesTheMenu() throws Exception{
		start();
		// m_J_Loader back at 0 with m_GameMode 1 means loading finished and the menu is showing.
		assertEquals(0,game.m_J_Loader);
		assertEquals(1,game.m_GameMode);
		for(int t_i : new int[]{1,2,80,90,91,93,94,95,96,97,98,99}){
			assertNotNull("image "+t_i,game.m_img[t_i]);
		}
		for(int t_s : new int[]{1,2,3,4,5,6,7,8,9,10,11,12,95,96,98,99}){
			assertNotNull("sound "+t_s,game.m_sfx[t_s]);
		}
		// the menu's frame: a dark blue clear with the art drawn over it
		Bitmap t_frame=activity.m_frame;
		assertEquals(activity.m_view.getWidth(),t_frame.getWidth());
		// 0xff000050 is the opaque clear colour. Pixel 2,2 must show it, while the centre pixel
		// must differ, which shows art was drawn over it.
		assertEquals(0xff000050,t_frame.getPixel(2,2));
		assertNotEquals(0xff000050,t_frame.getPixel(t_frame.getWidth()/2,t_frame.getHeight()/2));
		// mkdirs makes the target folder if needed, so the PNG can be written.
		new File("target").mkdirs();
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			t_frame.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
}
