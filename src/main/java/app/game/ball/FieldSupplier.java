package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

public final class FieldSupplier extends a3.g_2 implements z2.a_2 {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final Object a() {
        LevelLoader levelLoader = game.solver;
        a3.f_2.b(levelLoader);
        return levelLoader.ball;
    }

    public FieldSupplier(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
