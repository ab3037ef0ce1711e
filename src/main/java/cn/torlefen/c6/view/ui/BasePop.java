package cn.torlefen.c6.view.ui;

/**
 * 弹出框
 */
public class BasePop extends BaseWindow{
}
