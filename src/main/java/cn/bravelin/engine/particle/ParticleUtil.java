package cn.bravelin.engine.particle;

import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.asset.AssetPool;

import com.longevitysoft.android.xml.plist.domain.PList;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle2.ParticleSystem;
import org.andengine.entity.particle2.emitter.BaseParticleEmitter;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * 粒子效果帮助类-使用范例
 */
public class ParticleUtil {

	/**
	 * 创建一个粒子效果
	 * @param gameActivity
	 * @param pAssetPath		assets下的plist文件路径
	 * @param x					相对于容器x的坐标
	 * @param y					相对于容器y的坐标
	 * @param container			在哪个容器中创建
	 * @return
	 */
	public static ParticleSystem<IEntity> createParticleSystem(BaseGameActivity gameActivity,String pAssetPath,float x,float y,IEntity container) {
		
		// The returned system is already attached to the container.
		ParticleParser particleParser = createParticleParser(gameActivity,pAssetPath,x,y,container);
		ParticleSystem particleSystem = particleParser.getParticleSystem();
		return particleSystem;
	}
	/**
	 * 创建一个粒子效果解析器
	 * @param gameActivity
	 * @param pAssetPath		assets下的plist文件路径
	 * @param x					相对于容器x的坐标
	 * @param y					相对于容器y的坐标
	 * @param container			在哪个容器中创建
	 * @return
	 */
	public static ParticleParser createParticleParser(BaseGameActivity gameActivity,String pAssetPath,float x,float y,IEntity container) {
		
		// A plist is loaded once and then reused from AssetPool under its path.
		if(!AssetPool.hasAsset(pAssetPath)){
			AssetLoader.loadPlist(pAssetPath);
		}
		PList pList = (PList) AssetPool.getAsset(pAssetPath);
		ParticleParser particleParser = new ParticleParser(gameActivity);
		particleParser.parse(pList);
		ParticleSystem particleSystem = particleParser.getParticleSystem();
		BaseParticleEmitter bpe = (BaseParticleEmitter) particleSystem.getParticleEmitter();
		// This positions the emitter centre relative to the container.
		bpe.setCenterX(x);
		bpe.setCenterY(y);
		// The caller must not attach the system again.
		container.attachChild(particleSystem);
		return particleParser;
	}
}
