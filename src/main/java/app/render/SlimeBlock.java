/*
 * Makes a translucent, bouncy block. Entities that are not sneaking take no normal fall damage,
 * rebound upward on landing and are slowed while walking on it, while sneaking keeps the base
 * block's behaviour.
 */
package app.render;

public class SlimeBlock extends TransparentBlock
{
    public SlimeBlock()
    {
        super(Block2.CLAY_BLOCK, false, MapColor.GRASS);
        this.setCreativeTab(CreativeTabs.TAB_1);
        this.slipperiness = 0.8F;
    }

    public BlockRenderLayer getRenderLayer()
    {
        return BlockRenderLayer.TRANSLUCENT;
    }

    public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDistance)
    {
        if (entity.isSneaking())
        {
            super.onFallenUpon(world, pos, entity, fallDistance);
        }
        else
        {
            // Passes a damage multiplier of 0 instead of taking the normal fall handling.
            entity.fall(fallDistance, 0.0F);
        }
    }

    public void onLanded(World world, Entity entity)
    {
        if (entity.isSneaking())
        {
            super.onLanded(world, entity);
        }
        else if (entity.motionY < 0.0D)
        {
            // Turns downward speed into upward speed, and non-living entities keep only 80%: -0.5
            // becomes 0.5 for a LivingEntity but 0.4 otherwise.
            entity.motionY = -entity.motionY;

            if (!(entity instanceof LivingEntity))
            {
                entity.motionY *= 0.8D;
            }
        }
    }

    public void onEntityWalk(World world, BlockPos pos, Entity entity)
    {
        if (Math.abs(entity.motionY) < 0.1D && !entity.isSneaking())
        {
            // The factor runs from 0.4 at rest to just under 0.42 near a vertical speed of 0.1;
            // for example, a speed of 0.05 gives 0.41.
            double slowFactor = 0.4D + Math.abs(entity.motionY) * 0.2D;
            entity.motionX *= slowFactor;
            entity.motionZ *= slowFactor;
        }

        super.onEntityWalk(world, pos, entity);
    }
}
