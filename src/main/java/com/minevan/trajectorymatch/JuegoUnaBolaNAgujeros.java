/*
 * Runs one level of a hole-placement puzzle where the player drags one or two holes onto solution
 * holes while a ball replays the trajectory produced by the current layout. onCreate reads the
 * scenario index from the intent, starts loading statistics in the background and calls
 * onCompletion, which loads the level through LevelLoader, colors the solution holes and scatters
 * the player's holes near them. Touch callbacks move the nearer hole to the finger and snap it
 * onto its solution on release; step re-simulates the current trajectory and moves the ball along
 * it, and draw paints the scene. advance counts seconds of untouched overlap and reports true at
 * 5, after which onLevelComplete saves the best count and opens the next scenario. The lazily
 * built ball, hole sets and trajectories are shared state that must not be read before onCreate
 * sets contextoUI.
 */
package com.minevan.trajectorymatch;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.game.ball.BallHoleSet;
import app.game.ball.BallPainter;
import app.game.ball.FieldSupplier;
import app.game.ball.HoleSetSupplierFromGame;
import app.game.ball.LevelLoader;
import app.game.ball.RingPaint;
import app.game.ball.StateSupplier;
import app.game.ball.Trajectory;
import app.game.ball.TrajectoryFactory;
import app.game.ball.TrajectorySupplier;

import baseDeDatos.AppDatabase;

import com.minevan.trajectorymatch.soporte.Menu;

import database.DatabaseBuilder;

import estadisticas.Estadisticas;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import util.random.RandomBase;

import tareas.CargarEstadisticasTask;
import tareas.GuardarEstadisticasTask;

import trajectory.ui.GameActivity;
import trajectory.ui.Renderable;
import trajectory.ui.ScaledPoint;
import trajectory.ui.Scenario;
import trajectory.ui.ContextoUI;

import math.Vector;

public class JuegoUnaBolaNAgujeros extends GameActivity {
    public static final int START_INDEX;
    public final Lazy<BallPainter> bolaHolder;
    public final Lazy<Trajectory> trayectoriaObjetivoHolder;
    public final Lazy<BallHoleSet> agujerosHolder;
    public final Lazy<BallHoleSet> agujerosSolucionHolder;
    public final Lazy<Trajectory> trayectoriaActualHolder;
    /**
     * Seconds the player's holes have overlapped the solution without a touch; advance resets it
     * to 0 whenever that breaks, and draw shows "Match!" once it passes 2.
     */
    public float tiempo;
    public Estadisticas estadisticasEscenario;
    public AppDatabase db;
    public String escenarioId;
    /**
     * Position in Menu.escenarios read from the "indiceEscenarios" extra; onLevelComplete passes
     * this plus one to the next activity.
     */
    public int indiceEscenario;
    /**
     * Scenario title, drawn near the top of the screen during the first 2 seconds.
     */
    public String mensaje = "";
    public ContextoUI contextoUI;
    /**
     * Created in onCreate from the scenario file name; onCompletion calls load on it whenever
     * escenarioId is set.
     */
    public LevelLoader solver = null;

    /**
     * The holders only receive suppliers here. Nothing calls getValue() until onCreate has set
     * contextoUI.
     */
    public JuegoUnaBolaNAgujeros() {
        bolaHolder = LazyKt.lazy(new FieldSupplier(this));
        agujerosSolucionHolder = LazyKt.lazy(new StateSupplier(this));
        agujerosHolder = LazyKt.lazy(new HoleSetSupplierFromGame(this));
        trayectoriaObjetivoHolder = LazyKt.lazy(new TrajectorySupplier(this));
        trayectoriaActualHolder = LazyKt.lazy(new TrajectoryFactory(this));
    }

    static {
        START_INDEX = 0;
    }

    @Override // trajectory.ui.GameActivity
    public final void draw(Canvas canvas) {
        // The background is filled first because every later render draws over it.
        int col = this.getContextUI().getColor(R.color.fondo);
        canvas.drawColor(col);

        // The ball gets the current hole set each frame, so it uses the holes as last placed by
        // touch.
        this.getBola().holes = this.getAgujeros();
        Renderable.RenderableUtil.renderIfVisible(this.getBola(), this.getContextUI(), canvas);

        // Solution holes are drawn before the player's holes, so where they coincide the player's
        // holes end up on top.
        for (RingPaint agujero : this.getAgujerosSolucion().holes) {
            Renderable.RenderableUtil.renderIfVisible(agujero, this.getContextUI(), canvas);
        }
        for (RingPaint agujero : this.getAgujeros().holes) {
            Renderable.RenderableUtil.renderIfVisible(agujero, this.getContextUI(), canvas);
        }

        // The target trajectory is drawn before the current one, so the current one is painted
        // over it where they cross.
        Renderable.RenderableUtil.renderIfVisible(this.trayectoriaObjetivoHolder.getValue(), this.getContextUI(), canvas);
        Renderable.RenderableUtil.renderIfVisible(this.trayectoriaActualHolder.getValue(), this.getContextUI(), canvas);

        // Over 2 s of the 5 s that advance needs; the text size is 20% of the shorter screen side,
        // centred on the screen.
        if (this.tiempo > 2.0f) {
            Paint paint = new Paint();
            paint.setColor(this.getContextUI().getColor(R.color.match));
            paint.setStrokeWidth(100.0f);
            paint.setTextSize(this.getContextUI().getMinScreenSize() * 0.2f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("Match!", this.getContextUI().getScreenWidth() * 0.5f, this.getContextUI().getScreenHeight() * 0.5f, paint);
        }

        // The scenario title shows only during the first 2 s, as measured by elapsedTime.
        if (this.elapsedTime < 2.0f) {
            Paint paint = new Paint();
            paint.setColor(this.getContextUI().getColor(R.color.match));
            paint.setStrokeWidth(100.0f);
            paint.setTextSize(this.getContextUI().getMinScreenSize() * 0.1f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(this.mensaje, this.getContextUI().getScreenWidth() * 0.5f, this.getContextUI().getScreenHeight() * 0.1f, paint);
        }

    }

    @Override
    public final boolean advance(long deltaMillis) {
        // Time accumulates only while no touch is active and the holes overlap; with 16 ms frames
        // each call adds 0.016 s, so about 313 calls reach the 5 s mark.
        if (!this.touching && this.getAgujeros().
                overlaps(this.getAgujerosSolucion())) {
            float deltaSeconds = (float) deltaMillis / 1000;
            this.tiempo = this.tiempo + deltaSeconds;
            return !(this.tiempo < 5.0f);
        }
        // Any touch or break in the overlap restarts the count from zero.
        this.tiempo = 0.0f;

        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first: getContextUI throws while contextoUI is null, and the lazy holders and
        // LevelLoader below depend on it.
        this.contextoUI = new ContextoUI(this, null, null);
        db = new DatabaseBuilder(this).build();

        Bundle extras = getIntent().getExtras();
        // Starting this activity without extras fails here.
        Intrinsics.checkNotNull(extras);
        int indiceEscenario = extras.getInt("indiceEscenarios");
        this.indiceEscenario = indiceEscenario;
        // An index outside Menu.escenarios throws ArrayIndexOutOfBoundsException.
        Scenario escenarioAct = Menu.escenarios[indiceEscenario];
        this.escenarioId = escenarioAct.fileName;
        // The statistics load runs on its own thread, concurrently with the rest of onCreate;
        // shutdown lets the queued task finish and then frees the thread.
        ExecutorService ejecutor = Executors.newSingleThreadExecutor();
        ejecutor.execute(new CargarEstadisticasTask(this));
        ejecutor.shutdown();
        mensaje = escenarioAct.titulo;
        this.solver = new LevelLoader(this.getContextUI(), this.escenarioId);
        // onCompletion needs solver and escenarioId, so it runs after both are set and before
        // super.onCreate.
        this.onCompletion();
        super.onCreate(bundle);
    }

    @Override
    public final void step(long deltaMillis) {
        // The current trajectory is recomputed each step, ahead of playback, since the holes may
        // have moved since the last step.
        this.trayectoriaActualHolder.getValue().simulate();
        BallPainter bola = this.getBola();
        Trajectory trayectoriaASeguir = bola.pathToFollow;
        // Null until onCompletion assigns the current trajectory as the path.
        if (trayectoriaASeguir != null) {
            float dif = (float) deltaMillis / 1000;
            bola.playbackTime = bola.playbackTime + dif;
            int ultimo = trayectoriaASeguir.lastIndex;
            Float[] tiempos = trayectoriaASeguir.tiempos;
            Vector[] posiciones = trayectoriaASeguir.posiciones;
            // Playback loops: once playbackTime passes the last point's time, or no next point
            // exists, time and index return to the start.
            if (tiempos[ultimo].floatValue() < bola.playbackTime || bola.pointIndex + 1 >= tiempos.length) {
                bola.playbackTime = 0.0f;
                bola.pointIndex = 0;
            }
            // Moves forward to the segment whose end time is at or after playbackTime.
            while (tiempos[bola.pointIndex + 1].floatValue() < bola.playbackTime) {
                bola.pointIndex++;
            }
            // pointIndex + 1 must be valid for the interpolation below.
            if (bola.pointIndex + 1 >= tiempos.length) {
                bola.playbackTime = 0.0f;
                bola.pointIndex = 0;
            }
            // linear interpolation between the two surrounding trajectory points
            Vector puntoObjetivo = posiciones[bola.pointIndex].scale((bola.playbackTime - tiempos[bola.pointIndex + 1].floatValue()) / (tiempos[bola.pointIndex].floatValue() - tiempos[bola.pointIndex + 1].floatValue()));
            // Worked: with point times 1.0 and 2.0 and playbackTime 1.25, the earlier point weighs
            // (1.25-2)/(1-2)=0.75 and the later one (1.25-1)/(2-1)=0.25.
            puntoObjetivo = puntoObjetivo.plus(posiciones[bola.pointIndex + 1].scale((bola.playbackTime - tiempos[bola.pointIndex].floatValue()) / (tiempos[bola.pointIndex + 1].floatValue() - tiempos[bola.pointIndex].floatValue())));
            // The components are written into the ball's existing position vector rather than
            // replacing it.
            bola.position.set(0, puntoObjetivo.get(0));
            bola.position.set(1, puntoObjetivo.get(1));
        }
    }

    @Override
    public final void onLevelComplete() {
        // Throws if estadisticasEscenario was never assigned.
        Estadisticas estadisticas = this.estadisticasEscenario;
        if (estadisticas == null) {
            Intrinsics.throwUninitializedPropertyAccessException("estadisticasEscenario");
            throw null;
        }
        // Keeps the best completedCount seen; a stored 3 and a current 2 stay 3.
        estadisticas.maximoCompletado = Math.max(estadisticas.maximoCompletado, this.completedCount);

        // Saved on a background thread, the same way statistics are loaded in onCreate.
        ExecutorService ejecutor = Executors.newSingleThreadExecutor();
        AppDatabase database = this.db;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("db");
            throw null;
        }
        ejecutor.execute(new GuardarEstadisticasTask(database, estadisticas));
        ejecutor.shutdown();
        // At the last scenario no new activity is started.
        if (this.indiceEscenario + 1 < Menu.escenarios.length) {
            // The next scenario opens as a new instance of this activity with the index raised by
            // one.
            Intent intent = new Intent(this.getContextUI().context, JuegoUnaBolaNAgujeros.class);
            intent.putExtra("indiceEscenarios", this.indiceEscenario + 1);
            ContextCompat.startActivity(this.getContextUI().context, intent, null);
        }
    }

    @Override
    public final void onCompletion() {
        // Resets the match timer so a new layout starts unmatched.
        this.tiempo = 0.0f;
        if (this.escenarioId != null) {
            Intrinsics.checkNotNull(this.solver);
            this.solver.load(this.getContextUI(), this.escenarioId);

            this.trayectoriaObjetivoHolder.getValue().simulate();

        }

        int afortunado;
        // With more than one hole, nextIntBelow(2) decides which of solution holes 0 and 1 takes
        // the agujero0 colors; the other takes agujero1.
        if (this.getAgujeros().holeCount > 1) {
            afortunado = RandomBase.Default.nextIntBelow(2);
            this.getAgujerosSolucion().holes[afortunado].applyFillColor(this.getContextUI(), R.color.agujero0);
            this.getAgujerosSolucion().holes[afortunado].applyShadowColor(this.getContextUI(), R.color.agujero0Luz);
            this.getAgujerosSolucion().holes[1 - afortunado].applyFillColor(this.getContextUI(), R.color.agujero1);
            this.getAgujerosSolucion().holes[1 - afortunado].applyShadowColor(this.getContextUI(), R.color.agujero1Luz);

        } else {
            this.getAgujerosSolucion().holes[0].applyFillColor(this.getContextUI(), R.color.agujero0);
            this.getAgujerosSolucion().holes[0].applyShadowColor(this.getContextUI(), R.color.agujero0Luz);
        }

        BallPainter bola = this.getBola();
        BallHoleSet agujerosSolucion = this.getAgujerosSolucion();
        Trajectory trayectoria = this.trayectoriaObjetivoHolder.getValue();
        Intrinsics.checkNotNullParameter(bola, "bola");
        Intrinsics.checkNotNullParameter(agujerosSolucion, "agujerosSolucion");
        Intrinsics.checkNotNullParameter(trayectoria, "trayectoria");
        BallHoleSet agujeros = this.getAgujeros();
        Intrinsics.checkNotNullParameter(agujeros, "agujeros");
        // place the holes randomly near the solution until they neither overlap it
        // nor all sit next to the ball
        boolean correcto;
        // Each offset is (0.4r-0.2) scaled by 9 in x and 16 in y, so ±1.8 and ±3.2; with r=0.75 a
        // solution hole at (4,15) gives (4.9,16.6), clamped to (4.9,16).
        do {
            do {
                for (int i = 0; i < agujeros.holeCount; i++) {
                    agujeros.holes[i].position.set(0, agujerosSolucion.holes[i].position.get(0).floatValue() + (0.4f * RandomBase.Default.nextFloat() - 0.2f) * 9.0f);
                    agujeros.holes[i].position.set(1, agujerosSolucion.holes[i].position.get(1).floatValue() + (0.4f * RandomBase.Default.nextFloat() - 0.2f) * 16.0f);
                    // The clamp keeps every hole inside [0,9] by [0,16].
                    agujeros.holes[i].position.set(0, Math.max(0.0f, Math.min(9.0f, agujeros.holes[i].position.get(0).floatValue())));
                    agujeros.holes[i].position.set(1, Math.max(0.0f, Math.min(16.0f, agujeros.holes[i].position.get(1).floatValue())));

                    // Size, density and look come from the matching solution hole; the Paint is a
                    // new copy, so later changes to one hole's paint leave the other's alone.
                    agujeros.holes[i].radius = agujerosSolucion.holes[i].radius;
                    agujeros.holes[i].density = agujerosSolucion.holes[i].density;

                    agujeros.holes[i].paint = new Paint(agujerosSolucion.holes[i].paint);
                    agujeros.holes[i].shadowColor = agujerosSolucion.holes[i].shadowColor;
                }
            } while (agujeros.overlaps(agujerosSolucion));
            Vector v = bola.startPosition;
            Intrinsics.checkNotNullParameter(v, "v");

            correcto = false;
            for (int i = 0; i < agujeros.holeCount; i++) {
                // A layout is accepted once any hole lies more than 0.27 from bola.startPosition.
                // The same distance is the snap threshold in onTouchUp.
                if (agujeros.holes[i].position.minus(v).length() > 0.26999998f) {
                    correcto = true;
                    break;
                }
            }
        } while (!correcto);
        // The current trajectory is simulated for the new layout and becomes the path the ball
        // replays in step.
        this.trayectoriaActualHolder.getValue().simulate();
        this.getBola().pathToFollow = this.trayectoriaActualHolder.getValue();
        Log.d("Trayectoria:", String.valueOf(this.trayectoriaObjetivoHolder.getValue().totalLength() / 50));
    }

    @Override
    public final void onTouchMove(float x, float y) {
        int idx_stick;
        // Screen coordinates are mapped to world units before they are compared with hole
        // positions.
        ScaledPoint puntoTocadoPantalla = new ScaledPoint(this.getContextUI(), new Float[]{x, y});
        Vector puntoTocado = puntoTocadoPantalla.toWorld();
        // With one hole it is moved; with two, the nearer of holes 0 and 1 is chosen, and a tie
        // picks hole 1.
        if (this.getAgujeros().holeCount == 1) {
            idx_stick = 0;
        } else {
            idx_stick = puntoTocado.minus(this.getAgujeros().holes[0].
                            position).length() < puntoTocado.minus(this.getAgujeros().holes[1].position).length() ?
                    0 : 1;
        }
        this.getAgujeros().holes[idx_stick].position.set(0, puntoTocado.get(0));
        this.getAgujeros().holes[idx_stick].position.set(1, puntoTocado.get(1));

    }

    @Override
    public final void onTouchDown(float x, float y) {
        int idx_stick;
        // Same selection as onTouchMove, so a press moves the nearer hole straight to the finger.
        ScaledPoint puntoTocadoPantalla = new ScaledPoint(this.getContextUI(), new Float[]{x, y});
        Vector puntoTocado = puntoTocadoPantalla.toWorld();
        if (this.getAgujeros().holeCount == 1) {
            idx_stick = 0;
        } else {
            idx_stick = puntoTocado.minus(this.getAgujeros().holes[0].
                            position).length() < puntoTocado.minus(this.getAgujeros().holes[1].position).length() ?
                    0 : 1;
        }
        this.getAgujeros().holes[idx_stick].position.set(0, puntoTocado.get(0));
        this.getAgujeros().holes[idx_stick].position.set(1, puntoTocado.get(1));
    }

    @Override
    public final void onPointerDown(float x, float y, int pointer) {
        // The pointer index is ignored; extra pointers act like the primary touch.
        this.onTouchDown(x, y);
    }

    @Override
    public final void onPointerUp(float x, float y, int pointer) {
        // The pointer index is ignored here as well.
        this.onTouchUp(x, y);
    }


    @Override
    public final void onTouchUp(float x, float y) {
        int idx_stick;
        ScaledPoint puntoTocadoPantalla = new ScaledPoint(this.getContextUI(), new Float[]{x, y});
        Vector puntoTocado = puntoTocadoPantalla.toWorld();
        if (this.getAgujeros().holeCount == 1) {
            idx_stick = 0;
        } else {
            idx_stick = puntoTocado.minus(this.getAgujeros().holes[0].
                            position).length() < puntoTocado.minus(this.getAgujeros().holes[1].position).length() ?
                    0 : 1;
        }
        this.getAgujeros().holes[idx_stick].position.set(0, puntoTocado.get(0));
        this.getAgujeros().holes[idx_stick].position.set(1, puntoTocado.get(1));

        // snap onto the solution hole when released close enough
        if (this.getAgujeros().holes[idx_stick].position.minus(this.getAgujerosSolucion().
                holes[idx_stick].position).length() < 0.26999998f) {
            // The hole takes the exact solution coordinates.
            this.getAgujeros().holes[idx_stick].position.set(0, this.getAgujerosSolucion().holes[idx_stick].position.get(0));
            this.getAgujeros().holes[idx_stick].position.set(1, this.getAgujerosSolucion().holes[idx_stick].position.get(1));
        }
    }

    /**
     * The first call builds the set through HoleSetSupplierFromGame; later calls return the same
     * instance.
     */
    public final BallHoleSet getAgujeros() {
        return this.agujerosHolder.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException when called before onCreate assigns contextoUI.
     */
    public final ContextoUI getContextUI() {
        ContextoUI uiContext = this.contextoUI;
        if (uiContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextoUI");
            throw null;
        }
        return uiContext;
    }

    /**
     * Built on first access through StateSupplier and reused after that.
     */
    public final BallHoleSet getAgujerosSolucion() {
        return this.agujerosSolucionHolder.getValue();
    }

    /**
     * Built on first access through FieldSupplier and reused after that.
     */
    public final BallPainter getBola() {
        return this.bolaHolder.getValue();
    }

}
