/*
 * Registers the mod's model layers, mob attributes, natural spawn placements and network payloads,
 * each through a static handler that the event bus calls with the matching registration event. The
 * methods only hand static factories, codecs and handlers to the event and keep no state of their
 * own. Payload registration pairs each payload type with its stream codec and a handler for each
 * direction. The codec fixes the wire format, and the handler picked by the receiving side does
 * the work.
 */
package org.lanlalio.dimensionsintime.event;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.lanlalio.dimensionsintime.blockentity.model.MainLeverModel;
import org.lanlalio.dimensionsintime.entity.ModEntities;
import org.lanlalio.dimensionsintime.entity.mob.CybermanEntity;
import org.lanlalio.dimensionsintime.entity.mob.DalekEntity;
import org.lanlalio.dimensionsintime.entity.mob.WeepingAngelEntity;
import org.lanlalio.dimensionsintime.entity.model.CybermanModel;
import org.lanlalio.dimensionsintime.entity.model.CybermanProjectileModel;
import org.lanlalio.dimensionsintime.entity.model.DalekModel;
import org.lanlalio.dimensionsintime.entity.model.DalekProjectileModel;
import org.lanlalio.dimensionsintime.entity.model.EmptyModel;
import org.lanlalio.dimensionsintime.entity.model.TardisDoorsModel;
import org.lanlalio.dimensionsintime.entity.model.TardisModel;
import org.lanlalio.dimensionsintime.entity.model.WeepingAngelModel;
import org.lanlalio.dimensionsintime.network.CSetScrewdriverScanning;
import org.lanlalio.dimensionsintime.network.CShareArtronRiftPos;
import org.lanlalio.dimensionsintime.network.CShareExteriorBlockState;
import org.lanlalio.dimensionsintime.network.CShareOrePos;
import org.lanlalio.dimensionsintime.network.CStartMainLeverAnimation;
import org.lanlalio.dimensionsintime.network.CStartTardisDoorAnimation;
import org.lanlalio.dimensionsintime.network.CTellLeverWasPulled;
import org.lanlalio.dimensionsintime.network.SChangeScrewdriverMode;
import org.lanlalio.dimensionsintime.network.SShareTargetCoordinates;
import org.lanlalio.dimensionsintime.network.SShareTargetDimension;
import org.lanlalio.dimensionsintime.network.ShareTardisInterior;

/**
 * The modid ties these static subscriber methods to this mod. Each must stay static and take the
 * single event it handles, or the annotation scan will not register it.
 */
@EventBusSubscriber(modid = "dimensionsintime")
public class ModEventbusEvents {

    /**
     * Maps each model's layer location to the method that builds its mesh. A renderer that bakes a
     * layer by location finds its definition here, and baking a location that was never registered
     * fails.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TardisModel.LAYER_LOCATION, TardisModel::createBodyLayer);
        event.registerLayerDefinition(TardisDoorsModel.LAYER_LOCATION, TardisDoorsModel::createBodyLayer);
        event.registerLayerDefinition(MainLeverModel.LAYER_LOCATION, MainLeverModel::createBodyLayer);
        event.registerLayerDefinition(DalekModel.LAYER_LOCATION, DalekModel::createBodyLayer);
        event.registerLayerDefinition(DalekProjectileModel.LAYER_LOCATION, DalekProjectileModel::createBodyLayer);
        event.registerLayerDefinition(CybermanModel.LAYER_LOCATION, CybermanModel::createBodyLayer);
        event.registerLayerDefinition(CybermanProjectileModel.LAYER_LOCATION, CybermanProjectileModel::createBodyLayer);
        event.registerLayerDefinition(EmptyModel.LAYER_LOCATION, EmptyModel::createBodyLayer);
        event.registerLayerDefinition(WeepingAngelModel.LAYER_LOCATION, WeepingAngelModel::createBodyLayer);
    }
    /**
     * Gives each custom living mob the attribute set built from its entity class's
     * createAttributes builder. A living entity type without attributes registered here cannot be
     * created, so a new mob needs an entry here as well.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event){
        event.put(ModEntities.DALEK.get(), DalekEntity.createAttributes().build());
        event.put(ModEntities.CYBERMAN.get(), CybermanEntity.createAttributes().build());
        event.put(ModEntities.WEEPING_ANGEL.get(), WeepingAngelEntity.createAttributes().build());
    }

    /**
     * Natural spawns of the angel and the cyberman are placed on the surface that ignores leaves,
     * must stand on the ground, and pass the generic mob spawn check. REPLACE discards any
     * placement already registered for these types rather than combining with it.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        event.register(ModEntities.WEEPING_ANGEL.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
        event.register(ModEntities.CYBERMAN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mob::checkMobSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event){
        // Client and server compare this version string for the mod's payloads, so peers built
        // with different codecs are only told apart if it changes.
        final PayloadRegistrar registrar = event.registrar("1");
        // playBidirectional lets the payload travel both ways. DirectionalPayloadHandler takes the
        // client-side handler first and the server-side handler second. Here one handle method
        // serves both sides, so any side-specific behaviour has to be decided inside that method.
        registrar.playBidirectional(
                SShareTargetCoordinates.TYPE,
                SShareTargetCoordinates.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        SShareTargetCoordinates::handle,
                        SShareTargetCoordinates::handle
                )
        );
        registrar.playBidirectional(
                SShareTargetDimension.TYPE,
                SShareTargetDimension.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        SShareTargetDimension::handle,
                        SShareTargetDimension::handle
                )
        );
        registrar.playBidirectional(
                SChangeScrewdriverMode.TYPE,
                SChangeScrewdriverMode.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        SChangeScrewdriverMode::handle,
                        SChangeScrewdriverMode::handle
                )
        );
        registrar.playBidirectional(
                CSetScrewdriverScanning.TYPE,
                CSetScrewdriverScanning.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CSetScrewdriverScanning::handle,
                        CSetScrewdriverScanning::handle
                )
        );
        registrar.playBidirectional(
                CShareArtronRiftPos.TYPE,
                CShareArtronRiftPos.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CShareArtronRiftPos::handle,
                        CShareArtronRiftPos::handle
                )
        );
        registrar.playBidirectional(
                CShareOrePos.TYPE,
                CShareOrePos.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CShareOrePos::handle,
                        CShareOrePos::handle
                )
        );
        // The one payload with separate handlers: handleStoC runs on the client when the server
        // sends it, and handleCtoS runs on the server when a client sends it.
        registrar.playBidirectional(
                ShareTardisInterior.TYPE,
                ShareTardisInterior.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        ShareTardisInterior::handleStoC,
                        ShareTardisInterior::handleCtoS
                )
        );
        registrar.playBidirectional(
                CTellLeverWasPulled.TYPE,
                CTellLeverWasPulled.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CTellLeverWasPulled::handle,
                        CTellLeverWasPulled::handle
                )
        );
        registrar.playBidirectional(
                CStartMainLeverAnimation.TYPE,
                CStartMainLeverAnimation.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CStartMainLeverAnimation::handle,
                        CStartMainLeverAnimation::handle
                )
        );
        registrar.playBidirectional(
                CStartTardisDoorAnimation.TYPE,
                CStartTardisDoorAnimation.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CStartTardisDoorAnimation::handle,
                        CStartTardisDoorAnimation::handle
                )
        );
        registrar.playBidirectional(
                CShareExteriorBlockState.TYPE,
                CShareExteriorBlockState.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        CShareExteriorBlockState::handle,
                        CShareExteriorBlockState::handle
                )
        );
    }

}
