// Stand-in for a Bukkit server: loads the plugin jar and runs console commands.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	/**
	 * Bukkit's Server is an interface with no main; this stub reads plugin.yml line by line rather
	 * than as YAML and grants the console only the argument permissions.
	 */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() });
		String main = null;
		Set<String> commands = new HashSet<>();
		boolean inCommands = false;
		BufferedReader in = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("main:")) {
				main = line.substring(5).trim();
			}
			if (!line.startsWith(" ")) {
				inCommands = line.startsWith("commands:");
			} else if (inCommands && !line.startsWith("   ")) {
				commands.add(line.trim().replace(":", ""));
			}
		}
		List<String> permissions = Arrays.asList(args).subList(1, args.length);
		CommandSender console = new CommandSender() {
			public boolean hasPermission(String permission) {
				return permissions.contains(permission);
			}

			public void sendMessage(String message) {
				System.out.println(message);
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).newInstance();
		plugin.onEnable();
		in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().replaceFirst("^/", "").split(" +");
			String name = words[0].toLowerCase();
			if (commands.contains(name)) {
				plugin.onCommand(console, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown command: " + words[0]);
			}
		}
		plugin.onDisable();
	}
}
