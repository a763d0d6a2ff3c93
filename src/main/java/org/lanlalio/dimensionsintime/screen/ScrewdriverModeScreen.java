/*
 * Client screen for picking the mode, and for "detection" a sub-mode, of the item in the player's
 * main hand, then sending the choice to the server. init reads the stored mode and sub-mode from
 * the item's data components and lays out the arrow and confirm buttons. The mode arrows change
 * activeMode and rebuild every widget by clearing them and calling init again, which is how the
 * sub-mode arrows appear or disappear. The sub-mode arrows only change activeSubMode, since render
 * reads both fields every frame to draw their labels. Confirm sends both strings in one
 * SChangeScrewdriverMode packet and closes the screen.
 */
package org.lanlalio.dimensionsintime.screen;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lanlalio.dimensionsintime.component.ModDataComponent;
import org.lanlalio.dimensionsintime.network.SChangeScrewdriverMode;
import org.lanlalio.dimensionsintime.util.ModTags;

public class ScrewdriverModeScreen extends Screen {

    protected Button nextModeButton;
    protected Button previousModeButton;
    protected Button nextSubModeButton;
    protected Button previousSubModeButton;
    protected Button confirmButton;

    /**
     * Nominal 300x300 panel size; nothing draws it, it only anchors the button positions computed
     * in init.
     */
    protected int imageWidth = 300;
    protected int imageHeight = 300;


    public ScrewdriverModeScreen(Component title) {
        super(title);
    }
    /**
     * Cycle order for the mode arrows; indexOf on these lists gives the position that the handlers
     * step from.
     */
    private final List<String> modes = List.of("dummy", "activation", "scan", "detection");
    private final List<String> activation_submodes = List.of("general", "tnt", "doors", "redstone");
    /**
     * Sub-modes cycled in detection mode; init falls back to "rift" when the current sub-mode is
     * not one of these.
     */
    private final List<String> detection_submodes = List.of("rift",
            "diamond_ore", "coal_ore", "iron_ore", "lapis_ore", "copper_ore",
            "gold_ore", "redstone_ore", "emerald_ore", "silicon_ore");

    /**
     * Label for each mode and detection sub-mode, looked up by render each frame; the activation
     * sub-modes have no entry here.
     */
    private Map<String, Component> modeTranslatableMap = Map.ofEntries(
            Map.entry("dummy", Component.translatable("text.dimensionsintime.dummy")),
            Map.entry("activation", Component.translatable("text.dimensionsintime.activation")),
            Map.entry("scan", Component.translatable("text.dimensionsintime.scan")),
            Map.entry("detection", Component.translatable("text.dimensionsintime.detection")),
            Map.entry("rift", Component.translatable("text.dimensionsintime.rift")),
            Map.entry("diamond_ore", Component.translatable("text.dimensionsintime.diamond_ore")),
            Map.entry("coal_ore", Component.translatable("text.dimensionsintime.coal_ore")),
            Map.entry("iron_ore", Component.translatable("text.dimensionsintime.iron_ore")),
            Map.entry("lapis_ore", Component.translatable("text.dimensionsintime.lapis_ore")),
            Map.entry("copper_ore", Component.translatable("text.dimensionsintime.copper_ore")),
            Map.entry("gold_ore", Component.translatable("text.dimensionsintime.gold_ore")),
            Map.entry("redstone_ore", Component.translatable("text.dimensionsintime.redstone_ore")),
            Map.entry("emerald_ore", Component.translatable("text.dimensionsintime.emerald_ore")),
            Map.entry("silicon_ore", Component.translatable("text.dimensionsintime.silicon_ore"))
    );
    /**
     * Block tag for each ore sub-mode; "rift" has no entry, so a lookup with it returns null.
     */
    public static Map<String, TagKey> oreModeToTag = Map.of(
            "diamond_ore", BlockTags.DIAMOND_ORES,
            "coal_ore", BlockTags.COAL_ORES,
            "iron_ore", BlockTags.IRON_ORES,
            "lapis_ore", BlockTags.LAPIS_ORES,
            "copper_ore", BlockTags.COPPER_ORES,
            "gold_ore", BlockTags.GOLD_ORES,
            "redstone_ore", BlockTags.REDSTONE_ORES,
            "emerald_ore", BlockTags.EMERALD_ORES,
            "silicon_ore", ModTags.Blocks.SILICON_ORES
    );
    /**
     * The same nine ore names as the keys of oreModeToTag, listed in the same order as in
     * detection_submodes.
     */
    public static List<String> ores = List.of(
            "diamond_ore",
            "coal_ore",
            "iron_ore",
            "lapis_ore",
            "copper_ore",
            "gold_ore",
            "redstone_ore",
            "emerald_ore",
            "silicon_ore"
    );

    /**
     * Starts as "dummy", and "none" is not in any sub-mode list, so these hold until init reads
     * the item's components.
     */
    private String activeMode = "dummy";
    private String activeSubMode = "none";


    boolean isNewScreen = true;//Don't want to grab the mode if it's not a new ScrewdriverModeScreen.

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    protected void renderBlurredBackground(float f) {
    }

    @Override
    protected void init() {
        super.init();

        Player player = this.getMinecraft().player;
        //The ternary is to make sure we don't clear over the mode when this screen isn't a new screen.
        activeMode = player.getItemInHand(InteractionHand.MAIN_HAND).get(ModDataComponent.SCREWDRIVER_MODE) != null && isNewScreen ? player.getItemInHand(InteractionHand.MAIN_HAND).get(ModDataComponent.SCREWDRIVER_MODE) : activeMode;
        // Unlike the mode, the sub-mode is re-read from the item on every init, so after a mode
        // change it goes back to the stored value, or keeps the current one when the item has
        // none.
        activeSubMode = player.getItemInHand(InteractionHand.MAIN_HAND).get(ModDataComponent.SCREWDRIVER_SUB_MODE) != null ? player.getItemInHand(InteractionHand.MAIN_HAND).get(ModDataComponent.SCREWDRIVER_SUB_MODE) : activeSubMode;

        // The cast comes after the integer halving; with width 400 the left edge is 50 and nextX
        // is 50 + 200 = 250.
        int nextX = (int) (((width - imageWidth) / 2) + (imageWidth / 1.5));

        nextModeButton = addRenderableWidget(
                new CustomImageButton(nextX, height / 4, 20, 20, createSprites("next_button"), this::handleNextModeButton)
        );

        // Same left edge plus 300 / 3.75 = 80, so previousX is 130 when width is 400.
        int previousX = (int) (((width - imageWidth) / 2) + (imageWidth / 3.75));
        previousModeButton = addRenderableWidget(
                new CustomImageButton(previousX, height / 4, 20, 20, createSprites("previous_button"), this::handlePreviousModeButton)
        );

        // The sub-mode arrows exist only in detection mode, so each mode change must rebuild the
        // widgets through init.
        if(activeMode.equals("detection")){
            // Replaces "none" or any sub-mode from another mode with "rift".
            activeSubMode = detection_submodes.contains(activeSubMode) ? activeSubMode : "rift";

            nextSubModeButton = addRenderableWidget(
                    new CustomImageButton(nextX, height/3 + 20, 20, 20, createSprites("next_button"), this::handleNextSubModeButton)
            );
            previousSubModeButton = addRenderableWidget(
                    new CustomImageButton(previousX, height/3 + 20, 20, 20, createSprites("previous_button"), this::handlePreviousSubModeButton)
            );
        }

        // With width 400 and height 300: confirmX is (int)(50 + 130.43) = 180 and confirmY is 0 +
        // 200 = 200.
        int confirmX = (int) (((width - imageWidth) / 2) + (imageWidth / 2.3));
        int confirmY = (int) (((height - imageHeight) / 2) + (imageHeight / 1.5));
        confirmButton = addRenderableWidget(
                Button.builder(Component.translatable("text.dimensionsintime.confirm"), this::handleConfirmButton)
                        .pos(confirmX, confirmY)
                        .size(40, 20)
                        .build()
        );
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Labels are drawn after the background, then super.render draws the widgets on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);

        // Drawn at height / 4 + 5, which centres the white text on the 20-pixel-high mode arrows
        // at height / 4.
        guiGraphics.drawCenteredString(Minecraft.getInstance().font, modeTranslatableMap.get(activeMode), this.width / 2, this.height / 4 + 5, 0xFFFFFF);
        if(activeMode.equals("detection")){
            // Offset to line up with the sub-mode arrows at height / 3 + 20.
            guiGraphics.drawCenteredString(Minecraft.getInstance().font, modeTranslatableMap.get(activeSubMode), this.width / 2, this.height / 3 + 27, 0xFFFFFF);
        }

        super.render(guiGraphics, mouseX, mouseY, partialTicks);
    }

    public static final WidgetSprites hoveredOrNotSprite(ResourceLocation base, ResourceLocation hovered) {
        // Base texture for the unfocused states, hovered texture for the focused ones.
        return new WidgetSprites(base, base, hovered, hovered);
    }

    public WidgetSprites createSprites(String name) {
        // For "next_button" this gives textures/screen/buttons/next_button.png, with the matching
        // "_hovered" file for the hover sprite.
        ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/buttons/" + name + ".png");
        ResourceLocation TEXTURE_HOVERED = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/buttons/" +  name + "_hovered.png");
        return hoveredOrNotSprite(TEXTURE, TEXTURE_HOVERED);
    }
    private void handleNextModeButton(Button button){
        // indexOf gives -1 for an unknown mode, so this lands on index 0; from "detection" (index
        // 3) it gives 4, which wraps to "dummy".
        int i = modes.indexOf(activeMode) + 1;
        if(i >= modes.size()){i = 0;}
        this.activeMode = modes.get(i);
        // Clearing this flag makes the rebuilt init keep the mode chosen here instead of reloading
        // the item's stored mode.
        isNewScreen = false;
        clearWidgets();
        init();
    }

    private void handlePreviousModeButton(Button button){
        // From "dummy" or an unknown mode the index drops below 0 and wraps to "detection".
        int i = modes.indexOf(activeMode) - 1;
        if(i < 0){i = modes.size()-1;}
        this.activeMode = modes.get(i);
        isNewScreen = false;
        clearWidgets();
        init();
    }

    private void handleNextSubModeButton(Button button){
        if(activeMode.equals("detection")){
            // No rebuild is needed, because render reads activeSubMode each frame; from
            // "silicon_ore" (index 9) it wraps to "rift".
            int i = detection_submodes.indexOf(activeSubMode) + 1;
            if(i >= detection_submodes.size()){i = 0;}
            this.activeSubMode = detection_submodes.get(i);
        }

    }

    private void handlePreviousSubModeButton(Button button){
        if(activeMode.equals("detection")) {
            int i = detection_submodes.indexOf(activeSubMode) - 1;
            if (i < 0) {
                i = detection_submodes.size()-1;
            }
            this.activeSubMode = detection_submodes.get(i);
        }
    }

    private void handleConfirmButton(Button button) {

        // activeSubMode may still be "none", or a sub-mode of another mode, when the mode is not
        // "detection".
        PacketDistributor.sendToServer(new SChangeScrewdriverMode(this.activeMode, this.activeSubMode));

        onClose();
    }


}
