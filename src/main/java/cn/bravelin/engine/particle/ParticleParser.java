/*
 * Turns a parsed emitter dictionary into a configured SpriteParticleSystem. parse keeps the root
 * Dict's config map in a field. parseEmitter then builds the texture region, the rectangle emitter
 * and the system, and init adds initializers and modifiers to that system. init reads the map and
 * the system that parse sets, so parse must run first. Most values are built as ranges from a base
 * plus a variance, and an optional effect is added only when one of its values is positive.
 */
package cn.bravelin.engine.particle;

import cn.bravelin.engine.asset.AssetPool;

import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.Real;

import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.particle2.SpriteParticleSystem;
import org.andengine.entity.particle2.emitter.BaseParticleEmitter;
import org.andengine.entity.particle2.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle2.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle2.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle2.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle2.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle2.modifier.AlphaParticleModifier;
import org.andengine.entity.particle2.modifier.RotationParticleModifier;
import org.andengine.entity.particle2.modifier.ScaleParticleModifier;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.texturepack.TexturePackTextureRegion;

/** Builds a sprite particle system from a plist emitter config. */
public class ParticleParser {

	/**
	 * Null until parse runs; each call to parse replaces it with a new system.
	 */
	private SpriteParticleSystem particleSystem;
	private BaseParticleEmitter mPXEmitter;
	private TexturePackTextureRegion mParticleTextureRegion;
	private Map<String, PListObject> map;
	private BaseGameActivity mContext;
	/**
	 * Source size of the texture, which parseModifiers divides by to turn sizes into scale
	 * factors.
	 */
	private float mWidth;
	private float mHeight;
	
	public ParticleParser(BaseGameActivity pContext) {
		mContext = pContext;
	}
	
	public SpriteParticleSystem getParticleSystem(){
		return particleSystem;
	}

	public void parse(PList pList){

		Dict dict = (Dict) pList.getRootElement();
		map = dict.getConfigMap();

		parseEmitter();
		init();
	}

	/**
	 * Each call adds a further set of initializers and modifiers to the same system.
	 */
	public void init() {
		parseInitializers();
		parseModifiers();
	}

	private void parseEmitter() {
		
		// The texture must already be in AssetPool as a TexturePackTextureRegion, or the cast
		// fails.
		String filename = ((com.longevitysoft.android.xml.plist.domain.String) map.get(ParticleConst.textureFileName)).getValue(); 
		mParticleTextureRegion = (TexturePackTextureRegion) AssetPool.getAsset("particles/"+filename);
		mWidth = mParticleTextureRegion.getSourceWidth();
		mHeight = mParticleTextureRegion.getSourceHeight();

		float sourcePositionVariancex = ((Real) map.get(ParticleConst.sourcePositionVariancex)).getValue();
		float sourcePositionVariancey = ((Real) map.get(ParticleConst.sourcePositionVariancey)).getValue();

		mPXEmitter = new RectangleParticleEmitter(0, 0, sourcePositionVariancex, sourcePositionVariancey);

		float maxParticles = ((Real) map.get(ParticleConst.maxParticles)).getValue();
		float particleLifespan = ((Real) map.get(ParticleConst.particleLifespan)).getValue();
		// The same value is used as both the minimum and maximum rate: 100 particles with a 2 s
		// lifespan gives 50 per second. A lifespan of 0 makes the float division yield infinity.
		float particleSizeR = maxParticles / particleLifespan;
		particleSystem = new SpriteParticleSystem(mPXEmitter,
				particleSizeR, particleSizeR, (int) maxParticles,
				mParticleTextureRegion, mContext.getVertexBufferObjectManager());

		particleSystem.duration = ((Real) map.get(ParticleConst.duration)).getValue();
		// Any value other than -1, including 0, turns on auto-removal.
		if (particleSystem.duration != -1) {
			particleSystem.autoRemoveOnFinish = true;
		}

	}

	private void parseInitializers() {

		float gravityx = ((Real) map.get(ParticleConst.gravityx)).getValue();
		float gravityy = ((Real) map.get(ParticleConst.gravityy)).getValue();
		if (gravityx != 0 || gravityy != 0)
			particleSystem.addParticleInitializer(new AccelerationParticleInitializer(
					gravityx, -gravityy));

		float speed = ((Real) map.get(ParticleConst.speed)).getValue();
		float speedVariance = ((Real) map.get(ParticleConst.speedVariance)).getValue();

		float angle = ((Real) map.get(ParticleConst.angle)).getValue();
		float angleVariance = ((Real) map.get(ParticleConst.angleVariance)).getValue();

		// Angle 90 with variance 30 gives 75 to 105. The velocity initializer is skipped when
		// neither the speed nor its variance is positive.
		if (speed > 0 || speedVariance > 0) {
			float min = speed - 0.5f * speedVariance;
			float max = min + speedVariance;

			float minAngle = angle - 0.5f * angleVariance;
			float maxAngle = minAngle + angleVariance;

			particleSystem.addParticleInitializer(new VelocityParticleInitializer(
					min, max, minAngle, maxAngle));
		}

		float particleLifespan = ((Real) map.get(ParticleConst.particleLifespan)).getValue();
		float particleLifespanVariance = ((Real) map.get(ParticleConst.particleLifespanVariance)).getValue();

		// Lifespan 2 with variance 1 gives 1.5 to 2.5 s; a variance greater than twice the
		// lifespan makes the minimum negative.
		if (particleLifespan > 0 || particleLifespanVariance > 0) {
			float min = particleLifespan - 0.5f * particleLifespanVariance;
			float max = min + particleLifespanVariance;
			particleSystem.addParticleInitializer(new ExpireParticleInitializer(
					min, max));
		}

		// Every system gets the same source-alpha / one blend.
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE));

	}

	private void parseModifiers() {

		float startParticleSize = ((Real) map.get(ParticleConst.startParticleSize)).getValue();
		float startParticleSizeVariance = ((Real) map.get(ParticleConst.startParticleSizeVariance)).getValue();
		float finishParticleSize = ((Real) map.get(ParticleConst.finishParticleSize)).getValue();
		float finishParticleSizeVariance = ((Real) map.get(ParticleConst.finishParticleSizeVariance)).getValue();
		if (startParticleSize > 0 || startParticleSizeVariance > 0
				|| finishParticleSize > 0 || finishParticleSizeVariance > 0) {
			// scale relative to the larger side of the texture
			float fw = mWidth > mHeight? mWidth:mHeight;

			// For a 64×32 texture fw is 64, so start 32 with variance 16 gives scales 0.5 to 0.75,
			// and a finish size of 0 is raised to the 0.1 floor. The variance is added after the
			// floor is applied.
			float min1 = Math.max(0.1f, startParticleSize / (float)fw);
			float max1 = min1 + startParticleSizeVariance / fw;
			float min2 = Math.max(0.1f, finishParticleSize / (float)fw);
			float max2 = min2 + finishParticleSizeVariance / fw;
			particleSystem.addParticleModifier(new ScaleParticleModifier(min1, max1,
					min2, max2));
		}

		float rotationStart = ((Real) map.get(ParticleConst.rotationStart)).getValue();
		float rotationStartVariance = ((Real) map.get(ParticleConst.rotationStartVariance)).getValue();
		float rotationEnd = ((Real) map.get(ParticleConst.rotationEnd)).getValue();
		float rotationEndVariance = ((Real) map.get(ParticleConst.rotationEndVariance)).getValue();
		if (rotationStart > 0 || rotationStartVariance > 0 || rotationEnd > 0
				|| rotationEndVariance > 0) {
			// Rotations are passed through unscaled, as start and end ranges.
			float min1 = rotationStart;
			float max1 = min1 + rotationStartVariance;
			float min2 = rotationEnd;
			float max2 = min2 + rotationEndVariance;
			particleSystem.addParticleModifier(new RotationParticleModifier(min1, max1,
					min2, max2));

		}

		float startColorAlpha = ((Real) map.get(ParticleConst.startColorAlpha)).getValue();
		float startColorVarianceAlpha = ((Real) map.get(ParticleConst.startColorVarianceAlpha)).getValue();
		float finishColorAlpha = ((Real) map.get(ParticleConst.finishColorAlpha)).getValue();
		float finishColorVarianceAlpha = ((Real) map.get(ParticleConst.finishColorVarianceAlpha)).getValue();
		if (startColorAlpha > 0 || startColorVarianceAlpha > 0
				|| finishColorAlpha > 0 || finishColorVarianceAlpha > 0) {
			// Start alpha 1 and finish alpha 0 with no variance fade each particle from opaque to
			// transparent.
			float min1 = startColorAlpha;
			float max1 = min1 + startColorVarianceAlpha;
			float min2 = finishColorAlpha;
			float max2 = min2 + finishColorVarianceAlpha;
			particleSystem.addParticleModifier(new AlphaParticleModifier(min1, max1,
					min2, max2));
		}

	}
}
