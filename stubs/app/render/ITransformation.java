// Stand-in for the game's ITransformation (host interface missing from the first commit): a model transform.
package app.render;

public interface ITransformation {
}
