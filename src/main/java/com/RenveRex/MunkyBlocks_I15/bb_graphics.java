/*
 * Keeps one shared Paint plus the current colour and alpha, and every draw call rebuilds the paint
 * from them through g_Paint, so a colour set once applies to all later shapes and images. g_canvas
 * must be set, which c_GameActivity does on resize, before any draw. Images are frame sheets from
 * the assets, tinted by multiplying with the colour.
 */
package com.RenveRex.MunkyBlocks_I15;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

// Draws on the Canvas that c_GameActivity hands over for each p_OnRender.
class bb_graphics{
	static Canvas g_canvas;
	static Paint g_paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	static int g_color=Color.WHITE;
	static float g_alpha=1.0f;
	// Reused for every image drawn: the frame cut from the sheet, where it lands, and the tint.
	static Rect g_source=new Rect();
	static RectF g_target=new RectF();
	static PorterDuffColorFilter g_tint=new PorterDuffColorFilter(Color.WHITE,PorterDuff.Mode.MULTIPLY);
	static int g_tintColor=Color.WHITE;
	static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		c_Image t_image=new c_Image();
		try{
			InputStream t_in=bb_app.g_activity.getAssets().open(t_path);
			t_image.m_bitmap=BitmapFactory.decodeStream(t_in);
			t_in.close();
		}catch(IOException t_e){
			return null;
		}
		if(t_image.m_bitmap==null){
			return null;
		}
		t_image.m_width=t_frameWidth;
		t_image.m_height=t_frameHeight;
		t_image.m_frames=t_frames;
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	static void g_Paint(){
		// Clears the image tint so shapes drawn after an image are not multiplied by it.
		g_paint.setColorFilter(null);
		g_paint.setColor(g_color);
		// Alpha is clamped to 0..1 and scaled, so 0.5 becomes round(127.5)=128.
		g_paint.setAlpha(Math.round(Math.max(0.0f,Math.min(1.0f,g_alpha))*255.0f));
	}
	static int g_Channel(float t_value){
		// Clamps to 0..255 and rounds: 300 gives 255 and 12.6 gives 13.
		return Math.round(Math.max(0.0f,Math.min(255.0f,t_value)));
	}
	static void g_SetColor(float t_r,float t_g,float t_b){
		g_color=Color.rgb(g_Channel(t_r),g_Channel(t_g),g_Channel(t_b));
	}
	static void g_SetAlpha(float t_alpha){
		g_alpha=t_alpha;
	}
	static void g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Paint();
		g_canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_paint);
	}
	static void g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Paint();
		g_canvas.drawOval(new RectF(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr),g_paint);
	}
	static void g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Paint();
		g_canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_paint);
	}
	// Draws one frame about its handle, turned counter-clockwise by t_rotation degrees, scaled,
	// and tinted by the colour and alpha.
	static void g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// A 256-wide sheet of 64-wide frames has 4 columns, so frame 6 starts at x=(6%4)*64=128
		// and y=(6/4)*height; max(1,...) keeps the column count above zero when the sheet is
		// narrower than a frame.
		int t_columns=Math.max(1,t_image.m_bitmap.getWidth()/t_image.m_width);
		int t_left=(t_frame%t_columns)*t_image.m_width;
		int t_top=(t_frame/t_columns)*t_image.m_height;
		g_Paint();
		// A new filter is built only when the colour changes, so many images in one colour share
		// the same filter.
		if(g_tintColor!=g_color){
			g_tintColor=g_color;
			g_tint=new PorterDuffColorFilter(g_color,PorterDuff.Mode.MULTIPLY);
		}
		g_paint.setColorFilter(g_tint);
		g_canvas.save();
		g_canvas.translate(t_x,t_y);
		// Canvas rotation turns clockwise, so the angle is negated.
		g_canvas.rotate(-t_rotation);
		g_canvas.scale(t_scaleX,t_scaleY);
		g_source.set(t_left,t_top,t_left+t_image.m_width,t_top+t_image.m_height);
		g_target.set(-t_image.m_handleX,-t_image.m_handleY,t_image.m_width-t_image.m_handleX,t_image.m_height-t_image.m_handleY);
		g_canvas.drawBitmap(t_image.m_bitmap,g_source,g_target,g_paint);
		g_canvas.restore();
	}
}
