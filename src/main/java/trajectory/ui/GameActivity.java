/*
 * Runs a game loop on its own thread inside a full-screen SurfaceView and leaves the game rules to
 * subclasses. Each pass measures the time since the last pass and asks advance whether a goal was
 * met. It counts completions until requiredCompletions ends the level, steps the game unless
 * paused, and draws on a locked surface canvas. onResume starts a new loop thread, and onPause
 * stops and joins it, then clears the timestamp. Touches are routed to the subclass's down, move,
 * up and pointer callbacks.
 */
package trajectory.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class GameActivity extends AppCompatActivity {

    public GameView gameView;

    /**
     * Set true after a down, pointer-down or move event and cleared on a primary up; a pointer-up
     * leaves it unchanged.
     */
    public boolean touching;

    public final int requiredCompletions = 3;

    /**
     * Incremented on the game thread each time advance reports a completion, and compared against
     * requiredCompletions.
     */
    public int completedCount;

    public float elapsedTime;

    @Override
    public void onCreate(Bundle onSaveInstanceState) {

        // Hide the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        gameView = new GameView(this);

        setContentView(gameView);

        // A throwaway context with a new LinearLayout is built here just so resetLayout can reset
        // the font scale.
        ContextoUI contextoUI = new ContextoUI(this, new LinearLayout(this), null);
        contextoUI.resetLayout();
        super.onCreate(onSaveInstanceState);
    }

    public abstract void step(long elapsedMills);

    public abstract boolean advance(long millis);

    public abstract void draw(Canvas canvas);

    public abstract void onCompletion();

    public abstract void onLevelComplete();

    public abstract void onTouchMove(float x, float y);

    public abstract void onTouchDown(float x, float y);

    public abstract void onPointerDown(float x, float y, int index);

    public abstract void onTouchUp(float x, float y);

    public abstract void onPointerUp(float x, float y, int index);

    public final class GameView extends SurfaceView implements Runnable{

        public Thread thread = new Thread(this);
        /**
         * Marked volatile because the UI thread clears it in onPause while the game thread polls
         * it.
         */
        public volatile boolean running;
        public boolean paused = true;
        public Canvas canvas = new Canvas();
        public long ultimoTiempo;

        public GameView(Context context){
            super(context);
        }

        @Override
        public final void run() {
            while (running) {
                final long currentTime = System.currentTimeMillis();
                // A zero timestamp marks the first pass after start or resume, so the delta is 0
                // rather than the whole epoch time.
                final long deltaTime = ultimoTiempo > 0 ? currentTime - ultimoTiempo : 0;
                ultimoTiempo = currentTime;
                elapsedTime += deltaTime / 1000f;

                boolean estaContenido = advance(deltaTime);

                if(estaContenido){
                    completedCount++;
                    Log.d("completados", String.valueOf(completedCount) );
                    // With 3 required, the third true result from advance stops the loop, reports
                    // the level and finishes the activity; the earlier two call onCompletion
                    // instead.
                    if(completedCount >= requiredCompletions){
                        running = false;
                        paused = true;
                        onLevelComplete();
                        finish();
                    } else {
                        onCompletion();
                    }
                }

                if (!paused){
                    step(deltaTime);
                }

                // Drawing is skipped while the surface is not yet created or already destroyed,
                // but the loop keeps running.
                if (getHolder().getSurface().isValid()){
                    canvas = getHolder().lockCanvas();
                    GameActivity.this.draw(canvas);
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }

        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            final int index = motionEvent.getActionIndex();
            final float x = motionEvent.getX(index);
            final float y = motionEvent.getY(index);

            // Masking strips the pointer-index bits so that multi-touch actions match the plain
            // action constants.
            final int actionCode = motionEvent.getAction() & MotionEvent.ACTION_MASK;
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN: {
                    onTouchDown(x, y); }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN: {
                    onPointerDown(x, y, index); }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    final int pointerCount = motionEvent.getPointerCount();
                    // A move event carries every active pointer, so each pointer gets its own
                    // onTouchMove call.
                    for (int i = 0; i < pointerCount; i++)
                        onTouchMove(motionEvent.getX(i), motionEvent.getY(i)); }
                    break;
                case MotionEvent.ACTION_UP: {
                    onTouchUp(x, y);
                    touching = false; }
                    return true;
                case MotionEvent.ACTION_POINTER_UP: {
                    onPointerUp(x, y, index); }
                    return true;
                default:
                    return true;
            }
            touching = true;
            return true;
        }

        public final long getUltimoTiempo() {
            return ultimoTiempo;
        }

        public final void setUltimoTiempo(long ultimoTiempo) {
            this.ultimoTiempo = ultimoTiempo;
        }
    }
    @Override
    public final void onPause() {
        super.onPause();
        if(gameView != null) {
            gameView.running = false;
            gameView.paused = true;
            try {
                // Blocks the UI thread until the current loop pass ends, so no step or draw runs
                // after pausing.
                gameView.thread.join();
            } catch (InterruptedException e) {
                Log.e("Error:","joining thread");
            }
            Log.d( "hilo", "pausado");
        }
        if(gameView != null)
            gameView.setUltimoTiempo(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        gameView.running = true;
        gameView.paused = false;
        // A Thread cannot be restarted, so each resume creates a new one and stores it for onPause
        // to join.
        Thread gameThreadView = new Thread(gameView);
        gameView.thread = gameThreadView;
        gameThreadView.start();
        Log.d( "hilo", "reanudado");

        setContentView(gameView);
    }
}
