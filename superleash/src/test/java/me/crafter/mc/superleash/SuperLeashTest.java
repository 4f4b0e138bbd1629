package me.crafter.mc.superleash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.Test;

public class SuperLeashTest {
	static CraftServer server = CraftServer.startTest();

	/** A player at a place of its own, far from every other test's mobs. */
	static Player join(String name, int x) {
		server.line("join " + name);
		server.line("move " + name + " " + x + " 0 0");
		return Bukkit.getPlayerExact(name);
	}

	static LivingEntity mob(int x) {
		server.line("mob cow " + x + " 0 0");
		// Relies on the mob line appending to world.entities, so the last entry is the cow just
		// spawned.
		return (LivingEntity) server.world.entities.get(server.world.entities.size() - 1);
	}

	@Test
	public void aLeadLeashesWhatIsClickedAndIsUsedUpInSurvivalOnly() {
		Player ann = join("Ann", 100);
		LivingEntity cow = mob(101), pig = mob(102), sheep = mob(103);
		server.line("Ann /superleash");
		server.line("hold Ann leash 2");
		server.line("click Ann " + cow.number);
		assertEquals(ann, cow.getLeashHolder());
		assertEquals(1, ann.getItemInHand().getAmount());
		server.line("click Ann " + pig.number);
		// Using up the last lead leaves the hand empty, so getItemInHand gives null.
		assertNull(ann.getItemInHand());
		server.line("mode Ann creative");
		server.line("hold Ann leash 1");
		server.line("click Ann " + sheep.number);
		assertEquals(ann, sheep.getLeashHolder());
		assertEquals(1, ann.getItemInHand().getAmount());
	}

	@Test
	public void leashallTakesTheBoxOfTwiceTheRadius() {
		Player ben = join("Ben", 200);
		LivingEntity near = mob(204), far = mob(205);
		server.line("Ben /leashall abc");
		assertNull(near.getLeashHolder());
		// With 2, the cow 4 blocks from Ben is leashed and the one 5 blocks off is not, while abc
		// before it leashed nothing.
		server.line("Ben /leashall 2");
		assertEquals(ben, near.getLeashHolder());
		assertNull(far.getLeashHolder());
	}

	@Test
	public void nothingIsLeashedWithoutALeadModeOrALeashableTarget() {
		join("Cid", 300);
		join("Dan", 300);
		LivingEntity cow = mob(301);
		server.line("Cid /superleash");
		server.line("click Cid " + cow.number);
		server.line("hold Cid stone");
		server.line("click Cid " + cow.number);
		server.line("hold Cid leash 1");
		server.line("click Cid Dan");
		server.line("drop Cid apple");
		server.line("click Cid " + server.world.entities.get(server.world.entities.size() - 1).number);
		assertEquals(1, Bukkit.getPlayerExact("Cid").getItemInHand().getAmount());
		// A second /superleash turns the mode off, since the held lead then leaves the cow
		// unleashed.
		server.line("Cid /superleash");
		server.line("click Cid " + cow.number);
		assertNull(cow.getLeashHolder());
		// A line without a player name runs as the console.
		server.line("/leashall 3");
		assertEquals("Console cannot leash!", server.console.messages.get(0));
	}
}
