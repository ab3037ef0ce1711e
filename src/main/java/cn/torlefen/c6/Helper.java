/*
 * Returns one of five fixed promotional strings, picked at random.
 */
package cn.torlefen.c6;

public class Helper {

    public static String randomPushText() {
        String[] tmpTxt = new String[]{
                "游戏太变态？试试钻石礼包，复活so easy！",
                "劫富济贫不是只有英雄能做的事情，你也能行，快来挑战豆腐侠！",
                "这也行？！豆腐都能变成蜘蛛侠，我也来！",
                "蜘蛛侠什么的都弱爆了，快来试试豆腐侠！",
                "繁华都市宝石为何频频失窃？真相究竟是什么？快来豆腐侠寻找答案！"
        };

        // Math.random() is in [0,1), so the index runs from 0 to length-1. For example, 0.93 * 5 =
        // 4.65 floors to 4 and never reaches 5.
        int ndx = (int)Math.floor(Math.random() * tmpTxt.length);
        return tmpTxt[ndx];
    }
}
