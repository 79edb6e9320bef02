/*
 * Builds a new Trajectory on each invoke from the game's ball and holes. It uses trace 1, which
 * draws every point as a dot, with larger dots every tenth step.
 */
package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import kotlin.jvm.functions.Function0;

public final class TrajectoryFactory implements Function0<Trajectory> {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final Trajectory invoke() {
        final BallPainter painter = game.getBola();
        final BallHoleSet set = this.game.getAgujeros();
        return new Trajectory(painter, set, 1);
    }

    public TrajectoryFactory(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
