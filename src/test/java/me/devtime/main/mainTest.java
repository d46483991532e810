/*
 * Tests the serverhide command of the plugin class main against the stubbed CloudNet bridge, using
 * an in-memory sender that records every message it is sent. CloudServer is a shared singleton, so
 * lobby() resets it to LOBBY before each test. The permitted flag and the messages list start
 * fresh for every test because JUnit builds a new test instance per test method.
 */
package me.devtime.main;

import static de.dytanic.cloudnet.lib.server.ServerState.*;
import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.junit.*;

import de.dytanic.cloudnet.bridge.CloudServer;

public class mainTest
{
	main plugin = new main();
	CloudServer cloud = CloudServer.getInstance();
	List<String> messages = new ArrayList<>();
	/**
	 * Set to false by a test to deny every permission; while it is true, only cloudnet.serverhide
	 * is granted.
	 */
	boolean permitted = true;
	CommandSender sender = new CommandSender() {
		public boolean hasPermission(String permission) {
			return permitted && permission.equals("cloudnet.serverhide");
		}

		public void sendMessage(String message) {
			messages.add(message);
		}
	};

	@Before
	public void lobby() {
		cloud.setServerState(LOBBY);
	}

	boolean serverhide(String... args) {
		return plugin.onCommand(sender, new Command("serverhide"), "serverhide", args);
	}

	@Test
	public void enableAndDisablePrintMessages() {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console));
		plugin.onEnable();
		plugin.onDisable();
		System.setOut(out);
		// (?s) lets .* span line breaks, and the activation line must come before the deactivation
		// line.
		assertTrue(console.toString().matches("(?s).*wurde aktiviert!.*wurde deaktiviert!.*"));
	}

	@Test
	public void toggleHidesThenShows() {
		serverhide();
		assertEquals(INGAME, cloud.getServerState());
		serverhide();
		assertEquals(LOBBY, cloud.getServerState());
		assertTrue(messages.get(0).contains("nicht mehr") && messages.get(1).contains("wieder"));
	}

	@Test
	public void toggleShowsStateSetElsewhere() {
		// The toggle must follow the current state, not its own previous call.
		cloud.setServerState(INGAME);
		assertTrue(serverhide());
		assertEquals(LOBBY, cloud.getServerState());
	}

	@Test
	public void trueHidesAndFalseShows() {
		// Upper case is expected to be accepted as well.
		serverhide("TRUE");
		assertEquals(INGAME, cloud.getServerState());
		serverhide("false");
		assertEquals(LOBBY, cloud.getServerState());
		assertTrue(messages.get(0).contains("nicht mehr") && messages.get(1).contains("wieder"));
	}

	@Test
	public void statusTellsWhetherShown() {
		serverhide("status");
		cloud.setServerState(INGAME);
		serverhide("status");
		assertTrue(messages.get(0).endsWith("\u00a7aangezeigt\u00a77."));
		assertTrue(messages.get(1).endsWith("\u00a7cnicht angezeigt\u00a77."));
	}

	@Test
	public void otherArgumentShowsHelp() {
		serverhide("hilfe");
		// The help is expected to be three lines, with the usage line second.
		assertEquals(3, messages.size());
		assertTrue(messages.get(1).contains("/serverhide <true/false>"));
	}

	@Test
	public void senderWithoutPermissionIsRefused() {
		permitted = false;
		serverhide("true");
		assertEquals(LOBBY, cloud.getServerState());
		assertEquals(1, messages.size());
		assertTrue(messages.get(0).endsWith("Keine Rechte!"));
	}

	@Test
	public void otherCommandIsLeftAlone() {
		plugin.onCommand(sender, new Command("other"), "other", new String[0]);
		assertEquals(LOBBY, cloud.getServerState());
		assertTrue(messages.isEmpty());
	}
}
