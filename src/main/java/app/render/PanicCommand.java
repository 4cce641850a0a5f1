package app.render;

public class PanicCommand extends Command {
    public PanicCommand() {
        super("panic", "Выключает все модули");
    }

    @Override
    public void execute(String[] args) {
        for (Module module : Client.instance.moduleManager.getEnabledModules(true)) {
            module.toggle();
        }
        ModUtils.sendMessage("Все модули были выключены!");
        super.execute(args);
    }
}
