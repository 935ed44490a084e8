// Stand-in for Minecraft's Entity: position, motion, rotation, level, persistent data, synched data, capabilities.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final EntityType<?> type;
	private Level level;
	protected final SynchedEntityData f_19804_;
	public int f_19797_;
	public int f_19802_;
	public int invulnerableTime;
	private int invulSeen;
	private double x, y, z;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float yRot, xRot, yBodyRot, yHeadRot, maxUpStep;
	private UUID uuid = UUID.randomUUID();
	private CompoundTag persistentData;
	private RemovalReason removalReason;
	private boolean noGravity, shiftKeyDown, sprinting;
	private Component customName;
	private int remainingFireTicks, ticksFrozen, airSupply = 300;
	protected float width, height;
	private final CapabilityDispatcher caps;
	private boolean capsValid = true;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
		EntityDimensions d = type == null ? null : type.m_20680_();
		if (d != null) {
			width = d.f_20377_;
			height = d.f_20378_;
		}
		caps = CapabilityDispatcher.gather(Entity.class, this, null);
	}

	protected void m_8097_() {}

	public int m_19879_() { return id; }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public Level level() { return m_9236_(); }
	public void setLevel(Level level) { this.level = level; }
	public SynchedEntityData m_20088_() { return f_19804_; }
	public SynchedEntityData getEntityData() { return m_20088_(); }

	public CompoundTag getPersistentData() {
		if (persistentData == null) persistentData = new CompoundTag();
		return persistentData;
	}

	public UUID m_20148_() { return uuid; }
	public void m_20084_(UUID uuid) { this.uuid = uuid; }
	public String m_20149_() { return uuid.toString(); }
	public String getStringUUID() { return m_20149_(); }
	// isAlliedTo: the stand-in keeps no scoreboard teams, so no two entities share one.
	public boolean m_7307_(Entity other) { return false; }

	public Component m_7755_() {
		if (customName != null) return customName;
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
		return Component.m_237115_("entity." + String.valueOf(key).replace(':', '.'));
	}
	public Component getName() { return m_7755_(); }
	public Component m_5446_() { return m_7755_(); }
	public Component getDisplayName() { return m_5446_(); }
	public void m_6593_(Component name) { customName = name; }
	public Component m_7770_() { return customName; }
	public boolean m_8077_() { return customName != null; }

	// position, rotation, motion
	public double m_20185_() { return x; }
	public double m_20186_() { return y; }
	public double m_20189_() { return z; }
	public double getX() { return m_20185_(); }
	public double getY() { return m_20186_(); }
	public double getZ() { return m_20189_(); }
	public Vec3 m_20182_() { return new Vec3(x, y, z); }
	public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
	public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public void m_20219_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
	public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot); }
	public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
	public void teleportTo(double x, double y, double z) { m_6021_(x, y, z); }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public float getYRot() { return m_146908_(); }
	public float getXRot() { return m_146909_(); }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public void m_5618_(float rot) { yBodyRot = rot; }
	public void m_5616_(float rot) { yHeadRot = rot; }
	public float m_6080_() { return yHeadRot; }
	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
	public void setDeltaMovement(double x, double y, double z) { m_20334_(x, y, z); }
	public void setDeltaMovement(Vec3 motion) { m_20256_(motion); }
	public void m_5997_(double x, double y, double z) { m_20334_(deltaMovement.f_82479_ + x, deltaMovement.f_82480_ + y, deltaMovement.f_82481_ + z); }
	public void m_274367_(float step) { maxUpStep = step; }
	public float m_274421_() { return maxUpStep; }

	/**
	 * partialTicks is ignored: the current rotation is used, with no blend from the last tick's
	 * rotation as in Minecraft.
	 */
	public Vec3 m_20252_(float partialTicks) {
		double f = xRot * Math.PI / 180, g = -yRot * Math.PI / 180;
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}
	public Vec3 m_20154_() { return m_20252_(1.0F); }
	public Vec3 getLookAngle() { return m_20154_(); }
	public double m_20188_() { return y + m_20192_(); }
	public double getEyeY() { return m_20188_(); }
	public float m_20192_() { return height * 0.85F; }
	public Vec3 m_20299_(float partialTicks) { return new Vec3(x, m_20188_(), z); }

	/**
	 * Unlike Minecraft's, the angles are not wrapped to -180..180 and head rotation is not set: dx
	 * = -1, dz = -1 gives yRot -225 here but 135 there.
	 */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double fromY = anchor == EntityAnchorArgument.Anchor.EYES ? m_20188_() : y;
		double dx = target.f_82479_ - x, dy = target.f_82480_ - fromY, dz = target.f_82481_ - z;
		m_146926_((float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI));
		m_146922_((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F);
	}

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}
	public double distanceToSqr(double x, double y, double z) { return m_20275_(x, y, z); }
	public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
	public double distanceToSqr(Vec3 v) { return m_20238_(v); }
	public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
	public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

	// size
	public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
	public void m_6210_() {
		EntityDimensions d = m_6972_(m_20089_());
		if (d != null) {
			width = d.f_20377_;
			height = d.f_20378_;
		}
	}
	/**
	 * Always null here, where Minecraft gives the synched pose, STANDING by default.
	 */
	public Pose m_20089_() { return null; }
	public float m_20205_() { return width; }
	public float m_20206_() { return height; }
	public float getBbWidth() { return m_20205_(); }
	public float getBbHeight() { return m_20206_(); }
	public AABB m_20191_() {
		return new AABB(new Vec3(x - width / 2, y, z - width / 2), new Vec3(x + width / 2, y + height, z + width / 2));
	}

	// surroundings
	private BlockState stateAt(double y) { return level == null ? null : level.m_8055_(BlockPos.m_274561_(x, y, z)); }
	private Block blockAt(double y) { BlockState s = stateAt(y); return s == null ? null : s.m_60734_(); }
	public BlockPos m_20097_() { return BlockPos.m_274561_(x, y - 0.2, z); }
	public boolean m_20096_() { BlockState s = stateAt(y - 0.2); return s != null && s.m_60815_(); }
	public boolean m_20069_() { return blockAt(y) == Blocks.f_49990_; }
	public boolean m_20070_() { return m_20069_(); }
	public boolean isInWaterOrRain() { return m_20070_(); }
	public boolean m_20071_() { return m_20069_(); }
	public boolean m_20072_() { return m_20069_(); }
	public boolean m_203117_() { return m_20069_(); }
	public boolean m_5842_() { return blockAt(m_20188_()) == Blocks.f_49990_; }
	public boolean m_20077_() { return blockAt(y) == Blocks.f_49991_; }
	public boolean m_5830_() { BlockState s = stateAt(m_20188_()); return s != null && s.m_60815_(); }
	public FluidType getEyeInFluidType() { return m_5842_() ? FluidType.WATER : blockAt(m_20188_()) == Blocks.f_49991_ ? FluidType.LAVA : FluidType.EMPTY; }
	public boolean m_20159_() { return false; }

	// flags and counters
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
	public void setNoGravity(boolean noGravity) { m_20242_(noGravity); }
	public boolean m_20068_() { return noGravity; }
	public boolean m_6144_() { return shiftKeyDown; }
	public boolean isShiftKeyDown() { return m_6144_(); }
	public void m_20260_(boolean v) { shiftKeyDown = v; }
	public boolean m_20142_() { return sprinting; }
	public boolean isSprinting() { return m_20142_(); }
	public void m_6858_(boolean v) { sprinting = v; }
	public boolean m_5825_() { return type != null && type.m_20672_(); }
	public boolean m_6060_() { return remainingFireTicks > 0 && !m_5825_(); }
	public boolean isOnFire() { return m_6060_(); }
	/**
	 * Fire-immune entities are skipped and Fire Protection does not shorten the time here;
	 * Minecraft's reduces the time for living entities and sets fire on any entity.
	 */
	public void m_20254_(int seconds) { if (!m_5825_()) remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
	public void setSecondsOnFire(int seconds) { m_20254_(seconds); }
	public void m_20095_() { remainingFireTicks = 0; }
	public int m_20094_() { return remainingFireTicks; }
	public int m_146888_() { return ticksFrozen; }
	public int getTicksFrozen() { return m_146888_(); }
	public void m_146917_(int ticks) { ticksFrozen = ticks; }
	public void setTicksFrozen(int ticks) { m_146917_(ticks); }
	public int m_20146_() { return airSupply; }
	public void m_20301_(int air) { airSupply = air; }
	public int m_6062_() { return 300; }

	/**
	 * Minecraft keeps one invulnerable-ticks field, but here f_19802_ and invulnerableTime both
	 * hold it. A write to f_19802_ since the last sync wins over invulnerableTime, and all three
	 * fields are then set to that value.
	 */
	protected int invulnerableTicks() {
		if (f_19802_ != invulSeen) invulnerableTime = f_19802_;
		return setInvulnerableTicks(invulnerableTime);
	}
	protected int setInvulnerableTicks(int t) { return f_19802_ = invulnerableTime = invulSeen = t; }

	// hooks the mod overrides
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
	public Packet<ClientGamePacketListener> m_5654_() { return null; }
	public boolean m_6072_() { return true; }
	public boolean m_6128_() { return false; }
	public boolean m_6063_() { return true; }
	public boolean m_6094_() { return false; }
	public double m_6049_() { return 0.0D; }
	protected void m_7355_(BlockPos pos, BlockState state) {}
	public void m_5496_(SoundEvent sound, float volume, float pitch) {}
	public void m_6457_(ServerPlayer player) {}
	public void m_6452_(ServerPlayer player) {}
	public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	// thunderHit: what a lightning bolt does to each entity it strikes (8 s of fire, 5 damage).
	public void m_8038_(net.minecraft.server.level.ServerLevel level, LightningBolt bolt) {
		// Each strike raises fire to at least 8 s and deals a fixed 5. Minecraft's adds one fire
		// tick, sets 8 s only for an entity that was not burning, and uses the bolt's damage.
		m_20254_(8);
		m_6469_(damage(DamageTypes.f_268450_), 5.0F);
	}
	// killedEntity: called on the killer when it kills a living entity; false keeps the victim's loot from dropping.
	public boolean m_214076_(net.minecraft.server.level.ServerLevel level, LivingEntity killed) { return true; }

	public ItemEntity m_19983_(ItemStack stack) {
		if (stack.m_41619_() || level.m_5776_()) return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.m_7967_(item);
		return item;
	}

	// ticking
	public void m_8119_() { m_6075_(); }
	public void m_6075_() {
		// The base tick counts f_19797_ up itself here; in Minecraft the level counts it before
		// calling tick.
		f_19797_++;
		int t = invulnerableTicks();
		if (t > 0) setInvulnerableTicks(t - 1);
		if (m_20069_()) m_20095_();
		// Lava neither sets fire nor hurts here, and fire keeps its ticks on the client, whereas
		// Minecraft's base tick burns entities in lava and clears fire client-side.
		if (remainingFireTicks > 0 && !level.m_5776_()) {
			if (m_5825_()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
			else if (remainingFireTicks-- % 20 == 0) m_6469_(damage(DamageTypes.f_268468_), 1.0F);
		}
	}

	DamageSource damage(ResourceKey<DamageType> key) {
		return DamageSource.of(level, key, null, null);
	}

	// removal
	public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
	public void discard() { m_146870_(); }
	// A removed entity's capabilities are invalidated (a dead player is removed when it respawns); reviveCaps brings them back.
	public void m_142687_(RemovalReason reason) {
		if (removalReason == null) removalReason = reason;
		invalidateCaps();
	}
	public void invalidateCaps() { capsValid = false; }
	public void reviveCaps() { capsValid = true; }
	public boolean m_213877_() { return removalReason != null; }
	public RemovalReason m_146911_() { return removalReason; }
	public boolean m_6084_() { return !m_213877_(); }

	// saving
	public void m_7380_(CompoundTag tag) {}
	public void m_7378_(CompoundTag tag) {}
	/**
	 * Minecraft writes Pos and Rotation lists, an int-array UUID, and also motion, fire, air and
	 * name. Here each coordinate and angle is a separate double, the UUID is a string, and those
	 * other values are not saved.
	 */
	public CompoundTag m_20240_(CompoundTag tag) {
		tag.m_128347_("X", x);
		tag.m_128347_("Y", y);
		tag.m_128347_("Z", z);
		tag.m_128347_("Yaw", yRot);
		tag.m_128347_("Pitch", xRot);
		tag.m_128359_("UUID", uuid.toString());
		if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
		tag.m_128365_("ForgeCaps", caps.serializeNBT());
		m_7380_(tag);
		return tag;
	}
	public void m_20258_(CompoundTag tag) {
		m_6034_(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
		yRot = (float) tag.m_128459_("Yaw");
		xRot = (float) tag.m_128459_("Pitch");
		if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
		if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
		if (tag.m_128441_("ForgeCaps")) caps.deserializeNBT(tag.m_128469_("ForgeCaps"));
		m_7378_(tag);
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		return capsValid ? caps.getCapability(cap, side) : LazyOptional.empty();
	}

	public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
