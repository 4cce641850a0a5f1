/*
 * Wraps a command source so a command can run with a substituted entity, position, lowered
 * permission level or muted output, while everything else defers to the wrapped source. Each
 * override field is null when unset, and getters check that field first, then the entity, then the
 * delegate. The with methods never mutate; each returns either this or a fresh copy. The wrap
 * method reuses an existing wrapper rather than nesting a new one.
 */
package app.render;

import java.util.Objects;

import javax.annotation.Nullable;

public class WrappedCommandSender implements CommandSource {
   private final CommandSource delegate;
   @Nullable
   private final Vec3d location;
   @Nullable
   private final BlockPos locationData;
   @Nullable
   private final Integer permissionLevel;
   @Nullable
   private final Entity entity;
   @Nullable
   private final Boolean outputEnabled;
   
   public WrappedCommandSender(CommandSource delegate, @Nullable Vec3d location, @Nullable BlockPos locationData, @Nullable Integer permissionLevel, @Nullable Entity entity, @Nullable Boolean outputEnabled) {
      this.delegate = delegate;
      this.location = location;
      this.locationData = locationData;
      this.permissionLevel = permissionLevel;
      this.entity = entity;
      this.outputEnabled = outputEnabled;
   }
   
   public static WrappedCommandSender wrap(CommandSource sender) {
      return sender instanceof WrappedCommandSender ? (WrappedCommandSender)sender : new WrappedCommandSender(sender, (Vec3d)null, (BlockPos)null, (Integer)null, (Entity)null, (Boolean)null);
   }
   
   public WrappedCommandSender withEntity(Entity newEntity, Vec3d newLocation) {
      // A new wrapper is built only when the entity reference differs or the location is not
      // equal. The block position is recomputed from the new location so both position fields stay
      // in step.
      return entity != newEntity || !Objects.equals(location, newLocation)?new WrappedCommandSender(delegate, newLocation, new BlockPos(newLocation), permissionLevel, newEntity, outputEnabled):this;
   }
   
   // The permission level can only be lowered, never raised.
   public WrappedCommandSender withPermissionLevel(int i) {
      // With a current level of 2, asking for 4 returns this unchanged, while asking for 1 builds
      // a copy at level 1. An unset level accepts any requested value.
      return permissionLevel != null && permissionLevel.intValue() <= i?this:new WrappedCommandSender(delegate, location, locationData, Integer.valueOf(i), entity, outputEnabled);
   }
   
   // Once output is disabled it stays disabled.
   public WrappedCommandSender withOutputEnabled(boolean flag) {
      // Unset output takes the flag as given. An enabled wrapper asked for false builds a muted
      // copy, and a muted wrapper returns itself for either flag.
      return outputEnabled != null && (!outputEnabled.booleanValue() || flag)?this:new WrappedCommandSender(delegate, location, locationData, permissionLevel, entity, Boolean.valueOf(flag));
   }
   
   public WrappedCommandSender withResolvedLocation() {
      // Copies the position currently reported by the entity or delegate into the fields, so later
      // movement of that source no longer changes where the command acts.
      return location != null?this:new WrappedCommandSender(delegate, this.getPositionVec(), this.getPosition(), permissionLevel, entity, outputEnabled);
   }
   
   @Override
   public String getName() {
      return entity != null?entity.getName():delegate.getName();
   }
   
   @Override
   public TextComponent getDisplayName() {
      return entity != null?entity.getDisplayName():delegate.getDisplayName();
   }
   
   @Override
   public void sendMessage(TextComponent message) {
      // Messages are dropped only when output was explicitly set to false; an unset flag lets them
      // through.
      if(outputEnabled == null || outputEnabled.booleanValue()) {
         delegate.sendMessage(message);
      }
   
   }
   
   @Override
   public boolean canUseCommand(int level, String commandName) {
      // Both this wrapper's cap and the delegate must allow the level. With a cap of 2, a level-3
      // request fails without consulting the delegate.
      return (permissionLevel == null || permissionLevel.intValue() >= level) && delegate.canUseCommand(level, commandName);
   }
   
   @Override
   public BlockPos getPosition() {
      if(locationData != null) {
         return locationData;
      } else {
         return entity != null?entity.getPosition():delegate.getPosition();
      }
   }
   
   @Override
   public Vec3d getPositionVec() {
      if(location != null) {
         return location;
      } else {
         return entity != null?entity.getPositionVec():delegate.getPositionVec();
      }
   }
   
   @Override
   public World getEntityWorld() {
      return entity != null?entity.getEntityWorld():delegate.getEntityWorld();
   }
   
   @Override
   @Nullable
   public Entity getEntity() {
      return entity != null?entity.getEntity():delegate.getEntity();
   }
   
   @Override
   public boolean sendCommandFeedback() {
      return outputEnabled != null?outputEnabled.booleanValue():delegate.sendCommandFeedback();
   }
   
   @Override
   public void setStat(Scoreboard2.ScoreCriteria statType, int i) {
      // Stats go to the substituted entity when one is set; otherwise they go to the delegate.
      if(entity != null) {
         entity.setStat(statType, i);
      } else {
         delegate.setStat(statType, i);
      }
   
   }
   
   @Override
   @Nullable
   public MinecraftServer getServer() {
      return delegate.getServer();
   }
}
