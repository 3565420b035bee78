package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * Keeps released video surfaces for reuse, so that switching cells does not create new ones.
 */
public final class GLSurfaceViewPool {

    private static final int MAX_POOL_SIZE = 16;
    private static final ArrayDeque<OpenGLSurfaceView> POOL = new ArrayDeque<>();

    private GLSurfaceViewPool() {
    }

    /**
     * A pooled surface made with the same context, or a new one.
     */
    public static synchronized OpenGLSurfaceView obtain(Context context) {
        for (OpenGLSurfaceView view : POOL) {
            if (view.getContext() == context) {
                POOL.remove(view);
                return view;
            }
        }
        return new OpenGLSurfaceView(context);
    }

    /**
     * Unbinds the surface from its session and keeps it; null is ignored.
     */
    public static synchronized void recycle(OpenGLSurfaceView view) {
        if (view == null) {
            return;
        }
        view.SetPreviewID(0);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (!POOL.contains(view) && POOL.size() < MAX_POOL_SIZE) {
            POOL.add(view);
        }
    }
}
