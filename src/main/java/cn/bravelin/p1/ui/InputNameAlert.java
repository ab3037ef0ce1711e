/*
 * Shows modal Android dialogs for choosing a user name on creation and for changing it later. Each
 * dialog is built on the UI thread and has a button that fills in a random name. It accepts a
 * trimmed name of 1 to 5 characters: creation passes it to Model.instance.reqCreateRole, and
 * renaming passes it to WinRank.reqName. The static alertShowing flag stops a second dialog from
 * opening while one is up. A reflective write to the dialog's mShowing field decides whether a
 * button click keeps the dialog open or lets it close.
 */
package cn.bravelin.p1.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.Selection;
import android.view.Gravity;
import android.widget.EditText;

import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.view.ui.WinRank;
import cn.bravelin.engine.asset.AssetPool;
import cn.bravelin.p1.utils.RandomNameUtil;

import java.lang.reflect.Field;

import org.andengine.util.debug.Debug;

public class InputNameAlert {
	/**
	 * Shared by both dialogs, so a rename dialog cannot open while a create dialog is showing, and
	 * the reverse.
	 */
	public static boolean alertShowing = false;

	public static final void showCreateDialog() {
		if (!InputNameAlert.alertShowing) {
			// The flag is set before posting to the UI thread, so repeated calls made before the
			// dialog appears are ignored.
			InputNameAlert.alertShowing = true;

			// Dialogs and views are created on the Android UI thread, so the building work is
			// posted there.
			AssetPool.gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder alert = new AlertDialog.Builder(AssetPool.gameActivity);
					final EditText editText = new EditText(AssetPool.gameActivity);
					editText.setTextSize(20);
					editText.setText("");
					editText.setGravity(Gravity.CENTER_HORIZONTAL);
					// Caps typed input at 5 characters, which matches the upper bound checked on
					// confirm.
					editText.setFilters(new InputFilter[] { new LengthFilter(5) });
					editText.setInputType(InputType.TYPE_NULL);
					alert.setMessage("请选择一个用户名");
					alert.setTitle("创建用户");
					alert.setView(editText);
					// There is no cancel button and back does not dismiss, so the only way out of
					// this dialog is a valid name.
					alert.setCancelable(false);
					String randomName = RandomNameUtil.get();
					editText.setText(randomName);
					Selection.setSelection(editText.getText(), randomName.length());
					alert.setNeutralButton("随机名字", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							String randomName = RandomNameUtil.get();
							editText.setText(randomName);
							Selection.setSelection(editText.getText(), randomName.length());
							try {
								// The field is looked up on the superclass of the dialog's runtime
								// class. If the lookup fails, the exception is printed and the
								// click falls back to the normal closing behaviour.
								Field field = dialog.getClass().getSuperclass()
										.getDeclaredField("mShowing");
								field.setAccessible(true);
								// 将mShowing变量设为false，使对话框点击按钮后不关闭
								field.set(dialog, false);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							Debug.e("click");
							// Example: "  ab \n" becomes "ab", length 2, and is accepted. Input
							// made only of spaces becomes empty and is rejected.
							String name = editText.getText().toString().trim().replace("\n", "");
							if (name.length() >= 1 && name.length() <= 5) {
								Model.instance.reqCreateRole(name, false);
								try {
									Field field = dialog.getClass().getSuperclass()
											.getDeclaredField("mShowing");
									// An earlier random-name click may have left mShowing false,
									// so it must be set back to true for the automatic dismiss
									// after this click to take effect.
									field.setAccessible(true);
									// 将mShowing变量设为true，使对话框正常关闭
									field.set(dialog, true);
									alertShowing = false;
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								// The error is shown on the field, and the dialog is kept open so
								// the user can correct the name.
								editText.setError("输入无效");
								try {
									Field field = dialog.getClass().getSuperclass()
											.getDeclaredField("mShowing");
									field.setAccessible(true);
									// 将mShowing变量设为false，使对话框点击按钮后不关闭
									field.set(dialog, false);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

						}
					});
					AlertDialog dialog = alert.create();
					// Focus is requested only once the dialog is showing, so that the field exists
					// in a visible window.
					dialog.setOnShowListener(new OnShowListener() {
						@Override
						public void onShow(DialogInterface dialog) {
							editText.requestFocus();
						}
					});
					dialog.show();
				}
			});
		}
	}

	/**
	 * Same layout and validation as the create dialog, but prefilled with currentName and with a
	 * cancel button. currentName must be non-null because its length is read.
	 */
	public static final void showRenameDialog(int needCoin, final String currentName, final WinRank callbackUIView) {
		// 创建对话框
		if (!InputNameAlert.alertShowing) {
			InputNameAlert.alertShowing = true;

			AssetPool.gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AlertDialog.Builder alert = new AlertDialog.Builder(AssetPool.gameActivity);
					final EditText editText = new EditText(AssetPool.gameActivity);
					editText.setTextSize(20);
					editText.setText("");
					editText.setGravity(Gravity.CENTER_HORIZONTAL);
					editText.setFilters(new InputFilter[] { new LengthFilter(5) });
					editText.setInputType(InputType.TYPE_NULL);
					alert.setMessage("请选择一个用户名");
					alert.setTitle("修改用户名");
					alert.setView(editText);
					alert.setCancelable(false);
					editText.setText(currentName);
					Selection.setSelection(editText.getText(), currentName.length());
					alert.setNeutralButton("随机名字", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							String randomName = RandomNameUtil.get();
							editText.setText(randomName);
							Selection.setSelection(editText.getText(), randomName.length());
							try {
								Field field = dialog.getClass().getSuperclass()
										.getDeclaredField("mShowing");
								field.setAccessible(true);
								// 将mShowing变量设为false，使对话框点击按钮后不关闭
								field.set(dialog, false);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					// Cancel clears the flag and closes the dialog without any request.
					alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							try {
								Debug.e("click");
								Field field = dialog.getClass().getSuperclass()
										.getDeclaredField("mShowing");
								field.setAccessible(true);
								// 将mShowing变量设为true，使对话框正常关闭
								field.set(dialog, true);
								alertShowing = false;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {
							Debug.e("click");
							String name = editText.getText().toString().trim().replace("\n", "");
							if (name.length() >= 1 && name.length() <= 5) {
								// An unchanged name closes the dialog without calling reqName, so
								// no request is sent.
								if (name.equals(currentName)) {
									// 名字不变，什么也不做
								} else {
									callbackUIView.reqName(name);
								}
								try {
									Field field = dialog.getClass().getSuperclass()
											.getDeclaredField("mShowing");
									field.setAccessible(true);
									// 将mShowing变量设为true，使对话框正常关闭
									field.set(dialog, true);
									alertShowing = false;
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else {
								// Invalid input keeps the dialog open, exactly as in the create
								// dialog.
								editText.setError("输入无效");
								try {
									Field field = dialog.getClass().getSuperclass()
											.getDeclaredField("mShowing");
									field.setAccessible(true);
									// 将mShowing变量设为false，使对话框点击按钮后不关闭
									field.set(dialog, false);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
					AlertDialog dialog = alert.create();
					dialog.setOnShowListener(new OnShowListener() {
						@Override
						public void onShow(DialogInterface dialog) {
							editText.requestFocus();
						}
					});
					dialog.show();
				}
			});
		}
	}
}
