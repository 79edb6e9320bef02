package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

public final class HoleSetSupplierFromGame extends a3.g_2 implements z2.a_2 {
    public final JuegoUnaBolaNAgujeros game;

    public HoleSetSupplierFromGame(JuegoUnaBolaNAgujeros juego) {
        game = juego;
    }

    @Override public final Object a() {
        LevelLoader solver = this.game.solver;
        // Same hole count as the solver's set, but built with filled true, so these holes are
        // drawn.
        return new BallHoleSet(solver.getHoleSet().holeCount, true);

    }
}
