/*
 * Loads packed textures, images from a content Uri, sounds, music, JSON objects and arrays, and
 * plists, and stores each result in AssetPool under a string key. Every loader reads
 * AssetPool.gameActivity, so that field must be set before any call. Failures are logged and
 * swallowed, which leaves the key unset. loadSound and loadMusic also return null in that case.
 * The JSON loaders read raw bytes through loadFile and decode them as UTF-8, while a texture pack
 * stores each region under its source name rather than under the pack path.
 */
package cn.bravelin.engine.asset;

import android.net.Uri;

import cn.bravelin.engine.particle.PListLoader;
import cn.bravelin.engine.particle.ParticleLoadException;
import cn.bravelin.engine.utils.Bug;

import com.longevitysoft.android.xml.plist.domain.PList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.json.JSONArray;
import org.json.JSONObject;

public class AssetLoader
{
	
	// Static Methods
	
	public static void loadTexture( String p_path )
	{
		try
		{
			TexturePackLoader loader = new TexturePackLoader( AssetPool.gameActivity.getAssets(), 
			    AssetPool.gameActivity.getTextureManager() );
			
			// The second argument is the pack path's folder, trailing slash included, so
			// "gfx/ui/pack.xml" gives "gfx/ui/". A path with no slash gives an empty prefix,
			// because lastIndexOf returns -1.
			TexturePack pack = loader.loadFromAsset( p_path, p_path.substring( 0, p_path.lastIndexOf( "/" ) + 1 ) );
			
			TexturePackTextureRegionLibrary library = pack.getTexturePackTextureRegionLibrary();
			
			// The pack's texture is loaded through the texture manager before any region is
			// published, so a region read from the pool already has its texture loaded.
			pack.loadTexture();
			
			Map<String, TexturePackTextureRegion> dict = library.getSourceMapping();
			Iterator<Map.Entry<String, TexturePackTextureRegion>> iter = dict.entrySet().iterator();
			
			// Each region is keyed by its source name from the pack. Because setAsset replaces
			// existing keys, a name shared by two packs keeps the region from the pack loaded
			// last.
			while( iter.hasNext() )
			{
				Map.Entry<String, TexturePackTextureRegion> entry = iter.next();
				String key = entry.getKey();
				AssetPool.setAsset( key, entry.getValue() );
			}
		}
		catch ( TexturePackParseException e )
		{
			Bug.e( "AssetLoader::loadTexture>>" + e );
		}
	}
	
	//TODO记得释放这个纹理
	
	public static void loadTexture( String p_path, final Uri uri)
	{
		try{
			final BaseGameActivity gameActivity = AssetPool.gameActivity;
			
			// The opener reads the image through the content resolver only when the texture asks
			// for its stream, so the Uri must still be readable when load runs.
			BitmapTexture bmpTexture = new BitmapTexture( gameActivity.getTextureManager(), new IInputStreamOpener(){
				public InputStream open() throws IOException
				{
					return gameActivity.getContentResolver().openInputStream(uri);
				}
			});
			bmpTexture.load();
			TextureRegion textureRegion = TextureRegionFactory.extractFromTexture( bmpTexture );
			// Here p_path is only the pool key; nothing is read from that path.
			AssetPool.setAsset(p_path, textureRegion);
		}
		catch ( Exception e )
		{
			// Any exception is logged through Debug, not Bug, and leaves the key unset.
			Debug.e("AssetLoader::loadTexture with uri error>> "+e);
		}
	}
	
	public static Sound loadSound( String pAssetPath )
	{
		Sound sound = null;
		
		try
		{
			// On success the sound is both stored under its asset path and returned. On
			// IOException nothing is stored and the method returns null.
			sound = SoundFactory.createSoundFromAsset( AssetPool.gameActivity.getSoundManager(), 
				AssetPool.gameActivity, pAssetPath );
			AssetPool.setAsset( pAssetPath, sound );
		}
		catch ( IOException e )
		{
			Bug.e( "AssetLoader::loadSound>>" + pAssetPath + " -- " + e );
		}
		
		return sound;
	}
	
	public static Music loadMusic( String pAssetPath )
	{
		Music music = null;
		
		try
		{
			// Works like loadSound: the music is stored under its asset path and returned, or null
			// is returned with nothing stored.
			music = MusicFactory.createMusicFromAsset( AssetPool.gameActivity.getMusicManager(), 
				AssetPool.gameActivity, pAssetPath );
			AssetPool.setAsset( pAssetPath, music );
		}
		catch ( IOException e )
		{
			Bug.e( "AssetLoader::loadMusic>>" + pAssetPath + " -- " + e );
		}
		
		return music;
	}
	
	public static void loadJson( String p_path )
	{
		try
		{
			// If the asset cannot be read, loadFile returns null, so this String constructor
			// throws. The catch below logs that error and the key stays unset.
			String jsonStr = new String( loadFile( p_path ), "UTF-8" );
			JSONObject jsonObject = new JSONObject( jsonStr );
			AssetPool.setAsset( p_path, jsonObject );
		}
		catch ( Exception e )
		{
			Bug.e( "AssetLoader::" + e );
		}
	}
	
	public static void loadJsonArray( String p_path )
	{
		try
		{
			String jsonStr = new String( loadFile( p_path ), "UTF-8" );
			// Matches loadJson, except that the text must be a top-level JSON array.
			JSONArray jsonArray = new JSONArray( jsonStr );
			AssetPool.setAsset( p_path, jsonArray );
		}
		catch ( Exception e )
		{
			Bug.e( "AssetLoader::" + e );
		}
	}
	
	public static void loadPlist( String p_path )
	{
		PListLoader plistLoader = new PListLoader();
		
		try
		{
			// A ParticleLoadException is logged and leaves the key unset.
			PList plistInfo = plistLoader.createFromAsset( AssetPool.gameActivity, p_path );
			AssetPool.setAsset( p_path, plistInfo );
		}
		catch ( ParticleLoadException e )
		{
			Bug.e( "AssetLoader::" + e );
		}
	}
	
	/**
	 * Reads the whole asset into memory in 8 KB chunks and returns the bytes, or null if reading
	 * fails.
	 */
	private static byte[] loadFile( String p_path )
	{
		byte[] buffer = null;
		
		try
		{
			InputStream is = AssetPool.gameActivity.getAssets().open( p_path );
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			int count;
			while( ( count = is.read( chunk ) ) != -1 )
			{
				out.write( chunk, 0, count );
			}
			is.close();
			buffer = out.toByteArray();
		}
		catch ( IOException e )
		{
			Bug.e( "AssetLoader::" + e );
		}
		catch ( Throwable e )
		{
		}
		
		return buffer;
	}
}
