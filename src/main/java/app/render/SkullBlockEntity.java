/*
 * Stores a head block's type, its 16-step rotation and, for type 3, an owner GameProfile. Owner
 * profiles are completed through a static profile cache and session service, set by
 * setProfileCache and setSessionService. Until both are set, profiles stay as given. Type 5 counts
 * animation ticks while the block is powered. Mirror and rotation changes apply only when the
 * block's FACING is UP.
 */
package app.render;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.properties.Property;

import javax.annotation.Nullable;

public class SkullBlockEntity extends TileEntity implements Tickable2 {
    private int skullType;
    private int rotation;
    private GameProfile profile;
    private int animationTicks;
    private boolean animating;
    private static PlayerProfileCache profileCache;
    private static MinecraftSessionService sessionService;

    public static void setProfileCache(PlayerProfileCache cache) {
        profileCache = cache;
    }

    public static void setSessionService(MinecraftSessionService sessionServiceIn) {
        sessionService = sessionServiceIn;
    }

    @Override
    public CompoundTag writeToNBT(CompoundTag compound) {
        super.writeToNBT(compound);
        // The cast keeps only the low eight bits; e.g. a type of 260 is saved as 4.
        compound.setByte("SkullType", (byte)(skullType & 255));
        compound.setByte("Rot", (byte)(rotation & 255));
        if (this.profile != null) {
            CompoundTag compoundTag = new CompoundTag();
            NBTUtil.writeGameProfile(compoundTag, this.profile);
            compound.setTag("Owner", compoundTag);
        }

        return compound;
    }

    @Override
    public void readFromNBT(CompoundTag compound) {
        super.readFromNBT(compound);
        this.skullType = compound.getByte("SkullType");
        this.rotation = compound.getByte("Rot");
        // Only type 3 loads a profile, preferring the "Owner" compound; otherwise a non-empty
        // "ExtraType" name becomes a profile with no id, which is then completed and marked dirty.
        if (this.skullType == 3) {
            if (compound.hasKey("Owner", 10)) {
                this.profile = NBTUtil.readGameProfile(compound.getCompoundTag("Owner"));
            } else if (compound.hasKey("ExtraType", 8)) {
                String s = compound.getString("ExtraType");
                if (!StringHelper.isNullOrEmpty(s)) {
                    this.profile = new GameProfile(null, s);
                    this.updateOwnerProfile();
                }
            }
        }

    }

    @Override
    public void tick() {
        // Ticks are counted only while powered, and the count is kept, not reset, when power
        // stops.
        if (this.skullType == 5) {
            if (this.world.isBlockPowered(this.pos)) {
                this.animating = true;
                ++this.animationTicks;
            } else {
                this.animating = false;
            }
        }

    }

    public float getAnimationProgress(float partialTicks) {
        // When not animating, the value stays at the last tick count with no partial tick added,
        // so rendering holds still.
        return this.animating ? this.animationTicks + partialTicks : this.animationTicks;
    }

    @Nullable
    public GameProfile getPlayerProfile() {
        return this.profile;
    }

    @Override
    @Nullable
    public BlockActionPacket getUpdatePacket() {
        return new BlockActionPacket(this.pos, 4, this.getUpdateTag());
    }

    @Override
    public CompoundTag getUpdateTag() {
        return this.writeToNBT(new CompoundTag());
    }

    public void setSkullType(int type) {
        this.skullType = type;
        // Changing the type drops any owner profile.
        this.profile = null;
    }

    public void setPlayerProfile(@Nullable GameProfile profile) {
        // Setting a profile forces type 3 and completes it at once.
        this.skullType = 3;
        this.profile = profile;
        this.updateOwnerProfile();
    }

    private void updateOwnerProfile() {
        this.profile = fillProfile(this.profile);
        this.markDirty();
    }

    /**
     * Returns the input unchanged when it is null or nameless, already complete with a "textures"
     * property, when the cache or service is unset, or when the cache has no entry for the name.
     * Otherwise it returns the cached profile, first asking the session service to fill its
     * properties if it has no "textures" property.
     */
    public static GameProfile fillProfile(GameProfile profile) {
        if (profile != null && !StringHelper.isNullOrEmpty(profile.getName())) {
            if (profile.isComplete() && profile.getProperties().containsKey("textures")) {
                return profile;
            } else if (profileCache != null && sessionService != null) {
                GameProfile gameprofile = profileCache.getProfileByName(profile.getName());
                if (gameprofile == null) {
                    return profile;
                } else {
                    Property property = (Property)Iterables.getFirst(gameprofile.getProperties().get("textures"), null);
                    if (property == null) {
                        gameprofile = sessionService.fillProfileProperties(gameprofile, true);
                    }

                    return gameprofile;
                }
            } else {
                return profile;
            }
        } else {
            return profile;
        }
    }

    public int getSkullType() {
        return this.skullType;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setRotation(int rotationIn) {
        this.rotation = rotationIn;
    }

    @Override
    public void withMirror(Mirror mirrorIn) {
        // Only heads with FACING UP use the 16-step rotation value, so mirroring leaves all others
        // unchanged.
        if (this.world != null && this.world.getBlockState(this.getPos()).getValue(SkullBlock.FACING) == EnumFacing.UP) {
            this.rotation = mirrorIn.mirrorRotation(this.rotation, 16);
        }

    }

    @Override
    public void withRotation(Rotation rotationIn) {
        // Same FACING UP condition as withMirror; other heads keep their rotation value.
        if (this.world != null && this.world.getBlockState(this.getPos()).getValue(SkullBlock.FACING) == EnumFacing.UP) {
            this.rotation = rotationIn.rotate(this.rotation, 16);
        }

    }
}
