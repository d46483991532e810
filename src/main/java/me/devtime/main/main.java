/*
 * Bukkit plugin that handles the serverhide command by switching this CloudNet server between the
 * LOBBY state (reported as shown) and the INGAME state (reported as hidden). onCommand checks the
 * command name and permission, then toggles, forces true/false, reports status, or prints help.
 * The ToggleState and NeverUsed fields persist across calls.
 */
package me.devtime.main;

import de.dytanic.cloudnet.bridge.CloudServer;
import de.dytanic.cloudnet.lib.server.ServerState;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin
{
	/**
	 * Prefix prepended to every console and chat message the plugin sends.
	 */
	public String pr = ("\u00a77\u2022 \u00a7b\u00a7lCloud \u00a78\u00bb\u00a77 ");
	/**
	 * ToggleState: whether the server is hidden, taken from the live state before each plain toggle.
	 */
	boolean ToggleState = false;
	// true until the first state change, which also sets the state before updating it
	boolean NeverUsed = true;
	
	public void onEnable() {
		System.out.println(pr +"Das ServerHider Plugin von ExampleDev wurde aktiviert!");
	}

	public void onDisable(){
		System.out.println(pr +"Das ServerHider Plugin von ExampleDev wurde deaktiviert!");

		}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		// Every path returns true, so Bukkit never prints a plugin.yml usage message, even for
		// unmatched commands or denied senders.
		if (cmd.getName().equalsIgnoreCase("serverhide")) {
			if (sender.hasPermission("cloudnet.serverhide")){
							if(args.length == 0) {
								
								// Any state other than LOBBY counts as hidden. For example, INGAME
								// gives true and the next branch shows the server, while LOBBY
								// gives false and the else branch hides it.
								ToggleState = CloudServer.getInstance().getServerState() != ServerState.LOBBY;
								if (ToggleState == true) {
									ToggleState = false;
									
									// On the first state change only, the same state is also set
									// with setServerState before setServerStateAndUpdate.
									if(NeverUsed) {
										NeverUsed = false;
										CloudServer.getInstance().setServerState(ServerState.LOBBY);
									}
									
									CloudServer.getInstance().setServerStateAndUpdate(ServerState.LOBBY);
									sender.sendMessage(pr+"\u00a76Der Server\u00a77 wird nun \u00a7awieder angezeigt\u00a77.");
									
								}else {
									
									ToggleState = true;
									
									if(NeverUsed) {
										NeverUsed = false;
										CloudServer.getInstance().setServerState(ServerState.INGAME);
									}
									
									CloudServer.getInstance().setServerStateAndUpdate(ServerState.INGAME);
									sender.sendMessage(pr+"\u00a76Der Server\u00a77 wird nun \u00a7cnicht mehr angezeigt\u00a77.");
									
								}
							}
							else if(args[0].equalsIgnoreCase("true")) {
								ToggleState = true;
								
								if(NeverUsed) {
									NeverUsed = false;
									CloudServer.getInstance().setServerState(ServerState.INGAME);
								}
								
								CloudServer.getInstance().setServerStateAndUpdate(ServerState.INGAME);
								sender.sendMessage(pr+"\u00a76Der Server\u00a77 wird nun \u00a7cnicht mehr angezeigt\u00a77.");
								
							}
							else if(args[0].equalsIgnoreCase("false")) {
								ToggleState = false;
								
								if(NeverUsed) {
									NeverUsed = false;
									CloudServer.getInstance().setServerState(ServerState.LOBBY);
								}
								
								CloudServer.getInstance().setServerStateAndUpdate(ServerState.LOBBY);
								sender.sendMessage(pr+"\u00a76Der Server\u00a77 wird nun \u00a7awieder angezeigt\u00a77.");
								
							}
							else if(args[0].equalsIgnoreCase("status")) {
								// Status reads the live server state rather than ToggleState, and
								// only LOBBY is reported as shown.
								if(CloudServer.getInstance().getServerState() == ServerState.LOBBY) {
									sender.sendMessage(pr + "\u00a76Der Server\u00a77 wird \u00a7aangezeigt\u00a77.");
								}else {
									sender.sendMessage(pr + "\u00a76Der Server\u00a77 wird \u00a7cnicht angezeigt\u00a77.");
								}
							}
							else {
								// Any unrecognised first argument prints the three usage lines.
								sender.sendMessage(pr + "\u00a7c/serverhide\u00a78 \u00bb\u00a77 Anzeigen toggeln.");
								sender.sendMessage(pr + "\u00a7c/serverhide <true/false>\u00a78 \u00bb\u00a77 Anzeigen an/aus.");
								sender.sendMessage(pr + "\u00a7c/serverhide status\u00a78 \u00bb\u00a77 Zeigt den Status.");
							}
				}else {
					sender.sendMessage(pr+"\u00a7cKeine Rechte!");
				}
		}
		return true;
		
	}
	
}
