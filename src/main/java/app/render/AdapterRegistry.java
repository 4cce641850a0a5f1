/*
 * Builds, once at class load, a fixed table from adapter id to ModelAdapter and answers lookups by
 * id. buildAdapters creates one instance of each adapter and passes each through register, which
 * keys it by getName. The finished map is kept in a static final field and afterwards only read,
 * through getAdapter and getAdapterIds. Because it is a LinkedHashMap, ids come back in the order
 * the adapters are registered below.
 */
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AdapterRegistry {
   /**
    * Filled during static initialization, so every adapter constructor runs the first time this
    * class is touched; nothing changes the map after buildAdapters returns.
    */
   private static final Map<String, ModelAdapter> adapters = buildAdapters();

   private static Map<String, ModelAdapter> buildAdapters() {
      // Insertion order is kept, so getAdapterIds lists ids in the order of the calls below;
      // moving a line changes that order.
      LinkedHashMap<String, ModelAdapter> map = new LinkedHashMap<>();
      register(map, new ArmorStandAdapter());
      register(map, new BatAdapter());
      register(map, new BlazeAdapter());
      register(map, new BoatAdapter());
      register(map, new CaveSpiderAdapter());
      register(map, new ChickenAdapter());
      register(map, new CowAdapter());
      register(map, new CreeperAdapter());
      register(map, new DragonAdapter());
      register(map, new DonkeyAdapter());
      register(map, new EnderCrystalAdapter());
      register(map, new EndermanAdapter());
      register(map, new EndermiteAdapter());
      register(map, new EvocationFangsAdapter());
      register(map, new EvocationIllagerAdapter());
      register(map, new GhastAdapter());
      register(map, new GiantAdapter());
      register(map, new GuardianAdapter());
      register(map, new HorseAdapter());
      register(map, new HuskAdapter());
      register(map, new IronGolemAdapter());
      register(map, new LeadKnotAdapter());
      register(map, new LlamaAdapter());
      register(map, new LlamaSpitAdapter());
      register(map, new MagmaCubeAdapter());
      register(map, new MinecartAdapter());
      register(map, new MooshroomAdapter());
      register(map, new MuleAdapter());
      register(map, new OcelotAdapter());
      register(map, new ParrotAdapter());
      register(map, new PigRenderFactory());
      register(map, new ZombiePigmanRenderFactory());
      register(map, new PolarBearRenderFactory());
      register(map, new RabbitAdapter());
      register(map, new SheepRenderFactory());
      register(map, new ShulkerRenderFactory());
      register(map, new ShulkerBulletRenderFactory());
      register(map, new SilverfishRenderFactory());
      register(map, new SkeletonRenderFactory());
      register(map, new ZombieHorseRenderFactory());
      register(map, new SlimeAdapter());
      register(map, new SnowmanAdapter());
      register(map, new SpiderAdapter());
      register(map, new SquidAdapter());
      register(map, new StrayAdapter());
      register(map, new VexAdapter());
      register(map, new VillagerAdapter());
      register(map, new VindicatorAdapter());
      register(map, new WitchAdapter());
      register(map, new WitherAdapter());
      register(map, new WitherSkeletonAdapter());
      register(map, new WitherSkullAdapter());
      register(map, new WolfAdapter());
      register(map, new ZombieAdapter());
      register(map, new UndeadHorseAdapter());
      register(map, new ZombieVillagerRenderer());
      register(map, new SheepWoolRenderFactory());
      register(map, new BannerAdapter());
      register(map, new BookAdapter());
      register(map, new ChestAdapter());
      register(map, new LargeChestAdapter());
      register(map, new DragonHeadAdapter());
      register(map, new HeadHumanoidAdapter());
      register(map, new HeadSkeletonAdapter());
      register(map, new HeadZombieAdapter());
      register(map, new ShulkerBoxRenderFactory());
      register(map, new SignRenderFactory());
      return map;
   }

   private static void register(Map<String, ModelAdapter> map, ModelAdapter adapter) {
      // A repeated id is only logged, not rejected: the put below still replaces the earlier
      // adapter, so the last one registered under an id is the one getAdapter returns.
      if (map.containsKey(adapter.getName())) {
         GlCapabilities.logError("Model adapter already registered for id: " + adapter.getName() + ", class: " + adapter.getEntityClass().getName());
      }

      map.put(adapter.getName(), adapter);
   }

   public static ModelAdapter getAdapter(String id) {
      // Gives null for any id that was never registered.
      return adapters.get(id);
   }

   public static String[] getAdapterIds() {
      // Copies the keys into a new array on each call, so changing the result never touches the
      // registry; for example "armor_stand" comes first.
      Set ids = adapters.keySet();
      return (String[])ids.toArray(new String[ids.size()]);
   }
}
