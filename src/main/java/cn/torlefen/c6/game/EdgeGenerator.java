/*
 * Builds terrain edges for one side of the play area ahead of the current distance. Each getEdges
 * call first appends 1136-wide strips, then random small blocks, each kind until its generated
 * length is 1136 past Model.instance.distance, in batches of at least 568. The returned list keeps
 * every edge added since init, and init must run before getEdges.
 */
package cn.torlefen.c6.game;

import cn.torlefen.c6.constant.EBoxType;
import cn.torlefen.c6.game.box.Edge;
import cn.torlefen.c6.vo.OBox;
import cn.bravelin.engine.utils.Util;

import java.util.ArrayList;

public class EdgeGenerator {

	private ArrayList<Edge> edges;

	/** 已生成的总宽度 */
	private float edgeLength;

	/** 长地形生成器总长度 */
	private float longEdgeLength;

	/** 当前生成的为上方(屏幕逻辑)的地形 */
	private boolean isTop = true;

	public EdgeGenerator(boolean isTop) {
		this.isTop = isTop;
	}

	public void init() {
		edges = new ArrayList<Edge>();
		// Random blocks start at 340.80002, while the long strips start at 0.
		edgeLength = 340.80002f;
		longEdgeLength = 0;
	}

	public void destroy() {
		edges.clear();
		edges = null;
	}

	public ArrayList<Edge> getEdges() {
		generateLongEdges();
		generateEdges();

		return edges;
	}

	private void generateLongEdges() {

		// Example: at distance 0 one 1136-wide strip fills the 568 batch at once, longEdgeLength
		// becomes 1136, and the outer test then stops; later calls add a strip as distance grows.
		while (longEdgeLength - Model.instance.distance < 1136f) {
			float sum = 0;

			while (sum < 568f) {
				OBox oBox = longEdge();
				oBox.x = longEdgeLength + sum;
				Edge edge = new Edge(oBox);
				edges.add(edge);

				sum += oBox.width;
			}

			longEdgeLength += sum;
		}
	}

	private void generateEdges() {

		while (edgeLength - Model.instance.distance < 1136f) {
			float sum = 0;

			while (sum < 568f) {
				OBox oBox = randomEdge();
				oBox.x = edgeLength + sum;
				Edge edge = new Edge(oBox);
				edges.add(edge);

				sum += oBox.width;
				// distanceX ranges from -10 to 250, so a negative gap makes the next block overlap
				// the previous one by up to 10.
				sum += oBox.distanceX;
			}

			edgeLength += sum;
		}
	}

	private OBox randomEdge() {
		OBox oBox = new OBox();
		oBox.type = EBoxType.STATICE;
		oBox.width = Util.random(20f, 120f);
		oBox.height = Util.random(5f, 40f);
		oBox.distanceX = Util.random(-10f, 250f);

		if (isTop) {
			oBox.y = 61f;
		} else {
			// A bottom block's y plus its height is 501, so taller blocks rise higher; top blocks
			// start at y 61, where the top strip ends.
			oBox.y = 541f-40f - oBox.height;
		}

		return oBox;
	}

	private OBox longEdge() {
		OBox oBox = new OBox();
		oBox.type = EBoxType.STATICE;
		oBox.width = 1136f;
		if (isTop) {
			oBox.height = 201f-140;
			oBox.y = 0;
		} else {
			oBox.height = 139;
			// The bottom strip spans y 501 to 640.
			oBox.y = 541f-40f;
		}

		return oBox;
	}
}
