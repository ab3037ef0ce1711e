/*
 * Turns a plist asset into a parsed PList tree for the particle code. createFromAsset opens the
 * asset through the Context's AssetManager, hands the stream to load, and closes it whether or not
 * parsing succeeds. load gives each call its own parser and handler, so loads share no parser
 * state. An IOException from opening, reading or parsing, or an IllegalStateException from the
 * parser, reaches the caller as a ParticleLoadException with the original cause attached.
 */
package cn.bravelin.engine.particle;

import android.content.Context;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.IOException;
import java.io.InputStream;

public class PListLoader {

	public PListLoader() {
		
	}
	
	public PList createFromAsset(final Context pContext, final String pAssetPath) throws ParticleLoadException {
		try {
			// Failure to open, read or close the asset becomes a ParticleLoadException.
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				return load(in);
			} finally {
				in.close();
			}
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
		
		// A parse failure becomes a ParticleLoadException, so the caller gets no partial tree.
		try {
			parser.parse(pInputStream);
		} catch (IllegalStateException e) {
			throw new ParticleLoadException("PListLoader::load >> "+e, e);
		} catch (IOException e) {
			throw new ParticleLoadException("PListLoader::load>>"+e, e);
		}
		
		// The tree comes from the handler set above, which collected it while the stream was
		// parsed.
		list = ((PListXMLHandler)parser.getHandler()).getPlist();
		return list;
	}
}
