/*
 * Maps SDK callbacks onto Model. Billing codes become SDK_BUY_SUCCESS or SDK_BUY_FAILED for
 * Model.instance.onBuyFinish, and share results become a boolean for onShareFinish. The init and
 * exit-confirm callbacks do nothing. Both forwarding methods need Model.instance, which Main sets
 * in createGameScene.
 */
package cn.torlefen.c6;

import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.bravelin.engine.App;
import cn.bravelin.engine.utils.Bug;

import com.pelvenex.sdk.CeltAgent;
import com.pelvenex.sdk.CeltListener;

public class OnPayListener implements CeltListener {

    @Override
    public void onBillingFinish(int code) {

        // Only SDK codes 0 and 2 map to SDK_BUY_SUCCESS. Every other code, including unlisted ones,
        // maps to SDK_BUY_FAILED, and only codes 7 to 10 show a tip.
        int errorCode = Ntf.SDK_BUY_FAILED;
        switch (code) {
            case 0:
                errorCode = Ntf.SDK_BUY_SUCCESS;
                break;
            case 7:
                errorCode = Ntf.SDK_BUY_FAILED;
                App.getInstance().showTip("支付被禁止！");
                break;
            case 8:
                errorCode = Ntf.SDK_BUY_FAILED;
                App.getInstance().showTip("尊敬的用户，您好，您今天充值已经超过限额，请理性消费，明天再来充值，谢谢。");
                break;
            case 9:
                App.getInstance().showTip("支付过程尚未结束，请等待！");
                errorCode = Ntf.SDK_BUY_FAILED;
                break;
            case 10:
                App.getInstance().showTip("计费点不存在！");

                errorCode = Ntf.SDK_BUY_FAILED;
                break;
            case 2:
                errorCode = Ntf.SDK_BUY_SUCCESS;
                break;
            default:
                errorCode = Ntf.SDK_BUY_FAILED;
                break;
        }

        // Runs for every code, with or without a tip. For example, code 9 shows the waiting tip
        // and still reports SDK_BUY_FAILED.
        Model.instance.onBuyFinish(errorCode);

    }

    @Override
    public void onInitFinish(int newVersion) {

    }

    @Override
    public void onConfirmExit(boolean showAD) {


    }

    @Override
    public void onShareResult(int result) {
        Bug.e(":::::::::onShareResult::" + result);

        // Any result other than SHARE_RESULT_OK is reported as a failed share.
        Model.instance.onShareFinish(result == CeltAgent.SHARE_RESULT_OK);
    }

}
