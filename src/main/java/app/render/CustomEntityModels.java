package app.render;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom entity models: for each model adapter, the file models/entity/ID.properties, where there
 * is one, is read into a ModelInfo. Its lines are {@code name=value}: {@code texture},
 * {@code shadowSize}, {@code part.visible} and animations {@code part.var=expression} (var one of
 * tx ty tz rx ry rz). The adapter's model is drawn for its entity kind, and each tick the parts'
 * animations are evaluated into the parts' fields.
 */
public class CustomEntityModels {
    private static final List<ModelInfo> models = new ArrayList<>();
    private static final List<ContextResolver> resolvers = new ArrayList<>();

    /** Reads every model file there is; called where the game loads its resources. */
    public static void loadAll() {
        models.clear();
        resolvers.clear();
        for (String id : AdapterRegistry.getAdapterIds()) {
            String path = "models/entity/" + id + ".properties";
            InputStream in = CustomEntityModels.class.getClassLoader().getResourceAsStream(path);
            if (in != null) {
                try {
                    load(id, in);
                } catch (IOException | RuntimeException e) {
                    GlCapabilities.warn("Error loading custom entity model: " + path + ", " + e.getMessage());
                }
            }
        }
    }

    /** Reads one model file for the adapter of that id, and puts its model in use. */
    public static ModelInfo load(String id, InputStream in) throws IOException {
        ModelAdapter adapter = AdapterRegistry.getAdapter(id);
        ModelBase model = adapter == null ? null : adapter.createModel();
        if (model == null) {
            GlCapabilities.warn("No model for custom entity model: " + id);
            return null;
        }
        String textureName = null;
        float shadowSize = adapter.getShadowSize();
        Map<String, Boolean> visible = new LinkedHashMap<>();
        Map<String, List<Condition>> animations = new LinkedHashMap<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        for (int number = 1; (line = reader.readLine()) != null; ++number) {
            line = line.trim();
            int eq = line.indexOf('=');
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (eq <= 0) {
                GlCapabilities.warn("Invalid line: " + line + ", line: " + number);
                continue;
            }
            Token2 token = new Token2(Token2.TYPE_IDENTIFIER, line.substring(0, eq).trim(), line.substring(eq + 1).trim(), "" + number);
            String name = token.getName();
            String partName = name.substring(0, Math.max(name.lastIndexOf('.'), 0));
            if (token.isIdentifierNamed("texture")) {
                textureName = token.getValue();
            } else if (token.isIdentifierNamed("shadowSize")) {
                shadowSize = token.asFloat();
            } else if (partName.isEmpty()) {
                GlCapabilities.warn("Invalid line: " + line + ", line: " + number);
            } else if (token.identifierEndsWith(".visible")) {
                visible.put(partName, token.asBoolean());
                animations.putIfAbsent(partName, new ArrayList<>());
            } else {
                animations.computeIfAbsent(partName, k -> new ArrayList<>()).add(new ModelAnimation(name, token.getValue()));
            }
        }
        in.close();

        List<ModelPartSpec> specs = new ArrayList<>();
        for (Map.Entry<String, List<Condition>> entry : animations.entrySet()) {
            ModelPart part = adapter.getModelPart(model, entry.getKey());
            if (part == null) {
                GlCapabilities.warn("Model part not found: " + entry.getKey() + ", model: " + id);
                continue;
            }
            List<Condition> conditions = entry.getValue();
            ModelPartSpec spec = new ModelPartSpec(entry.getKey(), visible.getOrDefault(entry.getKey(), true), part,
                    new ConditionList(conditions.toArray(new Condition[conditions.size()])));
            part.showModel = spec.isVisible();
            specs.add(spec);
        }
        ResourceLocation texture = textureName == null ? null : new ResourceLocation(textureName);
        ModelInfo info = new ModelInfo(id, textureName, texture, specs.toArray(new ModelPartSpec[specs.size()]), shadowSize);
        ContextResolver resolver = new ContextResolver(adapter, model, info.getParts());
        int index = indexOf(id);
        if (index >= 0) {
            models.set(index, info);
            resolvers.set(index, resolver);
        } else {
            models.add(info);
            resolvers.add(resolver);
        }
        // The first evaluation resolves every animation, so a bad one is reported here.
        animate(info, resolver);

        EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
        if (renderManager != null) {
            RendererHandle renderer = adapter.createRenderer(model, shadowSize);
            if (texture != null) {
                renderer.setModel(texture);
            }
            if (renderer instanceof EntityRenderer) {
                renderManager.getEntityRenderMap().put(adapter.getEntityClass(), (EntityRenderer) renderer);
            }
        }
        return info;
    }

    /** Each tick: every loaded model's animations set their parts' fields. */
    public static void update() {
        for (int i = 0; i < models.size(); ++i) {
            animate(models.get(i), resolvers.get(i));
        }
    }

    public static ModelInfo getModelInfo(String id) {
        int index = indexOf(id);
        return index < 0 ? null : models.get(index);
    }

    private static void animate(ModelInfo info, ContextResolver resolver) {
        for (ModelPartSpec spec : info.getParts()) {
            resolver.setThisRef(spec.getPart());
            resolver.setPartRef(spec.getPart());
            spec.getTransform().checkAll(resolver);
        }
    }

    private static int indexOf(String id) {
        for (int i = 0; i < models.size(); ++i) {
            if (models.get(i).getName().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
