package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

public final class TrajectorySupplier extends a3.g_2 implements z2.a_2 {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final Object a() {
        LevelLoader levelLoader = game.solver;
        a3.f_2.b(levelLoader);
        // The result comes from the loader's ballParser and must be a Trajectory, or the cast
        // throws.
        return (Trajectory) levelLoader.ballParser.a();
    }

    public TrajectorySupplier(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
