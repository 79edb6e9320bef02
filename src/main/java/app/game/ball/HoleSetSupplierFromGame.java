/*
 * Builds a filled hole set whose size matches the game's loader. The count comes from the loader's
 * hole set, and reading it creates that set if it does not exist yet.
 */
package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import kotlin.jvm.functions.Function0;

public final class HoleSetSupplierFromGame implements Function0<BallHoleSet> {
    public final JuegoUnaBolaNAgujeros game;

    public HoleSetSupplierFromGame(JuegoUnaBolaNAgujeros juego) {
        game = juego;
    }

    @Override public final BallHoleSet invoke() {
        LevelLoader solver = this.game.solver;
        return new BallHoleSet(solver.getHoleSet().holeCount, true);

    }
}
