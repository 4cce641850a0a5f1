// Stand-in for the game's Difficulty, the game difficulties (host class missing from the first commit).
package app.render;

public enum Difficulty {
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static Difficulty byId(int id) {
        return values()[id % values().length];
    }
}
