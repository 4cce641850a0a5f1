// Stand-in for the game's EvokerFangsModel (host class missing from the first commit): the evoker fangs model.
package app.render;

public class EvokerFangsModel extends ModelBase {
}
