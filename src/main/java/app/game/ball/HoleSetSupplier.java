package app.game.ball;

import kotlin.jvm.functions.Function0;

public final class HoleSetSupplier implements Function0<BallHoleSet> {
    public final LevelLoader game;

    public HoleSetSupplier(LevelLoader loader) {
        game = loader;
    }

    @Override public final BallHoleSet invoke() {
        // The hole count is taken from holeCount at the moment invoke() runs.
        return new BallHoleSet(game.holeCount, false);
    }
}
