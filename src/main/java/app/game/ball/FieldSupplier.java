/*
 * Fetches the ball field of the game's current solver on demand. invoke reads game.solver on every
 * call and throws NullPointerException through Intrinsics.checkNotNull while no solver is set.
 */
package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FieldSupplier implements Function0<BallPainter> {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final BallPainter invoke() {
        LevelLoader levelLoader = game.solver;
        Intrinsics.checkNotNull(levelLoader);
        return levelLoader.ball;
    }

    public FieldSupplier(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
