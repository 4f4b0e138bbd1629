/*
 * Runs the script's commands one at a time through the server scheduler: each Loop dispatches one
 * command, then schedules a new Loop for the rest. The shared list is consumed in place, so each
 * new Loop starts at the next entry.
 */
package me.crafter.mc.commandhelper;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class Loop implements Runnable
{
    private List<String> cmds = new ArrayList<String>();
    private String now = "";
    private Long time = 20L;

    public Loop(List<String> buffer)
    {
        cmds = buffer;
        // Lines without the "<delay>:/" separator, such as blank lines, are skipped.
        while (!cmds.isEmpty() && !cmds.get(0).contains(":/")) cmds.remove(0);
        if (cmds.isEmpty())
        {
            now = null;
        }
        else
        {
            // Each line has the form "<delay in ticks>:/<command>"
            now = cmds.get(0).split(":/")[1];
            time = Long.parseLong(cmds.get(0).split(":/")[0]);
            cmds.remove(0);
        }
    }

    @Override
    public void run()
    {
        // Null means no line with a separator remained, which ends the chain.
        if (now == null)
        {
            return;
        }
        Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), now);
        // The delay parsed from this line postpones the next command, not this one; for example,
        // "40:/say hi" runs "say hi" now and then waits 40 ticks.
        Bukkit.getServer().getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("CommandHelper"), new Loop(cmds), time);
    }
}
