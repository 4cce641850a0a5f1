/*
 * Caches a four-float shader uniform and uploads it through the ARB call only when the location is
 * valid and at least one component changed.
 */
package app.render;

import org.lwjgl.opengl.ARBShaderObjects;

public class Vec4Uniform extends ShaderUniform
{
    private final float[] values;

    public Vec4Uniform(String name)
    {
        super(name);
        this.values = new float[4];
    }

    @Override
    protected void reset()
    {
        // After a reset the cache is all zeros, so set(0, 0, 0, 0) does not upload until some
        // other value has been sent.
        this.values[0] = 0.0F;
        this.values[1] = 0.0F;
        this.values[2] = 0.0F;
        this.values[3] = 0.0F;
    }

    public void set(float x, float y, float z, float w)
    {
        if (this.getLocation() >= 0)
        {
            if (this.values[0] != x || this.values[1] != y || this.values[2] != z || this.values[3] != w)
            {
                ARBShaderObjects.glUniform4fARB(this.getLocation(), x, y, z, w);
                Lang.checkGlError(this.getName());
                this.values[0] = x;
                this.values[1] = y;
                this.values[2] = z;
                this.values[3] = w;
            }
        }
    }

    /**
     * Returns the cached array itself, so writing to it changes what later set calls compare
     * against.
     */
    public float[] getValues()
    {
        return this.values;
    }
}
