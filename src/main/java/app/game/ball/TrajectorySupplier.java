/*
 * Returns the trajectory held by the game's current solver, read through trajectoryHolder on each
 * call. A null solver makes invoke throw NullPointerException before the holder is read.
 */
package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TrajectorySupplier implements Function0<Trajectory> {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final Trajectory invoke() {
        LevelLoader levelLoader = game.solver;
        Intrinsics.checkNotNull(levelLoader);
        return levelLoader.trajectoryHolder.getValue();
    }

    public TrajectorySupplier(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
