// Stand-in for the pelvenex SDK's agent (com.pelvenex.sdk.CeltAgent): billing goes through the
// wrapper's "OPC" ChannelRouter set up from assets/pay.json; there is no share service, so a share
// answers cancelled unless a test sets the one-shot switch testShareResult first.
package com.pelvenex.sdk;

import android.app.Activity;
import android.util.Log;

import com.pelvenex.wrapper.ChannelConfig;
import com.pelvenex.wrapper.ChannelRegistry;
import com.pelvenex.wrapper.ChannelRouter;
import com.pelvenex.wrapper.CmgamePayChannel;
import com.pelvenex.wrapper.ExitListener;
import com.pelvenex.wrapper.PayCallback;
import com.pelvenex.wrapper.PayChannel;

import java.util.Arrays;

public class CeltAgent {
   public static final int SHARE_QQ_ZONE = 1;
   public static final int SHARE_RESULT_OK = 0;
   public static final int SHARE_RESULT_CANCEL = 2;

   /** Test switch: the result of the next share only. */
   public static int testShareResult = SHARE_RESULT_CANCEL;

   private static final String TAG = "CeltAgent";
   private static CeltAgent instance;

   private Activity activity;
   private CeltListener listener;
   private ChannelConfig config;

   public static CeltAgent getInstance() {
      if (instance == null) {
         instance = new CeltAgent();
      }
      return instance;
   }

   public void init(final Activity activity, final CeltListener listener) {
      this.activity = activity;
      this.listener = listener;
      config = new ChannelConfig(activity);
      PayChannel router = new ChannelRouter();
      ChannelRegistry.channels.put("OPC", router);
      router.init(activity, config, new PayCallback() {
         @Override
         public void onResult(int code) {
            listener.onBillingFinish(code);
         }
      });
      listener.onInitFinish(0);
   }

   private PayChannel channel() {
      return ChannelRegistry.channels.get("OPC");
   }

   public void onResume(Activity activity) {
      channel().onResume(activity);
   }

   public void onPause(Activity activity) {
      channel().onPause(activity);
   }

   public void onExit() {
      channel().exit();
   }

   public void confirmExit() {
      CmgamePayChannel.exitWithListener(activity, new ExitListener() {
         @Override
         public void onConfirmExit() {
            listener.onConfirmExit(false);
            activity.finish();
         }

         @Override
         public void onCancelExit() {
         }
      });
   }

   public void order(int storeId, int n) {
      Log.d(TAG, "order " + storeId);
      channel().pay(storeId);
   }

   public void onEvent(String event) {
      Log.d(TAG, "event " + event);
   }

   public boolean shouldPopup(int storeId, boolean isInset) {
      return listed(isInset ? "POPUP_INSET" : "POPUP", storeId);
   }

   public boolean isPointExist(int id) {
      return listed("POINTS", id);
   }

   public int getUiType() {
      return Integer.parseInt(config.get("UI_TYPE", "0"));
   }

   public void onShare(int type, String title, String text, int n) {
      int result = testShareResult;
      testShareResult = SHARE_RESULT_CANCEL;
      listener.onShareResult(result);
   }

   private boolean listed(String key, int id) {
      return Arrays.asList(config.get(key, "").split(",")).contains(String.valueOf(id));
   }
}
