/*
 * Keeps two kinds of mod state and copies them from the server to clients. World-wide cooldowns
 * live in MapVariables, saved with the overworld's data storage and mirrored on clients in a
 * static copy. Per-player values live in PlayerVariables, attached as a capability to every Player
 * and copied into the local player's capability on sync. Player values are pushed on login,
 * respawn and dimension change and carried across PlayerEvent.Clone. The map data is pushed to
 * each player on login and to everyone whenever syncData is called.
 */
package net.vallatec.magitech.network;

import net.vallatec.magitech.MagitechMod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.AttachCapabilitiesEvent;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;

import java.util.function.Supplier;

/**
 * Subscribed on the mod bus for setup and capability registration; the nested handler class below
 * listens on the default game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MagitechModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		MagitechMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		MagitechMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registers the type so that PLAYER_VARIABLES_CAPABILITY can resolve to it.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Server side only. If the capability is missing, a fresh default object is sent, so
			// the client would see manatricity 100 and empty strings.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Same push as on login, repeated after a respawn and, below, after a dimension
			// change.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original player's capabilities can already be invalidated here. Without
			// reviveCaps the lookup would come back empty, orElse would hand over a default
			// object, and the new player would start again at manatricity 100.
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Every field is copied whether or not the clone follows a death. A new field in
			// PlayerVariables needs a line here and in writeNBT, readNBT and the sync handler, or
			// it is lost at that step.
			clone.manatricity = original.manatricity;
			clone.manatricityThreshold = original.manatricityThreshold;
			clone.mtBuffer = original.mtBuffer;
			clone.magipowerCooldown = original.magipowerCooldown;
			clone.activatedMagipower1 = original.activatedMagipower1;
			clone.activatedMagipower2 = original.activatedMagipower2;
			clone.magitabletData = original.magitabletData;
			clone.openedDataEntry = original.openedDataEntry;
			clone.gotFreebieMagitablet = original.gotFreebieMagitablet;
			clone.isBountyHalved = original.isBountyHalved;
			clone.earthKeeperCounter = original.earthKeeperCounter;
			clone.lightTimeSprinting = original.lightTimeSprinting;
			clone.plantMagipowerPhotosynthesis = original.plantMagipowerPhotosynthesis;
			// Puts the original's capabilities back to invalid once the copy is done.
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// On the server this resolves to the overworld's saved data; only the player
				// logging in receives it, as type 0.
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				if (mapdata != null)
					MagitechMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
			}
		}
	}

	/**
	 * Stored once per server under DATA_NAME in the overworld's data storage, whichever level asks
	 * for it.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "magitech_mapvars";
		// Cooldowns in seconds after C, V and C+V; the first commit names no values.
		public double magipowerAbility0Cooldown = 2;
		public double magipowerAbility1Cooldown = 4;
		public double magipowerAbility2Cooldown = 8;

		/**
		 * Starts from the defaults, then read overwrites all three fields. A key absent from the
		 * tag reads as 0, so a save lacking magipowerAbility2Cooldown gives 0 rather than 8.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			magipowerAbility0Cooldown = nbt.m_128459_("magipowerAbility0Cooldown");
			magipowerAbility1Cooldown = nbt.m_128459_("magipowerAbility1Cooldown");
			magipowerAbility2Cooldown = nbt.m_128459_("magipowerAbility2Cooldown");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("magipowerAbility0Cooldown", magipowerAbility0Cooldown);
			nbt.m_128347_("magipowerAbility1Cooldown", magipowerAbility1Cooldown);
			nbt.m_128347_("magipowerAbility2Cooldown", magipowerAbility2Cooldown);
			return nbt;
		}

		/**
		 * Callers change fields first. This calls m_77762_ and then, only on a server-side Level,
		 * broadcasts the whole object to every connected player.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				MagitechMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * Client copy: holds the defaults 2, 4 and 8 until the first sync replaces the whole
		 * object.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Every server-side accessor is routed to the level keyed by Level.f_46428_, and
				// the data is created with its defaults when the storage has none.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				// Any other accessor, a client level included, gets the static client copy.
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final int type;
		private SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			// A null tag leaves data null, and the handler then ignores the message.
			CompoundTag nbt = buffer.m_130260_();
			if (nbt != null) {
				this.data = new MapVariables();
				// data is declared as SavedData, so the pattern match gives access to read; right
				// after the assignment it always matches.
				if (this.data instanceof MapVariables mapVariables)
					mapVariables.read(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// The tag is written only when data is present.
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applied only on the client; type 0 replaces clientSide with the decoded object
				// instead of copying fields into it.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Resolves once the type is registered in the RegisterCapabilitiesEvent handler above.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Added to every Player entity on either side, under the key
			// magitech:player_variables, which also names its saved NBT.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("magitech", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Wraps the one instance, so every lookup on this player returns the same object that
		 * serializeNBT writes.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			// The tag must be the CompoundTag that writeNBT produced, since readNBT casts it.
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * Defaults for a player with no saved data; readNBT does not keep them for absent keys.
		 */
		public double manatricity = 100.0;
		public double manatricityThreshold = 100.0;
		public double mtBuffer = 0;
		public double magipowerCooldown = 0;
		public boolean activatedMagipower1 = false;
		public boolean activatedMagipower2 = false;
		public String magitabletData = "";
		public String openedDataEntry = "";
		public boolean gotFreebieMagitablet = false;
		public boolean isBountyHalved = false;
		public double earthKeeperCounter = 0;
		public double lightTimeSprinting = 0;
		public double plantMagipowerPhotosynthesis = 0;

		/**
		 * Sends only to a ServerPlayer; on the client the call does nothing. Callers change
		 * fields, then call this to push the full set.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				MagitechMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each field is stored under its own name, and the keys must match readNBT.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("manatricity", manatricity);
			nbt.m_128347_("manatricityThreshold", manatricityThreshold);
			nbt.m_128347_("mtBuffer", mtBuffer);
			nbt.m_128347_("magipowerCooldown", magipowerCooldown);
			nbt.m_128379_("activatedMagipower1", activatedMagipower1);
			nbt.m_128379_("activatedMagipower2", activatedMagipower2);
			nbt.m_128359_("magitabletData", magitabletData);
			nbt.m_128359_("openedDataEntry", openedDataEntry);
			nbt.m_128379_("gotFreebieMagitablet", gotFreebieMagitablet);
			nbt.m_128379_("isBountyHalved", isBountyHalved);
			nbt.m_128347_("earthKeeperCounter", earthKeeperCounter);
			nbt.m_128347_("lightTimeSprinting", lightTimeSprinting);
			nbt.m_128347_("plantMagipowerPhotosynthesis", plantMagipowerPhotosynthesis);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			CompoundTag nbt = (CompoundTag) Tag;
			// An absent key reads as 0, false or an empty string, so an empty tag leaves
			// manatricity at 0, not the field default of 100.
			manatricity = nbt.m_128459_("manatricity");
			manatricityThreshold = nbt.m_128459_("manatricityThreshold");
			mtBuffer = nbt.m_128459_("mtBuffer");
			magipowerCooldown = nbt.m_128459_("magipowerCooldown");
			activatedMagipower1 = nbt.m_128471_("activatedMagipower1");
			activatedMagipower2 = nbt.m_128471_("activatedMagipower2");
			magitabletData = nbt.m_128461_("magitabletData");
			openedDataEntry = nbt.m_128461_("openedDataEntry");
			gotFreebieMagitablet = nbt.m_128471_("gotFreebieMagitablet");
			isBountyHalved = nbt.m_128471_("isBountyHalved");
			earthKeeperCounter = nbt.m_128459_("earthKeeperCounter");
			lightTimeSprinting = nbt.m_128459_("lightTimeSprinting");
			plantMagipowerPhotosynthesis = nbt.m_128459_("plantMagipowerPhotosynthesis");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decoder: builds a fresh object from the tag the encoder wrote.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Targets the player held by the client's Minecraft instance. If that player's
					// capability is absent, the values land in a throwaway default object and are
					// dropped.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					// Copied field by field so the capability object held by the provider stays
					// the same instance.
					variables.manatricity = message.data.manatricity;
					variables.manatricityThreshold = message.data.manatricityThreshold;
					variables.mtBuffer = message.data.mtBuffer;
					variables.magipowerCooldown = message.data.magipowerCooldown;
					variables.activatedMagipower1 = message.data.activatedMagipower1;
					variables.activatedMagipower2 = message.data.activatedMagipower2;
					variables.magitabletData = message.data.magitabletData;
					variables.openedDataEntry = message.data.openedDataEntry;
					variables.gotFreebieMagitablet = message.data.gotFreebieMagitablet;
					variables.isBountyHalved = message.data.isBountyHalved;
					variables.earthKeeperCounter = message.data.earthKeeperCounter;
					variables.lightTimeSprinting = message.data.lightTimeSprinting;
					variables.plantMagipowerPhotosynthesis = message.data.plantMagipowerPhotosynthesis;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
