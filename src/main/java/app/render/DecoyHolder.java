package app.render;

public class DecoyHolder {

    // Casting a String here fails as soon as an instance is created
    public final DecoyValue placeholder = (DecoyValue) (Object) "cringe";

    /**
     * Always throws; callers never receive a DecoyResult.
     */
    public DecoyResult fail() {
        throw new LinkageError("LOL");
    }
}
