/*
 * Reports the world seed to whoever runs the seed command. A player sender gets the seed of its
 * own world; any other sender gets the seed of the server's world at index 0. In singleplayer the
 * inherited permission check is skipped.
 */
package app.render;

public class SeedCommand extends AbstractCommand {
	@Override
	public boolean canExecute(MinecraftServer server, CommandSource sender) {
		return server.isSingleplayer() || super.canExecute(server, sender);
	}

	@Override
	public String getCommandName() {
		return "seed";
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	@Override
	public String getUsage(CommandSource sender) {
		return "commands.seed.usage";
	}

	@Override
	public void execute(MinecraftServer server, CommandSource sender, String[] args)
			throws CommandException {
		World world = (sender instanceof AbstractPlayerEntity)
				? ((AbstractPlayerEntity) sender).world
				: server.getWorld(0);
		sender.sendMessage(
				new TextComponentTranslation("commands.seed.success", new Object[] { Long.valueOf(world.getSeed()) }));
	}

}
