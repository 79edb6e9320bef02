package app.game.ball;

public final class BallSupplier extends a3.g_2 implements z2.a_2 {
    public final LevelLoader game;

    public BallSupplier(LevelLoader juegoUnaBolaNAgujeros) {
        game = juegoUnaBolaNAgujeros;
    }

    @Override public final Object a() {
        // Uses the loader's ball and its current hole set, with 2 as the last argument.
        return new Trajectory(game.ball, game.getHoleSet(), 2);
    }
}
