/*
 * Declares every entity type of the mod in one deferred registry under the magitech namespace, and
 * wires the per-type setup that the game needs once those types exist. Each public constant comes
 * from register, which hands the registry a supplier, so the EntityType is only finished when the
 * entity-type registry event runs and get() on a constant is usable only after that. Two mod-bus
 * handlers then reuse the constants. init runs the static init of each of the 33 MONSTER and
 * AMBIENT types on the main thread during common setup, and registerAttributes supplies attribute
 * sets for the same 33 types. The twelve MISC-category shot types take part in neither handler.
 */
package net.vallatec.magitech.init;

import net.vallatec.magitech.entity.BlackHoleEntity;
import net.vallatec.magitech.entity.DarknessSecondaryShotHandlerEntity;
import net.vallatec.magitech.entity.DarknessShotHandlerEntity;
import net.vallatec.magitech.entity.EarthShotEntity;
import net.vallatec.magitech.entity.EarthSpikeEntity;
import net.vallatec.magitech.entity.EarthWallEntity;
import net.vallatec.magitech.entity.ElectromagnetismShotHandlerEntity;
import net.vallatec.magitech.entity.EnergyExplosiveShotEntity;
import net.vallatec.magitech.entity.FlameShotHandlerEntity;
import net.vallatec.magitech.entity.FlamingWindShotHandlerEntity;
import net.vallatec.magitech.entity.HypersonicShotHandlerEntity;
import net.vallatec.magitech.entity.IceSecondaryShotHandlerEntity;
import net.vallatec.magitech.entity.IceShotHandlerEntity;
import net.vallatec.magitech.entity.IceSpikeShotEntity;
import net.vallatec.magitech.entity.IronNailShotEntity;
import net.vallatec.magitech.entity.IronSwordShotEntity;
import net.vallatec.magitech.entity.LavaShotEntity;
import net.vallatec.magitech.entity.LavaShotHandlerEntity;
import net.vallatec.magitech.entity.LightShotEntity;
import net.vallatec.magitech.entity.LightShotHandlerEntity;
import net.vallatec.magitech.entity.LightningSecondaryShotEntity;
import net.vallatec.magitech.entity.LightningSecondaryShotHandlerEntity;
import net.vallatec.magitech.entity.LightningShotEntity;
import net.vallatec.magitech.entity.LightningShotHandlerEntity;
import net.vallatec.magitech.entity.LostMetalPersonEntity;
import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.entity.MagicastProjectileHandlerEntity;
import net.vallatec.magitech.entity.MagipowerDropEntity;
import net.vallatec.magitech.entity.MagislashEntity;
import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PlantShotHandlerEntity;
import net.vallatec.magitech.entity.PlantSpikeEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.vallatec.magitech.entity.PossessedZombieEntity;
import net.vallatec.magitech.entity.PureMetalPersonEntity;
import net.vallatec.magitech.entity.SecondaryLavaShotHandlerEntity;
import net.vallatec.magitech.entity.SmokeShotHandlerEntity;
import net.vallatec.magitech.entity.Sol01Entity;
import net.vallatec.magitech.entity.SpaceBlackholeEntity;
import net.vallatec.magitech.entity.SpaceShotEntity;
import net.vallatec.magitech.entity.SunlightZombieEntity;
import net.vallatec.magitech.entity.UltraZEntity;
import net.vallatec.magitech.entity.WaterSecondaryShotHandlerEntity;
import net.vallatec.magitech.entity.WaterShotHandlerEntity;
import net.vallatec.magitech.entity.WindShotEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MagitechModEntities {
	/**
	 * Static fields initialise in source order, and every constant below calls register, which
	 * reads REGISTRY. This field therefore has to stay above them, or the first register call
	 * would meet a null REGISTRY and class initialisation would fail. The string is the namespace,
	 * so the entry named magislash becomes magitech:magislash. Registry names must be lowercase
	 * resource-path characters, and each may be registered only once.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"magitech");
	/**
	 * These are the settings shared by all living and handler entries: velocity updates on,
	 * tracking range 64 and update interval 3, against interval 1 on the MISC shots, so these
	 * entries sync less often. The same constructor reference serves as both the server factory
	 * and the custom client factory, so the entity class needs constructors fitting both
	 * functional shapes or this line does not compile.
	 */
	public static final RegistryObject<EntityType<MagislashEntity>> MAGISLASH = register("magislash",
			EntityType.Builder.<MagislashEntity>m_20704_(MagislashEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MagislashEntity::new).m_20719_().m_20699_(0f, 0f));
	/**
	 * Unlike MAGISLASH, this chain skips m_20719_ before m_20699_. The same split recurs below:
	 * the four metal person types, EARTH_WALL, SUNLIGHT_ZOMBIE and ULTRA_Z omit it, while every
	 * handler, BLACK_HOLE, EARTH_SPIKE, PLANT_SPIKE and SOL_01 keep it. When adding a type, copy a
	 * neighbour of the same kind.
	 */
	public static final RegistryObject<EntityType<PossessedZombieEntity>> POSSESSED_ZOMBIE = register(
			"possessed_zombie", EntityType.Builder.<PossessedZombieEntity>m_20704_(PossessedZombieEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PossessedZombieEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * AMBIENT is used only by the four metal person types (METAL_PERSON, POSSESSED_METAL_PERSON,
	 * LOST_METAL_PERSON, PURE_METAL_PERSON). Every other non-projectile type here is MONSTER, and
	 * every projectile is MISC.
	 */
	public static final RegistryObject<EntityType<MetalPersonEntity>> METAL_PERSON = register("metal_person",
			EntityType.Builder.<MetalPersonEntity>m_20704_(MetalPersonEntity::new, MobCategory.AMBIENT)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MetalPersonEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<PossessedMetalPersonEntity>> POSSESSED_METAL_PERSON = register(
			"possessed_metal_person", EntityType.Builder.<PossessedMetalPersonEntity>m_20704_(PossessedMetalPersonEntity::new,
					MobCategory.AMBIENT).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PossessedMetalPersonEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * MAGICAST is the only entry whose first m_20699_ argument is larger than its second, 3f
	 * against 0.1f. Every other entry passes equal values or a smaller first value, such as 0.6f
	 * and 1.8f.
	 */
	public static final RegistryObject<EntityType<MagicastEntity>> MAGICAST = register("magicast",
			EntityType.Builder.<MagicastEntity>m_20704_(MagicastEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MagicastEntity::new).m_20719_().m_20699_(3f, 0.1f));
	public static final RegistryObject<EntityType<LostMetalPersonEntity>> LOST_METAL_PERSON = register(
			"lost_metal_person", EntityType.Builder.<LostMetalPersonEntity>m_20704_(LostMetalPersonEntity::new,
					MobCategory.AMBIENT).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LostMetalPersonEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * Although it is not a handler, MAGIPOWER_DROP is registered as MONSTER with the interval-3
	 * settings, and it gets both an init call and an attribute entry below, so it follows the
	 * non-projectile path.
	 */
	public static final RegistryObject<EntityType<MagipowerDropEntity>> MAGIPOWER_DROP = register("magipower_drop",
			EntityType.Builder.<MagipowerDropEntity>m_20704_(MagipowerDropEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MagipowerDropEntity::new).m_20719_().m_20699_(0.2f, 0.2f));
	/**
	 * Every entry whose constant ends in _HANDLER, eighteen in all from FLAME_SHOT_HANDLER to
	 * MAGICAST_PROJECTILE_HANDLER, is MONSTER, keeps m_20719_ and passes 0f, 0f to m_20699_. Each
	 * one also appears in both init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<FlameShotHandlerEntity>> FLAME_SHOT_HANDLER = register(
			"flame_shot_handler", EntityType.Builder.<FlameShotHandlerEntity>m_20704_(FlameShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FlameShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	/**
	 * This is the first of the twelve MISC projectile types. They set the client factory before
	 * the velocity flag and use update interval 1, so updates go out every tick rather than every
	 * third. They omit m_20719_ and get no init call and no attribute entry below.
	 */
	public static final RegistryObject<EntityType<WindShotEntity>> WIND_SHOT = register("wind_shot",
			EntityType.Builder.<WindShotEntity>m_20704_(WindShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(WindShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<SpaceShotEntity>> SPACE_SHOT = register("space_shot",
			EntityType.Builder.<SpaceShotEntity>m_20704_(SpaceShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SpaceShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * SPACE_BLACKHOLE is set up as a MISC projectile and is a separate type from BLACK_HOLE below,
	 * which is MONSTER with its own init and attributes. The names space_blackhole and black_hole
	 * must stay distinct, because DeferredRegister rejects a second entry under an existing name.
	 */
	public static final RegistryObject<EntityType<SpaceBlackholeEntity>> SPACE_BLACKHOLE = register(
			"space_blackhole", EntityType.Builder.<SpaceBlackholeEntity>m_20704_(SpaceBlackholeEntity::new, MobCategory.MISC)
					.setCustomClientFactory(SpaceBlackholeEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BlackHoleEntity>> BLACK_HOLE = register("black_hole",
			EntityType.Builder.<BlackHoleEntity>m_20704_(BlackHoleEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BlackHoleEntity::new).m_20719_().m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<EnergyExplosiveShotEntity>> ENERGY_EXPLOSIVE_SHOT = register(
			"energy_explosive_shot",
			EntityType.Builder.<EnergyExplosiveShotEntity>m_20704_(EnergyExplosiveShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(EnergyExplosiveShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<SmokeShotHandlerEntity>> SMOKE_SHOT_HANDLER = register(
			"smoke_shot_handler", EntityType.Builder.<SmokeShotHandlerEntity>m_20704_(SmokeShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SmokeShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	/**
	 * LIGHTNING_SHOT and LIGHTNING_SHOT_HANDLER are registered as two separate types with
	 * different categories and intervals. Only the handler appears in the init and attribute
	 * lists, and the same split holds for the ice, lava and light shots and their handlers.
	 */
	public static final RegistryObject<EntityType<LightningShotEntity>> LIGHTNING_SHOT = register("lightning_shot",
			EntityType.Builder.<LightningShotEntity>m_20704_(LightningShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LightningShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LightningShotHandlerEntity>> LIGHTNING_SHOT_HANDLER = register(
			"lightning_shot_handler",
			EntityType.Builder.<LightningShotHandlerEntity>m_20704_(LightningShotHandlerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LightningShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<LightningSecondaryShotEntity>> LIGHTNING_SECONDARY_SHOT = register(
			"lightning_secondary_shot", EntityType
					.Builder.<LightningSecondaryShotEntity>m_20704_(LightningSecondaryShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LightningSecondaryShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LightningSecondaryShotHandlerEntity>> LIGHTNING_SECONDARY_SHOT_HANDLER = register(
			"lightning_secondary_shot_handler",
			EntityType
					.Builder.<LightningSecondaryShotHandlerEntity>m_20704_(LightningSecondaryShotHandlerEntity::new,
							MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(LightningSecondaryShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<IceSpikeShotEntity>> ICE_SPIKE_SHOT = register("ice_spike_shot",
			EntityType.Builder.<IceSpikeShotEntity>m_20704_(IceSpikeShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(IceSpikeShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<IceShotHandlerEntity>> ICE_SHOT_HANDLER = register(
			"ice_shot_handler", EntityType.Builder.<IceShotHandlerEntity>m_20704_(IceShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(IceShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<IceSecondaryShotHandlerEntity>> ICE_SECONDARY_SHOT_HANDLER = register(
			"ice_secondary_shot_handler",
			EntityType.Builder.<IceSecondaryShotHandlerEntity>m_20704_(IceSecondaryShotHandlerEntity::new,
					MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(IceSecondaryShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<EarthShotEntity>> EARTH_SHOT = register("earth_shot",
			EntityType.Builder.<EarthShotEntity>m_20704_(EarthShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(EarthShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * EARTH_WALL is a MONSTER type built like the zombie-style mobs: it has no m_20719_ call, and
	 * it passes non-zero values, 1.2f and 2.3f, to m_20699_.
	 */
	public static final RegistryObject<EntityType<EarthWallEntity>> EARTH_WALL = register("earth_wall",
			EntityType.Builder.<EarthWallEntity>m_20704_(EarthWallEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(EarthWallEntity::new).m_20699_(1.2f, 2.3f));
	public static final RegistryObject<EntityType<EarthSpikeEntity>> EARTH_SPIKE = register("earth_spike",
			EntityType.Builder.<EarthSpikeEntity>m_20704_(EarthSpikeEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(EarthSpikeEntity::new).m_20719_().m_20699_(0.4f, 0.4f));
	public static final RegistryObject<EntityType<LavaShotEntity>> LAVA_SHOT = register("lava_shot",
			EntityType.Builder.<LavaShotEntity>m_20704_(LavaShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LavaShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LavaShotHandlerEntity>> LAVA_SHOT_HANDLER = register(
			"lava_shot_handler", EntityType.Builder.<LavaShotHandlerEntity>m_20704_(LavaShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(LavaShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<SecondaryLavaShotHandlerEntity>> SECONDARY_LAVA_SHOT_HANDLER = register(
			"secondary_lava_shot_handler",
			EntityType.Builder.<SecondaryLavaShotHandlerEntity>m_20704_(SecondaryLavaShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SecondaryLavaShotHandlerEntity::new).m_20719_()
					.m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<WaterShotHandlerEntity>> WATER_SHOT_HANDLER = register(
			"water_shot_handler", EntityType.Builder.<WaterShotHandlerEntity>m_20704_(WaterShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(WaterShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<WaterSecondaryShotHandlerEntity>> WATER_SECONDARY_SHOT_HANDLER = register(
			"water_secondary_shot_handler",
			EntityType.Builder.<WaterSecondaryShotHandlerEntity>m_20704_(WaterSecondaryShotHandlerEntity::new,
					MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(WaterSecondaryShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<PlantShotHandlerEntity>> PLANT_SHOT_HANDLER = register(
			"plant_shot_handler", EntityType.Builder.<PlantShotHandlerEntity>m_20704_(PlantShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(PlantShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<PlantSpikeEntity>> PLANT_SPIKE = register("plant_spike",
			EntityType.Builder.<PlantSpikeEntity>m_20704_(PlantSpikeEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PlantSpikeEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<IronNailShotEntity>> IRON_NAIL_SHOT = register("iron_nail_shot",
			EntityType.Builder.<IronNailShotEntity>m_20704_(IronNailShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(IronNailShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * IRON_SWORD_SHOT is the only MISC entry whose m_20699_ values differ from 0.5f, 0.5f: it
	 * passes 1.5f for both.
	 */
	public static final RegistryObject<EntityType<IronSwordShotEntity>> IRON_SWORD_SHOT = register(
			"iron_sword_shot", EntityType.Builder.<IronSwordShotEntity>m_20704_(IronSwordShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(IronSwordShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(1.5f, 1.5f));
	public static final RegistryObject<EntityType<ElectromagnetismShotHandlerEntity>> ELECTROMAGNETISM_SHOT_HANDLER = register(
			"electromagnetism_shot_handler",
			EntityType.Builder.<ElectromagnetismShotHandlerEntity>m_20704_(ElectromagnetismShotHandlerEntity::new,
					MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ElectromagnetismShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<SunlightZombieEntity>> SUNLIGHT_ZOMBIE = register(
			"sunlight_zombie", EntityType.Builder.<SunlightZombieEntity>m_20704_(SunlightZombieEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SunlightZombieEntity::new).m_20699_(0.65f, 1.8f));
	public static final RegistryObject<EntityType<UltraZEntity>> ULTRA_Z = register("ultra_z",
			EntityType.Builder.<UltraZEntity>m_20704_(UltraZEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(UltraZEntity::new).m_20699_(1.2f, 2.9f));
	/**
	 * SOL_01 passes the largest values of any entry, 1.5f and 4f. Unlike the other large mobs,
	 * EARTH_WALL and ULTRA_Z, it keeps the m_20719_ call.
	 */
	public static final RegistryObject<EntityType<Sol01Entity>> SOL_01 = register("sol_01",
			EntityType.Builder.<Sol01Entity>m_20704_(Sol01Entity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Sol01Entity::new).m_20719_().m_20699_(1.5f, 4f));
	public static final RegistryObject<EntityType<PureMetalPersonEntity>> PURE_METAL_PERSON = register(
			"pure_metal_person", EntityType.Builder.<PureMetalPersonEntity>m_20704_(PureMetalPersonEntity::new,
					MobCategory.AMBIENT).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PureMetalPersonEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HypersonicShotHandlerEntity>> HYPERSONIC_SHOT_HANDLER = register(
			"hypersonic_shot_handler",
			EntityType.Builder.<HypersonicShotHandlerEntity>m_20704_(HypersonicShotHandlerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HypersonicShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<LightShotEntity>> LIGHT_SHOT = register("light_shot",
			EntityType.Builder.<LightShotEntity>m_20704_(LightShotEntity::new, MobCategory.MISC)
					.setCustomClientFactory(LightShotEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LightShotHandlerEntity>> LIGHT_SHOT_HANDLER = register(
			"light_shot_handler", EntityType.Builder.<LightShotHandlerEntity>m_20704_(LightShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(LightShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<DarknessShotHandlerEntity>> DARKNESS_SHOT_HANDLER = register(
			"darkness_shot_handler", EntityType.Builder.<DarknessShotHandlerEntity>m_20704_(DarknessShotHandlerEntity::new,
					MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(DarknessShotHandlerEntity::new).m_20719_()
					.m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<DarknessSecondaryShotHandlerEntity>> DARKNESS_SECONDARY_SHOT_HANDLER = register(
			"darkness_secondary_shot_handler",
			EntityType.Builder.<DarknessSecondaryShotHandlerEntity>m_20704_(DarknessSecondaryShotHandlerEntity::new,
					MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(DarknessSecondaryShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	public static final RegistryObject<EntityType<FlamingWindShotHandlerEntity>> FLAMING_WIND_SHOT_HANDLER = register(
			"flaming_wind_shot_handler",
			EntityType.Builder.<FlamingWindShotHandlerEntity>m_20704_(FlamingWindShotHandlerEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FlamingWindShotHandlerEntity::new).m_20719_().m_20699_(0f, 0f));
	/**
	 * New types go after this one. A new MONSTER or AMBIENT type also needs a matching line in
	 * init and in registerAttributes, because both lists are written out by hand and nothing here
	 * checks that they match the constants.
	 */
	public static final RegistryObject<EntityType<MagicastProjectileHandlerEntity>> MAGICAST_PROJECTILE_HANDLER = register(
			"magicast_projectile_handler", EntityType.Builder.<MagicastProjectileHandlerEntity>m_20704_(
					MagicastProjectileHandlerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(MagicastProjectileHandlerEntity::new)
					.m_20719_().m_20699_(0f, 0f));

	/**
	 * The caller configures the builder eagerly during class initialisation, but m_20712_ runs
	 * only inside the supplier, which DeferredRegister calls when the entity-type registry event
	 * fires. The same registryname is both the registry key and the argument to m_20712_, so the
	 * two cannot drift apart. The returned RegistryObject is a handle whose get() fails until that
	 * event has run; for example, MAGISLASH.get() works only after the entity types have been
	 * registered.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once during common setup. The body is passed to enqueueWork because mods' setup
	 * handlers may run in parallel, and enqueued work runs later on the main thread, one task
	 * after another, so these static calls do not race other mods. The calls run in the order
	 * listed and cover exactly the 33 MONSTER and AMBIENT types.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			// Common setup fires after the registry events, so by the time these calls run every
			// constant above already resolves through get(). Keep this list in the same order and
			// membership as registerAttributes so the two are easy to compare.
			MagislashEntity.init();
			PossessedZombieEntity.init();
			MetalPersonEntity.init();
			PossessedMetalPersonEntity.init();
			MagicastEntity.init();
			LostMetalPersonEntity.init();
			MagipowerDropEntity.init();
			FlameShotHandlerEntity.init();
			BlackHoleEntity.init();
			SmokeShotHandlerEntity.init();
			LightningShotHandlerEntity.init();
			LightningSecondaryShotHandlerEntity.init();
			IceShotHandlerEntity.init();
			IceSecondaryShotHandlerEntity.init();
			EarthWallEntity.init();
			EarthSpikeEntity.init();
			LavaShotHandlerEntity.init();
			SecondaryLavaShotHandlerEntity.init();
			WaterShotHandlerEntity.init();
			WaterSecondaryShotHandlerEntity.init();
			PlantShotHandlerEntity.init();
			PlantSpikeEntity.init();
			ElectromagnetismShotHandlerEntity.init();
			SunlightZombieEntity.init();
			UltraZEntity.init();
			Sol01Entity.init();
			PureMetalPersonEntity.init();
			HypersonicShotHandlerEntity.init();
			LightShotHandlerEntity.init();
			DarknessShotHandlerEntity.init();
			DarknessSecondaryShotHandlerEntity.init();
			FlamingWindShotHandlerEntity.init();
			MagicastProjectileHandlerEntity.init();
		});
	}

	/**
	 * The game fires this after the registries are populated, so each get() here returns the
	 * finished EntityType. Each put pairs one type with the attribute set built from its class's
	 * createAttributes() and passed through m_22265_. The 33 entries mirror the init list one to
	 * one and in the same order.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// put accepts only entity types whose entity extends LivingEntity, which is why only the
		// MONSTER and AMBIENT types appear here and the MISC shots cannot. It does not check that
		// the constant and the createAttributes() class match, so copying a line and changing only
		// one side compiles but attaches the wrong attributes.
		event.put(MAGISLASH.get(), MagislashEntity.createAttributes().m_22265_());
		event.put(POSSESSED_ZOMBIE.get(), PossessedZombieEntity.createAttributes().m_22265_());
		event.put(METAL_PERSON.get(), MetalPersonEntity.createAttributes().m_22265_());
		event.put(POSSESSED_METAL_PERSON.get(), PossessedMetalPersonEntity.createAttributes().m_22265_());
		event.put(MAGICAST.get(), MagicastEntity.createAttributes().m_22265_());
		event.put(LOST_METAL_PERSON.get(), LostMetalPersonEntity.createAttributes().m_22265_());
		event.put(MAGIPOWER_DROP.get(), MagipowerDropEntity.createAttributes().m_22265_());
		event.put(FLAME_SHOT_HANDLER.get(), FlameShotHandlerEntity.createAttributes().m_22265_());
		event.put(BLACK_HOLE.get(), BlackHoleEntity.createAttributes().m_22265_());
		event.put(SMOKE_SHOT_HANDLER.get(), SmokeShotHandlerEntity.createAttributes().m_22265_());
		event.put(LIGHTNING_SHOT_HANDLER.get(), LightningShotHandlerEntity.createAttributes().m_22265_());
		event.put(LIGHTNING_SECONDARY_SHOT_HANDLER.get(),
				LightningSecondaryShotHandlerEntity.createAttributes().m_22265_());
		event.put(ICE_SHOT_HANDLER.get(), IceShotHandlerEntity.createAttributes().m_22265_());
		event.put(ICE_SECONDARY_SHOT_HANDLER.get(), IceSecondaryShotHandlerEntity.createAttributes().m_22265_());
		event.put(EARTH_WALL.get(), EarthWallEntity.createAttributes().m_22265_());
		event.put(EARTH_SPIKE.get(), EarthSpikeEntity.createAttributes().m_22265_());
		event.put(LAVA_SHOT_HANDLER.get(), LavaShotHandlerEntity.createAttributes().m_22265_());
		event.put(SECONDARY_LAVA_SHOT_HANDLER.get(), SecondaryLavaShotHandlerEntity.createAttributes().m_22265_());
		event.put(WATER_SHOT_HANDLER.get(), WaterShotHandlerEntity.createAttributes().m_22265_());
		event.put(WATER_SECONDARY_SHOT_HANDLER.get(), WaterSecondaryShotHandlerEntity.createAttributes().m_22265_());
		event.put(PLANT_SHOT_HANDLER.get(), PlantShotHandlerEntity.createAttributes().m_22265_());
		event.put(PLANT_SPIKE.get(), PlantSpikeEntity.createAttributes().m_22265_());
		event.put(ELECTROMAGNETISM_SHOT_HANDLER.get(), ElectromagnetismShotHandlerEntity.createAttributes().m_22265_());
		event.put(SUNLIGHT_ZOMBIE.get(), SunlightZombieEntity.createAttributes().m_22265_());
		event.put(ULTRA_Z.get(), UltraZEntity.createAttributes().m_22265_());
		event.put(SOL_01.get(), Sol01Entity.createAttributes().m_22265_());
		event.put(PURE_METAL_PERSON.get(), PureMetalPersonEntity.createAttributes().m_22265_());
		event.put(HYPERSONIC_SHOT_HANDLER.get(), HypersonicShotHandlerEntity.createAttributes().m_22265_());
		event.put(LIGHT_SHOT_HANDLER.get(), LightShotHandlerEntity.createAttributes().m_22265_());
		event.put(DARKNESS_SHOT_HANDLER.get(), DarknessShotHandlerEntity.createAttributes().m_22265_());
		event.put(DARKNESS_SECONDARY_SHOT_HANDLER.get(),
				DarknessSecondaryShotHandlerEntity.createAttributes().m_22265_());
		event.put(FLAMING_WIND_SHOT_HANDLER.get(), FlamingWindShotHandlerEntity.createAttributes().m_22265_());
		// This is the last entry. Any type added after MAGICAST_PROJECTILE_HANDLER that needs
		// attributes is added here, with its init call added at the end of the list in init.
		event.put(MAGICAST_PROJECTILE_HANDLER.get(), MagicastProjectileHandlerEntity.createAttributes().m_22265_());
	}
}
