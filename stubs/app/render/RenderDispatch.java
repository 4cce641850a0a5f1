// Stand-in for the game's RenderDispatch (host class missing from the first commit): the registry of optional
// reflective hooks into a mod loader. No mod loader is present, so no hook exists and every call gives a neutral value.
package app.render;

public class RenderDispatch {
    public static final Hook CAN_RENDER_WITH_LIGHT = new Hook();
    public static final Hook CUSTOM_LAYER = new Hook();
    public static final Hook ENTRY_CONTEXT = new Hook();
    public static final Hook GET_BLOCK_OPACITY = new Hook();
    public static final Hook HAS_CUSTOM_COLOR = new Hook();
    public static final Hook IS_OPAQUE_BLOCK = new Hook();
    public static final Hook IS_SOLID_SHAPE = new Hook();
    public static final Hook KEEP_LAYERS = new Hook();
    public static final Hook PROPERTY_MAP = new Hook();
    public static final Hook READ_RESOURCE = new Hook();
    public static final Hook REGION_CACHE = new Hook();
    public static final Hook REPORTER = new Hook();
    public static final Hook REPORT_SIMPLE = new Hook();
    public static final Hook REPORT_WITH_MESSAGE = new Hook();
    public static final Hook RESOLVE_MODEL = new Hook();
    public static final Hook RESOURCE_SOURCE = new Hook();
    public static final Hook SHOULD_RENDER_FACE = new Hook();
    public static final Hook active = new Hook();
    public static final Hook armorModelOverride = new Hook();
    public static final Hook armorTextureOverride = new Hook();
    public static final Hook bannerModelField = new Hook();
    public static final Hook blazeHeadField = new Hook();
    public static final Hook blazeSticksField = new Hook();
    public static final Hook blockEntityOverride = new Hook();
    public static final Hook canDespawnHook = new Hook();
    public static final Hook despawnResultDefault = new Hook();
    public static final Hook despawnResultDeny = new Hook();
    public static final Hook elementPostDraw = new Hook();
    public static final Hook elementPreDraw = new Hook();
    public static final Hook eventIsCanceled = new Hook();
    public static final Hook isShieldHook = new Hook();
    public static final Hook nameTagHook = new Hook();
    public static final Hook postHook = new Hook();
    public static final Hook putQuadHook = new Hook();
    public static final Hook renderPreHook = new Hook();
    public static final Hook riderHook = new Hook();
    public static final Hook rotationCheck = new Hook();
    public static final Hook rotationGetter = new Hook();
    public static final Hook screenshotEventConstructor = new Hook();
    public static final Hook screenshotEventGetCancelMessage = new Hook();
    public static final Hook screenshotEventGetResultMessage = new Hook();
    public static final Hook screenshotEventGetScreenshotFile = new Hook();
    public static final Hook setAttackTargetHook = new Hook();
    public static final Hook shadeHook = new Hook();
    public static final Hook shadowHook = new Hook();
    public static final Hook shulkerBoxModel = new Hook();
    public static final Hook shulkerBulletModel = new Hook();
    public static final Hook signModel = new Hook();
    public static final Hook silverfishBodyField = new Hook();
    public static final Hook silverfishWingField = new Hook();
    public static final Hook simpleChestField = new Hook();

    public static Object getFieldValue(Hook field) { return null; }
    public static Object getFieldValue(Object target, Hook field) { return null; }
    public static void setFieldValue(Object target, Hook field, Object value) { }
    public static Object call(Hook method, Object... args) { return null; }
    public static Object call(Object target, Hook method, Object... args) { return null; }
    public static boolean callBoolean(Hook method, Object... args) { return false; }
    public static boolean callBoolean(Object target, Hook method, Object... args) { return false; }
    public static int callInt(Object target, Hook method, Object... args) { return 0; }
    public static boolean dispatch(Hook hook, Object... args) { return false; }
    public static Object dispatchGet(Object target, FieldAccessor field) { return null; }
    public static Object newInstance(Hook constructor, Object... args) { return null; }

    public static String applyOverride(Hook hook, Object entity, Object stack, String path, Object slot, Object type) {
        return path;
    }

    public static class Hook {
        public boolean exists() {
            return false;
        }
    }
}
