// Stand-in for the Spigot 1.12 server (stubs/): loads the plugins, keeps the players, the world,
// the scheduler and the commands, and takes console lines as players' and the console's actions.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import com.comphenix.protocol.wrappers.EnumWrappers.PlayerInfoAction;

public class CraftServer implements Server {
	public static PrintStream out = System.out;

	public static class Console implements CommandSender {
		public final List<String> messages = new ArrayList<String>();

		@Override
		public String getName() {
			return "CONSOLE";
		}
		@Override
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
			messages.add(message);
		}
	}

	public final World world = new World();
	public final List<Player> players = new ArrayList<Player>();
	public final Console console = new Console();
	public final Chat chat = new Chat();
	public boolean stopped;
	private final File root;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commands = new HashMap<String, Command>();

	/** root holds plugins/, where each plugin's data folder is; Vault's Chat is there from the start. */
	public CraftServer(File root) {
		this.root = root;
		new File(root, "plugins").mkdirs();
		Bukkit.setServer(this);
		JavaPlugin vault = new JavaPlugin() {
		};
		vault.init("Vault", new File(root, "plugins/Vault"), null);
		pluginManager.addPlugin(vault);
		servicesManager.register(Chat.class, chat);
	}

	/**
	 * Reads only name, main and commands from plugin.yml, keying each command and alias in lower
	 * case. Bukkit also reads dependencies and permissions and orders loading by them.
	 */
	@SuppressWarnings("unchecked")
	private void load(File location) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { location.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(root, "plugins/" + name), loader);
		pluginManager.addPlugin(plugin);
		Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) yml.get("commands");
		if (entries == null) return;
		for (Map.Entry<String, Map<String, Object>> entry : entries.entrySet()) {
			Command command = new Command(entry.getKey(), (String) entry.getValue().get("usage"), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = entry.getValue().get("aliases");
			if (aliases instanceof List) for (Object alias : (List<Object>) aliases) commands.put(alias.toString().toLowerCase(), command);
		}
	}
	/**
	 * Calls onEnable directly, in the order the plugins were added, so no PluginEnableEvent fires
	 * as it does in Bukkit.
	 */
	private void enable() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			try {
				((JavaPlugin) plugin).onEnable();
				out.println("Enabled " + plugin.getName());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	@Override
	public ServicesManager getServicesManager() {
		return servicesManager;
	}
	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	/**
	 * Returns the live list, which callers can change, whereas Spigot returns an unmodifiable
	 * view.
	 */
	@Override
	public List<Player> getOnlinePlayers() {
		return players;
	}
	@Override
	public Player getPlayerExact(String name) {
		for (Player p : players) if (p.getName().equalsIgnoreCase(name)) return p;
		return null;
	}
	/** The whole name, else the first player whose name starts with it, ignoring case. */
	@Override
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		// Takes the first prefix match in join order, whereas Bukkit's getPlayer prefers the match
		// closest in length to the name.
		for (Player p : players) if (found == null && p.getName().toLowerCase().startsWith(name.toLowerCase())) found = p;
		return found;
	}
	@Override
	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
	@Override
	public CommandSender getConsoleSender() {
		return console;
	}
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		// An exception from a plugin's onCommand only prints its stack trace and gives false.
		// Bukkit wraps it and tells the sender an internal error occurred.
		try {
			if (command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) return true;
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Only the clock and the scheduler advance, and entities do nothing on a tick, so items merge
	 * only as they drop.
	 */
	public void tick() {
		world.fullTime++;
		scheduler.tick();
	}

	/** One console line: see README.md. */
	public void line(String text) {
		// Lines stand for what Spigot receives from clients and its console. A line that throws is
		// printed, and any steps it already took stay done.
		String[] w = text.trim().split(" +");
		try {
			if (w[0].startsWith("/")) {
				dispatchCommand(console, text.trim().substring(1));
				return;
			}
			if (w.length > 1 && w[1].startsWith("/")) {
				dispatchCommand(player(w[0]), text.substring(text.indexOf('/') + 1));
				return;
			}
			switch (w[0]) {
			case "join":
				// A join without a number gives ping 0.
				join(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
				break;
			case "quit":
			case "kick":
				leave(player(w[1]), w[0].equals("kick"));
				break;
			case "tick":
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
				out.println("tick " + world.getFullTime());
				break;
			case "health":
				player(w[1]).setHealth(Double.parseDouble(w[2]));
				break;
			case "respawn":
				player(w[1]).revive();
				pluginManager.callEvent(new PlayerRespawnEvent(player(w[1])));
				break;
			case "mob":
				out.println("mob " + world.spawn(new LivingEntity(w[1].toUpperCase()), at(w, 2)));
				break;
			case "move":
				player(w[1]).location = at(w, 2);
				break;
			case "mode":
				player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
				break;
			case "hold":
				player(w[1]).getInventory().setItem(0, stack(w));
				break;
			case "drop":
				world.dropItemNaturally(player(w[1]).getLocation(), stack(w));
				break;
			case "click":
				pluginManager.callEvent(new PlayerInteractEntityEvent(player(w[1]), entity(w[2])));
				break;
			case "prefix":
				chat.prefixes.put(w[1], rest(w, 2));
				break;
			case "suffix":
				chat.suffixes.put(w[1], rest(w, 2));
				break;
			case "look":
				look((CraftPlayer) player(w[1]));
				break;
			case "entities":
				for (Entity e : world.entities) out.println(e.describe());
				break;
			case "stop":
				for (Plugin plugin : pluginManager.getPlugins()) {
					((JavaPlugin) plugin).onDisable();
					out.println("Disabled " + plugin.getName());
				}
				stopped = true;
				break;
			default:
				out.println("Unknown line: " + text);
			}
		} catch (Exception e) {
			out.println("Cannot do \"" + text + "\": " + e);
		}
	}
	private void join(String name, int ping) {
		CraftPlayer p = world.spawn(new CraftPlayer(name, ping), new Location(0, 0, 0));
		players.add(p);
		out.println(name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(p));
		for (Player other : players) if (other != p) CraftPlayer.sendInfo(other, PlayerInfoAction.ADD_PLAYER, Collections.singletonList(p));
		CraftPlayer.sendInfo(p, PlayerInfoAction.ADD_PLAYER, players);
	}
	private void leave(Player p, boolean kicked) {
		pluginManager.callEvent(kicked ? new PlayerKickEvent(p) : new PlayerQuitEvent(p));
		players.remove(p);
		world.entities.remove(p);
		p.online = false;
		for (Player other : players) CraftPlayer.sendInfo(other, PlayerInfoAction.REMOVE_PLAYER, Collections.singletonList(p));
		out.println(p.getName() + " left");
	}
	private void look(CraftPlayer p) {
		out.println(p + ": health " + p.getHealth() + (p.isDead() ? ", dead" : "") + ", riding " + p.getVehicle() + ", carrying "
				+ p.getPassenger() + ", leashed to " + p.getLeashHolder() + ", holding " + p.getItemInHand());
		out.println("  header: " + p.header);
		for (Map.Entry<String, String> entry : p.tab.entrySet()) out.println("  tab " + entry.getKey() + ": " + entry.getValue());
		out.println("  footer: " + p.footer);
	}
	private Player player(String name) {
		Player p = getPlayerExact(name);
		if (p == null) throw new IllegalArgumentException("no player " + name);
		return p;
	}
	/** A player's name, or an entity's number. */
	private Entity entity(String key) {
		for (Entity e : world.entities) if (key.equals(String.valueOf(e.number))) return e;
		return player(key);
	}
	private static Location at(String[] w, int from) {
		return new Location(Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]), Double.parseDouble(w[from + 2]));
	}
	/** MATERIAL [AMOUNT] [DISPLAY NAME] from the third word on. */
	private static ItemStack stack(String[] w) {
		Material type = Material.getMaterial(w[2].toUpperCase());
		if (type == null) throw new IllegalArgumentException("no material " + w[2]);
		ItemStack stack = new ItemStack(type, w.length > 3 ? Integer.parseInt(w[3]) : 1);
		if (w.length > 4) stack.getItemMeta().setDisplayName(rest(w, 4));
		return stack;
	}
	private static String rest(String[] w, int from) {
		return String.join(" ", Arrays.copyOfRange(w, Math.min(from, w.length), w.length));
	}

	/** Makes the server in root, loads each plugin (a jar, or a folder of classes) and enables them all. */
	public static CraftServer start(File root, File... plugins) {
		CraftServer server = new CraftServer(root);
		for (File plugin : plugins) {
			try {
				server.load(plugin);
			} catch (Exception e) {
				out.println("Cannot load " + plugin + ": " + e);
			}
		}
		server.enable();
		return server;
	}
	/** A server in a new temporary folder with the plugin built in target/classes, as the tests start one. */
	public static CraftServer startTest() {
		try {
			return start(Files.createTempDirectory("server").toFile(), new File("target/classes"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	public static void main(String[] args) throws Exception {
		out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars == null) jars = new File[0];
		Arrays.sort(jars);
		CraftServer server = start(new File("."), jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; !server.stopped && (line = in.readLine()) != null;) server.line(line);
		if (!server.stopped) server.line("stop");
	}
}
