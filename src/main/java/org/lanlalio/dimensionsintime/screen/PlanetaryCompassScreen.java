/*
 * Client screen for choosing the destination dimension of a TARDIS from four planets and sending
 * the choice to the server. init preselects the planet matching the target dimension of the first
 * TardisDoorsEntity within 30 blocks of the block under the player, then places the previous, next
 * and confirm buttons. The arrow buttons cycle selectedPlanet through planets with wraparound, and
 * render shows that planet's picture and translated name. Only confirm sends an
 * SShareTargetDimension packet carrying the planet name.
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.network.SShareTargetDimension;

public class PlanetaryCompassScreen extends Screen {

    
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime","textures/screen/planetary_compass_screen.png");
    
    protected int imageWidth = 300;
    protected int imageHeight = 300;
    protected String selectedPlanet = "overworld";
    protected Button nextPlanetButton;
    protected Button previousPlanetButton;
    protected Button confirmButton;
    /**
     * Sets the order the arrow buttons cycle through. render looks up each name in
     * planetToTranslatable.
     */
    List<String> planets = List.of("overworld","nether","end","moon");
    /**
     * Keys are text in the printed form of a dimension ResourceKey, and each maps to a short name
     * from planets.
     */
    public static Map<String,String> resourceKeyToDim = Map.of(
            "ResourceKey[minecraft:dimension / minecraft:overworld]", "overworld",
            "ResourceKey[minecraft:dimension / minecraft:the_nether]", "nether",
            "ResourceKey[minecraft:dimension / minecraft:the_end]",    "end",
            "ResourceKey[minecraft:dimension / dimensionsintime:moon]", "moon"
    );
    /**
     * Translation keys for the planet heading drawn in render.
     */
    public static Map<String,String> planetToTranslatable = Map.of(
            "overworld", "text.dimensionsintime.overworld",
            "nether", "text.dimensionsintime.nether",
            "end", "text.dimensionsintime.end",
            "moon", "text.dimensionsintime.moon"
    );
    

    public PlanetaryCompassScreen(Component title) {
        super(title);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
    
    @Override
    protected void renderBlurredBackground(float partialTick) {
        
    }
    private ResourceLocation getActivePlanetPicture() {
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime",
                "textures/screen/planets/" + selectedPlanet + ".png");
    }

    
    @Override
    protected void init() {
        super.init();
        // Preselect the target dimension of the nearest TARDIS doors, if any
        Player player = this.getMinecraft().player;
        // Same search as the coordinate screen: the block under the player grown by 30, queried
        // twice, taking the first entity in the returned list.
        if (!player.level().getEntitiesOfClass(TardisDoorsEntity.class, (new AABB(player.getOnPos())).inflate(30)).isEmpty()) {
            TardisDoorsEntity doors = player.level()
                    .getEntitiesOfClass(TardisDoorsEntity.class, (new AABB(player.getOnPos())).inflate(30)).getFirst();
            // A dimension not in the map keeps the planet already selected, the overworld at first.
            this.selectedPlanet = resourceKeyToDim.getOrDefault(doors.targetDimension, selectedPlanet);
        }

        
        
        // The integer half-difference is computed first, then the double offset is added and the
        // sum truncated. For a 400 by 300 screen, next sits at (250, 139) because 300 / 1.5 = 200
        // and 300 / 2.15 = 139.5.
        int x = (int) ((width - imageWidth) / 2 + imageWidth / 1.5);
        int y = (int) ((height - imageHeight) / 2 + imageHeight / 2.15);
        
        nextPlanetButton =
                this.addRenderableWidget(new CustomImageButton(
                        x,
                        y,
                        20,
                        20,
                        createSprites("next_button"),
                        this::handleNextPlanetButton
                        
                ));
        // In the same example previous sits at 50 + 80 = 130, mirroring next around the preview.
        int x2 = (int) ((width - imageWidth) / 2 +imageWidth / 3.75);
        int y2 = (int) ((height - imageHeight) / 2 +imageHeight / 2.15);
        
        previousPlanetButton =
                this.addRenderableWidget(new CustomImageButton(
                        x2,
                        y2,
                        20,
                        20,
                        createSprites("previous_button"),
                        this::handlePreviousPlanetButton
                        
                ));
        // Confirm lands at (180, 200) in the example, since 300 / 2.3 = 130.4 and 300 / 1.5 = 200.
        int x3 = (int) ((width - imageWidth) / 2 + imageWidth / 2.3);
        int y3 = (int) ((height - imageHeight) / 2 + imageHeight / 1.5);
        confirmButton = this.addRenderableWidget(
                Button.builder(
                                Component.translatable("text.dimensionsintime.confirm"),
                                this::handleConfirmButton
                        )
                        .pos(x3, y3)
                        .size(40, 20)
                        .build()
        );
        
        
        
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        
        
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        // This centers the preview on the screen. For width 400, (int)(400 - 73.98) = 326, halved
        // to 163, minus 1 gives 162, and with the 76-pixel preview its middle falls at 200.
        int x2 = (int) (width - imageWidth/4.055) / 2 -1;
        int y2 = (int) (height - imageHeight/4.055) / 2 -1;
        guiGraphics.blit(
                GUI_TEXTURE,
                x,
                y,
                0f,
                0f,
                imageWidth,
                imageHeight,
                imageWidth,
                imageHeight
        );
        // The texture size equals the drawn size, so each planet picture is scaled to imageWidth /
        // 3.9 by imageHeight / 3.9 (76 by 76).
        guiGraphics.blit(
                getActivePlanetPicture(),
                x2,
                y2,
                0f,
                0f,
                (int) (imageWidth /3.9),
                (int) (imageHeight /3.9),
                (int) (imageWidth /3.9),
                (int) (imageHeight /3.9)
        );
        


        // selectedPlanet is set only from "overworld", values of resourceKeyToDim and entries of
        // planets, so this lookup finds one of the four translation keys. The heading is centered
        // across the screen at a quarter of its height.
        guiGraphics.drawCenteredString(
                Minecraft.getInstance().font,
                Component.translatable(planetToTranslatable.get(selectedPlanet)),
                width / 2,
                height / 4,
                0xffffff
        );
        

        
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void handleNextPlanetButton(Button button) {
        // selectedPlanet is always a member of planets, so indexOf finds it, and stepping past
        // "moon" wraps to "overworld".
        int i = planets.indexOf(selectedPlanet) + 1;
        if (i >= planets.size()) i = 0;
        selectedPlanet = planets.get(i);
    }
    private void handlePreviousPlanetButton(Button button) {
        // Stepping back from "overworld" wraps to the last entry, "moon".
        int i = planets.indexOf(selectedPlanet) - 1;
        if (i < 0) i = planets.size() - 1;
        selectedPlanet = planets.get(i);
    }
    /**
     * Cycling only changes local state, and nothing reaches the server until this button is
     * pressed.
     */
    private void handleConfirmButton(Button button) {
        PacketDistributor.sendToServer(new SShareTargetDimension(selectedPlanet));

    }
    /**
     * Uses base for both the active and inactive normal states and hovered for both focused
     * states, so only hover or focus changes the picture.
     */
    public static final WidgetSprites hoveredOrNotSprite(ResourceLocation base, ResourceLocation hovered) {
        return new WidgetSprites(base, base, hovered, hovered);
    }
    /**
     * Reads from textures/screen/buttons/, a different folder from the one
     * CoordinateHandlerScreen.createSprites uses.
     */
    public WidgetSprites createSprites(String name){
        ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/buttons/" + name + ".png");
        ResourceLocation TEXTURE_HOVERED = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/buttons/" + name + "_hovered.png");
        return hoveredOrNotSprite(TEXTURE, TEXTURE_HOVERED);
    }

    

}
