/*
 * Keeps loaded structure templates in a map keyed by the resource id's path alone, and fills it
 * lazily from either a directory on disk or bundled class-path resources. get chooses the source
 * by whether a server is passed. With none it reads only the bundled resource; with one it reads
 * the file and falls back to the resource when the file is absent. Every load runs the tag through
 * the data fixer before building the template. save writes a cached template back as compressed
 * NBT under the directory, and any file path built from an id is first checked to resolve inside
 * that directory.
 */
package app.render;

import com.google.common.collect.Maps;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.io.IOUtils;

public class StructureCache
{
    /**
     * Keyed by id.getPath() only, so two ids that differ just in namespace share one entry.
     */
    private final Map<String, StructureTemplate> cache = Maps.newHashMap();
    /**
     * Base directory for both reading and writing; each id becomes "<path>.nbt" beneath it.
     */
    private final String directory;
    private final DataFixer dataFixer;

    public StructureCache(String dir, DataFixer dataFixer)
    {
        this.directory = dir; // local structure path
        this.dataFixer = dataFixer;
    }

    /**
     * Grabs a Template template out from the cache, if it cannot find it - returns a new one and adds it to the cache
     */
    public StructureTemplate getOrCreate(@Nullable MinecraftServer server, ResourceLocation id)
    {
        // Null here means neither source produced a template for this id.
        StructureTemplate template = get(server, id);

        if (template == null)
        {
            // The fresh template has size zero and no blocks; caching it makes later calls return
            // this same object instead of retrying the load.
            template = new StructureTemplate();
            cache.put(id.getPath(), template);
        }

        return template;
    }

    /**
     * Retrieves a Template template from the cache, or returns null if unable to retrieve one
     */
    @Nullable
    public StructureTemplate get(@Nullable MinecraftServer server, ResourceLocation id)
    {
        String s = id.getPath();

        // A cached entry is returned without touching disk, so a file changed after the first load
        // is not seen until remove drops the entry.
        if (cache.containsKey(s))
        {
            return cache.get(s);
        }
        else
        {
            // attempt to load template from the bundled resources
            if (server == null)
            {
                loadFromResource(id);
            }
            // attempt to load template from local save directory
            else
            {
                loadFromFile(id);
            }
            // The loaders report success only by putting into the map, so the map is checked again
            // here rather than using their boolean result.
            return cache.containsKey(s) ? cache.get(s) : null;
        }
    }

    /**
     * Loads a Template from a file in the main assets folder or a saved folder, returns whether it was successful
     */
    public boolean loadFromFile(ResourceLocation id)
    {
        String s = id.getPath();
        // For example, directory "structures" and path "village/house" give
        // structures/village/house.nbt.
        File file1 = new File(this.directory, s + ".nbt");

        try
        {
            // Both a path that resolves outside the directory, such as one starting with "../",
            // and a failure to canonicalise make the load return false.
            if (!isWithin(new File(this.directory, ""), file1))
            {
                return false;
            }
        }
        catch (IOException ioexception)
        {
            return false;
        }

        // Don't try to load the template if can't be reached locally
        if (!file1.exists())
        {
            // A missing file falls back to the bundled resource, so a call with a server can still
            // find built-in templates.
            return loadFromResource(id); // fall back to the bundled resource
        }
        else
        {
            FileInputStream fileinputstream = null;

            try
            {
                fileinputstream = new FileInputStream(file1);
                this.load(s, fileinputstream);
                return true;
            }
            catch (Throwable throwable)
            {
                // Any Throwable while opening, reading or fixing gives false; the cache is left as
                // it was because load puts into it only as its last step.
                return false;
            }
            finally
            {
                IOUtils.closeQuietly(fileinputstream);
            }
        }
    }

    private boolean loadFromResource(ResourceLocation id)
    {
        String namespace = id.getNamespace();
        String path = id.getPath();
        InputStream inputstream = null;

        try
        {
            // Looked up on the class path as /assets/<namespace>/structures/<path>.nbt.
            inputstream = MinecraftServer.class.getResourceAsStream("/assets/" + namespace + "/structures/" + path + ".nbt");
            this.load(path, inputstream);
            return true;
        }
        catch (Throwable throwable)
        {
            // Any failure, including no resource being found, yields false with the cache
            // untouched.
            return false;
        }
        finally
        {
            IOUtils.closeQuietly(inputstream);
        }
    }

    private void load(String name, InputStream stream) throws IOException
    {
        CompoundTag compoundtag = CompressedStreamTools.readCompressed(stream);

        // data version should exist, give it version 500
        if (!compoundtag.hasKey("DataVersion", 99))
        {
            compoundtag.setInteger("DataVersion", 500);
        }

        StructureTemplate template = new StructureTemplate();
        template.read(this.dataFixer.process(DataFixTypes.STRUCTURE, compoundtag));
        // Stored under the path alone, replacing any earlier entry with the same name.
        this.cache.put(name, template);
    }

    public boolean save(@Nullable MinecraftServer server, ResourceLocation id)
    {
        String s = id.getPath();

        // Nothing is written without a server or without a cached entry for this path.
        if (server == null || !cache.containsKey(s))
        {
            return false;
        }
        else
        {
            File file = new File(this.directory);

            // The directory chain is created when absent; an existing non-directory at that path
            // aborts the save.
            if (!file.exists())
            {
                if (!file.mkdirs()) // try create
                {
                    return false; // failed cancel saving
                }
            }
            else if (!file.isDirectory())
            {
                return false;
            }

            File file1 = new File(file, s + ".nbt");

            try
            {
                if (!isWithin(new File(file, ""), file1))
                {
                    return false;
                }
            }
            catch (IOException ioexception)
            {
                return false;
            }

            StructureTemplate template = this.cache.get(s);
            FileOutputStream fileoutputstream = null;

            try
            {
                // The template is serialised before the stream opens, so a failure there creates
                // or truncates no file.
                CompoundTag compoundtag = template.write(new CompoundTag());
                fileoutputstream = new FileOutputStream(file1);
                CompressedStreamTools.writeCompressed(compoundtag, fileoutputstream);
                return true;
            }
            catch (Throwable throwable)
            {
                return false;
            }
            finally
            {
                IOUtils.closeQuietly(fileoutputstream);
            }
        }
    }

    public void remove(ResourceLocation id)
    {
        // Dropping the entry makes the next get reload from its source.
        this.cache.remove(id.getPath());
    }

    /**
     * Canonical paths resolve ".." and links; the trailing separator stops a sibling such as
     * "structures2" from passing as inside "structures".
     */
    private static boolean isWithin(File base, File file) throws IOException
    {
        String basePath = base.getCanonicalPath();

        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }

        return file.getCanonicalPath().startsWith(basePath);
    }
}
