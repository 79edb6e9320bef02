/*
 * Every SurfaceView gets one fixed holder. Its lockCanvas makes a fresh FrameCanvas, and posting
 * stores that canvas and bumps a counter. Both values are static and shared by all views, so tests
 * wait on them with awaitStill or awaitFramesAfter.
 */
package com.minevan.trajectorymatch;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Gives a SurfaceView what a device has and Robolectric's lacks: a holder whose surface is valid
 * and whose lockCanvas hands out a bitmap's canvas. Counts the frames posted to it.
 */
@Implements(SurfaceView.class)
public class ShadowDeviceSurfaceView extends ShadowSurfaceView {
    /**
     * The counter is never reset here, so callers read it first and then wait for it to grow.
     */
    public static final AtomicInteger framesPosted = new AtomicInteger();
    public static volatile FrameCanvas lastFrame;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return new FrameCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // lockCanvas only hands out FrameCanvas objects, so posting any other Canvas would
            // throw ClassCastException.
            lastFrame = (FrameCanvas) canvas;
            framesPosted.incrementAndGet();
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /**
     * Waits until no loop thread posts frames any more.
     */
    public static void awaitStill() throws InterruptedException {
        // Returns after the first 300 ms sleep in which no frame was posted, and keeps looping for
        // as long as frames keep arriving.
        int seen;
        do {
            seen = framesPosted.get();
            Thread.sleep(300);
        } while (framesPosted.get() != seen);
    }

    /**
     * Waits until more than the given number of frames were posted.
     */
    public static void awaitFramesAfter(int count) throws InterruptedException {
        // After 20 seconds it returns without throwing. With count 5 it returns once the sixth
        // frame is posted.
        long end = System.currentTimeMillis() + 20000;
        while (framesPosted.get() <= count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
