/*
 * Tests the plugin's Main class against the stub server. Before each test there is a fresh server,
 * a temporary data folder and an enabled plugin, and Steve has joined. The helper pe runs one
 * command as a sender whose every permission check returns the field allowed. It then checks that
 * the replies, followed by Steve's active effects, contain an expected substring.
 */
package me.VelnoBex.PermissionEffects;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Main plugin = new Main();
	Player steve = new Player("Steve");
	String label = "pe";
	boolean allowed = true;
	List<String> told = new ArrayList<>();
	/**
	 * Replies are collected in told, and every permission check returns allowed, so a test can
	 * switch a sender to refused partway through.
	 */
	CommandSender sender = new CommandSender(){
		public void sendMessage(String message){
			told.add(message);
		}
		public boolean hasPermission(String permission){
			return allowed;
		}
	};
	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out));
		// Bukkit.server is static, so a new Server per test keeps players who joined in earlier
		// tests out of this one.
		Bukkit.server = new Server();
		plugin.dataFolder = folder.getRoot();
		plugin.onEnable();
		// Steve joins only after onEnable, so any listener the plugin registered there receives
		// his join event.
		Bukkit.server.join(steve);
	}
	void pe(String args, String expected){
		told.clear();
		// Arguments are split on single spaces, so "add Steve SPEED 2" becomes four arguments.
		plugin.onCommand(sender, new Command(), label, args.split(" "));
		// Gives, for example, "[reply] [SPEED 2, REGENERATION 20]": both lists use List.toString.
		String result = told + " " + steve.getActivePotionEffects();
		assertTrue(result, result.contains(expected));
	}
	@Test
	public void enableWritesDefaultsSetsTagAndStartsMetrics() throws Exception {
		assertEquals("All: [permissioneffects.regeneration.20]\nPrefix: '&0[&cPermissionEffects&0]&f'\n",
				Files.readString(new File(folder.getRoot(), "config.yml").toPath()));
		pe("help", "[\u00A70[\u00A7cPermissionEffects\u00A70]\u00A7fHelp");
		assertEquals("[REGENERATION 20]", "" + steve.getActivePotionEffects());
		assertTrue(out.toString().contains("[Metrics]"));
	}
	@Test
	public void addListAndRemoveReachOnlinePlayers(){
		pe("add Steve SPEED 2", "to Steve.] [SPEED 2, REGENERATION 20]");
		pe("list Steve", "permissioneffects.SPEED.2]");
		pe("remove Steve SPEED 2", "] [REGENERATION 20]");
		// The same commands are checked under the longer label.
		label = "permissioneffects";
		pe("add all JUMP 1", "to all players.] [REGENERATION 20, JUMP 1]");
		pe("remove All regeneration 20", "] [JUMP 1]");
		// A second plugin reading the same folder shows the adds and removes above were written to
		// config.yml.
		Main again = new Main();
		again.dataFolder = folder.getRoot();
		again.onEnable();
		assertEquals(List.of("permissioneffects.JUMP.1"), again.getConfig().getStringList("All"));
	}
	@Test
	public void updateAppliesPermissionEffectsGivenAfterJoining(){
		steve.addAttachment(plugin, "permissioneffects.speed.1", true);
		steve.addAttachment(plugin, "permissioneffects.fly.1", true);
		steve.addAttachment(plugin, "other.speed.2", true);
		// Only speed.1 applies: fly is no effect type and other.speed.2 lacks the plugin's prefix.
		pe("update", "players!] [REGENERATION 20, SPEED 1]");
	}
	@Test
	public void refusesWrongInputAndSendersWithoutPermission(){
		pe("add All FLY 1", "Effect does not exist!");
		pe("remove All SPEED x", "Level isn't numeric!");
		pe("list Alex", "The player doesn't have any effects yet!");
		pe("list All x", "All>] [");
		// From here every command is refused, so the effects stay as they were.
		allowed = false;
		pe("list All", "[] [");
		pe("add All SPEED 1", "All>] [REGENERATION 20]");
		pe("remove All regeneration 20", "All>] [REGENERATION 20]");
		pe("update", "All>] [");
	}
}
