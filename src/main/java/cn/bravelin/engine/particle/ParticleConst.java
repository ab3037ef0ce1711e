/*
 * Holds the key names of the emitter plist's top-level dictionary, each constant equal to its own
 * name. ParticleParser looks values up by these keys with ((Real) map.get(key)).getValue(), so any
 * key it reads must be present as a real number, or the cast or unboxing fails.
 */
package cn.bravelin.engine.particle;

public class ParticleConst {

	/**
	 * Read as a plist string and prefixed with "particles/" to find the texture region in
	 * AssetPool.
	 */
	public static final String textureFileName = "textureFileName";

    public static final String emitterType = "emitterType";

    /**
     * The variance pair sets the width and height of a RectangleParticleEmitter placed at 0,0;
     * ParticleUtil later moves its centre.
     */
    public static final String sourcePositionx = "sourcePositionx";
    public static final String sourcePositiony = "sourcePositiony";
    public static final String sourcePositionVariancex = "sourcePositionVariancex";
    public static final String sourcePositionVariancey = "sourcePositionVariancey";

    /**
     * The y value is negated before it reaches AccelerationParticleInitializer, and when both
     * values are 0 no initializer is added.
     */
    public static final String gravityx = "gravityx";
    public static final String gravityy = "gravityy";

    /**
     * Speed and angle become ranges centred on the base value: speed 100 with variance 20 gives 90
     * to 110.
     */
    public static final String speed = "speed";
    public static final String speedVariance = "speedVariance";
    public static final String angle = "angle";
    public static final String angleVariance = "angleVariance";

    public static final String radialAcceleration = "radialAcceleration";
    public static final String radialAccelVariance = "radialAccelVariance";
    public static final String tangentialAcceleration = "tangentialAcceleration";
    public static final String tangentialAccelVariance = "tangentialAccelVariance";
    public static final String maxRadius = "maxRadius";
    public static final String maxRadiusVariance = "maxRadiusVariance";
    public static final String minRadius = "minRadius";
    public static final String minRadiusVariance = "minRadiusVariance";
    public static final String rotatePerSecond = "rotatePerSecond";
    public static final String rotatePerSecondVariance = "rotatePerSecondVariance";

    /**
     * The alpha entries of the start and finish groups feed AlphaParticleModifier as a base value
     * plus a variance.
     */
    public static final String startColorRed = "startColorRed";
    public static final String startColorGreen = "startColorGreen";
    public static final String startColorBlue = "startColorBlue";
    public static final String startColorAlpha = "startColorAlpha";
    public static final String startColorVarianceRed = "startColorVarianceRed";
    public static final String startColorVarianceGreen = "startColorVarianceGreen";
    public static final String startColorVarianceBlue = "startColorVarianceBlue";
    public static final String startColorVarianceAlpha = "startColorVarianceAlpha";

    public static final String finishColorRed = "finishColorRed";
    public static final String finishColorGreen = "finishColorGreen";
    public static final String finishColorBlue = "finishColorBlue";
    public static final String finishColorAlpha = "finishColorAlpha";
    public static final String finishColorVarianceRed = "finishColorVarianceRed";
    public static final String finishColorVarianceGreen = "finishColorVarianceGreen";
    public static final String finishColorVarianceBlue = "finishColorVarianceBlue";
    public static final String finishColorVarianceAlpha = "finishColorVarianceAlpha";

    /**
     * Sizes are divided by the larger side of the texture to turn them into scale factors.
     */
    public static final String startParticleSize = "startParticleSize";
    public static final String startParticleSizeVariance = "startParticleSizeVariance";
    public static final String finishParticleSize = "finishParticleSize";
    public static final String finishParticleSizeVariance = "finishParticleSizeVariance";

    /**
     * A duration of -1 leaves the system running; any other value makes it remove itself when it
     * finishes. maxParticles divided by particleLifespan gives the emission rate.
     */
    public static final String duration = "duration";
    public static final String emitterRate = "emitterRate";
    public static final String maxParticles = "maxParticles";
    public static final String particleLifespan = "particleLifespan";
    public static final String particleLifespanVariance = "particleLifespanVariance";

    /**
     * Rotation values are used as they stand, each as a base plus a variance.
     */
    public static final String rotationStart = "rotationStart";
    public static final String rotationStartVariance = "rotationStartVariance";
    public static final String rotationEnd = "rotationEnd";
    public static final String rotationEndVariance = "rotationEndVariance";
    public static final String blendFuncSource = "blendFuncSource";
    public static final String blendFuncDestination = "blendFuncDestination";
}
