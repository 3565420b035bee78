/*
 * Drives an OpenGL ES 2 renderer from a private thread bound to the view's SurfaceTexture. The
 * surface callbacks create a RenderThread when the texture becomes available, and stop and join it
 * when the texture is destroyed. requestRender, onPause, onResume and size changes reach that
 * thread only as flags set under its monitor. The thread sets up EGL, waits for a request while
 * not paused, and calls the renderer outside the lock. setRenderer must run before the texture is
 * available, and every renderer callback runs on the render thread.
 */
package com.bradalor.cirrus.customwidget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView drawn by an OpenGL ES 2 renderer on a thread of its own. The renderer draws a frame
 * on each requestRender(); a frame it reports as drawn is shown. onPause() stops drawing and
 * onResume() starts it again.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        /**
         * Returns whether a frame was drawn, and so is to be shown.
         */
        boolean onDrawFrame(GL10 gl);

        void onSurfaceDestroyed();
    }

    /**
     * Keys for the attribute lists in run(): one asks the context for client version 2, and the
     * other limits configs to those that can render ES 2.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private Renderer mRenderer;
    private RenderThread mRenderThread;
    /**
     * Kept on the view so a thread made after onPause() starts paused.
     */
    private boolean mPaused;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void requestRender() {
        // Reads the field once, so the check and the call use the same thread even if the surface
        // goes away in between.
        RenderThread thread = mRenderThread;
        if (thread != null) {
            thread.requestRender();
        }
    }

    public void onResume() {
        mPaused = false;
        RenderThread thread = mRenderThread;
        if (thread != null) {
            thread.setPaused(false);
        }
    }

    public void onPause() {
        mPaused = true;
        RenderThread thread = mRenderThread;
        if (thread != null) {
            thread.setPaused(true);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no renderer no thread starts, and this is not retried until the texture is made
        // again.
        if (mRenderer == null) {
            return;
        }
        mRenderThread = new RenderThread(surface, mRenderer, width, height, mPaused);
        mRenderThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        RenderThread thread = mRenderThread;
        if (thread != null) {
            thread.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        RenderThread thread = mRenderThread;
        // Clearing the field first turns later requestRender, onPause and size calls into no-ops.
        // Joining blocks the UI thread until EGL is released, and returning true lets the view
        // release the texture.
        mRenderThread = null;
        if (thread != null) {
            thread.finish();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // The render thread draws on request; a frame shown needs nothing more.
    }

    private static class RenderThread extends Thread {
        private final SurfaceTexture mSurface;
        private final Renderer mRenderer;
        private int mWidth;
        private int mHeight;
        /**
         * Both start true, so the first pass reports the start size and draws a frame without any
         * request, unless the thread was created paused.
         */
        private boolean mSizeChanged = true;
        private boolean mRenderRequested = true;
        private boolean mPaused;
        private boolean mFinished;

        RenderThread(SurfaceTexture surface, Renderer renderer, int width, int height, boolean paused) {
            super("GLTextureView");
            mSurface = surface;
            mRenderer = renderer;
            mWidth = width;
            mHeight = height;
            mPaused = paused;
        }

        synchronized void requestRender() {
            mRenderRequested = true;
            notifyAll();
        }

        synchronized void setPaused(boolean paused) {
            mPaused = paused;
            // Pausing drops a pending request; resuming sets one, so a frame is drawn as soon as
            // the thread wakes.
            mRenderRequested = !paused;
            notifyAll();
        }

        synchronized void onSizeChanged(int width, int height) {
            mWidth = width;
            mHeight = height;
            mSizeChanged = true;
            mRenderRequested = true;
            notifyAll();
        }

        synchronized void finish() {
            mFinished = true;
            notifyAll();
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            egl.eglInitialize(display, new int[2]);
            EGLConfig[] configs = new EGLConfig[1];
            int[] configCount = new int[1];
            // Asks for 8-bit RGBA configs that can render ES 2 and keeps only the first match.
            egl.eglChooseConfig(display, new int[]{
                    EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE},
                    configs, 1, configCount);
            // With no such config the thread ends without calling the renderer, and the view stays
            // blank.
            if (configCount[0] == 0) {
                egl.eglTerminate(display);
                return;
            }
            EGLConfig config = configs[0];
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
            EGLSurface surface = egl.eglCreateWindowSurface(display, config, mSurface, null);
            egl.eglMakeCurrent(display, surface, surface, context);
            GL10 gl = (GL10) context.getGL();
            mRenderer.onSurfaceCreated(gl, config);
            try {
                while (true) {
                    int width;
                    int height;
                    boolean sizeChanged;
                    synchronized (this) {
                        // Rechecked in a loop, as wait() can also return with nothing changed.
                        // Finishing ends the wait even while paused.
                        while (!mFinished && (mPaused || !mRenderRequested)) {
                            wait();
                        }
                        if (mFinished) {
                            break;
                        }
                        // Flags are copied under the lock and cleared, so several requests before
                        // a wake merge into one frame, and the renderer then runs without holding
                        // the lock.
                        mRenderRequested = false;
                        sizeChanged = mSizeChanged;
                        mSizeChanged = false;
                        width = mWidth;
                        height = mHeight;
                    }
                    if (sizeChanged) {
                        mRenderer.onSurfaceChanged(gl, width, height);
                    }
                    if (mRenderer.onDrawFrame(gl)) {
                        egl.eglSwapBuffers(display, surface);
                    }
                }
            } catch (InterruptedException e) {
                // The view went away; the surface is released below.
            } finally {
                // Runs after finish() breaks the loop, on interrupt, or on a renderer exception.
                // onSurfaceDestroyed is called while the context is still current, and EGL is then
                // torn down in reverse order of setup.
                mRenderer.onSurfaceDestroyed();
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, surface);
                egl.eglDestroyContext(display, context);
                egl.eglTerminate(display);
            }
        }
    }
}
