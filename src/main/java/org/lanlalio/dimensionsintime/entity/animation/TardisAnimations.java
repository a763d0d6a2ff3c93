/*
 * Defines three keyframe animations for parts named "door_left" and "door_right": open turns them
 * from closed to open, close reverses it, and isOpen holds them open in a loop. The left door
 * turns to -90 degrees about Y and the right to +90, so they swing in opposite directions. The
 * part names have to match the model's parts, or those channels move nothing. Each channel runs
 * between its keyframes linearly.
 */
package org.lanlalio.dimensionsintime.entity.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Placeholder door animations for TardisModel and TardisDoorsModel: the two doors swing a quarter
 * turn about their hinges over 0.8 seconds, the 16 ticks of a door change.
 */
public class TardisAnimations {
    /**
     * Linear from 0 to the open angle: at 0.2 seconds the left door is at -22.5 degrees and the
     * right at 22.5, and at 0.4 seconds they are at -45 and 45.
     */
    public static final AnimationDefinition open = AnimationDefinition.Builder.withLength(0.8F)
            .addAnimation("door_left", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.8F, KeyframeAnimations.degreeVec(0.0F, -90.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("door_right", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.8F, KeyframeAnimations.degreeVec(0.0F, 90.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /**
     * The mirror of open: it starts at open's final angles, so playing close right after open
     * begins without a jump, and at 0.4 seconds the doors are again at -45 and 45.
     */
    public static final AnimationDefinition close = AnimationDefinition.Builder.withLength(0.8F)
            .addAnimation("door_left", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, -90.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.8F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("door_right", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 90.0F, 0.0F), AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.8F, KeyframeAnimations.degreeVec(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();

    /**
     * Held open: one looping keyframe at the open angle.
     */
    public static final AnimationDefinition isOpen = AnimationDefinition.Builder.withLength(0.8F).looping()
            .addAnimation("door_left", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, -90.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .addAnimation("door_right", new AnimationChannel(AnimationChannel.Targets.ROTATION,
                    new Keyframe(0.0F, KeyframeAnimations.degreeVec(0.0F, 90.0F, 0.0F), AnimationChannel.Interpolations.LINEAR)))
            .build();
}
