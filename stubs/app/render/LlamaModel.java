// Stand-in for the game's LlamaModel (host class missing from the first commit): the llama model.
package app.render;

public class LlamaModel extends ModelBase {
    public LlamaModel(float scale) {
    }
}
