/*
 * Fetches the hole set of the game's current solver on demand. invoke reads game.solver on every
 * call, so it follows a replaced solver, and it throws NullPointerException while solver is null.
 */
package app.game.ball;

import com.minevan.trajectorymatch.JuegoUnaBolaNAgujeros;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateSupplier implements Function0<BallHoleSet> {
    public final JuegoUnaBolaNAgujeros game;

    @Override
    public final BallHoleSet invoke() {
        LevelLoader levelLoader = game.solver;
        Intrinsics.checkNotNull(levelLoader);
        return levelLoader.getHoleSet();
    }

    public StateSupplier(JuegoUnaBolaNAgujeros juegoUnaBolaNAgujeros) {
        super();
        this.game = juegoUnaBolaNAgujeros;
    }
}
