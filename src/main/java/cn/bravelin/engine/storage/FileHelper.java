/*
 * Reads, writes, checks and copies files, storing JSON objects as text in the directory given by
 * AssetPool.gameActivity.getExternalFilesDir. Except for hasFile, each method catches its
 * exceptions and logs them instead of throwing. On failure, buildExternalUri returns null,
 * saveFile returns false and readFile returns null. copyFile takes full paths rather than names
 * inside that directory.
 */
package cn.bravelin.engine.storage;

import android.net.Uri;

import cn.bravelin.engine.App;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.engine.utils.Bug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.andengine.util.FileUtils;
import org.andengine.util.debug.Debug;
import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class FileHelper {

	public static Uri buildExternalUri( String path ) {
		Uri retUri = null;
		try{
			File folder = AssetPool.gameActivity.getExternalFilesDir(null);
			retUri = Uri.fromFile(folder).buildUpon().appendPath( path ).build();
		}catch( Exception ex ){
			Debug.e("FileHelper::buildExternalUri>>"+ex);
		}
		return retUri;
	}
	
	public static boolean hasFile( String p_fileName ){
		File l_folder = AssetPool.gameActivity.getExternalFilesDir(null);
		boolean l_result=false;
		// getExternalFilesDir can return null when external storage is unavailable, and the file
		// then counts as absent.
		if ( l_folder!= null ){
			File l_file = new File( l_folder.toString() + "/" + p_fileName );
			l_result = l_file.exists();
		}
		return l_result;
	}

	public static boolean saveFile( String p_fileName,JSONObject p_content  ) {
		boolean l_result=false;
		try {
			File l_folder = AssetPool.gameActivity.getExternalFilesDir(null);
			if ( l_folder != null ){
				File l_file = new File( l_folder,p_fileName  );
				Bug.e("FileHelper>>SaveFile:"+l_file.toString());
				// An existing file is deleted before the new content is written, and the delete
				// result is only logged.
				if ( l_file.exists() ) Bug.e("FileHelper>>DelFile:"+l_file.delete());
				FileOutputStream fos = new FileOutputStream( l_file );
	            byte[] bytes = p_content.toString().getBytes();
				try {
					fos.write( bytes );
				} finally {
			        fos.close();
				}
		        // true is set only after the stream has been written and closed.
		        l_result = true;
			}
			
		} catch (Exception ex) {
			Bug.e("FileHelp::saveFile>>"+ex);
		}finally{
			// any remaining failure is swallowed and the current result returned
			return l_result;
		}
	}
	
	public static JSONObject readFile( String p_fileName ) {
		JSONObject  l_resultData=null;
		try {
			File l_folder = AssetPool.gameActivity.getExternalFilesDir(null);
			if ( l_folder == null  ) return l_resultData;
			
			String l_fileAllName = l_folder.toString() + "/" + p_fileName;
			Bug.e("FileHelper>>ReadFile:"+l_fileAllName);
			File l_file = new File( l_fileAllName );
			// A missing file throws FileNotFoundException here, which ends in the catch and
			// returns null.
			FileInputStream l_inStream = new FileInputStream( l_file );
			
			// available() is taken as the file size, and a single read fills the buffer.
			int l_length = l_inStream.available();
			byte[] buffer = new byte[l_length];
			l_inStream.read( buffer );
	        l_inStream.close();
	        String l_res = EncodingUtils.getString(buffer, "UTF-8");
	        // Content that is not a JSON object throws JSONException, which also gives null.
	        l_resultData =new JSONObject(l_res);
	        
		} catch (Exception ex) {
			Bug.e("FileHelp::readFile>>"+ex);
		}finally{
			// any remaining failure is swallowed and the current result returned
			return l_resultData;
		}
	}
	
	public static void copyFile(String fromPath,String toPath){
		try {
			File from = new File(fromPath);
			File to = new File(toPath);
			if(from != null && to != null)
				FileUtils.copyFile(from, to);
		}catch(Exception e) {
			// An ENOSPC message shows a tip to the user instead of logging.
			if(e.getMessage().indexOf("ENOSPC") > -1){
				//磁盘空间不足
				App.getInstance().showTip("磁盘空间不足");
			}else{
				Bug.e("FileHelp::copyFile>>"+e);
			}
		}
	}
	
	
}
