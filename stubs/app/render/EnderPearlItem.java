// Stand-in for the game's EnderPearlItem, an ender pearl (host class missing from the first commit).
package app.render;

public class EnderPearlItem extends Item {
}
