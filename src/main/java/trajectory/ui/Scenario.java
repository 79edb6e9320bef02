/*
 * Holds a scenario's file name and title as an immutable value, with equality and hashing based on
 * both fields.
 */
package trajectory.ui;

import java.util.Objects;

public final class Scenario {

    public final String fileName;
    public final String titulo;

    public Scenario(String fileName, String titulo) {
        this.fileName = fileName;
        this.titulo = titulo;
    }

    public String toString() {
        return "Escenario(fileName=" + fileName +
                ", titulo=" + titulo + ")";
    }

    public int hashCode() {
        // Both fields are dereferenced here, so hashCode throws on a null name or title, while
        // equals accepts nulls through Objects.equals.
        int result = fileName.hashCode();
        result = result * 31 + titulo.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Scenario)) {
            return false;
        }
        Scenario escenario = (Scenario) other;
        if (!Objects.equals(fileName, escenario.fileName)) {
            return false;
        }
        if (!Objects.equals(titulo, escenario.titulo)) {
            return false;
        }
        return true;
    }
}
