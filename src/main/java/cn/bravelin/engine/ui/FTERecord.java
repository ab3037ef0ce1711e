/*
 * Plain data record of public fields: ids, a button key, a position and tip text.
 */
package cn.bravelin.engine.ui;

import cn.bravelin.engine.core.BaseVo;

public class FTERecord extends BaseVo {
    public int id;

    public int saveId;

    public String buttonKey;
    
    public int position;

    public String tip;
}
