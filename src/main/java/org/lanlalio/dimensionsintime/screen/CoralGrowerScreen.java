/*
 * Client container screen for the coral grower menu that lets the player cycle through TARDIS
 * interior structures and shows the block entity's energy as a gauge. The interior list is copied
 * from TardisEntity.interiorStructures with "random" put first, and the starting choice comes from
 * the block entity's selectedInterior. Each next or previous press moves through the list with
 * wraparound and at once sends a ShareTardisInterior packet carrying the block's center and the
 * new name. render calls super.render for the background, slots and tooltips, then draws the
 * gauge, the interior preview and a square.png overlay at the preview's spot.
 */
package org.lanlalio.dimensionsintime.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lanlalio.dimensionsintime.entity.tardis.TardisEntity;
import org.lanlalio.dimensionsintime.helper.Helper;
import org.lanlalio.dimensionsintime.menu.CoralGrowerMenu;
import org.lanlalio.dimensionsintime.network.ShareTardisInterior;

public class CoralGrowerScreen extends AbstractContainerScreen<CoralGrowerMenu> {
    private static final ResourceLocation GUI_TEXTURE = 
            ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/coral_grower.png");
    private static final ResourceLocation GAUGE_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/gui/coral_grower_gauge.png");
    private List<String> interiorStructures;
    /**
     * Field initialisers run after the super constructor has assigned menu, so menu.blockEntity is
     * available here.
     */
    protected String selectedInterior = menu.blockEntity.selectedInterior;
    protected Button nextInteriorButton;
    protected Button previousInteriorButton;


    public CoralGrowerScreen(CoralGrowerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Works on a copy, so inserting "random" at index 0 leaves the static list on TardisEntity
        // unchanged.
        interiorStructures = new ArrayList<>(TardisEntity.interiorStructures);
        interiorStructures.add(0,"random");
        
    }
    


    protected void init(){
        super.init();
        // Both 10 by 10 buttons sit 60 pixels below the panel top, previous at 10 and next at 40
        // from its left edge.
        nextInteriorButton =
                this.addRenderableWidget(new CustomImageButton(
                this.leftPos + 40,
                this.topPos + 60,
                10,
                10,
                Helper.createSprites("next_button"),
                this::handleNextInteriorButton
                ));
        previousInteriorButton =
                this.addRenderableWidget(new CustomImageButton(
                        this.leftPos + 10,
                        this.topPos + 60,
                        10,
                        10,
                        Helper.createSprites("previous_button"),
                        this::handlePreviousInteriorButton
                ));


    }

    /**
     * The centering math gives the same origin as leftPos and topPos. This blit form reads from a
     * 256 by 256 texture sheet.
     */
    protected void renderBg(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0f,1.0f,1.0f,1.0f);
        RenderSystem.setShaderTexture(0,GUI_TEXTURE);
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        guiGraphics.blit(GUI_TEXTURE,x,y,0,0,imageWidth,imageHeight);
    }
    @Override
    public void render(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        super.render(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.renderTooltip(pGuiGraphics, pMouseX, pMouseY);
        // The gauge is floor(energy / 16.4) pixels tall, and its top moves up by the same amount
        // from topPos + 70, so it grows upward from a fixed baseline. Energy 1640 gives a bar 100
        // pixels tall.
        double heightDivider = 16.4;
        pGuiGraphics.blit(GAUGE_TEXTURE,this.leftPos + 83,
                (int)(this.topPos + 70 - Math.floor(menu.blockEntity.energy / heightDivider)),
                0,0,13,
                        (int) Math.floor(menu.blockEntity.energy / heightDivider)
                        );

        // The texture size equals the drawn size, so the whole preview is scaled into imageWidth /
        // 3.9 by imageHeight / 3.9. For the default 176 by 166 panel that is 45 by 42.
        pGuiGraphics.blit(getSelectedInteriorPicture(),
                this.leftPos + 8, this.topPos + 15, 0,0,
                (int) (imageWidth/3.9), (int) (imageHeight/3.9),
                (int) (imageWidth/3.9), (int) (imageHeight/3.9));
        pGuiGraphics.blit(ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/tardis_interior/square.png"),
                this.leftPos + 8, this.topPos + 15, 0,0,
                (int) (imageWidth/3.9), (int) (imageHeight/3.9),
                (int) (imageWidth/3.9), (int) (imageHeight/3.9));
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Positions are relative to the panel, so the title starts 100 pixels from its left edge.
        guiGraphics.drawString(this.font,this.title,100,this.titleLabelY,4210752,false);
        guiGraphics.drawString(this.font,this.playerInventoryTitle,this.inventoryLabelX,this.inventoryLabelY,4210752, false);
    }
    
    

    private void handleNextInteriorButton(Button button) {
        // indexOf gives -1 for a name that is not in the list, so next then lands on index 0,
        // "random". Past the last entry it wraps back to 0.
        int i = interiorStructures.indexOf(selectedInterior) + 1;
        if (i >= interiorStructures.size()) i = 0;
        selectedInterior = interiorStructures.get(i);
        PacketDistributor.sendToServer(new ShareTardisInterior(menu.blockEntity.getBlockPos().getCenter().toVector3f(),selectedInterior));
    }
    private void handlePreviousInteriorButton(Button button) {
        // Here -1 - 1 = -2 for an unknown name, which is below zero, so both that case and index 0
        // jump to the last entry.
        int i = interiorStructures.indexOf(selectedInterior) - 1;
        if (i < 0) i = interiorStructures.size() - 1;
        selectedInterior = interiorStructures.get(i);
        PacketDistributor.sendToServer(new ShareTardisInterior(menu.blockEntity.getBlockPos().getCenter().toVector3f(),selectedInterior));
    }
    /**
     * Each entry, including "random", is looked up at textures/screen/tardis_interior/<name>.png.
     */
    private ResourceLocation getSelectedInteriorPicture() {
        return ResourceLocation.fromNamespaceAndPath("dimensionsintime",
                "textures/screen/tardis_interior/" + selectedInterior + ".png");
    }

}
