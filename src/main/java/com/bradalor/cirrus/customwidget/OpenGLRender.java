/*
 * Renders one device channel's video into a GLTextureView by forwarding each GL callback to the
 * SCDevice singleton. The size is set through setmWidth and setmHeight rather than taken from
 * onSurfaceChanged. The clearScreen flag starts true and is cleared whenever the surface is
 * created or changes.
 */
package com.bradalor.cirrus.customwidget;

import android.opengl.GLES20;

import com.bradalor.cirrus.network.SCDevice;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRender implements GLTextureView.Renderer {
	private SCDevice	scDevice = null;
	/**
	 * -1 until setRenderDevice picks the device and channel to draw.
	 */
	private int			dvrId    = -1;
	private int			channel  = -1;
	private int			videoScale;

	public OpenGLRender() {
		scDevice = SCDevice.getInstance();
		scDevice.init();

	}

	public boolean onDrawFrame(GL10 gl) {
		int width = mWidth;
		int height = mHeight;
		int heightOffset = 0;
		// While the side menu is open, the frame is shifted by 1% of the height; for a height of
		// 1080, (int)10.8 gives an offset of 10.
		if (ResideMenu.isOpened) {
			heightOffset = (int) (height * 0.01);
			width = mWidth;
			height = mHeight;
		} else {
			heightOffset = 0;
			width = mWidth;
			height = mHeight;
		}
		scDevice.render(dvrId, channel, clearScreen, 0, heightOffset, width, height, videoScale);
		return true;
	}

	public void setRenderDevice(int dvrId, int channel) {
		this.dvrId = dvrId;
		this.channel = channel;
	}

	public int getDeviceId() {
		return dvrId;
	}

	public int getDeviceChannel() {
		return channel;
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		clearScreen = false;
		// The viewport uses the stored size, not the width and height passed in.
		GLES20.glViewport(0, 0, mWidth, mHeight);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		clearScreen = false;
		scDevice.opengl2Init();
	}

	public void setType(int videoScale) {
		this.videoScale = videoScale;
		GLES20.glFlush();
	}

	private int	mWidth;
	private int	mHeight;

	public int getmWidth() {
		return mWidth;
	}

	public void setmWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public int getmHeight() {
		return mHeight;
	}

	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	@Override
	public void onSurfaceDestroyed() {
	}

	public boolean	clearScreen = true;
}
