package com.RenveRex.MunkyBlocks_I15;

import android.graphics.Bitmap;

// An image sheet cut into frames of m_width x m_height, left to right, then down; the handle is
// the point of a frame that lands on the drawing position.
class c_Image{
	Bitmap m_bitmap;
	int m_width=0;
	int m_height=0;
	/**
	 * Stored as loaded. g_DrawImage2 uses the frame index as given.
	 */
	int m_frames=0;
	float m_handleX=.0f;
	float m_handleY=.0f;
}
