/*
 * Drives a tab-list plugin on one shared test server. config rewrites config.yml and reloads it by
 * command, and console lines join players, tick the clock and change health. The checks read a
 * CraftPlayer's tab entries, header and footer, or call the plugin's static formatters. Each test
 * joins players under new names because the server outlives every test.
 */
package me.crafter.mc.chattab;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.Test;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.PlayerInfoAction;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedGameProfile;

// One server for the class: ConfigManager captures its plugin once per class loader.
public class ChatTabTest {
	static CraftServer server = CraftServer.startTest();

	/**
	 * The reload command rereads config.yml, so the file must be written before it runs.
	 */
	static void config(String yaml) throws Exception {
		Files.write(new File(ChatTab.getThis().getDataFolder(), "config.yml").toPath(), yaml.getBytes("UTF-8"));
		server.line("/chattab reload");
	}

	static CraftPlayer player(String name) {
		return (CraftPlayer) Bukkit.getPlayerExact(name);
	}

	@Test
	public void tabNamesFollowTheLivingAndDeadFormats() throws Exception {
		// With prefix "&c[A]" and suffix "!", the living format gives "§c[A]Ann!", since ampersand
		// codes become section-sign colours.
		config("normal: '*pre**name**suf*'\ndead: '&8*name*'\n");
		server.line("prefix Ann &c[A]");
		server.line("suffix Ann !");
		server.line("join Ann");
		server.line("join Ben");
		server.line("tick 90");
		assertEquals("\u00a7c[A]Ann!", player("Ben").tab.get("Ann"));
		// The dead format has no *pre*, so the prefix is dropped and the name becomes "§8Ann".
		server.line("health Ann 0");
		server.line("tick 4");
		assertEquals("\u00a78Ann", player("Ben").tab.get("Ann"));
		server.line("respawn Ann");
		server.line("tick 4");
		assertEquals("\u00a7c[A]Ann!", player("Ben").tab.get("Ann"));
	}

	@Test
	public void headerAndFooterComeOnEachTimerRun() throws Exception {
		// Inside YAML single quotes \n stays a backslash and an n, yet the header below has a real
		// line break, so the plugin turns that pair into one.
		config("topmessage: 'Hi @name@ @ping@\\n@day@'\nbotmessage: '&7bye'\n");
		server.world.fullTime = 24000 * 2;
		server.line("join Cal 75");
		server.line("tick 17");
		// Cal joined with ping 75, which shows as "§275". The clock stands at 48000 + 17 = 48017,
		// day 48017 / 24000 = 2, which shows as "§e2".
		assertEquals("Hi Cal \u00a7275\n\u00a7e2", player("Cal").header);
		assertEquals("\u00a77bye", player("Cal").footer);
		config("topmessage: ''\nbotmessage: ''\n");
		server.line("join Dee");
		server.line("tick 17");
		assertEquals("", player("Dee").header);
	}

	@Test
	public void chattabCommandShowsUsageAndReloads() {
		server.console.messages.clear();
		server.line("/chattab");
		server.line("/chattab reload");
		server.line("/chattab other");
		// An unknown word makes the command return false, so the server sends the usage from
		// plugin.yml.
		assertEquals(Arrays.asList("\u00a7aChatTab Usage", "\u00a7a/chattab reload \u00a7eto reload.", "\u00a7aChatTab Reloaded!",
				"/chattab [reload]"), server.console.messages);
	}

	@Test
	public void onlyLivingNamesTakePlusAndEachStripFlagActsAlone() throws Exception {
		// With normal-strip the living name loses the prefix's colour and "+a" becomes "§a",
		// giving "§a[E]Eve". The dead name keeps "+a" as text and keeps "§c".
		config("normal: '+a*pre**name*'\nnormal-strip: true\ndead: '+a*pre**name*'\n");
		server.line("prefix Eve &c[E]");
		server.line("join Eve");
		server.line("tick 20");
		assertEquals("\u00a7a[E]Eve", ChatWorker.getPlayerGridName(player("Eve")));
		server.line("health Eve 0");
		assertEquals("+a\u00a7c[E]Eve", ChatWorker.getPlayerGridName(player("Eve")));
	}

	@Test
	public void tabListenerLeavesOtherEntriesAsTheyAre() throws Exception {
		config("normal: 'x*name*'\n");
		server.line("join Fay");
		server.line("tick 20");
		// Update packets that name a player who is not online, or that carry no display name,
		// reach the screen as sent.
		send("Fay", PlayerInfoAction.UPDATE_DISPLAY_NAME, "Ghost", "*Ghost");
		send("Fay", PlayerInfoAction.UPDATE_DISPLAY_NAME, "Fay", null);
		assertEquals("*Ghost", player("Fay").tab.get("Ghost"));
		assertEquals("Fay", player("Fay").tab.get("Fay"));
		send("Fay", PlayerInfoAction.ADD_PLAYER, "Fay", "*Fay");
		assertEquals("xFay", player("Fay").tab.get("Fay"));
		send("Fay", PlayerInfoAction.REMOVE_PLAYER, "Fay", "*Fay");
		assertEquals(null, player("Fay").tab.get("Fay"));
	}

	/**
	 * The packet goes through the protocol manager, so the plugin's listener may rewrite the entry
	 * before the player's screen takes it.
	 */
	static void send(String to, PlayerInfoAction action, String about, String displayName) {
		PacketContainer packet = new PacketContainer(PacketType.Play.Server.PLAYER_INFO);
		packet.getPlayerInfoAction().write(0, action);
		packet.getPlayerInfoDataLists().write(0, Arrays.asList(new PlayerInfoData(new WrappedGameProfile(about), 0, null,
				displayName == null ? null : WrappedChatComponent.fromText(displayName))));
		ProtocolLibrary.getProtocolManager().sendServerPacket(player(to), packet);
	}

	@Test
	public void clockWrapsAtMidnightAndAnUnknownPingIsAGreyMark() {
		// Time 18000 is midnight, because Minecraft's day starts at 06:00 and each hour is 1000
		// ticks.
		server.line("join Gus");
		server.world.fullTime = 18000;
		assertEquals("00:00", TabListener2.getTime(player("Gus")));
		server.world.fullTime = 17999;
		assertEquals("23:59", TabListener2.getTime(player("Gus")));
		// Gus joined without a ping, so his ping is 0, which shows as a grey mark.
		assertEquals("\u00a77?", TabListener2.getTextPing(player("Gus")));
	}
}
