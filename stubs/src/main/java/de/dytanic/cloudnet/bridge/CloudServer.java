// Stand-in for the CloudNet bridge's CloudServer: this server's state; an update to the master prints a line.
package de.dytanic.cloudnet.bridge;

import de.dytanic.cloudnet.lib.server.ServerState;

public class CloudServer
{
	private static final CloudServer instance = new CloudServer();
	private ServerState serverState = ServerState.LOBBY;

	public static CloudServer getInstance() {
		return instance;
	}

	public ServerState getServerState() {
		return serverState;
	}

	public void setServerState(ServerState serverState) {
		this.serverState = serverState;
	}

	public void setServerStateAndUpdate(ServerState serverState) {
		setServerState(serverState);
		System.out.println("[CloudNet] server state sent to the master: " + serverState);
	}
}
