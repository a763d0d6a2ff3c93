package org.lanlalio.dimensionsintime.attachments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.lanlalio.dimensionsintime.entity.mob.WeepingAngelEntity;

/**
 * Per-player state shared by the events, the screwdriver and the network payloads.
 */
public class PlayerAttachment {
    /**
     * Naturally spawned angels counted against this player's cap; cleared once a day.
     */
    public List<WeepingAngelEntity> countedAngels = new ArrayList<>();
    /**
     * Starts false for each new attachment. Since the attachment is not saved, a reloaded player
     * starts with it false.
     */
    public boolean usingNightVisionSpyglass = false;
    /**
     * Set by the server through a packet; the scan overlay casts one ray and clears it.
     */
    public boolean screwdriverScanning = false;
    /**
     * Starts null until a scan sets it.
     */
    public LivingEntity scannedEntity;
    /**
     * A zero vector means the last detection found nothing; null means no detection is shown.
     */
    public Vec3 detectedRiftPos;
    /**
     * Starts null, like detectedRiftPos.
     */
    public Vec3 orePos;
}
