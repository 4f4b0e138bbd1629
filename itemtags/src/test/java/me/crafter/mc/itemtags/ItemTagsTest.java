/*
 * Tests the names shown over dropped items. config rewrites config.yml and reloads it by command,
 * a player drops a stack by console line, and tag reads the newest world entity's custom name.
 */
package me.crafter.mc.itemtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Item;
import org.junit.Test;

public class ItemTagsTest {
	static CraftServer server = CraftServer.startTest();
	/**
	 * Declared after server, so the plugin is loaded when this is read, because static fields
	 * start in textual order.
	 */
	static File data = ItemTags.getThis().getDataFolder();

	/** A player at a place of its own, so that its drops merge with no other test's. */
	static void join(String name, int x) throws Exception {
		server.line("join " + name);
		server.line("move " + name + " " + x + " 0 0");
	}

	static void config(String yaml) throws Exception {
		Files.write(new File(data, "config.yml").toPath(), yaml.getBytes());
		server.line("/itemtags reload");
	}

	/** The custom name of the item that the drop line makes, "-" when it has none shown. */
	static String tag(String drop) {
		server.line("drop " + drop);
		// If the drop merged into an earlier stack, the new item is gone and this reads whatever
		// entity is last.
		Item item = (Item) server.world.entities.get(server.world.entities.size() - 1);
		return item.isCustomNameVisible() ? item.getCustomName() : "-";
	}

	@Test
	public void droppedItemsShowTheirNameAndCount() throws Exception {
		config("");
		join("Ann", 10);
		// Stone shows its material name, and apple takes the "&6APPLE" entry from custom_name.txt
		// plus its count. A display name shows as it is, and the "***{w,1,2}" name gets no visible
		// tag.
		assertEquals(Arrays.asList("Stone", "\u00a76APPLE *3", "Excalibur", "-"), Arrays.asList(tag("Ann stone"),
				tag("Ann apple 3"), tag("Ann diamond_sword 1 Excalibur"), tag("Ann dirt 1 ***{w,1,2}")));
	}

	@Test
	public void aMergedStackIsTaggedAgainOneTickLater() throws Exception {
		config("item_name_stacked: '#count# x #name#'\n");
		join("Ben", 20);
		tag("Ben stone 3");
		Item first = (Item) server.world.entities.get(server.world.entities.size() - 1);
		// Ben stands at x 20, so the 2 stones merge at once into the first stack, making 5. That
		// stack's name catches up only on the next tick.
		tag("Ben stone 2");
		assertEquals("3 x Stone", first.getCustomName());
		server.line("tick");
		assertEquals("5 x Stone", first.getCustomName());
	}

	@Test
	public void customNamesAreWrittenWithAnExample() throws Exception {
		assertEquals("APPLE:&6APPLE", new String(Files.readAllBytes(new File(data, "custom_name.txt").toPath())));
	}

	@Test
	public void itemtagsCommandShowsUsageAndReloads() {
		server.console.messages.clear();
		server.line("/itemtags");
		server.line("/itemtags reload");
		server.line("/itemtags other");
		assertEquals(Arrays.asList("\u00a7aItemtags Usage", "\u00a7a/itemtags reload \u00a7eto reload.", "\u00a7aItemtags Reloaded!",
				"/itemtags [reload]"), server.console.messages);
	}

	@Test
	public void withoutDisplayAllOnlyNamedItemsAreTagged() throws Exception {
		config("display_all: false\ntrust_item_name: false\n");
		join("Cid", 30);
		File names = Files.createTempDirectory("names").toFile();
		Files.write(new File(names, "custom_name.txt").toPath(), "DIRT:#\n".getBytes());
		new FilterStorage(names);
		// With display_all off, only stacks with a display name are tagged, and they show the
		// material name because trust_item_name is off. The "#" entry leaves the named dirt
		// untagged.
		assertEquals(Arrays.asList("-", "Diamond Sword", "-", "Stone"), Arrays.asList(tag("Cid stone"),
				tag("Cid diamond_sword 1 Excalibur"), tag("Cid dirt 1 Mud"), tag("Cid stone 1 ***{w,1}")));
		assertTrue(ItemListener.containsLocation("***{w,1,2}"));
	}
}
