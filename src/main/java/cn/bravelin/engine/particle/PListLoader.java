package cn.bravelin.engine.particle;

import android.content.Context;

import cn.bravelin.engine.utils.Bug;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a plist asset into a PList tree for ParticleParser.
 */
public class PListLoader {

	public PListLoader() {
		
	}
	
	public PList createFromAsset(final Context pContext, final String pAssetPath) throws ParticleLoadException {
		try {
			// Only failure to open the asset becomes a ParticleLoadException.
			return load(pContext.getAssets().open(pAssetPath));
		} catch (final IOException e) {
			throw new ParticleLoadException("Could not load plist from asset: " + pAssetPath, e);
		}
	}
	
	private PList load(final InputStream pInputStream) throws ParticleLoadException
	{

		PList list = null;
		PListXMLParser parser = new PListXMLParser();
		PListXMLHandler handler = new PListXMLHandler();
		parser.setHandler(handler);
		
		// Parse failures are only logged, so the caller still gets whatever the handler collected.
		try {
			parser.parse(pInputStream);
		} catch (IllegalStateException e) {
			Bug.e("PListLoader::load >> "+e);
		} catch (IOException e) {
			Bug.e("PListLoader::load>>"+e);
		}
		
		// The handler set above holds the parsed tree, so the cast always matches.
		list = ((PListXMLHandler)parser.getHandler()).getPlist();
		return list;
	}
}
