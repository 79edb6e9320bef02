/*
 * Builds a new Trajectory from the loader's ball and its current hole set, passing 2 as the last
 * argument, each time invoke() runs.
 */
package app.game.ball;

import kotlin.jvm.functions.Function0;

public final class BallSupplier implements Function0<Trajectory> {
    public final LevelLoader game;

    public BallSupplier(LevelLoader juegoUnaBolaNAgujeros) {
        game = juegoUnaBolaNAgujeros;
    }

    @Override public final Trajectory invoke() {
        return new Trajectory(game.ball, game.getHoleSet(), 2);
    }
}
