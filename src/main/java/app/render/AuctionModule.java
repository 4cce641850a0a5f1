package app.render;

/**
 * Asks the server for the balance when an auction chest opens while auto-buy entries exist
 * (StashScreen.initGui).
 */
@Module.ModuleInfo(
        name = "Auction",
        displayName = "Auction",
        description = "Запрашивает баланс при открытии аукциона",
        categoryType = ModuleCategory.UTIL
)
public class AuctionModule extends Module {
}
