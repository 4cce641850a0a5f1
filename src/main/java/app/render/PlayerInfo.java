/*
 * Holds one player's profile along with changeable list data: game mode, latency, team, score,
 * experience and play times. It also resolves the skin, cape and elytra textures lazily. The first
 * texture getter to be called runs loadTextures. That method asks the skin manager once to load
 * the profile's textures, and its callback fills skinTextures and skinModel. Until a skin has been
 * stored, the skin getters fall back to DefaultSkins values keyed by the profile id, and the cape
 * and elytra getters return null.
 */
package app.render;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import javax.annotation.Nullable;

public class PlayerInfo {
    private final GameProfile profile;
    /**
     * Written only by the loadTextures callback, with one entry per texture type that has loaded;
     * any type not yet loaded reads back as null.
     */
    Map<MinecraftProfileTexture.Type, ResourceLocation> skinTextures = Maps.newEnumMap(MinecraftProfileTexture.Type.class);
    private GameType gameType;
    private int latency;
    private boolean texturesLoaded;
    private String skinModel;
    private ScorePlayerTeam team;
    private int score;
    private int experience;
    private long lastPlayed;
    private long firstPlayed;
    private long lastSeen;

    /**
     * Game type, team and all counters stay null or zero until setters fill them.
     */
    public PlayerInfo(GameProfile gameProfile) {
        this.profile = gameProfile;
    }

    /**
     * Copies the profile, game type, latency and team from the packet entry; the skin model,
     * score, experience and time fields keep their null or zero defaults.
     */
    public PlayerInfo(SPacketPlayerListItem.AddPlayerData addPlayerData) {
        this.profile = addPlayerData.getProfile();
        this.gameType = addPlayerData.getGameType();
        this.latency = addPlayerData.getLatency();
        this.team = addPlayerData.getTeam();
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    protected void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public int getLatency() {
        return this.latency;
    }

    protected void setLatency(int latency) {
        this.latency = latency;
    }

    /**
     * Goes through getSkinTexture, so calling this also starts texture loading.
     */
    public boolean hasSkin() {
        return getSkinTexture() != null;
    }

    /**
     * Before a skin loads, skinModel is null and the model comes from DefaultSkins for the profile
     * id. After a load it holds the texture's model metadata or "default".
     */
    public String getSkinModel() {
        return this.skinModel == null ? DefaultSkins.getModelType(this.profile.getId()) : this.skinModel;
    }

    public ResourceLocation getSkinTexture() {
        loadTextures();

        return (ResourceLocation) MoreObjects.firstNonNull(skinTextures.get(MinecraftProfileTexture.Type.SKIN),
                DefaultSkins.getDefaultSkin(profile.getId()));
    }

    @Nullable
    public ResourceLocation getCapeTexture() {
        loadTextures();
        return skinTextures.get(MinecraftProfileTexture.Type.CAPE);
    }

    @Nullable
    public ResourceLocation getElytraTexture() {
        loadTextures();
        return skinTextures.get(MinecraftProfileTexture.Type.ELYTRA);
    }

    /**
     * Looks up the current world's scoreboard by profile name; the annotation allows null when no
     * entry matches.
     */
    @Nullable
    public PlayerEntry getPlayer() {
        return Minecraft2.getInstance().world.getScoreboard().findByName(getProfile().getName());
    }

    protected void loadTextures() {
        // The lock and the flag together let only the first caller send the load request, even
        // when getters run at the same time.
        synchronized (this) {
            if (!this.texturesLoaded) {
                // Set before the request, so a load that fails or never calls back is not retried
                // by later getters.
                this.texturesLoaded = true;
                Minecraft2.getInstance().getSkinManager().loadProfileTextures(this.profile,
                        (type, location, profileTexture) -> {
                            switch (type) {
                                case SKIN:
                                    skinTextures.put(MinecraftProfileTexture.Type.SKIN, location);
                                    skinModel = profileTexture.getMetadata("model");

                                    // Missing "model" metadata becomes "default", so skinModel is
                                    // non-null after any skin has loaded.
                                    if (skinModel == null) {
                                        skinModel = "default";
                                    }

                                    break;
                                case CAPE:
                                    skinTextures.put(MinecraftProfileTexture.Type.CAPE, location);
                                    break;
                                case ELYTRA:
                                    skinTextures.put(MinecraftProfileTexture.Type.ELYTRA, location);
                                default:
                                    break;
                            }
                        }, true);
            }
        }
    }

    public void setTeam(@Nullable ScorePlayerTeam team) {
        this.team = team;
    }

    @Nullable
    public ScorePlayerTeam getTeam() {
        return this.team;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }


    public int getExperience() {
        return this.experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public long getLastPlayed() {
        return this.lastPlayed;
    }

    public void setLastPlayed(long time) {
        this.lastPlayed = time;
    }

    public long getFirstPlayed() {
        return this.firstPlayed;
    }

    public void setFirstPlayed(long time) {
        this.firstPlayed = time;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }
}
