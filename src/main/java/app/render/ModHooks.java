/*
 * Static bridges to optional hooks reached through RenderDispatch. Each method first asks whether
 * its hook exists. If it does, the method calls the hook, using a receiver read from a
 * RenderDispatch field or the object the hook belongs to. If it does not, the method falls back to
 * the game's own behaviour, or to a fixed result: a no-op, false or null. Callers get the same
 * return type either way, so they need no separate check.
 */
package app.render;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

public class ModHooks {

    public static void reportWithMessage(ResourceLocation rl, String msg) {
        if (RenderDispatch.REPORT_WITH_MESSAGE.exists()) {
            // The reporter object is read fresh on every call and used as the receiver of the
            // hook.
            Object data = RenderDispatch.getFieldValue(RenderDispatch.REPORTER);
            RenderDispatch.call(data, RenderDispatch.REPORT_WITH_MESSAGE, rl, msg);
        }
    }

    public static void reportSimple(ResourceLocation rl) {
        if (RenderDispatch.REPORT_SIMPLE.exists()) {
            Object data = RenderDispatch.getFieldValue(RenderDispatch.REPORTER);
            RenderDispatch.call(data, RenderDispatch.REPORT_SIMPLE, rl);
        }
    }

    public static void putProperty(String key, Object value) {
        // If the property map field yields null, the key and value are dropped without any error.
        Map map = (Map) RenderDispatch.getFieldValue(RenderDispatch.PROPERTY_MAP);
        if (map == null)
            return;
        map.put(key, value);
    }

    public static boolean canRenderWithLight(RenderGlobal renderGlobal, float f, int n) {
        if (RenderDispatch.CAN_RENDER_WITH_LIGHT.exists()) {
            return RenderDispatch.callBoolean(RenderDispatch.CAN_RENDER_WITH_LIGHT, renderGlobal, Float.valueOf(f), Integer.valueOf(n));
        }
        // With no hook available the answer is always false.
        return false;
    }

    /**
     * Returns a stream over the hook's bytes, or null when the hook is missing, its source object
     * is null, or the read returns null.
     */
    public static InputStream openResource(String pathOfResource) {
        if (!RenderDispatch.RESOURCE_SOURCE.exists()) {
            return null;
        }
        Object object = RenderDispatch.getFieldValue(RenderDispatch.RESOURCE_SOURCE);
        if (object == null) {
            return null;
        }
        // Only one leading slash is removed, so "/a/b.png" is read as "a/b.png".
        if (pathOfResource.startsWith("/")) {
            pathOfResource = pathOfResource.substring(1);
        }
        byte[] bIn = (byte[]) RenderDispatch.call(object, RenderDispatch.READ_RESOURCE, pathOfResource);
        if (bIn == null) {
            return null;
        }
        InputStream isGeo = new ByteArrayInputStream(bIn);
        return isGeo;
    }

    public static boolean isOpaqueBlock(BlockState ibs) {
        Block b = ibs.getBlock();
        if (!RenderDispatch.IS_OPAQUE_BLOCK.exists()) {
            // Without the hook, the block's own isOpaque decides.
            return b.isOpaque(ibs);
        }
        return RenderDispatch.callBoolean(b, RenderDispatch.IS_OPAQUE_BLOCK, ibs);
    }

    public static boolean isSolidShape(ItemStack stack) {
        if (!RenderDispatch.IS_SOLID_SHAPE.exists())
            return stack.isSolidShape();
        return RenderDispatch.callBoolean(stack.getItem(), RenderDispatch.IS_SOLID_SHAPE, stack);
    }

    public static boolean hasCustomColor(ArmorItem item, ItemStack stack) {
        if (RenderDispatch.HAS_CUSTOM_COLOR.exists()) {
            return RenderDispatch.callBoolean(item, RenderDispatch.HAS_CUSTOM_COLOR, stack);
        }
        // The fallback counts any colour other than 0xFFFFFF as custom.
        return item.getColor(stack) != 16777215;
    }

    public static int getBlockOpacity(BlockState state, IBlockAccess access, BlockPos pos) {
        if (RenderDispatch.GET_BLOCK_OPACITY.exists()) {
            return RenderDispatch.callInt(state, RenderDispatch.GET_BLOCK_OPACITY, access, pos);
        }
        // The fallback uses the state alone and ignores access and pos.
        return state.getLightOpacity();
    }

    public static BakedItemModel resolveModel(ItemMap model, ItemStack stack, World world) {
        if (RenderDispatch.RESOLVE_MODEL.exists()) {
            return (BakedItemModel) RenderDispatch.call(model, RenderDispatch.RESOLVE_MODEL, stack, world);
        }
        // Without the hook, the model resolves itself from the stack and world.
        return model.getModel(stack, world);
    }
}
