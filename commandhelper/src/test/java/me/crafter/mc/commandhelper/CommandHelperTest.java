/*
 * Runs a CommandHelper script file through a player's command and records, tick by tick, what the
 * console is sent.
 */
package me.crafter.mc.commandhelper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.Test;

public class CommandHelperTest {
	static CraftServer server = CraftServer.startTest();

	/** What the console is sent on each of the next ticks, as "tick:messages". */
	static String consoleByTick(int ticks) {
		StringBuilder seen = new StringBuilder();
		for (int t = 1; t <= ticks; t++) {
			// Clearing before each tick keeps every entry to that tick's messages alone.
			server.console.messages.clear();
			server.tick();
			seen.append(t).append(':').append(String.join(",", server.console.messages)).append(' ');
		}
		return seen.toString();
	}

	@Test
	public void eachLineRunsAsTheConsoleItsDelayAfterTheOneBefore() throws Exception {
		File data = Bukkit.getPluginManager().getPlugin("CommandHelper").getDataFolder();
		data.mkdirs();
		server.line("join Ann");
		// Traced from the result: hello runs on tick 1, and the bare /commandhelper follows 2
		// ticks later on tick 3, giving its usage since it needs one argument. bye comes 3 ticks
		// after that on tick 6, and the blank line runs nothing.
		Files.write(new File(data, "start.txt").toPath(), "2:/hello\n\n3:/commandhelper\n1:/bye\n".getBytes());
		server.line("Ann /commandhelper start.txt");
		assertEquals("1:Unknown command: hello 2: 3:/commandhelper <file> 4: 5: 6:Unknown command: bye 7: ", consoleByTick(7));
	}

	@Test
	public void aMissingFileRunsNothing() {
		server.line("/commandhelper nothing.txt");
		assertEquals("1: 2: ", consoleByTick(2));
	}
}
