package app.render;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleManager {
    private final List<Module> modules = new CopyOnWriteArrayList();

    public final ClickGUI clickGui;
    public final HudModule hudModule;
    public final AttackAura attackAura;

    public final ShieldBreakerModule shieldBreakerModule;
    public final BreakSpeedModule breakSpeedModule;
    public final SwingAnimationsModule swingAnimationsModule;
    public final CustomModel customModel;

    public final InventoryManager inventoryManager;

    public final NoSlowModule noSlowModule;
    public final NoClipModule noClipModule;
    public final NoInteractModule noInteractModule;
    public final AutoToolModule autoToolModule;
    public final VelocityModule velocityModule;
    public final HitBoxModule hitBoxModule;
    public final PlayerState playerState;
    public final DamageSpeed damageSpeed;
    public final SpeedModule speedModule;
    public final LongJumpModule longJumpModule;
    public final ItemPhysicsModule itemPhysicsModule;
    public final ModuleSettings moduleSettings;
    public final FastPlaceModule fastPlaceModule;
    public final AntiWeb antiWeb;
    public final JesusModule jesusModule;
    public final TimerMovement timerMovement;
    public final FastClimbModule fastClimbModule;
    public final FastWorld fastWorld;
    public final MinecraftOptimizer minecraftOptimizer;
    public final ReachModule reachModule;
    public final CustomWorld customWorld;
    public final AutoWay autoWay;
    public final GriefJoiner griefJoiner;
    public final FastMineModule fastMineModule;
    public final ChamsModule chamsModule;
    public final TimeChangerModule timeChangerModule;
    public final FlightModule flightModule;
    public final StrafeMovement strafeMovement;
    public final SpiderMovement spiderMovement;
    public final EspWallHack espWallHack;
    public final NoFallModule noFallModule;
    public final WebLeave webLeave;
    public final XRay xRay;
    public final NameTagsModule nameTagsModule;
    public final SkyWarsModule skyWarsModule;
    public final GuiFixModule guiFixModule;
    public final NoRotateModule noRotateModule;
    public final ElytraFix elytraFix;
    public final BlurVisuals blurVisuals;
    public final Crosshair crosshair;
    public final AutoSprint autoSprint;
    public final AutoFish autoFish;
    public final AutoArmor autoArmor;
    public final BackTrackModule backTrackModule;
    public final RotationView rotationView;
    public final AutoTotemModule autoTotemModule;
    public final AutoExplosion autoExplosion;
    public final RWHelper rwHelper;
    public final ElytraSwap elytraSwap;
    public final ClickPearl clickPearl;
    public final ArrowTrajectoryModule arrowTrajectoryModule;
    public final TargetStrafeModule targetStrafeModule;
    public final AutoGApple autoGApple;
    public final ElytraFlight elytraFlight;
    public final SpeedMineModule speedMineModule;
    public final WaterSpeed waterSpeed;
    public final FullBrightModule fullBrightModule;
    public final ToggleNotifier notifier;
    public final NotificationsModule debugModule;
    public final ArrayListModule arrayList;
    public final HudColors hudColors;
    public final StaffTracker staffTracker;
    public final QuickMoveModule quickMove;
    public final JumpCirclesModule trail;
    public final SafeWalkModule safeWalk;
    public final ChinaHat chinaHat;
    public final AuctionModule auctionModule;
    public final JumpControl jumpControl;
    public final RotationSettings rotationSettings;
    public final RotationHelper rotationHelper = new RotationHelper();

    public ModuleManager() {
        this.modules.addAll(Arrays.asList(
                attackAura = new AttackAura(), shieldBreakerModule = new ShieldBreakerModule(), fastPlaceModule = new FastPlaceModule(), new AutoClickerModule(),
                autoExplosion = new AutoExplosion(), autoTotemModule = new AutoTotemModule(), new AutoPot(), autoGApple = new AutoGApple(), velocityModule = new VelocityModule(),
                hitBoxModule = new HitBoxModule(), reachModule = new ReachModule(), new BowSpamModule(), new NoFriendsModule(), new TriggerBotModule(), new HitSoundsModule(),
                backTrackModule = new BackTrackModule(), new AutoSwapModule(), targetStrafeModule = new TargetStrafeModule(), new SuperBowModule(), autoSprint = new AutoSprint(),
                flightModule = new FlightModule(), fastClimbModule = new FastClimbModule(), strafeMovement = new StrafeMovement(), longJumpModule = new LongJumpModule(), jesusModule = new JesusModule(),
                spiderMovement = new SpiderMovement(), speedModule = new SpeedModule(), waterSpeed = new WaterSpeed(), new AirJumpModule(), antiWeb = new AntiWeb(), timerMovement = new TimerMovement(),
                damageSpeed = new DamageSpeed(), webLeave = new WebLeave(), elytraFlight = new ElytraFlight(), noSlowModule = new NoSlowModule(), new AntiLevitation(), noClipModule = new NoClipModule(),
                safeWalk = new SafeWalkModule(), new ClickFriend(), noInteractModule = new NoInteractModule(), new AutoMineModule(), new AutoRespawn(), new AutoEatModule(), new ChestStealerModule(), moduleSettings = new ModuleSettings(),
                new ItemSwapModule(), skyWarsModule = new SkyWarsModule(), new JumpBoostModule(), autoArmor = new AutoArmor(), speedMineModule = new SpeedMineModule(), debugModule = new NotificationsModule(), clickGui = new ClickGUI(), hudModule = new HudModule(),
                breakSpeedModule = new BreakSpeedModule(), timeChangerModule = new TimeChangerModule(), new TracersModule(), swingAnimationsModule = new SwingAnimationsModule(), new PredictionESP(), itemPhysicsModule = new ItemPhysicsModule(),
                chinaHat = new ChinaHat(), espWallHack = new EspWallHack(), playerState = new PlayerState(), new AutoStealModule(), new ChunkAnimator(), customModel = new CustomModel(), customWorld = new CustomWorld(), new ShaderESP(),
                noFallModule = new NoFallModule(), xRay = new XRay(), new TrailsModule(), blurVisuals = new BlurVisuals(), crosshair = new Crosshair(), rotationView = new RotationView(), arrowTrajectoryModule = new ArrowTrajectoryModule(),
                fullBrightModule = new FullBrightModule(), autoToolModule = new AutoToolModule(), autoWay = new AutoWay(), chamsModule = new ChamsModule(), griefJoiner = new GriefJoiner(), fastMineModule = new FastMineModule(), clickPearl = new ClickPearl(),
                elytraSwap = new ElytraSwap(), noRotateModule = new NoRotateModule(), new AntiAFK(), fastWorld = new FastWorld(), minecraftOptimizer = new MinecraftOptimizer(), nameTagsModule = new NameTagsModule(),
                inventoryManager = new InventoryManager(), elytraFix = new ElytraFix(), autoFish = new AutoFish(), guiFixModule = new GuiFixModule(), rwHelper = new RWHelper(),
                notifier = new ToggleNotifier(), arrayList = new ArrayListModule(), hudColors = new HudColors(), staffTracker = new StaffTracker(), quickMove = new QuickMoveModule(), trail = new JumpCirclesModule(), auctionModule = new AuctionModule(), jumpControl = new JumpControl(), rotationSettings = new RotationSettings()
        ));
    }

    public List<Module> getModules() {
        return this.modules;
    }

    public List<Module> getEnabledModules(Boolean enabled) {
        try {
            List<Module> enabledModules = new ArrayList<Module>();

            // a null filter returns every module
            for (Module module : this.modules) {
                if (enabled == null || module.isEnabled() == enabled.booleanValue()) {
                    enabledModules.add(module);
                }
            }

            return enabledModules;
        } catch (Exception e) {
            return null;
        }
    }

    public List<Module> getModulesByCategory(ModuleCategory categoryType) {
        List<Module> categoryModules = new ArrayList<Module>();

        for (Module module : this.getModules()) {
            if (module.getCategoryType() == categoryType) {
                categoryModules.add(module);
            }
        }

        return categoryModules;
    }

    public Module getModuleByName(String name) {
        for (Module module : this.getModules()) {
            if (module.getName().equalsIgnoreCase(name)) {
                return module;
            }
        }

        return null;
    }
}
