/*
 * Global string-keyed registry shared by the loaders and the game, with a separate font map and
 * the activity the loaders read from. setAsset replaces any earlier value under the same key.
 * destroy empties both maps and drops the activity, so it must be set again before any further
 * loading.
 */
package cn.bravelin.engine.asset;

import java.util.HashMap;

import org.andengine.opengl.font.IFont;
import org.andengine.ui.activity.BaseGameActivity;

public class AssetPool
{
	// Global Variables
	
	private static HashMap<String, Object> mAssetDict = new HashMap<String, Object>();
	public static HashMap<String, IFont> fontMap = new HashMap<String, IFont>();
	public static BaseGameActivity gameActivity;
	
	// Static Public Methods
	
	public static void setAsset( String pPath, Object pAsset )
	{
		mAssetDict.put( pPath, pAsset );
	}
	
	public static Object getAsset( String pPath )
	{
		return mAssetDict.get( pPath );
	}
	
	public static void clearAsset( String pPath )
	{
		mAssetDict.remove( pPath );
	}
	
	public static boolean hasAsset( String pPath )
	{
		return mAssetDict.containsKey( pPath );
	}
	
	public static void destroy()
	{
		mAssetDict.clear();
		fontMap.clear();
		gameActivity = null;
	}
}
