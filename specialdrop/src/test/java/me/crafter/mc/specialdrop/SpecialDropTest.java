/*
 * Tests per-player death drops. A new server writes an example items.txt, and the listed player's
 * death drops that item where they stand. DropTable skips lines it cannot use.
 */
package me.crafter.mc.specialdrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Item;
import org.junit.Test;

public class SpecialDropTest {
	@Test
	public void aFreshServerWritesTheExampleAndItsPlayerDropsOnDeath() throws Exception {
		// The test starts a server of its own, so its data folder is new and the example file gets
		// written.
		CraftServer server = CraftServer.startTest();
		assertEquals("example_player:GOLDEN_APPLE", new String(Files.readAllBytes(new File(Bukkit.getPluginManager().getPlugin("SpecialDrop").getDataFolder(), "items.txt").toPath())).trim());
		server.line("join example_player");
		server.line("join Bob");
		server.line("move example_player 4 0 2");
		server.line("health example_player 0");
		server.line("health Bob 0");
		// There are two players plus one drop: Bob has no entry, and dead players stay in the
		// entity list.
		assertEquals(3, server.world.entities.size());
		Item drop = (Item) server.world.entities.get(2);
		assertEquals(Material.GOLDEN_APPLE, drop.getItemStack().getType());
		assertEquals(4, drop.getLocation().x, 0);
	}

	@Test
	public void linesWithAnUnknownOrNoMaterialAreSkipped() throws Exception {
		File folder = Files.createTempDirectory("drops").toFile();
		Files.write(new File(folder, "items.txt").toPath(), "Bob:NOPE\nAnn:\nCid:STONE\n".getBytes());
		// The table fills the static itemList.
		new DropTable(folder);
		assertEquals(Material.STONE, DropTable.itemList.get("Cid").getType());
		assertFalse(DropTable.itemList.containsKey("Bob") || DropTable.itemList.containsKey("Ann"));
	}
}
