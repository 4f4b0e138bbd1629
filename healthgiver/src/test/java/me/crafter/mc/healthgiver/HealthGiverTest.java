/*
 * Tests sending health between players. Each test rewrites config.yml and reloads it, joins new
 * players at set health and issues /sendhealth or /givehealth as one of them. It then checks both
 * players' health and the messages the sender got.
 */
package me.crafter.mc.healthgiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class HealthGiverTest {
	static CraftServer server = CraftServer.startTest();

	static void config(String yaml) throws Exception {
		JavaPlugin plugin = (JavaPlugin) HealthGiver.getThis();
		Files.write(new File(plugin.getDataFolder(), "config.yml").toPath(), yaml.getBytes());
		// Rereads the file just written, and an empty file gives the defaults.
		plugin.reloadConfig();
	}

	/** Joins a player at the given health. */
	static CraftPlayer join(String name, double health) {
		server.line("join " + name);
		server.line("health " + name + " " + health);
		return (CraftPlayer) Bukkit.getPlayerExact(name);
	}

	@Test
	public void sendsAllWholeHealthByDefault() throws Exception {
		config("");
		CraftPlayer ann = join("Ann", 15.5), ben = join("Benjamin", 4);
		// "ben" matches Benjamin by prefix, ignoring case. The whole health 15 of Ann's 15.5
		// moves, leaving 0.5 and raising Benjamin from 4 to 19.
		server.line("Ann /sendhealth ben");
		assertEquals(0.5, ann.getHealth(), 1e-9);
		assertEquals(19, ben.getHealth(), 1e-9);
		assertEquals("\u00a7eYou received health to Ann", ben.messages.get(0));
	}

	@Test
	public void anAmountIsClampedAndTheTargetCapped() throws Exception {
		config("");
		CraftPlayer cat = join("Cat", 15), dan = join("Dan", 10);
		// A negative amount moves nothing.
		server.line("Cat /givehealth Dan -4");
		assertEquals(15, cat.getHealth(), 1e-9);
		// 30 is clamped, so Cat keeps 0.1 of her 15 and Dan is capped at 20.
		server.line("Cat /givehealth Dan 30");
		assertEquals(0.1, cat.getHealth(), 1e-9);
		assertEquals(20, dan.getHealth(), 1e-9);
	}

	@Test
	public void mistakesAnswerWithoutMovingHealth() throws Exception {
		config("sendanyhealth: false\n");
		CraftPlayer eve = join("Eve", 12);
		join("Fay", 5);
		// Eve gets one answer for each of her four lines. No name and an unknown name both give
		// the usage, and "x" is not a number. The amount 3 is refused because sendanyhealth is
		// false, and the console's line sends Eve nothing.
		for (String line : new String[] { "Eve /givehealth", "Eve /givehealth Zed", "Eve /givehealth Fay x", "Eve /givehealth Fay 3", "/givehealth Fay" })
			server.line(line);
		assertEquals(Arrays.asList("\u00a7cUsage: /sendhealth <Player> [amount]", "\u00a7cUsage: /sendhealth <Player> [amount]",
				"\u00a7cYou must enter a number. (Amount to send)", "\u00a7cYou cannot specify how much to send."), eve.messages);
		assertEquals(12, eve.getHealth(), 1e-9);
		assertEquals(5, Bukkit.getPlayerExact("Fay").getHealth(), 1e-9);
	}

	@Test
	public void mustdieSendsEverythingAndKills() throws Exception {
		config("mustdie: true\n");
		CraftPlayer gus = join("Gus", 7.5), hal = join("Hal", 2);
		// With mustdie the asked amount of 1 is ignored. All of Gus's whole health, 7, goes to
		// Hal, giving 2 + 7 = 9, and Gus dies.
		server.line("Gus /givehealth Hal 1");
		assertTrue(gus.isDead());
		assertEquals(9, hal.getHealth(), 1e-9);
	}
}
