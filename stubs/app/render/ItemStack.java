// Stand-in for the game's ItemStack, an item with count, damage and NBT (host class missing from the first commit).
package app.render;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private int itemDamage;
    public CompoundTag tagCompound;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.itemDamage = Math.max(0, damage);
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int count) {
        this(block, count, 0);
    }

    public ItemStack(Block block, int count, int damage) {
        this(Item.getItemFromBlock(block), count, damage);
    }

    public ItemStack(CompoundTag compound) {
        String id = compound.getString("id");
        this.item = id.isEmpty() ? null : Item.REGISTRY.get(new ResourceLocation(id));
        this.count = compound.getByte("Count");
        this.itemDamage = Math.max(0, compound.getShort("Damage"));
        if (compound.hasKey("tag", 10)) {
            this.tagCompound = compound.getCompoundTag("tag");
        }
    }

    public CompoundTag writeToNBT(CompoundTag compound) {
        compound.putString("id", this.item == null ? "minecraft:air" : String.valueOf(Item.REGISTRY.getName(this.item)));
        compound.setByte("Count", (byte) this.count);
        compound.setShort("Damage", (short) this.itemDamage);
        if (this.tagCompound != null) {
            compound.setTag("tag", this.tagCompound);
        }
        return compound;
    }

    public boolean isEmpty() {
        return this == EMPTY || this.item == null || this.item == Items.AIR || this.count <= 0;
    }

    public Item getItem() {
        return this.isEmpty() ? Items.AIR : this.item;
    }

    public boolean hasItem() {
        return !this.isEmpty();
    }

    public boolean hasItem(Item item) {
        return this.getItem() == item;
    }

    /** Not empty. */
    public boolean TO() {
        return !this.isEmpty();
    }

    public int getCount() {
        return this.isEmpty() ? 0 : this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        this.setCount(this.count + amount);
    }

    public void shrink(int amount) {
        this.grow(-amount);
    }

    public ItemStack splitStack(int amount) {
        int taken = Math.min(amount, this.count);
        ItemStack split = this.copy();
        split.setCount(taken);
        this.shrink(taken);
        return split;
    }

    public ItemStack copy() {
        if (this.isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(this.item, this.count, this.itemDamage);
        if (this.tagCompound != null) {
            copy.tagCompound = this.tagCompound.copy();
        }
        return copy;
    }

    public int getMaxStackSize() {
        return this.getItem().getItemStackLimit();
    }

    public boolean isStackable() {
        return this.getMaxStackSize() > 1 && (!this.isDamageable() || !this.isItemDamaged());
    }

    public int getMaxDamage() {
        return this.getItem().getMaxDamage();
    }

    public boolean isDamageable() {
        return !this.isEmpty() && this.item.isDamageable() && (this.tagCompound == null || !this.tagCompound.getBoolean("Unbreakable"));
    }

    public boolean isItemDamaged() {
        return this.isDamageable() && this.itemDamage > 0;
    }

    public int getItemDamage() {
        return this.itemDamage;
    }

    public int getMetadata() {
        return this.itemDamage;
    }

    public void setItemDamage(int damage) {
        this.itemDamage = Math.max(0, damage);
    }

    /** Adds damage; the stack breaks (shrinks by one) once the damage passes the maximum. */
    public void damageItem(int amount, LivingEntity entity) {
        if (!this.isDamageable() || amount <= 0) {
            return;
        }
        if (entity instanceof AbstractPlayerEntity && ((AbstractPlayerEntity) entity).isCreative()) {
            return;
        }
        this.setItemDamage(this.itemDamage + amount);
        if (this.itemDamage > this.getMaxDamage()) {
            this.shrink(1);
            this.itemDamage = 0;
        }
    }

    public boolean hasTagCompound() {
        return !this.isEmpty() && this.tagCompound != null;
    }

    public CompoundTag getTagCompound() {
        return this.tagCompound;
    }

    public void setTagCompound(CompoundTag compound) {
        this.tagCompound = compound;
    }

    public CompoundTag getOrCreateTagCompound() {
        if (this.tagCompound == null) {
            this.tagCompound = new CompoundTag();
        }
        return this.tagCompound;
    }

    public CompoundTag getSubCompound(String key) {
        return this.tagCompound != null && this.tagCompound.hasKey(key, 10) ? this.tagCompound.getCompoundTag(key) : null;
    }

    public void setTagInfo(String key, Tag value) {
        this.getOrCreateTagCompound().setTag(key, value);
    }

    public String getDisplayName() {
        CompoundTag display = this.getSubCompound("display");
        if (display != null && display.hasKey("Name", 8)) {
            return display.getString("Name");
        }
        return this.getItem().getName(this);
    }

    public boolean hasDisplayName() {
        CompoundTag display = this.getSubCompound("display");
        return display != null && display.hasKey("Name", 8);
    }

    /** The stack's enchantments: a list of {id, lvl} compounds under "ench". */
    public NBTTagList getEnchantmentTagList() {
        return this.tagCompound != null ? this.tagCompound.getTagList("ench", 10) : new NBTTagList();
    }

    public boolean isItemEnchanted() {
        return this.tagCompound != null && this.tagCompound.hasKey("ench", 9) && !this.getEnchantmentTagList().isEmpty();
    }

    public void addEnchantment(EnchantmentHelper enchantment, int level) {
        CompoundTag tag = this.getOrCreateTagCompound();
        if (!tag.hasKey("ench", 9)) {
            tag.setTag("ench", new NBTTagList());
        }
        CompoundTag entry = new CompoundTag();
        entry.setShort("id", (short) EnchantmentHelper.getId(enchantment));
        entry.setShort("lvl", (short) level);
        tag.getTagList("ench", 10).add(entry);
    }

    public boolean isEnchantable() {
        return this.getItem().isEnchantable(this) && !this.isItemEnchanted();
    }

    public boolean hasEffect() {
        return this.getItem().hasEffect(this);
    }

    public EnumRarity getRarity() {
        return this.getItem().getRarity(this);
    }

    public UseAction getUseAction() {
        return this.getItem().getUseAction(this);
    }

    public int getMaxItemUseDuration() {
        return this.isEmpty() ? 0 : this.getItem().getMaxItemUseDuration(this);
    }

    public ItemStack onItemUseFinish(World world, LivingEntity entity) {
        return this.getItem().onItemUseFinish(this, world, entity);
    }

    public float getDestroySpeed(BlockState state) {
        return this.getItem().getDestroySpeed(this, state);
    }

    /** Kept back from the client's automatic use: an enchanted stack (a totem or food worth more than a plain one). */
    public boolean isReserved() {
        return this.isItemEnchanted();
    }

    /** The price of an auction offer, as the server keeps it in the stack's tag; 0 for none. */
    public long getTimestamp() {
        return this.tagCompound != null ? this.tagCompound.getLong("Price") : 0L;
    }

    public boolean canPlaceOn(Block block) {
        return false;
    }

    public boolean canEditBlocks() {
        return false;
    }

    public void hitEntity(LivingEntity target, AbstractPlayerEntity attacker) {
    }

    /**
     * The attribute modifiers the stack gives in that slot: those of its tag's AttributeModifiers
     * list where it has one (a server's own item), else the item's own: a sword in the main hand
     * adds its attack damage and slows the attack to 1.6 a second.
     */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (this.tagCompound != null && this.tagCompound.hasKey("AttributeModifiers", 9)) {
            NBTTagList list = this.tagCompound.getTagList("AttributeModifiers", 10);
            for (int i = 0; i < list.tagCount(); ++i) {
                CompoundTag tag = list.getCompoundTagAt(i);
                if (!tag.hasKey("Slot", 8) || tag.getString("Slot").equalsIgnoreCase(slot.name())) {
                    modifiers.put(tag.getString("AttributeName"), new AttributeModifier(tag.getString("Name"), tag.getDouble("Amount"), tag.getInteger("Operation")));
                }
            }
        } else if (slot == EquipmentSlot.MAINHAND && this.getItem() instanceof SwordItem) {
            modifiers.put(Attributes.ATTACK_DAMAGE.getName(), new AttributeModifier("Weapon modifier", ((SwordItem) this.getItem()).getAttackDamage(), 0));
            modifiers.put(Attributes.ATTACK_SPEED.getName(), new AttributeModifier("Weapon modifier", -2.4D, 0));
        }
        return modifiers;
    }

    /** A stack harvests a block when it digs it faster than a bare hand. */
    public boolean canHarvestBlock(BlockState state) {
        return this.getDestroySpeed(state) > 1.0F;
    }

    public boolean isSolidShape() {
        return false;
    }

    public Pair<ItemStack> useItemRightClick(World world, AbstractPlayerEntity player, Hand2 hand) {
        return this.getItem().onItemRightClick(world, player, hand);
    }

    public ActionResult onItemUse(AbstractPlayerEntity player, World world, BlockPos pos, Hand2 hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return this.getItem().onItemUse(player, world, pos, hand, facing, hitX, hitY, hitZ);
    }

    public boolean interactWithEntity(AbstractPlayerEntity player, LivingEntity target, Hand2 hand) {
        return this.getItem().interactWithEntity(this, player, target, hand);
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) {
            return true;
        }
        return !a.isEmpty() && !b.isEmpty() && a.count == b.count && a.isItemEqual(b) && areItemStackTagsEqual(a, b);
    }

    public static boolean areItemStackTagsEqual(ItemStack a, ItemStack b) {
        return a.tagCompound == null ? b.tagCompound == null : a.tagCompound.equals(b.tagCompound);
    }

    public static boolean areItemsEqualIgnoreDurability(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return !a.isEmpty() && !b.isEmpty() && a.item == b.item && (a.isDamageable() || a.itemDamage == b.itemDamage);
    }

    public boolean isItemEqual(ItemStack other) {
        return !other.isEmpty() && this.item == other.item && this.itemDamage == other.itemDamage;
    }

    @Override
    public String toString() {
        return this.count + "x" + this.getItem().getDescriptionId() + "@" + this.itemDamage;
    }
}
