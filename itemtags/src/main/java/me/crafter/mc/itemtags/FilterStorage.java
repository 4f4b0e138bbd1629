/*
 * Loads custom_name.txt from the plugin folder into a static map from lowercase material name to
 * replacement label, which ConfigManager.getItemTag reads. When the file is missing, it is created
 * with one sample line.
 */
package me.crafter.mc.itemtags;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;

public class FilterStorage {
	public static File fInfo;
	public static Map<String, String> filters = new HashMap<String, String>();
	
	@SuppressWarnings("resource")
	public FilterStorage(File folder){
		fInfo = new File(folder, "custom_name.txt");
		if(!fInfo.exists()){
			try {
				fInfo.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			try{
				FileWriter wrt = new FileWriter(fInfo, true);
				wrt.write("APPLE:&6APPLE");
				wrt.close();
			}catch(Exception ex){
				
			}
		}
		
		Scanner scanner;
		try {
			scanner = new Scanner(new FileReader(fInfo));
			while(scanner.hasNextLine()){
				String line = scanner.nextLine();
				if(line.contains(":")){
					// Splitting at the first colon only keeps any later colons in the label. A
					// repeated key overwrites the earlier one, and lines with no colon are skipped
					// but still logged.
					String[] words = line.split(":", 2);
					filters.put(words[0].toLowerCase(), words[1]);
				}
				Bukkit.getLogger().info(line + " " + filters.size());
			}
			scanner.close();
		} catch(Exception ex){
			
		}
	}
}
