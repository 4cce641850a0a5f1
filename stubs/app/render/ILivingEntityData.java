// Stand-in for the game's ILivingEntityData (host class missing from the first commit).
package app.render;

public interface ILivingEntityData {
}
