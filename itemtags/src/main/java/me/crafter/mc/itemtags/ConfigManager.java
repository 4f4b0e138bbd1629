/*
 * Turns a dropped item entity into the tag text shown for it, reading each setting from the plugin
 * config at call time so a reload applies on the next call. The label starts as the title-cased
 * material name. The filter map loaded by FilterStorage can replace it, and the item's own display
 * name can then replace that. The label is put into a placeholder template, and &-color codes are
 * translated.
 */
package me.crafter.mc.itemtags;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("deprecation")
public class ConfigManager {
	/**
	 * Set once, when the class is first used; ItemTags.onEnable assigns its static plugin before
	 * it first touches this class, so the value is not null there.
	 */
	static Plugin plugin = ItemTags.getThis();
	public static String getName() {
		return plugin.getConfig().getString("item_name", "#name#");
	}
	public static String getStackedName() {
		return plugin.getConfig().getString("item_name_stacked", "#name# *#count#");
	}
	public static String getPre() {
		return plugin.getConfig().getString("global_pre", "");
	}
	public static String getSuf() {
		return plugin.getConfig().getString("global_suf", "");
	}
	public static boolean isAll() {
		return plugin.getConfig().getBoolean("display_all", true);
	}
	public static boolean isName() {
		return plugin.getConfig().getBoolean("display_withname", true);
	}
	public static boolean isLore() {
		return plugin.getConfig().getBoolean("display_withlore", true);
	}
	public static boolean isEnchant() {
		return plugin.getConfig().getBoolean("display_withenchant", true);
	}
	public static boolean isTrust() {
		return plugin.getConfig().getBoolean("trust_item_name", true);
	}
	/**
	 * Returns null when the filter maps the material to "#". For example, a stack of 3
	 * DIAMOND_SWORD becomes "Diamond Sword", and with the default stacked template it becomes
	 * "Diamond Sword *3".
	 */
	@SuppressWarnings("deprecation")
	public static String getItemTag(Item item){
		String ret = "";
		
		ItemStack istack = item.getItemStack();
		
		String name = istack.getType().toString().replace("_", " ").toLowerCase();
		name = toTitleCase(name);
		if(FilterStorage.filters.containsKey(istack.getType().toString().toLowerCase())){
			String to = FilterStorage.filters.get(istack.getType().toString().toLowerCase());
			if(to.equals("#")) {
				return null;
			}
			name = to;
		}
		// When trust is on, a display name on the stack wins over both the filter label and the
		// material name.
		if(isTrust()){
			if(istack.getItemMeta() != null && istack.getItemMeta().getDisplayName() != null) name = istack.getItemMeta().getDisplayName();
		}
		
		// A single item uses the plain template; any other amount uses the stacked one.
		if(istack.getAmount() == 1){
			ret = getName().replace("#name#", name).replace("#pre#", getPre()).replace("#suf#", getSuf()).replace("#count#", istack.getAmount()+"");
		}else{
			ret = getStackedName().replace("#name#", name).replace("#pre#", getPre()).replace("#suf#", getSuf()).replace("#count#", istack.getAmount()+"");
		}
		return ChatColor.translateAlternateColorCodes('&', ret);
	}
	
	public static String toTitleCase(String givenString) {
		try{
		    String[] arr = givenString.split(" ");
		    StringBuffer sb = new StringBuffer();

		    for (int i = 0; i < arr.length; i++) {
		        // An empty segment, from empty input or doubled spaces, makes charAt(0) throw, and
		        // the whole result becomes "?".
		        sb.append(Character.toUpperCase(arr[i].charAt(0)))
		            .append(arr[i].substring(1)).append(" ");
		    }          
		    return sb.toString().trim();
		}catch(Exception ex){
			return "?";
		}
	}
}
