/*
 * Performs an HTTP POST on a background thread and hands the decoded reply to the caller's
 * callback on the UI thread. doInBackground builds the request, reads the response body, parses it
 * as JSON and extracts err and result; onPostExecute then calls the callback with them. The NetObj
 * passed in carries the request out and the outcome back, with its sendObj field replaced by the
 * result.
 */
package cn.bravelin.engine.net;

import android.os.AsyncTask;

import cn.bravelin.engine.App;
import cn.bravelin.engine.storage.SharedObject;
import cn.bravelin.engine.utils.Bug;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

class NetTask extends AsyncTask<NetObj, Integer, NetObj> {
	protected NetObj doInBackground(NetObj... params) {
		NetObj l_obj = params[0];
		String p_url = l_obj.url;
		JSONObject p_sendObj = l_obj.sendObj;
		int l_err = 0;
		JSONObject l_result = null;
		try {
			if (App.isDebug)
				Bug.e("REQ:" + p_url);
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httpPost = null;
			// When a body is given, the URL gets an id query parameter computed by
			// SharedObject.getCode from the exact JSON string that is sent.
			if (p_sendObj != null) {
				String l_sendObjStr = p_sendObj.toString();
				httpPost = new HttpPost(p_url + "?id="
						+ SharedObject.getCode(l_sendObjStr));
				StringEntity s = new StringEntity(l_sendObjStr, "UTF-8");
				s.setContentType("application/json");
				httpPost.setEntity(s);
			} else
				httpPost = new HttpPost(p_url);

			// To get gzip response
			httpPost.setHeader("Accept-Encoding", "gzip, deflate");

			HttpResponse response = httpclient.execute(httpPost);
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				InputStream is = entity.getContent();
				Header contentEncoding = entity.getContentEncoding();
				if (contentEncoding != null) {
					HeaderElement[] codecs = contentEncoding.getElements();
					for (int i = 0; i < codecs.length; i++) {
						// Only a gzip element wraps the stream; any other declared encoding is
						// read unchanged.
						if (codecs[i].getName().equalsIgnoreCase("gzip")) {
							is = new GZIPInputStream(is);
							break;
						}
					}
				}
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(is));
				StringBuffer sb = new StringBuffer();
				String line = reader.readLine();
				// Lines are joined without their line breaks, which JSON parsing tolerates.
				while (line != null) {
					sb.append(line);
					line = reader.readLine();
				}
				reader.close();
				if (App.isDebug)
					Bug.e("ACK:" + sb.toString());
				JSONObject l_ack = new JSONObject(sb.toString());
				// The reply must contain an integer err, or an exception is thrown and reported as
				// -1. A missing or null result leaves l_result null. A response without an entity
				// yields err 0 and a null result.
				l_err = l_ack.getInt("err");
				if (l_ack.has("result") && !l_ack.isNull("result"))
					l_result = l_ack.getJSONObject("result");
			}
		} catch (Exception e) {
			// Any failure, whether network, read, JSON parse or a missing err, ends here with err
			// -1 and a null result.
			Bug.e("HttpHelper" + e);
			l_err = -1;
		} finally {
			// Because the return is inside finally, every path reaches the callback. sendObj is
			// overwritten, so the original request body is no longer available afterwards.
			l_obj.err = l_err;
			l_obj.sendObj = l_result;
			return l_obj;
		}
	}

	@Override
	protected void onPostExecute(NetObj result) {
		result.cb.ack(result.err, result.sendObj);
	}
}
