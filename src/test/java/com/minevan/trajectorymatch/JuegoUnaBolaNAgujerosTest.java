/*
 * Robolectric tests of the JuegoUnaBolaNAgujeros activity, opened through an Intent that carries
 * the scenario index indiceEscenarios. ShadowDeviceSurfaceView counts posted frames and keeps the
 * last one, so tests can either wait on the game loop thread or stop it with controller.pause and
 * call step, advance, draw and onTouchEvent directly. controller holds the activity under test so
 * that the @After method can stop a loop that is still running. The last tests go through the Room
 * database to check that a third completion saves the record, starts the next scenario and unlocks
 * its button in Menu.
 */
package com.minevan.trajectorymatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;

import app.game.ball.BallHoleSet;
import app.game.ball.BallPainter;
import app.game.ball.RingPaint;
import app.game.ball.Trajectory;

import baseDeDatos.AppDatabase;

import com.minevan.trajectorymatch.soporte.Menu;

import database.DatabaseBuilder;

import estadisticas.Estadisticas;

import java.util.Arrays;
import java.util.concurrent.Executors;

import math.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import trajectory.ui.ScaledPoint;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2400dp-mdpi", shadows = ShadowDeviceSurfaceView.class)
public class JuegoUnaBolaNAgujerosTest {
    private ActivityController<JuegoUnaBolaNAgujeros> controller;

    @Before
    public void resetFrames() {
        // framesPosted is static, so it is zeroed before each test to keep counts from an earlier
        // test out.
        ShadowDeviceSurfaceView.framesPosted.set(0);
    }

    @After
    public void stopLoop() {
        // Pauses only a loop that is still running, so tests that already paused are not paused
        // twice.
        if (controller != null && controller.get().gameView.running) {
            controller.pause();
        }
    }

    private JuegoUnaBolaNAgujeros open(int escenario) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuegoUnaBolaNAgujeros.class)
                .putExtra("indiceEscenarios", escenario);
        // setup drives the activity through create, start and resume, and the game loop starts
        // with it.
        controller = Robolectric.buildActivity(JuegoUnaBolaNAgujeros.class, intent).setup();
        return controller.get();
    }

    /** Opens the level with its loop stopped, so that the test drives the game itself. */
    private JuegoUnaBolaNAgujeros openPaused(int escenario) throws InterruptedException {
        JuegoUnaBolaNAgujeros juego = open(escenario);
        controller.pause();
        // Once awaitStill returns, the loop thread has ended, so the test can change game state
        // without racing it.
        ShadowDeviceSurfaceView.awaitStill();
        return juego;
    }

    private static void holdHolesOnSolution(JuegoUnaBolaNAgujeros juego) {
        BallHoleSet agujeros = juego.getAgujeros();
        for (int i = 0; i < agujeros.holeCount; i++) {
            // Coordinates are copied into the existing vectors, so references the game holds to
            // these positions stay valid.
            agujeros.holes[i].position.set(0, juego.getAgujerosSolucion().holes[i].position.get(0));
            agujeros.holes[i].position.set(1, juego.getAgujerosSolucion().holes[i].position.get(1));
        }
    }

    private static float[] screen(JuegoUnaBolaNAgujeros juego, float x, float y) {
        // Converts field units to screen pixels, so a touch built from the result lands at field
        // point (x, y).
        Vector point = new ScaledPoint(juego.getContextUI(), new Float[]{x, y}).toScreen();
        return new float[]{point.get(0), point.get(1)};
    }

    private static void touch(JuegoUnaBolaNAgujeros juego, int action, float x, float y) {
        float[] point = screen(juego, x, y);
        // Down time, event time and meta state are 0; the event goes straight to the view's
        // handler.
        juego.gameView.onTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0));
    }

    private static void assertAt(Vector position, float x, float y) {
        assertEquals(x, position.get(0), 1e-3f);
        assertEquals(y, position.get(1), 1e-3f);
    }

    @Test
    public void opensTheScenarioLevel() throws InterruptedException {
        JuegoUnaBolaNAgujeros juego = openPaused(1);

        // The scenario's title is shown as the level message.
        assertEquals(Menu.escenarios[1].titulo, juego.mensaje);
        assertFalse(juego.getSupportActionBar().isShowing());
        BallHoleSet solucion = juego.getAgujerosSolucion();
        BallHoleSet agujeros = juego.getAgujeros();
        assertEquals(2, solucion.holeCount);
        assertEquals(2, agujeros.holeCount);
        int agujero0 = juego.getColor(R.color.agujero0);
        int agujero1 = juego.getColor(R.color.agujero1);
        int color0 = solucion.holes[0].paint.getColor();
        int color1 = solucion.holes[1].paint.getColor();
        // Either order of the two hole colours is accepted.
        assertTrue((color0 == agujero0 && color1 == agujero1) || (color0 == agujero1 && color1 == agujero0));
        for (int i = 0; i < agujeros.holeCount; i++) {
            float x = agujeros.holes[i].position.get(0);
            float y = agujeros.holes[i].position.get(1);
            // Every starting hole lies inside the 0..9 by 0..16 field.
            assertTrue(x >= 0f && x <= 9f && y >= 0f && y <= 16f);
            // Player hole i has the colour of solution hole i, which pairs the holes by index.
            assertEquals(solucion.holes[i].paint.getColor(), agujeros.holes[i].paint.getColor());
        }
        // The level must not start already solved.
        assertFalse(agujeros.overlaps(solucion));
        Trajectory objetivo = juego.trayectoriaObjetivoHolder.getValue();
        Trajectory actual = juego.trayectoriaActualHolder.getValue();
        // lastIndex pointCount - 1 means the target simulation filled every sample slot.
        assertEquals(objetivo.pointCount - 1, objetivo.lastIndex);
        // simulate replaces slot 0, which the constructor shares with the ball, by a copy.
        assertNotSame(juego.getBola().startPosition, actual.posiciones[0]);
        // pathToFollow equals the current trajectory.
        assertEquals(actual, juego.getBola().pathToFollow);
    }

    @Test
    public void touchesDragTheNearerHoleAndSnapOntoItsSolution() throws InterruptedException {
        JuegoUnaBolaNAgujeros juego = openPaused(1);
        BallHoleSet agujeros = juego.getAgujeros();
        Vector solucion1 = juego.getAgujerosSolucion().holes[1].position;
        // The holes are placed near opposite corners, so the nearer hole for each touch is clear.
        agujeros.holes[0].position.set(0, 1f);
        agujeros.holes[0].position.set(1, 1f);
        agujeros.holes[1].position.set(0, 8f);
        agujeros.holes[1].position.set(1, 15f);

        // A touch down near hole 0 moves it onto the finger at once and sets touching.
        touch(juego, MotionEvent.ACTION_DOWN, 1.5f, 2f);
        assertAt(agujeros.holes[0].position, 1.5f, 2f);
        assertAt(agujeros.holes[1].position, 8f, 15f);
        assertTrue(juego.touching);

        // The move to (7, 14) takes hole 1, the nearer one, while hole 0 keeps its place.
        touch(juego, MotionEvent.ACTION_MOVE, 7f, 14f);
        assertAt(agujeros.holes[1].position, 7f, 14f);
        assertAt(agujeros.holes[0].position, 1.5f, 2f);

        // Let go 0.2 from its solution hole: it lands exactly on it.
        agujeros.holes[1].position.set(0, solucion1.get(0) + 0.2f);
        agujeros.holes[1].position.set(1, solucion1.get(1));
        touch(juego, MotionEvent.ACTION_UP, solucion1.get(0) + 0.2f, solucion1.get(1));
        // Exact equality rather than a tolerance, because snapping copies the solution's
        // coordinates.
        assertEquals(solucion1.get(0), agujeros.holes[1].position.get(0));
        assertEquals(solucion1.get(1), agujeros.holes[1].position.get(1));
        assertFalse(juego.touching);

        // Let go 0.3 from its solution hole: it stays where it was let go.
        Vector solucion0 = juego.getAgujerosSolucion().holes[0].position;
        agujeros.holes[0].position.set(0, solucion0.get(0));
        agujeros.holes[0].position.set(1, solucion0.get(1) + 0.3f);
        touch(juego, MotionEvent.ACTION_UP, solucion0.get(0), solucion0.get(1) + 0.3f);
        assertAt(agujeros.holes[0].position, solucion0.get(0), solucion0.get(1) + 0.3f);
    }

    @Test
    public void drawsTheFrame() throws InterruptedException {
        JuegoUnaBolaNAgujeros juego = openPaused(0);
        // With elapsedTime 0 and tiempo 1.9 the frame shows the level message; with both at 2.1 it
        // shows "Match!" instead.
        juego.elapsedTime = 0f;
        juego.tiempo = 1.9f;
        FrameCanvas canvas = new FrameCanvas();
        juego.draw(canvas);

        // The first recorded call is the background fill in the fondo colour.
        assertEquals(juego.getColor(R.color.fondo), (int) canvas.colors.get(0));
        BallPainter bola = juego.getBola();
        float[] ball = screen(juego, bola.position.get(0), bola.position.get(1));
        // The first circle is the ball: its position converted to screen pixels and its radius
        // scaled by ScaledPoint.scale.
        assertEquals(ball[0], canvas.circles.get(0)[0], 1e-2f);
        assertEquals(ball[1], canvas.circles.get(0)[1], 1e-2f);
        assertEquals(bola.radius * ScaledPoint.scale, canvas.circles.get(0)[2], 1e-2f);
        // At least one circle is drawn with STROKE style.
        assertTrue(canvas.circleStyles.contains(Paint.Style.STROKE));
        assertTrue(canvas.texts.contains(juego.mensaje));
        assertFalse(canvas.texts.contains("Match!"));

        juego.elapsedTime = 2.1f;
        juego.tiempo = 2.1f;
        canvas = new FrameCanvas();
        juego.draw(canvas);
        assertTrue(canvas.texts.contains("Match!"));
        assertFalse(canvas.texts.contains(juego.mensaje));
    }

    /** Counts the threads that run the game loop. */
    private static long loopThreads() {
        // Counts threads whose stack contains GameActivity$GameView.run; exactly one means resume
        // started a single loop thread.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack).anyMatch(
                frame -> frame.getClassName().endsWith("GameActivity$GameView") && frame.getMethodName().equals("run")))
                .count();
    }

    @Test
    public void theLoopAdvancesStepsAndDrawsUntilPaused() throws InterruptedException {
        JuegoUnaBolaNAgujeros juego = open(0);
        // Waits for the loop to post frames beyond 3 before anything is measured.
        ShadowDeviceSurfaceView.awaitFramesAfter(3);
        assertEquals(1, loopThreads());
        float elapsed = juego.elapsedTime;
        int frames = ShadowDeviceSurfaceView.framesPosted.get();
        ShadowDeviceSurfaceView.awaitFramesAfter(frames + 3);
        // elapsedTime grows while frames are posted, so the loop advances time as well as drawing.
        assertTrue(juego.elapsedTime > elapsed);
        assertEquals(juego.getColor(R.color.fondo), (int) ShadowDeviceSurfaceView.lastFrame.colors.get(0));

        controller.pause();
        ShadowDeviceSurfaceView.awaitStill();
        assertFalse(juego.gameView.thread.isAlive());
        frames = ShadowDeviceSurfaceView.framesPosted.get();
        // No frame posted within 200 ms of the pause confirms that the loop stopped.
        Thread.sleep(200);
        assertEquals(frames, ShadowDeviceSurfaceView.framesPosted.get());

        // step moves the ball along the current path, and wraps to its start at its end.
        holdHolesOnSolution(juego);
        BallPainter bola = juego.getBola();
        bola.playbackTime = 0f;
        bola.pointIndex = 0;
        // Starting at time 0 and index 0, step(100) brings the ball near sample 10, so samples
        // play back 10 ms apart.
        juego.step(100);
        Trajectory actual = bola.pathToFollow;
        assertTrue(bola.position.minus(actual.posiciones[10]).length() < 0.05f);
        // At the last sample's time one more step wraps around: playbackTime goes back to 0 and
        // the ball to sample 0.
        bola.playbackTime = actual.tiempos[actual.lastIndex];
        juego.step(16);
        assertEquals(0f, bola.playbackTime, 0f);
        assertAt(bola.position, actual.posiciones[0].get(0), actual.posiciones[0].get(1));
        // Between two samples the ball lies between their points, also where a hole's pull bends
        // the path.
        RingPaint cerca = juego.getAgujeros().holes[0];
        cerca.position.set(0, actual.posiciones[0].get(0) + 1f);
        cerca.position.set(1, actual.posiciones[0].get(1));
        cerca.density = 1000f;
        // step(5) is half of one 10 ms sample interval, and it lands on the midpoint of samples 0
        // and 1, so positions are interpolated linearly between samples.
        juego.step(5);
        Vector medio = actual.posiciones[0].plus(actual.posiciones[1]).scale(0.5f);
        assertAt(bola.position, medio.get(0), medio.get(1));

        // resume starts a new loop thread, and frames are posted again.
        controller.resume();
        assertTrue(juego.gameView.thread.isAlive());
        ShadowDeviceSurfaceView.awaitFramesAfter(frames + 3);
        assertTrue(ShadowDeviceSurfaceView.framesPosted.get() > frames);
    }

    @Test
    public void aFingerDownRestartsTheCount() throws InterruptedException {
        JuegoUnaBolaNAgujeros juego = openPaused(0);
        holdHolesOnSolution(juego);
        Vector solucion = juego.getAgujerosSolucion().holes[0].position;

        // With the holes on the solution, 1000 ms raises tiempo to 1 but advance does not yet
        // return true.
        assertFalse(juego.advance(1000));
        assertEquals(1f, juego.tiempo, 1e-6f);
        touch(juego, MotionEvent.ACTION_DOWN, solucion.get(0), solucion.get(1));
        // While the finger is down, advance keeps tiempo at 0.
        assertFalse(juego.advance(1000));
        assertEquals(0f, juego.tiempo, 0f);
        touch(juego, MotionEvent.ACTION_UP, solucion.get(0), solucion.get(1));
        // After the release the count starts over: 4000 ms is not enough and the next 1000 ms
        // returns true, so completion needs more than 4 s and at most 5 s of matching.
        assertFalse(juego.advance(4000));
        assertTrue(juego.advance(1000));
    }

    private static Estadisticas awaitSaved(AppDatabase db, String escenarioId) throws Exception {
        // Polls for up to 20 seconds, because the save runs on another thread.
        long end = System.currentTimeMillis() + 20000;
        Estadisticas saved;
        do {
            Thread.sleep(50);
            // Each query runs on a new single-thread executor, because Room refuses queries on the
            // main thread that the test runs on.
            saved = Executors.newSingleThreadExecutor().submit(() -> db.estadisticasDao().buscar(escenarioId)).get();
        } while (saved == null && System.currentTimeMillis() < end);
        return saved;
    }

    /** Runs the loop with the holes held on their solution for the rest of the third completion. */
    private JuegoUnaBolaNAgujeros completeThirdTime(int escenario) throws Exception {
        JuegoUnaBolaNAgujeros juego = openPaused(escenario);
        // Waits until the background load has set estadisticasEscenario before the loop is
        // resumed.
        while (juego.estadisticasEscenario == null) {
            Thread.sleep(20);
        }
        holdHolesOnSolution(juego);
        // Two completions are already counted and tiempo is 4.8, so a short stretch of matching
        // completes the third.
        juego.completedCount = 2;
        juego.tiempo = 4.8f;
        controller.resume();
        long end = System.currentTimeMillis() + 20000;
        // Polls for up to 20 seconds for the activity to finish itself after the third completion.
        while (!juego.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(juego.isFinishing());
        assertEquals(3, juego.completedCount);
        return juego;
    }

    @Test
    public void theThirdCompletionSavesAndStartsTheNextScenario() throws Exception {
        JuegoUnaBolaNAgujeros juego = completeThirdTime(0);
        Intent next = shadowOf(juego).getNextStartedActivity();
        assertEquals(JuegoUnaBolaNAgujeros.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("indiceEscenarios", -1));
        // Only one activity was started.
        assertNull(shadowOf(juego).getNextStartedActivity());
        AppDatabase db = new DatabaseBuilder(juego).build();
        // The third completion saves maximoCompletado 3 under the scenario's fileName, the key
        // that Menu reads.
        assertEquals(3, awaitSaved(db, Menu.escenarios[0].fileName).maximoCompletado);

        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        // The sleep gives Menu's background lookup time to run, and idling the main looper then
        // runs any lock tasks it posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 of the button column is the second scenario's button, and it stays enabled
        // because scenario 0 now has completions.
        Button second = (Button) menu.getContextoUI().viewGroup.getChildAt(1);
        assertEquals(Menu.escenarios[1].titulo, second.getText().toString());
        assertTrue(second.isEnabled());

        // After the last scenario no game is started.
        juego = completeThirdTime(Menu.escenarios.length - 1);
        assertNull(shadowOf(juego).getNextStartedActivity());
        // A record for the last scenario is saved even though no next game starts.
        assertNotNull(awaitSaved(db, Menu.escenarios[Menu.escenarios.length - 1].fileName));
    }
}
