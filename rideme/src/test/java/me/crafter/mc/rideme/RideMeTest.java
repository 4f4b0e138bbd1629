/*
 * Tests /ride and /rideme, each of which arms the player's next right-click on an entity. A click
 * console line makes that right-click, naming an entity number or a player name. After /ride the
 * player mounts what they click, and after /rideme the clicked one mounts them.
 */
package me.crafter.mc.rideme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.Test;

public class RideMeTest {
	static CraftServer server = CraftServer.startTest();

	static Player join(String name) {
		server.line("join " + name);
		return Bukkit.getPlayerExact(name);
	}

	static Entity mob() {
		server.line("mob cow 1 0 0");
		// Spawning appends, so the last entity is the new cow.
		return server.world.entities.get(server.world.entities.size() - 1);
	}

	@Test
	public void rideMountsThePlayerOnTheNextClickOnce() {
		Player ann = join("Ann");
		Entity cow = mob();
		server.line("Ann /ride");
		server.line("click Ann " + cow.number);
		assertEquals(cow, ann.getVehicle());
		server.line("Ann /ride");
		// The click used the mode up, so this second /ride turns it on again rather than off.
		assertEquals("\u00a7eRide has turned \u00a7aon\u00a7e for the next right-click.", ((CraftPlayer) ann).messages.get(1));
	}

	@Test
	public void ridemeMakesTheClickedOneThePassenger() {
		Player ben = join("Ben");
		Entity cow = mob();
		server.line("Ben /rideme");
		server.line("click Ben " + cow.number);
		assertEquals(ben, cow.getVehicle());
	}

	@Test
	public void aSecondCommandTurnsOffAndEachClearsTheOther() {
		Player cid = join("Cid");
		Entity cow = mob();
		server.line("Cid /ride");
		// Two /ride lines toggle the mode back off, so the click mounts nothing.
		server.line("Cid /ride");
		server.line("click Cid " + cow.number);
		assertNull(cid.getVehicle());
		server.line("Cid /ride");
		// /rideme replaces the armed /ride, so the cow mounts Cid rather than Cid the cow.
		server.line("Cid /rideme");
		server.line("click Cid " + cow.number);
		assertNull(cid.getVehicle());
		assertEquals(cid, cow.getVehicle());
	}

	@Test
	public void ridersStayWhereTheyAre() {
		server.line("/ride");
		assertEquals("Console cannot ride!", server.console.messages.get(server.console.messages.size() - 1));
		Player dan = join("Dan"), eve = join("Eve");
		Entity cow = mob(), pig = mob();
		server.line("Dan /ride");
		server.line("click Dan " + cow.number);
		server.line("Dan /ride");
		// Dan already rides the cow, so clicking the pig leaves him where he is.
		server.line("click Dan " + pig.number);
		assertEquals(cow, dan.getVehicle());
		server.line("Eve /rideme");
		// Dan is riding, so he is not made Eve's passenger, and the same holds below for the pig
		// Eve rides.
		server.line("click Eve Dan");
		assertNull(eve.getPassenger());
		server.line("Eve /ride");
		server.line("click Eve " + pig.number);
		assertEquals(pig, eve.getVehicle());
		server.line("Eve /rideme");
		server.line("click Eve " + pig.number);
		assertNull(eve.getPassenger());
	}
}
