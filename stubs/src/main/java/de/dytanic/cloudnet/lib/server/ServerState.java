// Stand-in for CloudNet's ServerState.
package de.dytanic.cloudnet.lib.server;

public enum ServerState
{
	LOBBY, INGAME
}
