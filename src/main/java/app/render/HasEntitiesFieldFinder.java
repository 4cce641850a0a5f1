/*
 * Reads a chunk's has-entities flag through reflection. The field is located once, on the first
 * call, by toggling the flag on that chunk and watching which boolean field follows it. The
 * resulting accessor is stored statically and reused for every later chunk, and a chunk is
 * reported as having entities whenever the accessor is invalid or reads null.
 */
package app.render;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HasEntitiesFieldFinder
{
    private static FieldAccessor hasEntitiesAccessor = null;

    public static boolean chunkHasEntities(LevelChunk chunk)
    {
        // The lookup runs only once, and the first chunk passed in is the one probed.
        if (hasEntitiesAccessor == null)
        {
            hasEntitiesAccessor = findHasEntitiesAccessor(chunk);
        }

        if (!hasEntitiesAccessor.isValid())
        {
            // Without a usable field, every chunk is treated as possibly holding entities.
            return true;
        }
        else
        {
            Boolean hasEntities = (Boolean)RenderDispatch.dispatchGet(chunk, hasEntitiesAccessor);
            return hasEntities == null ? true : hasEntities.booleanValue();
        }
    }

    // Finds the only boolean field that follows setHasEntities(false/true), restoring the changed values
    private static FieldAccessor findHasEntitiesAccessor(LevelChunk chunk)
    {
        try
        {
            List fields = new ArrayList();
            List defaultValues = new ArrayList();
            Field[] declaredFields = LevelChunk.class.getDeclaredFields();

            for (int i = 0; i < declaredFields.length; ++i)
            {
                Field field = declaredFields[i];

                if (field.getType() == Boolean.TYPE)
                {
                    field.setAccessible(true);
                    fields.add(field);
                    // The original values are saved so the probe can put the matching fields back
                    // afterwards.
                    defaultValues.add(field.get(chunk));
                }
            }

            chunk.setHasEntities(false);
            List valuesFalse = new ArrayList();
            Iterator itFalse = fields.iterator();

            while (itFalse.hasNext())
            {
                Field field = (Field)itFalse.next();
                valuesFalse.add(field.get(chunk));
            }

            chunk.setHasEntities(true);
            List valuesTrue = new ArrayList();
            Iterator itTrue = fields.iterator();

            while (itTrue.hasNext())
            {
                Field field = (Field)itTrue.next();
                valuesTrue.add(field.get(chunk));
            }

            List changedFields = new ArrayList();

            for (int i = 0; i < fields.size(); ++i)
            {
                Field field = (Field)fields.get(i);
                Boolean valueFalse = (Boolean)valuesFalse.get(i);
                Boolean valueTrue = (Boolean)valuesTrue.get(i);

                // A field qualifies only if it reads false after setHasEntities(false) and true
                // after setHasEntities(true).
                if (!valueFalse.booleanValue() && valueTrue.booleanValue())
                {
                    changedFields.add(field);
                    field.set(chunk, (Boolean)defaultValues.get(i));
                }
            }

            // Zero or several matching fields are ambiguous and fall through to the lookup by
            // name.
            if (changedFields.size() == 1)
            {
                Field field = (Field)changedFields.get(0);
                FieldAccessor accessor = new FieldAccessor(field);
                return accessor;
            }
        }
        catch (Exception e)
        {
            GlCapabilities.logError(e.getClass().getName() + " " + e.getMessage());
        }

        GlCapabilities.logError("Error finding Chunk.hasEntities");
        // The fallback locates the field by the name hasEntities; its isValid result decides
        // whether chunkHasEntities reads the field or returns true.
        return new FieldAccessor(new FieldLocator(LevelChunk.class), "hasEntities");
    }


}
