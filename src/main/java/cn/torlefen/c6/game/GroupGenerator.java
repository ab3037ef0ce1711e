/*
 * Picks obstacle groups from Config.GROUP_LIST by weighted chance and lays them end to end ahead
 * of the current distance. init indexes groups by id and resets the layout. getGroups extends the
 * layout until groupLength is 1136 past Model.instance.distance and returns the growing list. Each
 * pick comes from the previous group's flowIds when it has any, or else from all groups. Whether a
 * coin is allowed and how much a group is widened depend on its startX.
 */
package cn.torlefen.c6.game;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.vo.OGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.util.math.MathUtils;

public class GroupGenerator {
	private ArrayList<OGroup> oGroups;

	private HashMap<Integer, OGroup> groupMap;

	private ArrayList<Group> groups;

	private OGroup currentGroup;

	/**
	 * 已生成的总宽度
	 */
	private float groupLength;

	private int coinCount;

	public void init() {
		this.oGroups = Config.GROUP_LIST.groups;
		groupMap = new HashMap<Integer, OGroup>();

		int size = oGroups.size();
		OGroup oGroup;
		for (int i = 0; i < size; i++) {
			oGroup = oGroups.get(i);
			groupMap.put(oGroup.id, oGroup);
		}

		groups = new ArrayList<Group>();
		currentGroup = null;
		// The layout starts at 681.60004, twice the start of EdgeGenerator's random blocks.
		groupLength = 681.60004f;
		coinCount = 0;
	}

	public void destroy() {
		groupMap.clear();
		groups.clear();

		currentGroup = null;
		oGroups = null;
		groupMap = null;
		groups = null;
	}

	public ArrayList<Group> getGroups() {
		generateGroups();

		return groups;
	}

	private void generateGroups() {

		while (groupLength - Model.instance.distance < 1136f) {
			float sum = 0;

			while (sum < 568f) {
				OGroup oGroup = randomGroup();
				
				float startX = groupLength + sum;
				boolean addCoin = false; 
				
				// A coin is allowed when none is placed yet or when startX per coin exceeds 1375.
				// Example: with 2 coins, startX 3000 gives 1500 and allows one, 2700 gives 1350
				// and does not; a group lacking coin entries adds none.
				if(coinCount==0 || startX/coinCount > 55*25){
					addCoin = true;
				}

				// 开头一段距离内加宽组合
				float widthRate = 1f;
				// Offsets past the start below 2272 double the width, below 4544 give 1.5x, below
				// 5680 give 1.2x, and beyond that 1x. Example: startX 3000 is 2318.4 past the
				// start, so 1.5x.
				if(startX-681.60004f < 2272f){
					widthRate = 2f;
				}else if(startX-681.60004f < 4544f){
					widthRate = 1.5f;
				}else if(startX-681.60004f < 5680f){
					widthRate = 1.2f;
				}
				
				Group group = new Group(oGroup, startX, addCoin, widthRate);
				
				if(group.hasCoin){
					coinCount++;
				}
				
				groups.add(group);
				
				
				sum += group.width;

				// Remembered so that the next randomGroup call follows this group's flowIds.
				currentGroup = oGroup;
			}

			groupLength += sum;
		}
	}

	/**
	 * 随机一个组合
	 */
	private OGroup randomGroup() {
		ArrayList<OGroup> backupOGroups;
		if (currentGroup == null || currentGroup.flowIds == null || currentGroup.flowIds.size() == 0) {
			backupOGroups = oGroups;
		} else {
			backupOGroups = new ArrayList<OGroup>();
			int size = currentGroup.flowIds.size();
			for (int i = 0; i < size; i++) {
				// flowIds are ids looked up in groupMap, so the pick pool can repeat a group when
				// an id is listed twice.
				backupOGroups.add(groupMap.get(currentGroup.flowIds.get(i)));
			}
		}

		// Cumulative weights: rates 3, 1 and 2 give 3, 4 and 6.
		int[] rates = new int[backupOGroups.size()];
		int sum = 0;
		int size = backupOGroups.size();
		for (int i = 0; i < size; i++) {
			sum = sum + backupOGroups.get(i).rate;
			rates[i] = sum;
		}

		// Draws a value in 0 to sum-1 and picks the first entry whose cumulative weight exceeds
		// it. Example: with 3, 4 and 6, the values 0 to 2 pick the first entry, 3 the second and 4
		// to 5 the third.
		int rate = MathUtils.random(0, sum - 1);

		for (int i = 0; i < rates.length; i++) {
			if (rate < rates[i]) {
				return backupOGroups.get(i);
			}
		}

		return null;
	}
}
