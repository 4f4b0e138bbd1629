/*
 * Maps player names to items read from items.txt in the plugin folder, writing a one-line sample
 * first if the file is missing, and drops a player's mapped item where they stand. The constructor
 * fills the static map that drop reads, so it must run before any drop.
 */
package me.crafter.mc.specialdrop;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DropTable {
	
	public static Map<String, ItemStack> itemList = new HashMap<String, ItemStack>();

	public DropTable(File folder) {
		File fi = new File(folder, "items.txt");
		if(!fi.exists()) {
			try {
				fi.createNewFile();
				PrintWriter wrt = new PrintWriter(new FileWriter(fi));
				wrt.println("example_player:GOLDEN_APPLE");
				wrt.close();
			} catch (IOException e) {e.printStackTrace();}
		}
		List<String> item = scan(fi);
		for (String x:item) {
			// Lines without a colon or a known material are skipped.
			if (x.contains(":")) {
				// Limit 2 splits at the first colon only: "a:b:c" gives name "a" and material
				// "b:c", which getMaterial then rejects.
				String[] temp = x.split(":", 2);
				Material m = Material.getMaterial(temp[1]);
				if (m != null) itemList.put(temp[0], new ItemStack(m));
			}
		}
	}
	
	public static void drop(Player p) {
		if(itemList.containsKey(p.getName())) {
			p.getWorld().dropItemNaturally(p.getLocation(), itemList.get(p.getName()));
		}
	}
	
	/**
	 * Errors are swallowed and the lines read so far are returned, so an unreadable file yields an
	 * empty list.
	 */
	public List<String> scan(File file) {
		List<String> ret = new ArrayList<String>();
        try {
            Scanner scanner = new Scanner(new FileReader(file));
            while (scanner.hasNextLine()) {
                ret.add(scanner.nextLine());
            }
            scanner.close();
            return ret;
        } catch (Exception e) {
        }
        return ret;
    }

}
