/*
 * Stores four lines of sign text and runs their click commands. Lines are saved as JSON under
 * Text1 to Text4, along with chatStyle's own data. On load, each line is resolved through a
 * command source at the sign's centre that allows every command; if resolving throws
 * CommandException, the parsed line is kept as it is. runClickCommands runs each line's
 * RUN_COMMAND click event as the clicking player with permission level at most 2. Command stats
 * from those runs go into chatStyle, but only on the server.
 */
package app.render;

import javax.annotation.Nullable;

public class SignBlockEntity extends TileEntity {
    public final TextComponent[] signTexts = new TextComponent[]{new ChatMessage2(""), new ChatMessage2(""), new ChatMessage2(""), new ChatMessage2("")};
    public int lineIndex = -1;
    private boolean editable = true;
    private AbstractPlayerEntity editingPlayer;
    final Scoreboard2 chatStyle = new Scoreboard2();

    @Override
    public CompoundTag writeToNBT(CompoundTag compound) {
        super.writeToNBT(compound);

        for(int i = 0; i < 4; ++i) {
            String s = TextComponent.TextComponentAdapter.toJson(this.signTexts[i]);
            compound.putString("Text" + (i + 1), s);
        }

        this.chatStyle.writeToNbt(compound);
        return compound;
    }

    @Override
    protected void setWorldCreate(World world) {
        this.setWorld(world);
    }

    @Override
    public void readFromNBT(CompoundTag compound) {
        // Any sign loaded from a tag becomes non-editable; the flag is set before the superclass
        // reads.
        this.editable = false;
        super.readFromNBT(compound);
        // This source passes every permission check and reports the sign's world and the block
        // centre as its position.
        CommandSource icommandsender = new CommandSource() {
            @Override
            public String getName() {
                return "Sign";
            }

            @Override
            public boolean canUseCommand(int permLevel, String commandName) {
                return true;
            }

            @Override
            public BlockPos getPosition() {
                return SignBlockEntity.this.pos;
            }

            @Override
            public Vec3d getPositionVec() {
                return new Vec3d(SignBlockEntity.this.pos.getX() + 0.5D, SignBlockEntity.this.pos.getY() + 0.5D, SignBlockEntity.this.pos.getZ() + 0.5D);
            }

            @Override
            public World getEntityWorld() {
                return SignBlockEntity.this.world;
            }

            @Override
            public MinecraftServer getServer() {
                return SignBlockEntity.this.world.getServer();
            }
        };

        for(int i = 0; i < 4; ++i) {
            TextComponent itextcomponent = TextComponent.TextComponentAdapter.fromJson(compound.getString("Text" + (i + 1)));

            try {
                this.signTexts[i] = TextComponentUtils.processComponent(icommandsender, itextcomponent, null);
            } catch (CommandException commandexception) {
                // A line that fails to resolve keeps its raw parsed form.
                this.signTexts[i] = itextcomponent;
            }
        }

        this.chatStyle.readFromNbt(compound);
    }

    @Override
    @Nullable
    public BlockActionPacket getUpdatePacket() {
        return new BlockActionPacket(this.pos, 9, this.getUpdateTag());
    }

    @Override
    public CompoundTag getUpdateTag() {
        return this.writeToNBT(new CompoundTag());
    }

    @Override
    public boolean shouldRefresh() {
        return true;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean isEditableIn) {
        // Turning editing off also drops the editing player.
        this.editable = isEditableIn;
        if (!isEditableIn) {
            this.editingPlayer = null;
        }

    }

    public void setPlayer(AbstractPlayerEntity playerIn) {
        this.editingPlayer = playerIn;
    }

    public AbstractPlayerEntity getPlayer() {
        return this.editingPlayer;
    }

    /**
     * Checks each line's click event in order and runs every RUN_COMMAND value, so one click can
     * run up to four commands; lines without a style or click event are skipped, and the result is
     * always true.
     */
    public boolean runClickCommands(final AbstractPlayerEntity playerIn) {
        CommandSource icommandsender = new CommandSource() {
            @Override
            public String getName() {
                return playerIn.getName();
            }

            @Override
            public TextComponent getDisplayName() {
                return playerIn.getDisplayName();
            }

            // Command output sent to this source is discarded.
            @Override
            public void sendMessage(TextComponent component) {
            }

            @Override
            public boolean canUseCommand(int permLevel, String commandName) {
                // Allows only permission levels up to 2.
                return permLevel <= 2;
            }

            @Override
            public BlockPos getPosition() {
                return SignBlockEntity.this.pos;
            }

            @Override
            public Vec3d getPositionVec() {
                return new Vec3d(SignBlockEntity.this.pos.getX() + 0.5D, SignBlockEntity.this.pos.getY() + 0.5D, SignBlockEntity.this.pos.getZ() + 0.5D);
            }

            @Override
            public World getEntityWorld() {
                return playerIn.getEntityWorld();
            }

            @Override
            public Entity getEntity() {
                return playerIn;
            }

            @Override
            public boolean sendCommandFeedback() {
                return false;
            }

            @Override
            public void setStat(Scoreboard2.ScoreCriteria type, int amount) {
                // Stats are recorded only when a world is present and it is not the client side.
                if (SignBlockEntity.this.world != null && !SignBlockEntity.this.world.isRemote) {
                    SignBlockEntity.this.chatStyle.setCommandStat(SignBlockEntity.this.world.getServer(), this, type, amount);
                }

            }

            @Override
            public MinecraftServer getServer() {
                return playerIn.getServer();
            }
        };
        TextComponent[] texts = this.signTexts;
        int count = texts.length;

        for(int index = 0; index < count; ++index) {
            TextComponent itextcomponent = texts[index];
            TextStyle style = itextcomponent == null ? null : itextcomponent.getStyle();
            if (style != null && style.getClickEvent() != null) {
                ClickEvent clickEvent = style.getClickEvent();
                if (clickEvent.getAction() == ClickEvent.Action.RUN_COMMAND) {
                    playerIn.getServer().getCommandManager().execute(icommandsender, clickEvent.getValue());
                }
            }
        }

        return true;
    }

    public Scoreboard2 getChatStyle() {
        return this.chatStyle;
    }
}
