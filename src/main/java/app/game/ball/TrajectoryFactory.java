package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

public final class TrajectoryFactory extends a3.g_2 implements z2.a_2 {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final Object a() {
        JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros = game;
        int i = JuegoUnaBolaNAgujeros.START_INDEX;
        final BallPainter painter = juegoUnaBolaNAgujeros.getBola();
        final BallHoleSet set = this.game.getAgujeros();
        // Each call builds a new Trajectory in trace mode 1, which draws every point and enlarges
        // every tenth.
        return new Trajectory(painter, set, 1);
    }

    public TrajectoryFactory(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
