/*
 * Forwards every player death to DropTable, which drops that player's configured item, if any,
 * where they died.
 */
package me.crafter.mc.specialdrop;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DropListener implements Listener{

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
    	DropTable.drop(event.getEntity());
    }

}
