/*
 * Builds and edits baked block models. buildModel makes a cube with one full-size quad per face
 * from a single sprite, and mergeModels concatenates the quads of two models. createTexturedModel
 * and createReplacedModel take a named baked model and swap one sprite for another on its quads,
 * while snapVector rounds components that are almost 0 or 1 to exact values.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.util.vector.Vector3f;

public class ModelFactory
{
    public static IBakedModelWrapper buildModel(TextureAtlasSprite sprite, int indexTexture)
    {
        // Stays empty, because every quad of the cube belongs to a face and none goes in the
        // general list.
        List quads = new ArrayList();
        EnumFacing[] arrayFacing = EnumFacing.VALUES;
        Map mapFacingQuads = new HashMap();

        for (int it = 0; it < arrayFacing.length; ++it)
        {
            EnumFacing f = arrayFacing[it];
            List faceQuads = new ArrayList();
            BakedQuad baseQuad = createFace(f, sprite, indexTexture);
            faceQuads.add(baseQuad);
            mapFacingQuads.put(f, faceQuads);
        }

        ItemOverrideList itemOverrideList = new ItemOverrideList(new ArrayList());
        // Ambient occlusion and gui3d are both on, and the item overrides list is empty.
        SimpleBakedModel sbm = new SimpleBakedModel(quads, mapFacingQuads, true, true, sprite, ItemCameraTransforms.DEFAULT, itemOverrideList);
        return sbm;
    }

    public static IBakedModelWrapper mergeModels(IBakedModelWrapper modelBase, IBakedModelWrapper modelSec)
    {
        List list0 = new ArrayList();
        // Quads with a null facing are the general, face-independent ones; in every list the base
        // model's quads come before the secondary model's.
        list0.addAll(modelBase.getQuads((BlockState)null, (EnumFacing)null, 0L));
        list0.addAll(modelSec.getQuads((BlockState)null, (EnumFacing)null, 0L));
        EnumFacing[] arrayFacing = EnumFacing.VALUES;
        Map mapFaceQuads = new HashMap();

        for (int i = 0; i < arrayFacing.length; ++i)
        {
            EnumFacing f = arrayFacing[i];
            List faceQuads = new ArrayList();
            faceQuads.addAll(modelBase.getQuads((BlockState)null, f, 0L));
            faceQuads.addAll(modelSec.getQuads((BlockState)null, f, 0L));
            mapFaceQuads.put(f, faceQuads);
        }

        // All properties other than quads come from the base model; modelSec contributes only
        // quads.
        boolean ambientOcclusion = modelBase.isAmbientOcclusion();
        boolean gui3d = modelBase.isGui3d();
        TextureAtlasSprite particleTexture = modelBase.getParticleTexture();
        ItemCameraTransforms itemCameraTransforms = modelBase.getItemCameraTransforms();
        ItemOverrideList itemOverrideList = modelBase.getItemOverrides();
        SimpleBakedModel bakedModelNew = new SimpleBakedModel(list0, mapFaceQuads, ambientOcclusion, gui3d, particleTexture, itemCameraTransforms, itemOverrideList);
        return bakedModelNew;
    }

    public static BakedQuad createFace(EnumFacing face, TextureAtlasSprite sprite, int indexTexture)
    {
        // Spans the full 0 to 16 unit cube, with UVs covering the whole 16 by 16 sprite.
        Vector3f from = new Vector3f(0.0F, 0.0F, 0.0F);
        Vector3f to = new Vector3f(16.0F, 16.0F, 16.0F);
        BlockFaceUV blockFaceUV = new BlockFaceUV(new float[] {0.0F, 0.0F, 16.0F, 16.0F}, 0);
        // The texture reference is "#" followed by the face name, for example "#north".
        BlockPartFace blockPartFace = new BlockPartFace(face, indexTexture, "#" + face.getName(), blockFaceUV);
        ModelRotation modelRotation = ModelRotation.X0_Y0;
        FaceUtil faceUtil = new FaceUtil();
        // No model rotation and no extra transformation are applied.
        BakedQuad bakedQuad = faceUtil.makeBakedQuad(from, to, blockPartFace, sprite, face, modelRotation, (ITransformation)null, false, true);
        return bakedQuad;
    }

    public static IBakedModelWrapper createTexturedModel(String baseModel, String baseTexture, String replaceTexture)
    {
        // Both sprite names are looked up in the block texture map; if either lookup gives null,
        // createReplacedModel returns null.
        Minecraft2 mc = GlCapabilities.getMinecraft();
        TextureMap tm = mc.getTextureMapBlocks();
        TextureAtlasSprite spriteBase = tm.getAtlasSprite(baseTexture);
        TextureAtlasSprite spriteReplace = tm.getAtlasSprite(replaceTexture);
        return createReplacedModel(baseModel, spriteBase, spriteReplace);
    }

    public static IBakedModelWrapper createReplacedModel(String baseModel, TextureAtlasSprite spriteBase, TextureAtlasSprite spriteReplace)
    {
        // Null is returned when either sprite, the model bakery or the named model is unavailable;
        // a model equal to the bakery's missing model counts as unavailable.
        if (spriteBase != null && spriteReplace != null)
        {
            ModelBakery mb = GlCapabilities.getModelBakery();

            if (mb == null)
            {
                return null;
            }
            else
            {
            	// Looks up the "normal" variant of the named model.
            	IBakedModel modelVan = new IBakedModel(baseModel, "normal");
                IBakedModelWrapper model = mb.getModel(modelVan);

                if (model != null && model != mb.getMissingModel())
                {
                    IBakedModelWrapper modelCustom = ModelCopier.copy(model);
                    EnumFacing[] enumFaces = EnumFacing.VALUES;

                    for (int i = 0; i < enumFaces.length; ++i)
                    {
                        EnumFacing face = enumFaces[i];
                        List quads = modelCustom.getQuads((BlockState)null, face, 0L);
                        // The six facing lists and the general list are all rewritten, so every
                        // quad of the model is checked.
                        replaceFaceTexture(quads, spriteBase, spriteReplace);
                    }

                    List quads1 = modelCustom.getQuads((BlockState)null, (EnumFacing)null, 0L);
                    replaceFaceTexture(quads1, spriteBase, spriteReplace);
                    return modelCustom;
                }
                else
                {
                    return null;
                }
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Rewrites the list in place and keeps its order: quads whose sprite is the same object as
     * spriteBase become a SpriteRemappedQuad using spriteReplace, and all others are kept as they
     * are.
     */
    private static void replaceFaceTexture(List<BakedQuad> quads, TextureAtlasSprite spriteBase, TextureAtlasSprite spriteReplace)
    {
        List quadsNew = new ArrayList();

        for (BakedQuad quad : quads)
        {
            if (quad.getSprite() != spriteBase)
            {
                quadsNew.add(quad);
                continue;
            }

            BakedQuad quadNew = new SpriteRemappedQuad(quad, spriteReplace);
            quadsNew.add(quadNew);
        }

        // The list passed in must be mutable, since it is cleared and refilled.
        quads.clear();
        quads.addAll(quadsNew);
    }

    public static void snapVector(Vector3f v)
    {
        v.setX(snapComponent(v.getX()));
        v.setY(snapComponent(v.getY()));
        v.setZ(snapComponent(v.getZ()));
    }

    private static float snapComponent(float x)
    {
        // Values within 1e-6 of 0 or 1 become exactly 0 or 1; for example, 0.9999995 becomes 1.0,
        // while 0.5 is unchanged.
        return x > -1.0E-6F && x < 1.0E-6F?0.0F:(x > 0.999999F && x < 1.000001F?1.0F:x);
    }
}
