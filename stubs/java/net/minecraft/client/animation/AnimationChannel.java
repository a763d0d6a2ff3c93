// Stand-in for Minecraft: the keyframes of one property (position, rotation or scale) of a bone.
package net.minecraft.client.animation;

public record AnimationChannel(Targets target, Keyframe... keyframes) {
    public enum Targets {
        ROTATION
    }

    public enum Interpolations {
        LINEAR
    }
}
