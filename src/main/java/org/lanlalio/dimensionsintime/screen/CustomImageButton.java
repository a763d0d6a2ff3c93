/*
 * Image button that draws its chosen sprite as one whole texture stretched over the widget, not
 * from the sprite atlas. The active state and the hover-or-focus state pick which of the four
 * sprites is used.
 */
package org.lanlalio.dimensionsintime.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CustomImageButton extends ImageButton {
	public CustomImageButton(int pX, int pY, int pWidth, int pHeight, WidgetSprites pSprites, Button.OnPress pOnPress){
		super(pX, pY, pWidth, pHeight, pSprites, pOnPress);
	}
	
	/**
	 * Passing the texture size as the button's width and height scales the whole image to fit, so
	 * a 10 by 10 button shows the full png at 10 by 10.
	 */
	public void renderWidget(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
		ResourceLocation resourcelocation = this.sprites.get(this.isActive(),this.isHoveredOrFocused());
		pGuiGraphics.blit(resourcelocation,this.getX(),this.getY(),0,0,this.width,this.height,
				this.width, this.height);
	}
	
}
