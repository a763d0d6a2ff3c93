package org.lanlalio.dimensionsintime.attachments;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    /**
     * Every attachment type is registered under the dimensionsintime namespace. None is registered
     * until register attaches this to the mod bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "dimensionsintime");

    /**
     * Each holder (player) gets its own PlayerAttachment the first time getData asks for it. It is
     * not saved, so the values last only while the player is loaded.
     */
    public static final Supplier<AttachmentType<PlayerAttachment>> PLAYER_ATTACHMENT = ATTACHMENT_TYPES.register(
            "player_attachment", () -> AttachmentType.builder(() -> new PlayerAttachment()).build());

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
