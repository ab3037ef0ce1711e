/*
 * Tests the HTTP API classes and Model against a local GameServer on a free port. setUp also
 * reserves a port and releases it at once, so that closed is a URL with nothing listening, used
 * for network failures. Notifications of the listed types are recorded in sent, and API callbacks
 * store their answer in got[0]. await and answer spin the main looper until those appear, for
 * about 10 s at most. Steps within a test share server state, so their order matters.
 */
package cn.bravelin.p1.model.api;

import static org.junit.Assert.*;

import cn.torlefen.c6.config.Config;
import cn.torlefen.c6.constant.Ntf;
import cn.torlefen.c6.game.Model;
import cn.torlefen.c6.vo.ORankItem;
import cn.torlefen.c6.vo.OUserResult;
import cn.bravelin.engine.App;
import cn.bravelin.engine.TestGame;
import cn.bravelin.engine.asset.AssetLoader;
import cn.bravelin.engine.core.Notification;
import cn.bravelin.p1.model.api.cfg.NewVersion;
import cn.bravelin.p1.model.api.rank.GetList;
import cn.bravelin.p1.model.api.rank.SetResult;
import cn.bravelin.p1.model.api.usr.CreateRole;
import cn.bravelin.p1.model.api.usr.Rename;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
	HttpServer server;
	String closed;
	Model model;
	ArrayList<Integer> sent = new ArrayList<Integer>();
	Object[] got = new Object[1];

	@Before
	public void setUp() throws Exception {
		server = GameServer.start(0);
		// Closing the socket frees the port, so later requests to closed fail to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = "http://127.0.0.1:" + socket.getLocalPort();
		}
		TestGame.start();
		App.DEFAULT_SERVER = "http://127.0.0.1:" + server.getAddress().getPort();
		AssetLoader.loadJson(Config.PATH);
		for (int type : new int[] { Ntf.VERSION_UPDATED, Ntf.ROLE_CREATED, Ntf.RANK_RATIO, Ntf.ERROR_NETWORK, Ntf.ERROR_SERVER }) {
			// Listeners are added before the Model is created, so its start-up notification is not
			// missed.
			Notification.addListener(type, (t, data) -> sent.add(t));
		}
		// A new Model starts a version check that ends in VERSION_UPDATED, as the first test
		// awaits without any other call.
		model = Model.instance = new Model();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void await(int type) {
		TestGame.waitFor(() -> sent.contains(type));
		assertTrue(sent.contains(type));
	}

	private Object answer() {
		TestGame.waitFor(() -> got[0] != null);
		return got[0];
	}

	@Test
	public void startEndsInVersionUpdatedWithAndWithoutServer() {
		await(Ntf.VERSION_UPDATED);
		sent.clear();
		App.DEFAULT_SERVER = closed;
		// Even with no server listening, a new Model still ends its start-up in VERSION_UPDATED.
		new Model();
		await(Ntf.VERSION_UPDATED);
	}

	@Test
	public void apisSendTheirFieldsAndGetTheParsedAnswer() throws Exception {
		new NewVersion(result -> got[0] = result);
		assertEquals(1, ((JSONObject) answer()).getInt("version"));

		got[0] = null;
		new CreateRole("甲", (uid, name) -> got[0] = name);
		assertEquals("甲", answer());
		OUserResult first = new OUserResult();
		first.setScore(10);
		got[0] = null;
		new SetResult(first, rank -> got[0] = rank);
		// The first result sent to an empty rank list gets rank 0.
		assertEquals(0, answer());

		model.reqCreateRole("乙", false);
		await(Ntf.ROLE_CREATED);
		// The role made by CreateRole above took uid 1, so this one gets 2.
		assertEquals(2, model.user.uid);
		assertEquals("乙", model.user.name);
		// A second Model comes up with the same uuid, so the user's uuid outlives the instance.
		assertEquals(model.user.uuid, new Model().user.uuid);
		got[0] = null;
		new Rename("丙", name -> got[0] = name);
		assertEquals("丙", answer());

		model.startGame();
		model.result.setScore(30);
		model.endGame();
		await(Ntf.RANK_RATIO);
		// endGame reports score 30, and the model stores the ratio that the server answers, here
		// 50, with the earlier score of 10 also on record.
		assertEquals(50, model.rankRatio);

		got[0] = null;
		new GetList(true, list -> got[0] = list);
		ArrayList<ORankItem> list = (ArrayList<ORankItem>) answer();
		assertEquals(2, list.size());
		// The list comes back best first: the renamed user with 30 is ahead of the earlier score
		// of 10.
		assertEquals("丙", list.get(0).name);
		assertEquals(30, list.get(0).bestScore);
	}

	@Test
	public void failuresAnswerNullOrReportNetworkAndServerErrors() {
		// In this test no role has been created. Rename gets a server error, and its callback must
		// not run.
		new Rename("丁", name -> fail());
		await(Ntf.ERROR_SERVER);

		App.DEFAULT_SERVER = closed;
		// A non-null starting value lets the wait end only once the callback has stored null.
		got[0] = "";
		new NewVersion(result -> got[0] = result);
		TestGame.waitFor(() -> got[0] == null);
		assertNull(got[0]);
		// With nothing listening, GetList reports a network error rather than calling back.
		new GetList(true, list -> fail());
		await(Ntf.ERROR_NETWORK);
	}
}
