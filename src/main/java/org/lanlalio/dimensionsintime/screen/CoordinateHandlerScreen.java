/*
 * Client screen where the player types X, Y and Z target coordinates and picks a facing for a
 * TARDIS, then sends both to the server. init lays out three edit boxes and two buttons. It
 * prefills them from the first TardisDoorsEntity found within 30 blocks of the block under the
 * player, using its target position or, when that is null, its exterior position. render draws the
 * background texture, the axis labels and the facing name for the current rotation, then the
 * widgets on top. The rotate button steps the rotation in quarter turns, and confirm parses the
 * boxes and sends an SShareTargetCoordinates packet.
 */
package org.lanlalio.dimensionsintime.screen;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lanlalio.dimensionsintime.entity.tardis.TardisDoorsEntity;
import org.lanlalio.dimensionsintime.network.SShareTargetCoordinates;

public class CoordinateHandlerScreen extends Screen {

    
    /**
     * Single background image, drawn unscaled at the top-left corner of the centered 300 by 300
     * panel on every frame.
     */
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime","textures/screen/coordinate_handler_screen.png");
    
    /**
     * Panel size from which every widget and label position is computed, so changing it moves all
     * of them together.
     */
    protected int imageWidth = 300;
    protected int imageHeight = 300;
    protected EditBox xCoordBox;
    protected EditBox yCoordBox;
    protected EditBox zCoordBox;
    protected Button confirmButton;
    protected Button rotateButton;
    /**
     * Facing in degrees that is sent with the coordinates. It starts at 0, and init may replace it
     * with the doors' targetRot.
     */
    private float tardisRot ;
    /**
     * Label shown for each quarter-turn angle. Keys are boxed floats, so the lookup needs
     * tardisRot to equal one of these exact values.
     */
    private Map<Float, Component> RotToDirMap = Map.of(
            0f,Component.translatable("text.dimensionsintime.facingsouth"),
            90f, Component.translatable("text.dimensionsintime.facingwest"),
            180f, Component.translatable("text.dimensionsintime.facingnorth"),
            -90f, Component.translatable("text.dimensionsintime.facingseast")
    );

    
    public CoordinateHandlerScreen(Component title) {
        super(title);
    }


    /**
     * Returning false keeps a single-player world running while the screen is open.
     */
    @Override
    public boolean isPauseScreen() {
        return false;
    }
    
    /**
     * Empty override, so nothing is blurred behind the panel.
     */
    @Override
    protected void renderBlurredBackground(float partialTick) {
        
    }
    
    @Override
    protected void init() {
        super.init();
        // Boxes start a third of the way into the panel. For a 400 by 300 screen, x = 50 + 100 =
        // 150 and y = 0 + 100 = 100.
        int x = (width - imageWidth) / 2 + imageWidth / 3;
        int y = (height - imageHeight) / 2 + imageHeight / 3;
        int w = 50;
        int h = 20;
        // Rows are imageHeight / 7 = 42 pixels apart by integer division, so the example gives y2
        // = 142 and y3 = 184.
        int y2 = y + imageHeight/7;
        int y3 = y2 + imageHeight / 7;
        
        xCoordBox = new EditBox(
                this.getMinecraft().font,
                x,
                y,
                w,
                h,
                Component.translatable("text.dimensionsintime.xcoord")
        );

        yCoordBox = new EditBox(
                this.getMinecraft().font,
                x,
                y2,
                w,
                h,
                Component.translatable("text.dimensionsintime.ycoord")
        );
        zCoordBox = new EditBox(
                this.getMinecraft().font,
                x,
                y3,
                w,
                h,
                Component.translatable("text.dimensionsintime.zcoord")
        );


        // addRenderableWidget registers each box for drawing and input and returns the same
        // widget, which the field keeps.
        xCoordBox = this.addRenderableWidget(xCoordBox);
        yCoordBox = this.addRenderableWidget(yCoordBox);
        zCoordBox = this.addRenderableWidget(zCoordBox);

        // Confirm sits a third of the panel to the right of the boxes on the z row, and rotate
        // sits at the same x on the x row.
        confirmButton =
            this.addRenderableWidget(
                    Button.builder(
                            Component.translatable("text.dimensionsintime.confirm"),
                            this::handleConfirmButton
                    )
                            .pos(x + imageWidth / 3, y3)
                            .size(40, 20)
                            .build()
            );
        rotateButton =
                this.addRenderableWidget(
                        Button.builder(
                                        Component.translatable("text.dimensionsintime.rotate"),
                                        this::handleRotateButton
                                )
                                .pos(x + imageWidth / 3, y)
                                .size(40, 20)
                                .build()
                );
        
        // Prefill the boxes from the nearest TARDIS doors, if any
        Player player = this.getMinecraft().player;
        // The search box is the block under the player grown by 30 in every direction. The query
        // runs twice, once to test for emptiness and once to take the first entity in the returned
        // list, with no sorting by distance.
        if (!player.level().getEntitiesOfClass(TardisDoorsEntity.class, (new AABB(player.getOnPos())).inflate(30)).isEmpty()) {
            TardisDoorsEntity doors = player.level()
                    .getEntitiesOfClass(TardisDoorsEntity.class, (new AABB(player.getOnPos())).inflate(30)).getFirst();
            // A set targetPos takes priority over exteriorPos, so the boxes show the pending
            // destination when there is one.
            if (doors.targetPos != null) {
                xCoordBox.setValue(String.valueOf(doors.targetPos.x));
                yCoordBox.setValue(String.valueOf(doors.targetPos.y));
                zCoordBox.setValue(String.valueOf(doors.targetPos.z));
            } else {
                xCoordBox.setValue(String.valueOf(doors.exteriorPos.x));
                yCoordBox.setValue(String.valueOf(doors.exteriorPos.y));
                zCoordBox.setValue(String.valueOf(doors.exteriorPos.z));
            }
            // Rotation is taken from targetRot whichever position filled the boxes.
            tardisRot = doors.targetRot;
        }

    }
    
    /**
     * Returns the global client instance.
     */
    @Override
    public Minecraft getMinecraft() {
        return Minecraft.getInstance();
    }

    /**
     * The texture and labels are drawn before super.render, so the widgets are painted above them.
     */
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        // Labels sit a fifth of the panel in from the left, beside the boxes, and 5 pixels below
        // each box's top edge (y1 = box y + 5).
        int x1 = (width - imageWidth) / 2 + imageWidth / 5;
        int y1 = (height - imageHeight) / 2 + imageHeight / 3 + 5;
        int y2 = y1 + imageHeight/7;
        int y3 = y2 + imageHeight / 7;
        int x2 = (width - imageWidth) / 2 + imageWidth / 3;
        // The texture size equals the drawn size, so the whole 300 by 300 image is copied once
        // without scaling.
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

        
        guiGraphics.drawCenteredString(
                Minecraft.getInstance().font,
                Component.translatable("text.dimensionsintime.xcoord"),
                x1,
                y1,
                0xffffff
        );
        
        guiGraphics.drawCenteredString(
                Minecraft.getInstance().font,
                Component.translatable("text.dimensionsintime.ycoord"),
                x1,
                y2,
                0xffffff
        );
        
        guiGraphics.drawCenteredString(
                Minecraft.getInstance().font,
                Component.translatable("text.dimensionsintime.zcoord"),
                x1,
                y3,
                0xffffff
        );
        
        // Placed 2/5 of the panel (120 pixels) right of the box column, and imageHeight / 12 = 25
        // pixels below the top of the x row.
        guiGraphics.drawCenteredString(
                Minecraft.getInstance().font,
                RotToDirMap.get(tardisRot),
                x2 + 2 * imageWidth/5,
                y1 - 5 + imageHeight / 12,
                0xffffff
        );
        

        
        
    
        
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
    /**
     * Uses base for both the active and inactive normal states and hovered for both focused
     * states, so only hover or focus changes the picture.
     */
    public static final WidgetSprites hoveredOrNotSprite(ResourceLocation base, ResourceLocation hovered) {
        return new WidgetSprites(base, base, hovered, hovered);
    }
    /**
     * Builds sprites from textures/screen/<name>.png and textures/screen/<name>_hovered.png.
     */
    public WidgetSprites createSprites(String name){
        ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/" + name + ".png");
        ResourceLocation TEXTURE_HOVERED = ResourceLocation.fromNamespaceAndPath("dimensionsintime", "textures/screen/" + name + "_hovered.png");
        return hoveredOrNotSprite(TEXTURE, TEXTURE_HOVERED);
    }

    private void createButtons() {
        int x_start = (width - imageWidth) / 2;
        int y_start = (height - imageHeight) / 2;
    }

    /**
     * Any box holding non-numeric text makes parseDouble throw. The exception is caught and a
     * message is printed, so no packet is sent.
     */
    private void handleConfirmButton(Button button) {
        try {
            Vec3 target = new Vec3(
                    Double.parseDouble(xCoordBox.getValue()),
                    Double.parseDouble(yCoordBox.getValue()),
                    Double.parseDouble(zCoordBox.getValue())
            );
            // The target is narrowed to floats by toVector3f before it goes into the packet with
            // the current rotation.
            PacketDistributor.sendToServer(new SShareTargetCoordinates(target.toVector3f(), tardisRot));
        }
        catch (NumberFormatException | NullPointerException e) {
            System.out.println("Please enter numbers");
        }
    }

    // Rotates by a quarter turn, keeping the angle within (-180, 180]
    private void handleRotateButton(Button button) {
        tardisRot += 90f;
        // For example, 180 + 90 = 270 wraps to -90, and the next press gives 0 again.
        if (tardisRot > 180f) 
            tardisRot -= 360f;
    }



}
