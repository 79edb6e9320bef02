package app.game.ball;

public final class HoleSetSupplier extends a3.g_2 implements z2.a_2 {
    public final LevelLoader game;

    public HoleSetSupplier(LevelLoader loader) {
        game = loader;
    }

    @Override public final Object a() {
        // The hole count is taken from levelIndex at the moment a() runs.
        return new BallHoleSet(game.levelIndex, false);
    }
}
