/*
 * Start-screen window built from layout JSON. viewLoaded wires buttons and notifications, decides
 * whether the double option starts checked, and starts count-up animations for coins and scores.
 * The first update of each instance counts the opening in the static popCount and may show the
 * first-purchase promo; later updates keep the coin label current. Clicks either send
 * notifications to open other windows or open store promos; starting with double checked and not
 * yet owned goes through a promo, and the game starts when START_BUY_DOUBLE_RESULT arrives.
 */
package cn.torlefen.c6.view.ui;

import android.view.KeyEvent;

import cn.torlefen.c6.UtilPay;
import cn.torlefen.c6.constant.EStoreId;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.constant.SDKParams;
import cn.bravelin.engine.AudioManager;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.engine.modifier.IntegerModifier;
import cn.bravelin.engine.ui.UIButton;
import cn.bravelin.engine.ui.UILabel;
import cn.bravelin.engine.ui.UIView;
import cn.bravelin.engine.utils.Bug;

import com.pelvenex.sdk.CeltAgent;

import org.andengine.input.touch.TouchEvent;

public class WinStart extends BaseWindow {
	private UIButton btnDouble;
	private boolean isDoubleChecked;
	protected int type;
	/**
	 * Static, so it counts openings across every WinStart instance.
	 */
	public static int popCount = 0;
	private boolean checked;
	
	public WinStart() {
		initWithJson("game123/ui.json", "WinStart");
	}

	private float time = 0;

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Runs once per instance, on its first update after viewLoaded.
		if(!checked){
			checked = true;
			// 判断是否要弹出首充值界面
			popCount ++;
			// Example: with FREQUENCY_POPUP 3 the promo is considered on the 3rd, 6th and later
			// openings.
			if(popCount % SDKParams.getInt("FREQUENCY_POPUP") == 0){
				if(true == enableFirstPay()){
					UtilPay.showPromo(EStoreId.FIRST,0, false);
				} else if(model.user.allAvatarUnlocked == false){
				} 
			}
			// Shown only while enableFirstPay() holds.
			getChildByName("spFirst").getChildByName("btnFirstBuy").setVisible(enableFirstPay());
		}

		time += pSecondsElapsed;
		// Once more than a second has built up, the coin text is set on every later frame, after
		// the 0.8-second count-up from viewLoaded has ended, so coin changes made elsewhere
		// appear.
		if (time > 1) {
			UILabel txtCoin = ((UILabel) getChildByName("spHead")
					.getChildByName("btnCoin").getChildByName("txtCoin"));
			txtCoin.setText(model.user.getCoin());
		}

	}

	@Override
	public void viewLoaded() {
		super.viewLoaded();

		btnDouble = (UIButton) getChildByName("btnDouble");
		btnDouble.setEnableAnimation(false);
		// Example: RATIO_OF_START_PAY 7000 means random times 10000 exceeds it about 30% of the
		// time; it is never pre-checked when double is already owned.
		isDoubleChecked = false;
		if (model.user.hasDouble == false
				&& Math.random() * 10000 > SDKParams.getInt("RATIO_OF_START_PAY")) {
			isDoubleChecked = true;
		}
		// Runs before txtPrice is cleared below; showDouble only sets that label's visibility.
		showDouble(isDoubleChecked);
		
		if(SDKParams.getInt("HAS_SHARE") == 0){
			getChildByName("spMiddle").getChildByName("btnShare").setVisible(false);
		}
		
		if(UtilPay.getUIType() == 0){
			setLabelContent("txtPrice", "", btnDouble);
		}

		// The rank line stays empty while rankRatio is 0 or less. Message RANK_RATIO sets it without
		// that check.
		if (model.rankRatio > 0) {
			setLabelContent("txtRank", "超越全国" + model.rankRatio + "%的玩家",
					getChildByName("spHead"));
		} else {
			setLabelContent("txtRank", "", getChildByName("spHead"));
		}

		((UILabel) getChildByName("spHead").getChildByName("btnCoin")
				.getChildByName("txtCoin"))
				.registerEntityModifier(new IntegerModifier(0.8f, 0, model.user
						.getCoin()));
		((UILabel) getChildByName("spScore").getChildByName("txtScore"))
				.registerEntityModifier(new IntegerModifier(0.8f, 0,
						model.result.getScore()));
		((UILabel) getChildByName("spScore").getChildByName("txtBestScore"))
				.registerEntityModifier(new IntegerModifier(0.8f, 0,
						model.user.getBestScore()));

		spSound = getChildByName("spMiddle").getChildByName("btnMusic");
		// Needs spSound from the line above; it also sets the audio volumes again.
		switchSound(model.user.hasSound);

		this.setClickListener("btnMusic", getChildByName("spMiddle"));
		this.setClickListener("btnRank", getChildByName("spMiddle"));
		this.setClickListener("btnAchivement", getChildByName("spMiddle"));
		this.setClickListener("btnShare", getChildByName("spMiddle"));
		this.setClickListener("btnStart");
		this.setClickListener("btnCoin", getChildByName("spHead"));
		this.setClickListener("btnGetCoin");
		this.setClickListener("btnAvatar");
		this.setClickListener("btnDouble");
		this.setClickListener("btnFirstBuy", getChildByName("spFirst"));
		

		// These messages arrive in handle().
		this.addListener(Ntf.START_BUY_DOUBLE_RESULT);
		this.addListener(Ntf.RANK_RATIO);
		this.addListener(Ntf.SDK_BUY_FINISH);

		AvatarItem avatarItem = new AvatarItem(model.user.selectedAvatar, false);
		avatarItem.setPosition(240, 65);
		avatarItem.setScale(0.5f);
		getChildByName("spHead").attachChild(avatarItem);
		
	}

	@Override
	public void handle(int messageType, Object data) {
		super.handle(messageType, data);
		switch (messageType) {
		case Ntf.RANK_RATIO:
			setLabelContent("txtRank", "超越全国" + model.rankRatio + "%的玩家",
					getChildByName("spHead"));
			break;
		case Ntf.SDK_BUY_FINISH:
			// 刷新首充按钮的显示
			getChildByName("spFirst").getChildByName("btnFirstBuy").setVisible(enableFirstPay());
			break;
		case Ntf.START_BUY_DOUBLE_RESULT:
			// Carries on the start that btnStart deferred to the double promo.
			Notification.send(Ntf.CLOSE_WIN, this);
			Notification.send(Ntf.GAME_START);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(UIButton pButton, TouchEvent pSceneTouchEvent) {
		super.onClick(pButton, pSceneTouchEvent);
		if (pButton.name.equals("btnStart")) {
			if(isDoubleChecked == true && model.user.hasDouble == false){
				// The game does not start here; it waits for START_BUY_DOUBLE_RESULT.
				UtilPay.showPromo(EStoreId.DOUBLE, 0, true);
			} else {
				Notification.send(Ntf.CLOSE_WIN, this);
				Notification.send(Ntf.GAME_START);
			}
		} else if (pButton.name.equals("btnShare")) {
			try {
				String description = "我在《豆腐侠》中获得" + model.result.getScore() + "分"
						+",超过全宇宙"+ model.rankRatio +"%玩家,不服来战！";
				CeltAgent.getInstance().onShare(CeltAgent.SHARE_QQ_ZONE,
						"豆腐侠", description, 0);
			} catch (Exception e) {
				// A failed share call is only logged.
				Bug.e("error::share->" + e);
			}
		} else if (pButton.name.equals("btnDouble")) {
			showDouble(!isDoubleChecked);
		} else if (pButton.name.equals("btnFirstBuy")) {
			UtilPay.showPromo(EStoreId.FIRST,0, false);
		} else if (pButton.name.equals("btnMusic")) {
			switchSound(!model.user.hasSound);
		} else if (pButton.name.equals("btnRank")) {
			// The rank, stat and avatar windows are each passed this window's type.
			Notification.send(Ntf.WIN_RANK, type);
		} else if (pButton.name.equals("btnAchivement")) {
			Notification.send(Ntf.WIN_STAT, type);
		} else if (pButton.name.equals("btnGetCoin")) {
			UtilPay.showPromo(EStoreId.COIN,0, false);
		} else if (pButton.name.equals("btnCoin")) {
			UtilPay.showPromo(EStoreId.COIN,0, false);
		} else if (pButton.name.equals("btnAvatar")) {
			Notification.send(Ntf.WIN_AVATAR, type);
		}
	}

	private UIView spSound;

	private void switchSound(boolean hasSound) {
		model.user.hasSound = hasSound;
		// Frame 1 means sound on; music and sound master volumes go to full or to zero together.
		spSound.gotoFrame(model.user.hasSound ? 1 : 0);
		AudioManager.getInstance().setMusicMasterVolume(
				model.user.hasSound ? 1f : 0f);
		AudioManager.getInstance().setSoundMasterVolume(
				model.user.hasSound ? 1f : 0f);
	}

	private void showDouble(boolean isChecked) {
		this.isDoubleChecked = isChecked;
		// When double is owned, the checked frame shows and the price is hidden whatever isChecked
		// is, though isChecked is still stored.
		if (model.user.hasDouble) {
			btnDouble.gotoFrame(1);
			btnDouble.getChildByName("txtPrice").setVisible(false);
		} else {
			btnDouble.gotoFrame(isDoubleChecked ? 1 : 0);
			btnDouble.getChildByName("txtPrice").setVisible(true);
		}
	}

	@Override
	public void destroy() {
		spSound = null;
		btnDouble = null;
		super.destroy();
	}
	
	private boolean enableFirstPay(){
		// True only when the store point exists and the user has not made the first purchase.
		return CeltAgent.getInstance().isPointExist(EStoreId.FIRST) && !model.user.hasFirstPay;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key is ignored here.
		return true;
	}
}
