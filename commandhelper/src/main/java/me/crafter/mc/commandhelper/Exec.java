/*
 * Loads a command script file line by line when constructed and, when run, hands those lines to a
 * Loop that is scheduled on the server's main thread under the CommandHelper plugin, which then
 * executes them in order.
 */
package me.crafter.mc.commandhelper;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;

public class Exec implements Runnable
{
    private File fi;
    private List<String> cmds = new ArrayList<String>();

    public Exec(File folder, String filename)
    {
        fi = new File(folder, filename);
        cmds = scan(fi);
    }

    @Override
    public void run()
    {
        Bukkit.getServer().getScheduler().runTask(Bukkit.getPluginManager().getPlugin("CommandHelper"), new Loop(cmds));
    }

    public List<String> scan(final File file)
    {
        List<String> ret = new ArrayList<String>();
        try
        {
            Scanner scanner = new Scanner(new FileReader(file));
            while (scanner.hasNextLine())
            {
                ret.add(scanner.nextLine());
            }
            scanner.close();
            return ret;
        }
        catch (final Exception e)
        {
        }
        // Reached when the file can't be read; any lines read before the failure are still
        // returned, and an empty list makes the Loop stop at once.
        return ret;
    }
}
